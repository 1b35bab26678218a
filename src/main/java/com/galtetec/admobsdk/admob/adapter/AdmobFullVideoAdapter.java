/*
 * Wraps a Google Mobile Ads interstitial as a custom-event interstitial. Mediation calls
 * requestInterstitialAd, which creates and loads an InterstitialAd for the ad unit passed as the
 * server parameter. The inner adListener relays load, open, close and click events back to the
 * mediation listener. The load flag it sets gates showInterstitial, so a show works only after a
 * successful load and before onDestroy drops the ad.
 */
package com.galtetec.admobsdk.admob.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobFullVideoAdapter implements CustomEventInterstitial {

    // Monitor if the ad has been loaded.
    private AtomicBoolean mIsLoadSuccess = new AtomicBoolean(false);

    private Context mContext;
    private InterstitialAd mInterstitialAd;

    /**
     * Every adListener event is forwarded to this listener. It is null until requestInterstitialAd
     * runs, hence the null checks in each relay.
     */
    private CustomEventInterstitialListener mAdmobAdListener;

    private final static String PLACEMENT_ID = "placementID";
    private final static String ADAPTER_NAME = "AdmobFullVideoAdapter";
    private String mPlacementID = "";

    @Override
    public void requestInterstitialAd(Context context,
                                      CustomEventInterstitialListener listener,
                                      String serverParameter,
                                      MediationAdRequest mediationAdRequest,
                                      Bundle customEventExtras) {
        this.mContext = context;

        mAdmobAdListener = listener;

        mPlacementID = serverParameter;

        // A fresh InterstitialAd on each request replaces any earlier one, so only the latest
        // request can be shown.
        mInterstitialAd = new InterstitialAd(context);

        mInterstitialAd.setAdUnitId(serverParameter);

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener(adListener);


        Utils.log("插页：：："+serverParameter);



    }

    @Override
    public void showInterstitial() {

        // Both checks are needed: the ad is null before any request and after onDestroy, and the
        // flag is false until onAdLoaded or after a failed load.
        if (mInterstitialAd != null && mIsLoadSuccess.get()) {
            mInterstitialAd.show();
        } else {
            Log.e(ADAPTER_NAME, "Ad not loaded.");
        }

    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if (mInterstitialAd != null) {
            // Dropping the reference sends a later showInterstitial to the error log instead of
            // showing.
            mInterstitialAd = null;
        }
    }


    private AdListener adListener = new AdListener() {

        // The flag is set before mediation is notified, so a show triggered from inside that
        // notification already passes the check in showInterstitial.
        @Override
        public void onAdLoaded() {
            Utils.log("插页：：onAdLoaded");
            mIsLoadSuccess.set(true);
            if (mAdmobAdListener != null) {
                mAdmobAdListener.onAdLoaded();
            }
        }


        @Override
        public void onAdFailedToLoad(int i) {
            Utils.log("插页：：onAdFailedToLoad" + i);
            mIsLoadSuccess.set(false);
            if (mAdmobAdListener != null) {
                mAdmobAdListener.onAdFailedToLoad(i);
            }

        }

        @Override
        public void onAdOpened() {
            if (mAdmobAdListener != null) {
                mAdmobAdListener.onAdOpened();
            }
        }

        // Leaving the app is not reported to mediation.
        @Override
        public void onAdLeftApplication() {
        }

        @Override
        public void onAdClosed() {
            if (mAdmobAdListener != null) {
                mAdmobAdListener.onAdClosed();
            }
        }
        @Override
        public void onAdClicked() {
            if (mAdmobAdListener != null) {
                mAdmobAdListener.onAdClicked();
            }
        }


    };
}
