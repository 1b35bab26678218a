// Stand-in for IronSource's mediation SDK, not the real SDK: start-up, loads and shows, with the listeners' calls.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps all state in static fields that every caller shares. Any non-empty app key marks the SDK
 * started, and that alone makes rewarded video available; an interstitial load is answered on the
 * main looper and readies one show. Shows call their listeners synchronously and send one
 * impression to every added listener, so the listeners must be set first; onResume and onPause do
 * nothing.
 */
public class IronSource {
    private static final String TAG = "IronSource";
    private static boolean initialized;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static final List<ImpressionDataListener> impressionDataListeners = new ArrayList<>();

    /** A non-empty app key starts the SDK, and rewarded video is then available. */
    public static void init(Activity activity, String appKey) {
        initialized = appKey != null && !appKey.isEmpty();
        Log.i(TAG, "init appKey=" + appKey + " initialized=" + initialized);
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = initialized;
            if (initialized) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "Interstitial load failed: init not done"));
            }
        });
    }

    public static void showRewardedVideo(String placementName) {
        if (!initialized) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened();
        impression("rewarded_video", placementName);
        rewardedVideoListener.onRewardedVideoAdRewarded(new Placement());
        rewardedVideoListener.onRewardedVideoAdClosed();
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
            return;
        }
        interstitialReady = false;
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
        impression("interstitial", placementName);
        interstitialListener.onInterstitialAdClosed();
    }

    private static void impression(String adUnit, String placementName) {
        ImpressionData impressionData = new ImpressionData(adUnit, placementName);
        for (ImpressionDataListener listener : impressionDataListeners) {
            listener.onImpressionSuccess(impressionData);
        }
    }
}
