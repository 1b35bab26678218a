// Stand-in for IronSource's mediation SDK, not the real SDK: one impression.
package com.ironsource.mediationsdk.impressionData;

import java.util.Locale;
import java.util.UUID;

/**
 * Only the ad unit, the placement and a random auction id vary; country comes from the default
 * locale, and every other getter returns a fixed value.
 */
public class ImpressionData {
    private final String auctionId = UUID.randomUUID().toString();
    private final String adUnit;
    private final String placement;

    public ImpressionData(String adUnit, String placement) {
        this.adUnit = adUnit;
        this.placement = placement;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public String getAdNetwork() {
        return "ironsource";
    }

    public String getInstanceName() {
        return "Bidding";
    }

    public String getInstanceId() {
        return "0";
    }

    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public String getPlacement() {
        return placement;
    }

    public Double getRevenue() {
        return 0.0015;
    }

    public String getPrecision() {
        return "BID";
    }

    public String getAb() {
        return "A";
    }

    public String getSegmentName() {
        return "";
    }

    public Double getLifetimeRevenue() {
        return 0.0015;
    }

    public String getEncryptedCPM() {
        return "";
    }
}
