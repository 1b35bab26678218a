/*
 * Walks the switch between AdMob and IronSource both ways in one test, with failing AdMob ids and
 * no IronSource ads to show. Load failures undo an AdMob setting made by the setters. IronSource
 * misses send a kind back to AdMob only after three minutes have passed since the switch. Each
 * switch is reported once, and forcing IronSource holds even when IronSource then has nothing to
 * show.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;

import org.junit.Test;

public class SwitchRulesTest extends AdTestBase {

    @Test
    public void ironSourceMissesSwitchBackAtMostOnceInThreeMinutesAndSettersForceIronSource() {
        // no app key: IronSource never has an ad
        AdmobInit.getInstance().admobInit().isInit("")
                .rewardVideoAdId("bad_rewarded").isRewardVideoAdId("is_rewarded")
                .interstitialAdId("bad_interstitial").isInterstitialAdId("is_interstitial").setParallel(2);
        // forcing AdMob keeps AdMob
        AdCashUtils.setRewAd(false);
        // Both setters run before any load has failed, so the check below sees AdMob for both
        // kinds.
        AdCashUtils.setintAd(false);
        assertFalse(AdCashUtils.isAdRewardSupplier() || AdCashUtils.isAdInterstitialSupplier());
        idle();
        // Startup plus one re-cache round give four failures per kind, the 2 x 2 x 1 threshold, so
        // both kinds switch to IronSource.
        idleFor(60);
        assertTrue(AdCashUtils.isAdRewardSupplier() && AdCashUtils.isAdInterstitialSupplier());

        // misses reach 2 x parallel x ids, but within 3 minutes of the switch
        for (int i = 0; i < 4; i++) {
            // Four rounds of 11 seconds take 44 seconds, well within three minutes of the switch,
            // so these misses do not switch back yet.
            AdmobUtils.queryCashRewardVideoA("bad_rewarded");
            AdmobUtils.queryCashInterstitialAd("bad_interstitial");
            idleFor(11);
        }
        assertTrue(AdCashUtils.isAdRewardSupplier() && AdCashUtils.isAdInterstitialSupplier());

        idleFor(180);
        // Past three minutes, a single rewarded query is enough to send both kinds back, as the
        // assertion on both shows.
        AdmobUtils.queryCashRewardVideoA("bad_rewarded");
        idle();
        assertFalse(AdCashUtils.isAdRewardSupplier() || AdCashUtils.isAdInterstitialSupplier());
        assertEquals(1, events("is_admob_rwd").size());
        assertEquals(1, events("is_admob_intl").size());

        // The setters force IronSource even though the switch rules had just chosen AdMob.
        AdCashUtils.setRewAd(true);
        AdCashUtils.setintAd(true);
        assertTrue(AdCashUtils.isAdRewardSupplier() && AdCashUtils.isAdInterstitialSupplier());
        AdmobUtils.showRewardedVideoAd("bad_rewarded", calls);
        idle();
        // IronSource has nothing to show, so the game gets onAdError, and the log line shows the
        // attempt went to IronSource.
        assertEquals(asList("onAdError"), calls.list);
        assertEquals(1, sdkLog("IS 开始展示广告").size());
        // These counts stay at 1, so forcing with the setters is not reported as a new
        // AdMob-to-IronSource switch.
        assertEquals(1, events("admob_is_rwd").size());
        assertEquals(1, events("admob_is_intl").size());
    }
}
