/*
 * Mutable holder that bundles an ad id, one callback of each ad type and a float y, the same
 * values that AdmobUtils' show methods take. Fields are public and also exposed through plain
 * getters and setters, so both routes read and write the same storage. Unset callbacks stay null
 * and y stays 0.0f.
 */
package com.galtetec.admobsdk.admobUtils;

import com.galtetec.admobsdk.callBack.AdBannerCallBack;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;

public class ShowAdBean {
    /**
     * Capitalised field name; its accessors are getAd_id and setAd_id.
     */
    public String Ad_id;
    public AdRewardedCallBack adRewardedCallBack;
    public AdInterstitialCallBack adInterstitialCallBack;
    public AdBannerCallBack adBannerCallBack;
    public float y;

    public String getAd_id() {
        return Ad_id;
    }

    public void setAd_id(String ad_id) {
        Ad_id = ad_id;
    }


    public AdRewardedCallBack getAdRewardedCallBack() {
        return adRewardedCallBack;
    }

    public void setAdRewardedCallBack(AdRewardedCallBack adRewardedCallBack) {
        this.adRewardedCallBack = adRewardedCallBack;
    }


    public AdInterstitialCallBack getAdInterstitialCallBack() {
        return adInterstitialCallBack;
    }

    public void setAdInterstitialCallBack(AdInterstitialCallBack adInterstitialCallBack) {
        this.adInterstitialCallBack = adInterstitialCallBack;
    }


    public AdBannerCallBack getAdBannerCallBack() {
        return adBannerCallBack;
    }

    public void setAdBannerCallBack(AdBannerCallBack adBannerCallBack) {
        this.adBannerCallBack = adBannerCallBack;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
