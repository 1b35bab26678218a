/*
 * Load result listener whose failures arrive as an IronSource IronSourceError object.
 */
package com.galtetec.admobsdk.callBack;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface AdIsCallBack {
    void onLoad();
    void onLoadError(IronSourceError ironSourceError);
}
