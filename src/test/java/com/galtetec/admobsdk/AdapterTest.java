/*
 * Exercises the two AdMob mediation adapters directly. The nested Sdk class implements every
 * listener and callback interface the adapters report to and records each call as a word. Each
 * test drives an adapter through request, looper idle and show, then compares the words against
 * the exact order expected. Loads only complete during idle(), so moving a show before the idle
 * changes what is heard.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.galtetec.admobsdk.admob.adapter.AdmobFullVideoAdapter;
import com.galtetec.admobsdk.admob.adapter.AdmobRewardVideoAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterTest extends AdTestBase {
    private final Sdk sdk = new Sdk();

    /**
     * The rewarded adapter takes the ad unit id from the "parameter" entry of the server
     * parameters, so each test passes its id in there.
     */
    private static MediationRewardedAdConfiguration configuration(Context context, String adUnitId) {
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", adUnitId);
        return new MediationRewardedAdConfiguration(context, serverParameters);
    }

    @Test
    public void fullVideoAdapterLoadsShowsAndReportsToItsListener() throws Exception {
        AdmobFullVideoAdapter adapter = new AdmobFullVideoAdapter();
        // The interstitial id goes in the string slot and the last two arguments are left null;
        // the load only completes during the idle() that follows.
        adapter.requestInterstitialAd(activity, sdk, INTERSTITIAL, null, null);
        idle();
        // The expected list shows this single show reports opened and then closed, both before the
        // click below.
        adapter.showInterstitial();
        // the user taps the ad: the SDK calls the adapter's listener
        Field adListener = AdmobFullVideoAdapter.class.getDeclaredField("adListener");
        adListener.setAccessible(true);
        ((AdListener) adListener.get(adapter)).onAdClicked();
        assertEquals(asList("loaded", "opened", "closed", "clicked"), sdk.heard);
    }

    @Test
    public void rewardVideoAdapterInitializesLoadsShowsAndTakesItsVersionFromTheSdk() {
        AdmobRewardVideoAdapter adapter = new AdmobRewardVideoAdapter();
        // An empty list of configurations is enough for initialize to report success.
        adapter.initialize(activity, sdk, Collections.emptyList());
        adapter.loadRewardedAd(configuration(activity, REWARDED), sdk);
        idle();
        // The expected order shows that one showAd reports opened, video start, reward and closed
        // in turn.
        adapter.showAd(activity);
        assertEquals(asList("initialized", "success", "opened", "video start", "reward", "closed"), sdk.heard);
        // The adapter reports the Mobile Ads SDK's version rather than one of its own, so these
        // three parts must follow the SDK version the test depends on.
        VersionInfo version = adapter.getVersionInfo();
        assertEquals(asList(20, 6, 102), asList(version.getMajorVersion(), version.getMinorVersion(), version.getMicroVersion()));
    }

    @Test
    public void adaptersReportFailuresAndShowNothingUnloaded() {
        AdmobFullVideoAdapter fullVideo = new AdmobFullVideoAdapter();
        // This show comes before any load, and the one after the failing load finds nothing
        // either; each logs "Ad not loaded." and neither reaches sdk, which gives the count of
        // two, while the failed load adds "failed to load".
        fullVideo.showInterstitial();
        fullVideo.requestInterstitialAd(activity, sdk, "bad_interstitial", null, null);
        idle();
        fullVideo.showInterstitial();
        assertEquals(2, log("AdmobFullVideoAdapter", "Ad not loaded.").size());

        AdmobRewardVideoAdapter rewardVideo = new AdmobRewardVideoAdapter();
        // Of this show, the load with an Application context, the load of an unknown id and the
        // final show, only two reach sdk, each as onFailure; no "failed to show" is expected.
        rewardVideo.showAd(activity);
        rewardVideo.loadRewardedAd(configuration(activity.getApplication(), REWARDED), sdk);
        rewardVideo.loadRewardedAd(configuration(activity, "bad_rewarded"), sdk);
        idle();
        rewardVideo.showAd(activity);
        assertEquals(asList("failed to load", "failure", "failure"), sdk.heard);
    }

    /** The Mobile Ads SDK's side: what it hears from the adapters. */
    private static class Sdk implements CustomEventInterstitialListener, InitializationCompleteCallback,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>, MediationRewardedAdCallback {
        /**
         * One Sdk serves as listener, init callback, load callback and ad callback, so all of a
         * test's events share this list; JUnit creates a new test object for each method, so no
         * list is shared between tests.
         */
        final List<String> heard = new ArrayList<>();

        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            heard.add("failed to load");
        }

        @Override
        public void onAdOpened() {
            heard.add("opened");
        }

        @Override
        public void onAdClosed() {
            heard.add("closed");
        }

        @Override
        public void onAdClicked() {
            heard.add("clicked");
        }

        @Override
        public void onInitializationSucceeded() {
            heard.add("initialized");
        }

        @Override
        public MediationRewardedAdCallback onSuccess(MediationRewardedAd mediationAd) {
            // Returning itself makes this object receive the loaded ad's later callbacks, which is
            // why show events land in the same list as load events.
            heard.add("success");
            return this;
        }

        @Override
        public void onFailure(String error) {
            heard.add("failure");
        }

        @Override
        public void onVideoStart() {
            heard.add("video start");
        }

        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
            heard.add("reward");
        }

        @Override
        public void onAdFailedToShow(String error) {
            heard.add("failed to show");
        }
    }
}
