/*
 * Google Mobile Ads mediation Adapter subclass whose members carry no behaviour: initialize
 * ignores its context, completion callback and configuration list, and both getVersionInfo and
 * getSDKVersionInfo return null to any caller.
 */
package com.galtetec.admobsdk.adpter;

import android.content.Context;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.List;

public class SampleAdNetworkCustomEvent extends Adapter {
    @Override
    public void initialize(
            Context context,
            InitializationCompleteCallback initializationCompleteCallback,
            List<MediationConfiguration> list) {


    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }
}
