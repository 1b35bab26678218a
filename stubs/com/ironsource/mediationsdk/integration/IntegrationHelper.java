// Stand-in for IronSource's mediation SDK, not the real SDK: the integration check.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "Verifying Integration: IronSource stand-in in " + activity.getPackageName()
                + ", no network adapters - VERIFIED");
    }
}
