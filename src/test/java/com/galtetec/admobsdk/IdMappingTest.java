/*
 * Checks how IronSource ids are picked for AdMob ids. They are matched by position; later AdMob
 * ids reuse the last IronSource id, and a kind with no IronSource ids uses a default name. Both
 * kinds are forced to IronSource right after setup, before the looper runs, so the query and the
 * show must build the mapping themselves.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;

import org.junit.Test;

public class IdMappingTest extends AdTestBase {

    @Test
    public void ironSourceIdsFollowAdmobIdsByPositionThenTheLastThenTheDefault() {
        AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId("rw1", "rw2", "rw3").isRewardVideoAdId("is_rw1", "is_rw2")
                .interstitialAdId("in1").isInterstitialAdId().setParallel(2);
        AdCashUtils.setRewAd(true);
        AdCashUtils.setintAd(true);
        // forced before the first interstitial load: the query and the show build the id map themselves
        assertFalse(AdmobUtils.queryCashInterstitialAd("in1"));
        AdmobUtils.showInterstitialAd("in1", calls);
        idle();
        // No IronSource interstitial is ready before the looper has run, so the first show fails;
        // the show made after idle() succeeds, as the last two callbacks show.
        assertEquals(asList("onAdError"), calls.list);
        AdmobUtils.showRewardedVideoAd("rw1", calls);
        AdmobUtils.showRewardedVideoAd("rw2", calls);
        AdmobUtils.showRewardedVideoAd("rw3", calls);
        AdmobUtils.showInterstitialAd("in1", calls);
        idle();
        assertEquals(asList("展示IS 激励广告:is_rw1", "展示IS 激励广告:is_rw2", "展示IS 激励广告:is_rw2"), sdkLog("展示IS 激励广告:"));
        assertEquals(asList("展示IS 插页广告:DefaultInterstitial"), sdkLog("展示IS 插页广告:"));
        assertEquals(asList("onShow", "onClose"), calls.list.subList(calls.list.size() - 2, calls.list.size()));
    }
}
