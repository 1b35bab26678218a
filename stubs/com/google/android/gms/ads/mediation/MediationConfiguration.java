// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: an adapter's configuration.
package com.google.android.gms.ads.mediation;

public class MediationConfiguration {
}
