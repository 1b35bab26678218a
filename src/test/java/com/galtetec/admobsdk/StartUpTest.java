/*
 * Follows AdmobInit from setup to the re-cache loop. The ready flag is set only after the looper
 * runs. Adapter status and versions are logged, and both configured ids are cached. The loop then
 * runs every sixty seconds while the app is resumed and not while it is paused.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;

import org.junit.Test;

public class StartUpTest extends AdTestBase {

    @Test
    public void admobInitReportsAdaptersMarksReadyCachesAndRunsTheReCacheLoop() {
        AdmobInit admob = AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId(REWARDED).isRewardVideoAdId("is_rewarded")
                .interstitialAdId(INTERSTITIAL).isInterstitialAdId("is_interstitial");
        // Setup only queues its work, so the ready flag stays false until idle().
        assertFalse(admob.isCash());
        idle();
        assertTrue(admob.isCash());
        assertEquals(3, sdkLog("Description: Ready").size());
        assertEquals(asList("Adapter version: 4.8.000", "SDK version: 4.8.0", "Adapter version: 12.10.0.1", "SDK version: 12.10.0"),
                sdkLog(" version: "));
        assertTrue(AdmobUtils.queryCashRewardVideoA(REWARDED));
        assertTrue(AdmobUtils.queryCashInterstitialAd(INTERSTITIAL));

        idleFor(60);
        assertEquals(1, sdkLog("admob 进入定时任务").size());
        admob.onPause(activity);
        // If the timer kept going, 180 paused seconds would mean three more runs; the count
        // staying at 1 shows onPause stops it, and after onResume one run follows within 60
        // seconds.
        idleFor(180);
        assertEquals(1, sdkLog("admob 进入定时任务").size());
        admob.onResume(activity);
        idleFor(60);
        assertEquals(2, sdkLog("admob 进入定时任务").size());
    }
}
