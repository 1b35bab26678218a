// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: a custom-event interstitial's listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
