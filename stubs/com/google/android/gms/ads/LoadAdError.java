// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: a failed load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
