// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: the banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A banner whose load goes through StandInAdServer: a fill records AdMob response info, calls
 * onAdLoaded, then posts one paid event; setAdSize is ignored, unlike the real view, which sizes
 * itself.
 */
public class AdView extends View {
    /** Null until an ad has filled. */
    private ResponseInfo responseInfo;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandInAdServer.load(adUnitId, () -> {
            responseInfo = StandInAdServer.responseInfo();
            adListener.onAdLoaded();
            // the impression, and with it the paid event, follows the load
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(AdValue.PRECISION_ESTIMATED, "USD", 100));
                }
            });
        }, error -> adListener.onAdFailedToLoad(error));
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public String getMediationAdapterClassName() {
        return responseInfo == null ? null : responseInfo.getMediationAdapterClassName();
    }
}
