// Stand-in for Google's Tapjoy mediation adapter, not the real adapter: it reports its versions.
package com.google.ads.mediation.tapjoy;

import com.google.android.gms.ads.mediation.VersionInfo;

public class TapjoyMediationAdapter {
    public VersionInfo getVersionInfo() {
        return new VersionInfo(12, 10, 1);
    }

    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(12, 10, 0);
    }
}
