package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;

import org.junit.Test;

import java.util.List;

public class FullScreenAdsTest extends AdTestBase {

    private static void start() {
        AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId(REWARDED).isRewardVideoAdId("is_rewarded")
                .interstitialAdId(INTERSTITIAL).isInterstitialAdId("is_interstitial").setParallel(2);
        idle();
    }

    @Test
    public void rewardedAdShowsRewardsClosesReloadsAndReportsItsValue() {
        start();
        assertTrue(AdmobUtils.queryCashRewardVideoA(REWARDED));
        int loads = sdkLog("缓存id" + REWARDED).size();
        AdmobUtils.showRewardedVideoAd(REWARDED, calls);
        idle();
        assertEquals(asList("onShow", "onReward", "onClose"), calls.list);
        assertEquals(loads + 1, sdkLog("缓存id" + REWARDED).size());
        List<String> events = events("admob_rwd_pingback");
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("Network=Admob"));
    }

    @Test
    public void interstitialAdShowsClosesReloadsAndReportsItsValue() {
        start();
        assertTrue(AdmobUtils.queryCashInterstitialAd(INTERSTITIAL));
        int loads = sdkLog("缓存id" + INTERSTITIAL).size();
        AdmobUtils.showInterstitialAd(INTERSTITIAL, calls);
        idle();
        assertEquals(asList("onShow", "onClose"), calls.list);
        assertEquals(loads + 1, sdkLog("缓存id" + INTERSTITIAL).size());
        List<String> events = events("admob_intl_pingback");
        assertEquals(1, events.size());
        assertTrue(events.get(0).contains("Network=Admob"));
    }

    @Test
    public void withNothingCachedAShowGivesOnAdErrorAndReloadsAtMostOnceInTenSeconds() {
        start();
        String rewarded = "ca-app-pub-3940256099942544/1111111111";
        String interstitial = "ca-app-pub-3940256099942544/2222222222";
        AdmobUtils.showRewardedVideoAd(rewarded, calls);
        AdmobUtils.showRewardedVideoAd(rewarded, calls);
        AdmobUtils.showInterstitialAd(interstitial, calls);
        AdmobUtils.showInterstitialAd(interstitial, calls);
        idle();
        assertEquals(asList("onAdError", "onAdError", "onAdError", "onAdError"), calls.list);
        assertFalse(AdmobUtils.queryCashRewardVideoA(rewarded));
        assertFalse(AdmobUtils.queryCashInterstitialAd(interstitial));
        idle();
        assertEquals(1, sdkLog("缓存id" + rewarded).size());
        assertEquals(1, sdkLog("缓存id" + interstitial).size());

        idleFor(11);
        assertFalse(AdmobUtils.queryCashRewardVideoA(rewarded));
        assertFalse(AdmobUtils.queryCashInterstitialAd(interstitial));
        idle();
        assertEquals(2, sdkLog("缓存id" + rewarded).size());
        assertEquals(2, sdkLog("缓存id" + interstitial).size());
    }
}
