// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: an adapter's start-up callback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
}
