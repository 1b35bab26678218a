// Stand-in for the Smaato SDK, not the real SDK: its start-up logs what it was given.
package com.smaato.sdk.core;

import android.app.Application;
import android.util.Log;

public class SmaatoSdk {
    /**
     * Only logs in this stub, unlike Smaato's init, which starts the SDK.
     */
    public static void init(Application application, String publisherId) {
        Log.i("SmaatoSdk", "init publisherId=" + publisherId);
    }
}
