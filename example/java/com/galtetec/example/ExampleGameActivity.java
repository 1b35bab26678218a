/*
 * Builds an example game screen that hands itself to GameConfig, sets up the ad library in one
 * chained call on create, and passes resume and pause on to the same AdmobInit instance. Each
 * public button method queries or shows one kind of ad and prints every callback with a "GAME: "
 * prefix, which is how ExampleGameRunner's output is read. onCreate runs before any button, so the
 * configured ids and fallbacks are in place when a button asks for an ad.
 */
package com.galtetec.example;

import android.app.Activity;
import android.os.Bundle;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.admobsdk.callBack.AdBannerCallBack;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.ironsourcsdk.IronSourcInit;

/**
 * An example game: it starts the ad SDK, forwards its lifecycle, and has the calls its buttons make.
 */
public class ExampleGameActivity extends Activity {
    /**
     * onCreate configures both rewarded ids, and rewardedButton takes the id to show as an
     * argument, so either one can be asked for.
     */
    public static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String REWARDED_ID_2 = "ca-app-pub-3940256099942544/5354046379";
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    /**
     * Unlike the other ids, the banner id is not configured in onCreate; it is passed straight to
     * showBanner on each press.
     */
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Activity is handed over before the ad setup so the library has one to place the
        // banner on; the tests do the same in their @Before.
        GameConfig.setActivity(this);
        // Each chained call returns the same AdmobInit, so the chain reads as the setup order: the
        // IronSource app key, Pangle, Smaato, the AdMob rewarded and interstitial ids each
        // followed by the IronSource ids to fall back to, and last the parallel count of ads
        // cached per id, which the tests show is capped at five.
        AdmobInit.getInstance().admobInit()
                .isInit("85460dcd")
                .TTadInit("5001121", "Example Game", getApplication())
                .smaatoInit(getApplication(), "1100042525")
                .rewardVideoAdId(REWARDED_ID, REWARDED_ID_2)
                .isRewardVideoAdId("DefaultRewardedVideo")
                .interstitialAdId(INTERSTITIAL_ID)
                .isInterstitialAdId("DefaultInterstitial")
                .setParallel(2);
        // SdkSetupTest expects this integration check to write one "VERIFIED" line under the
        // IntegrationHelper tag.
        IronSourcInit.getInstance().testSdk();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StartUpTest shows the library's re-cache timer stops on pause and starts again on
        // resume, so these two calls must stay paired with the activity's lifecycle.
        AdmobInit.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdmobInit.getInstance().onPause(this);
    }

    /**
     * Prints whether an ad for adId is cached, then asks to show it; with none cached the tests
     * show onAdError arrives instead of onShow.
     */
    public void rewardedButton(String adId) {
        print("rewarded " + adId + " ready: " + AdmobUtils.queryCashRewardVideoA(adId));
        AdmobUtils.showRewardedVideoAd(adId, new AdRewardedCallBack() {
            @Override
            public void onAdError(String str) {
                print("rewarded onAdError: " + str);
            }

            @Override
            public void onShowError(String str) {
                print("rewarded onShowError: " + str);
            }

            @Override
            public void onShow() {
                print("rewarded onShow");
            }

            @Override
            public void onClose() {
                print("rewarded onClose");
            }

            @Override
            public void onReward() {
                print("rewarded onReward");
            }
        });
    }

    public void interstitialButton() {
        // The readiness line is printed before the show, because the show uses up the cached ad
        // and starts a reload of that id.
        print("interstitial ready: " + AdmobUtils.queryCashInterstitialAd(INTERSTITIAL_ID));
        AdmobUtils.showInterstitialAd(INTERSTITIAL_ID, new AdInterstitialCallBack() {
            @Override
            public void onAdError(String str) {
                print("interstitial onAdError: " + str);
            }

            @Override
            public void onShow() {
                print("interstitial onShow");
            }

            @Override
            public void onClose() {
                print("interstitial onClose");
            }

            @Override
            public void onShowAdError(String str) {
                print("interstitial onShowAdError: " + str);
            }
        });
    }

    /**
     * y becomes the banner container's top margin inside the activity's content view; BannerTest
     * checks that a y of 120 gives a topMargin of 120.
     */
    public void bannerButton(float y) {
        AdmobUtils.showBanner(BANNER_ID, y, new AdBannerCallBack() {
            @Override
            public void onAdError(String str) {
                print("banner onAdError: " + str);
            }

            @Override
            public void onShow() {
                print("banner onShow");
            }

            @Override
            public void onClose() {
                print("banner onClose");
            }
        });
    }

    public void closeBannerButton() {
        // The container is emptied and set GONE rather than removed, so the runner can still read
        // AdCashUtils.relativeLayout afterwards.
        AdmobUtils.shutDownBanner();
    }

    /**
     * The prefix sets the game's own lines apart from the library's tagged log output in the
     * console.
     */
    private static void print(String line) {
        System.out.println("GAME: " + line);
    }
}
