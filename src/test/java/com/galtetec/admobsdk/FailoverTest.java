/*
 * Configures only failing AdMob ids, with IronSource ids to fall back to. It checks that load
 * failures move both rewarded and interstitial to IronSource once the re-cache loop has added more
 * failures. It also checks that each switch is reported once and that later shows made with the
 * AdMob ids are served by IronSource.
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

public class FailoverTest extends AdTestBase {

    @Test
    public void admobLoadFailuresSwitchRewardedAndInterstitialToIronSource() {
        AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId("bad_rewarded").isRewardVideoAdId("is_rewarded")
                .interstitialAdId("bad_interstitial").isInterstitialAdId("is_interstitial").setParallel(2);
        idle();
        // two failures each: under 2 x parallel x ids
        assertFalse(AdCashUtils.isAdRewardSupplier() || AdCashUtils.isAdInterstitialSupplier());
        // Sixty seconds lets the re-cache loop run once and fail twice more, bringing each kind to
        // four.
        idleFor(60);
        // the re-cache loop fails twice more
        assertTrue(AdCashUtils.isAdRewardSupplier() && AdCashUtils.isAdInterstitialSupplier());
        assertEquals(1, events("admob_is_rwd").size());
        assertEquals(1, events("admob_is_intl").size());

        // The show is asked for by AdMob id; the library picks the matching IronSource id itself.
        AdmobUtils.showRewardedVideoAd("bad_rewarded", calls);
        // Nothing is cached under the AdMob id, so the query stays false even though IronSource
        // serves the show below.
        assertFalse(AdmobUtils.queryCashInterstitialAd("bad_interstitial"));
        idle();
        AdmobUtils.showInterstitialAd("bad_interstitial", calls);
        idle();
        // IronSource gives onShow, onReward, onClose for the rewarded ad and onShow, onClose for
        // the interstitial; the absence of onAdError shows the switch held.
        assertEquals(asList("onShow", "onReward", "onClose", "onShow", "onClose"), calls.list);
        assertTrue(events("admob_rwd_pingback").get(0).contains("Network=IronSource"));
        assertTrue(events("admob_intl_pingback").get(0).contains("Network=IronSource"));
    }
}
