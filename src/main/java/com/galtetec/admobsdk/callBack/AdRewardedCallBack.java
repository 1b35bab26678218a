/*
 * Rewarded listener with two string error callbacks, plus show, close and reward events.
 */
package com.galtetec.admobsdk.callBack;

public interface AdRewardedCallBack {
    void onAdError(String str);
    void onShowError(String str);
    void onShow();
    void onClose();
    void onReward();
}
