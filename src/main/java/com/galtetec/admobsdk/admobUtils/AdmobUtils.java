/*
 * Static facade that keeps no state of its own: every method passes its arguments unchanged to the
 * matching AdCashUtils method and returns that result. Rewarded and interstitial ads follow one
 * pattern keyed by ad id: load, query readiness as a boolean, then show with a callback. Banners
 * are shown in a single call that also takes a float y.
 */
package com.galtetec.admobsdk.admobUtils;

import com.galtetec.admobsdk.callBack.AdBannerCallBack;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;

public class AdmobUtils {

    //加载激励视频广告
    public static void loadRewardedVideoAd(String ad_id){
        AdCashUtils.loadRewardedVideoAd(ad_id);
    }
    //展示激励视频广告
    public static void showRewardedVideoAd(String ad_id, AdRewardedCallBack adRewardedCallBack){
        AdCashUtils.showRewardedVideoAd(ad_id,adRewardedCallBack);
    }
    //查询是否加载好
    public static boolean queryCashRewardVideoA(String ad_id){
      return   AdCashUtils.queryCashRewardVideoAd(ad_id);
    }

    //加载插屏广告
    public static void loadInterstitialAd(String ad_id){
        AdCashUtils.loadInterstitialAd(ad_id);
    }
    //展示插屏广告
    public static void showInterstitialAd(String ad_id, AdInterstitialCallBack adInterstitialCallBack){
        AdCashUtils.showInterstitialAd(ad_id,adInterstitialCallBack);
    }

    //显示Banner
    public static void showBanner(String ad_id, float y, AdBannerCallBack adBannerCallBack){
        AdCashUtils.showBannerAd(ad_id,y,adBannerCallBack);
    }
    //关闭banner
    public static void shutDownBanner(  ){
        // Takes no ad id, so which banner gets closed is decided entirely inside AdCashUtils.
        AdCashUtils.shutDownBanner();
    }

    //查询插屏是否加载号
    public static boolean  queryCashInterstitialAd(String ad_id){
        return AdCashUtils.queryCashInterstitialAd(ad_id);
    }

}
