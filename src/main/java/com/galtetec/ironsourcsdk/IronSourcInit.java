/*
 * Keeps one shared instance that starts the mediation SDK with an app key, passes the activity's
 * resume and pause to it, and can check the integration.
 */
package com.galtetec.ironsourcsdk;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.galtetec.interactivesdk.config.GameConfig;

public class IronSourcInit {


    private static IronSourcInit ironSourcInit;


    /**
     * Creates the instance on first call and returns it on every later call.
     */
    public static IronSourcInit getInstance() {

        if (null == ironSourcInit) {
            ironSourcInit = new IronSourcInit();
        }

        return ironSourcInit;
    }


    public IronSourcInit() {

    }


    public void onResume() {
        IronSource.onResume(GameConfig.getActivity());
    }

    public void onPause() {
        IronSource.onPause(GameConfig.getActivity());
    }


    public void ironSourcInit(String app_key) {

        IronSource.init(GameConfig.getActivity(), app_key);
        // Called after init, so the listeners are queued for registration once the SDK has
        // started.
        IronSourcCash.Init();
    }

    public void testSdk() {
        IntegrationHelper.validateIntegration(GameConfig.getActivity());

    }



}
