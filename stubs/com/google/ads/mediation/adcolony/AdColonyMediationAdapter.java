// Stand-in for Google's AdColony mediation adapter, not the real adapter: it reports its versions.
package com.google.ads.mediation.adcolony;

import com.google.android.gms.ads.mediation.VersionInfo;

public class AdColonyMediationAdapter {
    public VersionInfo getVersionInfo() {
        return new VersionInfo(4, 8, 0);
    }

    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(4, 8, 0);
    }
}
