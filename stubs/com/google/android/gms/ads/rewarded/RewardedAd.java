// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: a rewarded ad, in its new and its old API.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandInAdServer;

/**
 * Both the static load and the old instance loadAd go through StandInAdServer and pass this object
 * back. The new show runs shown, paid, reward and dismissed at once; the old show skips the
 * content callback and the paid event.
 */
public class RewardedAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = StandInAdServer.responseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        new RewardedAd(context, adUnitId).loadAd(adRequest, loadCallback);
    }

    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandInAdServer.load(adUnitId, () -> loadCallback.onAdLoaded(this), loadCallback::onAdFailedToLoad);
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        StandInAdServer.show(fullScreenContentCallback, onPaidEventListener,
                () -> rewardListener.onUserEarnedReward(new RewardItem()));
    }

    public void show(Activity activity, RewardedAdCallback adCallback) {
        adCallback.onRewardedAdOpened();
        adCallback.onUserEarnedReward(new RewardItem());
        adCallback.onRewardedAdClosed();
    }
}
