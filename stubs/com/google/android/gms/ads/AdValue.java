// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: an ad's value.
package com.google.android.gms.ads;

public final class AdValue {
    public static final int PRECISION_ESTIMATED = 1;
    private final int precisionType;
    private final String currencyCode;
    private final long valueMicros;

    AdValue(int precisionType, String currencyCode, long valueMicros) {
        this.precisionType = precisionType;
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
