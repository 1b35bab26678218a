// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: a mediation request.
package com.google.android.gms.ads.mediation;

public interface MediationAdRequest {
}
