/*
 * Calls IronSourcCash directly after only the IronSource app key is set. A rewarded ad is ready
 * after one idle. The first interstitial show fails with onShowAdError and leaves one cached for
 * the next show. Each ad that is actually shown sends one pingback naming its ad unit and
 * IronSource as network.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.ironsourcsdk.IronSourcCash;

import org.junit.Test;

import java.util.List;

public class IronSourceAdsTest extends AdTestBase {

    @Test
    public void ironSourceAdsReachTheCallbacksAndSendEachImpressionsRevenue() {
        AdmobInit.getInstance().isInit(APP_KEY);
        idle();
        IronSourcCash.showRewdAd("is_rewarded", calls);
        idle();
        assertEquals(asList("onShow", "onReward", "onClose"), calls.list);

        IronSourcCash.showInterstitial("is_interstitial", calls);
        idle();
        // The first interstitial show finds none loaded and reports onShowAdError; after the idle
        // one is cached, as the query confirms.
        assertEquals(asList("onShow", "onReward", "onClose", "onShowAdError"), calls.list);
        assertTrue(IronSourcCash.queryCashInterstitialAd());
        IronSourcCash.showInterstitial("is_interstitial", calls);
        idle();
        assertEquals(asList("onShow", "onReward", "onClose", "onShowAdError", "onShow", "onClose"), calls.list);

        List<String> rewarded = events("admob_rwd_pingback");
        List<String> interstitial = events("admob_intl_pingback");
        // There is only one interstitial pingback because the failed show sends none.
        assertEquals(1, rewarded.size());
        assertEquals(1, interstitial.size());
        assertTrue(rewarded.get(0).contains("adUnit=rewarded_video") && rewarded.get(0).contains("Network=IronSource"));
        assertTrue(interstitial.get(0).contains("adUnit=interstitial") && interstitial.get(0).contains("Network=IronSource"));
    }
}
