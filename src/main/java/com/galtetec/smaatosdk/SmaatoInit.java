/*
 * A lazily created singleton whose init passes the publisher id and the Application to SmaatoSdk,
 * in the opposite argument order from its own parameters.
 */
package com.galtetec.smaatosdk;

import android.app.Application;

import com.smaato.sdk.core.SmaatoSdk;

public class SmaatoInit {
    private static SmaatoInit smaatoInit;

    public static SmaatoInit getInstance() {
        if (null == smaatoInit) {
            smaatoInit = new SmaatoInit();
        }
        return smaatoInit;
    }

    public void init(String app_id, Application application) {
        SmaatoSdk.init(application, app_id);
    }
}
