/*
 * Wraps AppsFlyer event logging in a lazily created singleton; event passes the name and values
 * unchanged to AppsFlyerLib, whose "logEvent <name>" log lines the tests read back.
 */
package com.galtetec.appsflyersdk.init;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

public class AppsflyerInit {
    private static AppsflyerInit appsflyerInit;

    public static AppsflyerInit getInstance() {
        if (null == appsflyerInit) {
            appsflyerInit = new AppsflyerInit();
        }
        return appsflyerInit;
    }

    //打点事件上报AppsFlyer
    public void event(Context context, Map<String, Object> eventValues, String eventName) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, eventValues);
    }
}
