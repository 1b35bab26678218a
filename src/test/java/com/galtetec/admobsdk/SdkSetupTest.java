/*
 * Checks each network's start-up on its own: the IronSource app key, the Pangle app id and name,
 * and the Smaato publisher id are read back from log lines. It also checks how the id lists and
 * parallel count given to AdmobInit decide how many loads start.
 */
package com.galtetec.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.ironsourcsdk.IronSourcCash;
import com.galtetec.ironsourcsdk.IronSourcInit;

import org.junit.Test;

public class SdkSetupTest extends AdTestBase {

    @Test
    public void ironSourceStartsWithTheAppKeyAndReportsItsIntegration() {
        AdmobInit.getInstance().isInit(APP_KEY);
        idle();
        // The idle after isInit is what gives IronSource time to have a rewarded ad ready.
        assertTrue(IronSourcCash.queryCashRewardVideoAd());
        IronSourcInit.getInstance().testSdk();
        assertEquals(1, log("IntegrationHelper", "VERIFIED").size());
    }

    @Test
    public void pangleStartsWithItsAppIdAndName() {
        AdmobInit.getInstance().TTadInit("5001121", "Example Game", activity.getApplication());
        assertEquals(1, log("TTAdSdk", "appId=5001121 appName=Example Game").size());
    }

    @Test
    public void smaatoStartsWithItsPublisherId() {
        AdmobInit.getInstance().smaatoInit(activity.getApplication(), "1100042525");
        assertEquals(1, log("SmaatoSdk", "publisherId=1100042525").size());
    }

    @Test
    public void configuredIdsAreCachedAtMostThreeWithTheParallelCappedAtFive() {
        // setParallel(9) is clamped to 5, and only the first three of the four ids per kind are
        // cached.
        AdmobInit admob = AdmobInit.getInstance().admobInit().isInit(APP_KEY)
                .rewardVideoAdId("rw1", "rw2", "rw3", "rw4").isRewardVideoAdId("is_rw")
                .interstitialAdId("in1", "in2", "in3", "in4").isInterstitialAdId("is_in")
                .setParallel(9);
        idle();
        assertEquals(5, admob.getParallel());
        for (int i = 1; i <= 4; i++) {
            int expected = i <= 3 ? 1 : 0;
            // For i = 4 the test expects 0 cache lines, so rw4 and in4 never load.
            assertEquals(expected, sdkLog("缓存idrw" + i).size());
            assertEquals(expected, sdkLog("缓存idin" + i).size());
        }
        // Worked number: 3 cached ids x parallel 5 = 15 loads per kind, and each of them logs a
        // failure, so there are 15 failure lines per kind.
        assertEquals(15, sdkLog("admob 激励缓存失败").size());
        assertEquals(15, sdkLog("admob 插页缓存错误").size());
    }
}
