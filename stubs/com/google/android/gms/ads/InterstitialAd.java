// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: the old interstitial API.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAdServer.load(adUnitId, () -> adListener.onAdLoaded(), error -> adListener.onAdFailedToLoad(error));
    }

    /**
     * Opens and closes at once even with nothing loaded; the real one shows only a loaded ad.
     */
    public void show() {
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
