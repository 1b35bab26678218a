// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: the ad server that its loads and shows go through.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;
import java.util.regex.Pattern;

public final class StandInAdServer {
    private static final Pattern AD_UNIT_ID = Pattern.compile("ca-app-pub-\\d+/\\d+");

    /** Every ad of the stand-in is served by AdMob's own adapter. */
    public static ResponseInfo responseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    /** Answers later on the main looper: a well-formed ad unit id fills, any other fails. */
    public static void load(String adUnitId, Runnable onFill, Consumer<LoadAdError> onFail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && AD_UNIT_ID.matcher(adUnitId).matches()) {
                onFill.run();
            } else {
                onFail.accept(new LoadAdError(1, "Invalid ad unit id: " + adUnitId));
            }
        });
    }

    /** Shows a full-screen ad: shown, the paid event, the reward (if any), then dismissed. */
    public static void show(FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        if (paid != null) {
            paid.onPaidEvent(new AdValue(AdValue.PRECISION_ESTIMATED, "USD", 1500));
        }
        if (reward != null) {
            reward.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
