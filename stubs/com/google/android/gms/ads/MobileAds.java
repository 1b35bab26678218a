// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: its start-up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Initialization always reports the same three adapters as Ready after one main-looper post, with
 * the post's delay as latency, instead of the adapters actually installed.
 */
public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        new Handler(Looper.getMainLooper()).post(() -> {
            int latency = (int) (SystemClock.uptimeMillis() - start);
            Map<String, AdapterStatus> statusMap = new LinkedHashMap<>();
            statusMap.put("com.google.android.gms.ads.MobileAds", new AdapterStatus("Ready", latency));
            statusMap.put("com.google.ads.mediation.adcolony.AdColonyMediationAdapter", new AdapterStatus("Ready", latency));
            statusMap.put("com.google.ads.mediation.tapjoy.TapjoyMediationAdapter", new AdapterStatus("Ready", latency));
            listener.onInitializationComplete(new InitializationStatus(statusMap));
        });
    }

    public static String getVersionString() {
        return "20.6.1.2";
    }
}
