/*
 * Banner listener with one string error callback, then show and close events.
 */
package com.galtetec.admobsdk.callBack;

public interface AdBannerCallBack {
    void onAdError(String str);
    void onShow();//显示
    void onClose();//关闭

}
