/*
 * Covers AdMob rewarded and interstitial shows when ads are cached. Each show reaches the game's
 * callbacks in order, starts exactly one new load of its id, and sends one revenue pingback naming
 * AdMob. It also checks that each ad unit id keeps its own cache, and that a show with nothing
 * cached gives onAdError and a reload limited to one per ten seconds. start() configures the ids
 * and idles so the startup loads complete.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;

import org.junit.Test;

import java.util.List;

public class FullScreenAdsTest extends AdTestBase {

    /**
     * Idling here lets the first loads finish; without it the readiness assertions after start()
     * would fail.
     */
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
        // Counting the id's cache log lines before the show lets the test see exactly one more
        // load caused by the show, however many loads startup made.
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
    public void eachAdUnitIdKeepsItsOwnCache() {
        // With these extra ids each kind has two ids, and the shows below use only the second of
        // each.
        String rewarded = "ca-app-pub-3940256099942544/3333333333";
        String interstitial = "ca-app-pub-3940256099942544/4444444444";
        AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId(REWARDED, rewarded).interstitialAdId(INTERSTITIAL, interstitial).setParallel(2);
        idle();
        // Three rounds against a cache of two per id: rounds one and two succeed for both kinds,
        // and round three finds both caches empty, which gives the two onAdError at the end;
        // reloads started by the shows cannot finish, because idle() only comes after the loop.
        for (int i = 0; i < 3; i++) {
            AdmobUtils.showRewardedVideoAd(rewarded, calls);
            AdmobUtils.showInterstitialAd(interstitial, calls);
        }
        idle();
        // two ads cached for each id: the third show of one id finds none of the other id's
        assertEquals(asList("onShow", "onReward", "onClose", "onShow", "onClose", "onShow", "onReward", "onClose",
                "onShow", "onClose", "onAdError", "onAdError"), calls.list);
    }

    @Test
    public void withNothingCachedAShowGivesOnAdErrorAndReloadsAtMostOnceInTenSeconds() {
        start();
        // These ids were never configured, so nothing is cached for them and every show below
        // fails.
        String rewarded = "ca-app-pub-3940256099942544/1111111111";
        String interstitial = "ca-app-pub-3940256099942544/2222222222";
        AdmobUtils.showRewardedVideoAd(rewarded, calls);
        // The second show of each id falls within ten seconds of the first, so it gives onAdError
        // without starting another load.
        AdmobUtils.showRewardedVideoAd(rewarded, calls);
        AdmobUtils.showInterstitialAd(interstitial, calls);
        AdmobUtils.showInterstitialAd(interstitial, calls);
        idle();
        assertEquals(asList("onAdError", "onAdError", "onAdError", "onAdError"), calls.list);
        // one re-load per id, and it caches that id
        assertEquals(1, sdkLog("缓存id" + rewarded).size());
        assertEquals(1, sdkLog("缓存id" + interstitial).size());
        // By now the single reload has completed, so these ids are ready even though they were
        // never configured.
        assertTrue(AdmobUtils.queryCashRewardVideoA(rewarded));
        assertTrue(AdmobUtils.queryCashInterstitialAd(interstitial));
    }
}
