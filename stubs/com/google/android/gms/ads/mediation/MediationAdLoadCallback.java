// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: an adapter's load callback.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
    MediationAdCallbackT onSuccess(MediationAdT mediationAd);

    void onFailure(String error);
}
