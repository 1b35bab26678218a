/*
 * Serves Google rewarded video as a mediation adapter. loadRewardedAd reads an ad unit id from the
 * server parameters and loads a RewardedAd with adLoadCallback. On success, adLoadCallback hands
 * this adapter to the mediation load callback and keeps the event callback it returns. showAd then
 * plays the ad through adCallback, which forwards open, close, reward and show-failure events to
 * that stored callback. The shared isLoadSuccess flag links the two paths, so a show is attempted
 * only after a load has succeeded.
 */
package com.galtetec.admobsdk.admob.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdmobRewardVideoAdapter extends Adapter implements MediationRewardedAd {

    // Monitor if the ad has been loaded.
    private AtomicBoolean isLoadSuccess = new AtomicBoolean(false);

    private MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mAdmobAdLoadCallback;
    private MediationRewardedAdCallback mAdmobRewardedAdCallback;

    private RewardedAd rewardedAd;

    private final static String PLACEMENT_ID = "placementID";
    private final static String ADAPTER_NAME = "AdmobRewardVideoAdapter";


    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> mediationConfigurations) {
        // Nothing is set up here; success is reported at once so mediation can go on to call
        // loadRewardedAd.
        initializationCompleteCallback.onInitializationSucceeded();
    }


    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                               @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {

        Context context = mediationRewardedAdConfiguration.getContext();
        // A non-Activity context fails the load at once through the given callback, before any
        // state is stored, because showing later needs an Activity.
        if (!(context instanceof Activity)) {
            String error = "Pangle SDK requires an Activity context to load ads.";
            Utils.log(error);
            mediationAdLoadCallback.onFailure(error);
            return;
        }

        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        // The ad unit id comes from the "parameter" key; if that key is absent, the value is null
        // and is still passed to RewardedAd.
        String placementID = serverParameters.getString("parameter");
        Utils.log("placementID:::=="+placementID);
        // Stored so adLoadCallback, which runs later, can report success or failure back to
        // mediation.
        mAdmobAdLoadCallback = mediationAdLoadCallback;

        rewardedAd = new RewardedAd(context, placementID);
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);

    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return getSDKVersionInfo();
    }

    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        String versionString = MobileAds.getVersionString();
        String[] splits = versionString.split("\\.");
        int major = Integer.parseInt(splits[0]);
        int minor = Integer.parseInt(splits[1]);
        int micro = Integer.parseInt(splits[2]) * 100 + Integer.parseInt(splits[3]);
        return new VersionInfo(major, minor, micro);
    }

    @Override
    public void showAd(Context context) {
        Utils.log("进入播放广告");
        // This check and the load check below both return silently; nothing is reported to the
        // mediation callback.
        if (!(context instanceof Activity)) {
            Utils.log("Pangle SDK requires an Activity context to initialize");
            return;
        }
        Utils.log("进入播放广告");
        if (null != rewardedAd && isLoadSuccess.get()) {
            Utils.log("播放广告");
            rewardedAd.show((Activity) context, adCallback);
        }

    }

    /**
     * Relays playback events to mAdmobRewardedAdCallback, which is set only once a load succeeds;
     * until then each event is dropped.
     */
    private RewardedAdCallback adCallback = new RewardedAdCallback() {

        @Override
        public void onRewardedAdOpened() {
            if (null != mAdmobRewardedAdCallback) {
                // Opening is also reported as video start, because RewardedAdCallback gives no
                // separate start event.
                mAdmobRewardedAdCallback.onAdOpened();
                mAdmobRewardedAdCallback.onVideoStart();
            }

        }

        @Override
        public void onRewardedAdClosed() {
            if (null != mAdmobRewardedAdCallback) {
                mAdmobRewardedAdCallback.onAdClosed();
            }
        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            if (null != mAdmobRewardedAdCallback) {
                mAdmobRewardedAdCallback.onUserEarnedReward(rewardItem);
            }
        }

        @Override
        public void onRewardedAdFailedToShow(AdError adError) {
            if (null != mAdmobRewardedAdCallback) {
                // The AdError is not passed on; mediation receives an empty message.
                mAdmobRewardedAdCallback.onAdFailedToShow("");
            }
        }

    };

    RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {

        @Override
        public void onRewardedAdLoaded() {
            Utils.log("onRewardedAdLoaded");
            isLoadSuccess.set(true);
            if (null != mAdmobAdLoadCallback) {
                // onSuccess hands this adapter to mediation and returns the callback that
                // adCallback later uses for show-time events. The flag is already set by then, so
                // a showAd that follows passes its check.
                mAdmobRewardedAdCallback = mAdmobAdLoadCallback.onSuccess(AdmobRewardVideoAdapter.this);
            }
        }

        @Override
        public void onRewardedAdFailedToLoad(LoadAdError loadAdError) {
            // Clearing the flag keeps showAd from playing an ad whose reload failed.
            isLoadSuccess.set(false);
            Utils.log("onRewardedAdFailedToLoad");
            Utils.log("自定义失败"+loadAdError.getMessage());
            if (null != mAdmobAdLoadCallback) {
                mAdmobAdLoadCallback.onFailure(loadAdError.getMessage());
            }
        }

    };
}
