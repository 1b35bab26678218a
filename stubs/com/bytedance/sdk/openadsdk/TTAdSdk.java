// Stand-in for the Pangle SDK, not the real SDK: its start-up logs what it was given.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId=" + config.appId + " appName=" + config.appName + " multiProcess="
                + config.supportMultiProcess + " coppa=" + config.coppa + " gdpr=" + config.gdpr);
    }
}
