/*
 * Interstitial listener with two string error callbacks, onAdError and onShowAdError.
 */
package com.galtetec.admobsdk.callBack;

public interface AdInterstitialCallBack {
    void onAdError(String str);
    void onShow();
    void onClose();
    void onShowAdError(String str);
}
