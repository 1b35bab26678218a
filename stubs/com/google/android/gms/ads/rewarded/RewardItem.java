// Stand-in for the Google Mobile Ads SDK (play-services-ads), not the real SDK: a reward.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
