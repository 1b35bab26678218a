// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: the start-up listener.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
