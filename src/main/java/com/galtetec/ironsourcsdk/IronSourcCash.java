/*
 * Bridges the ad mediation SDK's rewarded-video and interstitial ads to this app's callback
 * interfaces, and reports ad revenue to AppsFlyer. Each public show or load call stores its
 * callback in a static field, then posts a message to a handler on the main looper, which makes
 * the SDK call. Init must be called once so that the handler registers the SDK listeners that
 * forward events to those stored callbacks. The callBackMoney flag is shared between the show
 * calls and the impression listener, so that one revenue event is sent per show.
 */
package com.galtetec.ironsourcsdk;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdIsCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.appsflyersdk.init.AppsflyerInit;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class IronSourcCash {
    /**
     * Message codes that each public method posts; handleMessage switches on them, so they only
     * need to differ from one another.
     */
    private static final int INIT = 0x10;
    private static final int SHOWREWD = 0x11;
    private static final int SHOWINTERSTITIAL = 0x13;
    private static final int LOADINTERSTITIAL = 0x14;
    /**
     * Each field holds only the callback from the most recent call of its method, so SDK events
     * always go to the latest caller.
     */
    private static AdRewardedCallBack adRewardedCallBacks;
    private static AdInterstitialCallBack adInterstitialCallBacks;
    private static AdIsCallBack adIsCallBack;
    /**
     * Cleared by each show call and set by appsflyerAdValue, so at most one impression is reported
     * per show.
     */
    private static boolean callBackMoney = false;

    /**
     * Built during class initialization on the activity's main looper, so GameConfig must already
     * hold the activity when this class is first used; all SDK calls below then run on the main
     * thread in the order they were posted.
     */
    private static Handler handler = new Handler(GameConfig.getActivity().getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT:
                    // Forwards open, close, reward and show failure to the callback stored by the
                    // latest showRewdAd; availability, start, end and click events are ignored.
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdOpened() {
                            adRewardedCallBacks.onShow();

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            adRewardedCallBacks.onClose();
                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean b) {


                        }

                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {

                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {
                            adRewardedCallBacks.onReward();

                        }

                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                            adRewardedCallBacks.onShowError(ironSourceError.getErrorMessage());
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }
                    });


                    // Load results go to the callback from the latest loadInterstitial, and open,
                    // close and show-failure events go to the one from the latest
                    // showInterstitial.
                    IronSource.setInterstitialListener(new InterstitialListener() {
                        @Override
                        public void onInterstitialAdReady() {
                            adIsCallBack.onLoad();

                        }

                        @Override
                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                            adIsCallBack.onLoadError(ironSourceError);
                        }

                        @Override
                        public void onInterstitialAdOpened() {
                            adInterstitialCallBacks.onShow();
                        }

                        @Override
                        public void onInterstitialAdShowSucceeded() {

                        }

                        @Override
                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                            adInterstitialCallBacks.onShowAdError(ironSourceError.getErrorMessage());
                            // Requests a new load after a failed show. Because loadInterstitial
                            // replaces adIsCallBack with this empty callback, the caller's earlier
                            // load callback gets no further ready or failure events.
                            loadInterstitial("", new AdIsCallBack() {
                                @Override
                                public void onLoad() {

                                }

                                @Override
                                public void onLoadError(IronSourceError ironSourceError) {

                                }
                            });
                        }

                        @Override
                        public void onInterstitialAdClicked() {

                        }

                        @Override
                        public void onInterstitialAdClosed() {
                            adInterstitialCallBacks.onClose();
                        }
                    });


                    IronSource.addImpressionDataListener(new ImpressionDataListener() {
                        @Override
                        public void onImpressionSuccess(ImpressionData impressionData) {
                            // After the first reported impression, later ones are skipped until
                            // showRewdAd or showInterstitial clears the flag again.
                            if (!callBackMoney) {
                                appsflyerAdValue(impressionData);
                            }
                        }
                    });
                    break;
                case SHOWREWD:

                    // msg.obj carries the ad_id that the show method passed in as the placement
                    // name.
                    IronSource.showRewardedVideo((String) msg.obj);

                    break;


                case SHOWINTERSTITIAL:

                    IronSource.showInterstitial((String) msg.obj);


                    break;

                case LOADINTERSTITIAL:

                    // The id in msg.obj is not used, because this load call takes no placement.
                    IronSource.loadInterstitial();

                    break;


                default:


                    break;
            }
        }
    };

    /**
     * CASH 激励 展示
     *
     * @param ad_id              广告id
     * @param adRewardedCallBack 展示状态回调
     */
    public static void showRewdAd(String ad_id, AdRewardedCallBack adRewardedCallBack) {
        Utils.log("展示IS \u6fc0\u52b1\u5e7f\u544a:" + ad_id);
        // Clearing the flag lets the impression from this show be reported.
        callBackMoney = false;
        adRewardedCallBacks = adRewardedCallBack;
        Message message = new Message();
        message.obj = ad_id;
        message.what = SHOWREWD;
        // Returns after queuing; the show happens when the main looper handles SHOWREWD.
        handler.sendMessage(message);

    }


    public static void Init() {
        // Only queues the listener registration, so events that arrive before the main looper
        // handles INIT reach no listener here.
        handler.sendEmptyMessage(INIT);
    }


    public static void loadInterstitial(String id, AdIsCallBack adIsCallBacks) {
        Utils.log("加载IS \u63d2\u9875\u5e7f\u544a:" + id);
        // Unlike the show methods, this does not clear callBackMoney.
        adIsCallBack = adIsCallBacks;
        Message message = new Message();
        message.what = LOADINTERSTITIAL;
        message.obj = id;
        handler.sendMessage(message);

    }


    public static void showInterstitial(String ad_id, AdInterstitialCallBack adInterstitialCallBack) {
        Utils.log("展示IS \u63d2\u9875\u5e7f\u544a:" + ad_id);
        callBackMoney = false;
        adInterstitialCallBacks = adInterstitialCallBack;
        Message message = new Message();
        message.obj = ad_id;
        message.what = SHOWINTERSTITIAL;
        handler.sendMessage(message);

    }


    public static boolean queryCashRewardVideoAd() {
        // Queried directly on the caller's thread, not through the handler, so a show or load
        // still waiting in the queue is not reflected yet.
        return IronSource.isRewardedVideoAvailable();

    }

    public static boolean queryCashInterstitialAd() {


        return IronSource.isInterstitialReady();
    }



    private static void appsflyerAdValue(ImpressionData impressionData) {
        // The flag is set before anything else, so later impressions are skipped even if building
        // the event fails.
        callBackMoney = true;

        Map<String, Object> eventValues = new HashMap<>();

        eventValues.put("auctionId", impressionData.getAuctionId());
        eventValues.put("adUnit", impressionData.getAdUnit());
        eventValues.put("Network", networkAdapterName(impressionData.getAdNetwork()));
        eventValues.put("instanceName", impressionData.getInstanceName());
        eventValues.put("instanceId", impressionData.getInstanceId());
        eventValues.put("country", impressionData.getCountry());
        eventValues.put("placement", impressionData.getPlacement());
        // Revenue converted to micros, for example 0.0025 becomes 2500.0.
        eventValues.put("valueMicros", impressionData.getRevenue() * 1000000);
        eventValues.put("precision", impressionData.getPrecision());
        eventValues.put("ab", impressionData.getAb());
        eventValues.put("segmentName", impressionData.getSegmentName());
        eventValues.put("lifetimeRevenue", impressionData.getLifetimeRevenue());
        eventValues.put("encryptedCPM", impressionData.getEncryptedCPM());
        eventValues.put("ad_type", "IS");


        Utils.log("IS " + "当前广告价值" + impressionData.getCountry());
        Utils.log(impressionData.getAdUnit() + "::::==");
        for (Map.Entry<String, Object> entry : eventValues.entrySet()) {


            Utils.log(String.format("IS ARM 数据 key = %s, value = %s", entry.getKey(), entry.getValue()));

        }
        // Only the "rewarded_video" ad unit takes the first event name; every other unit,
        // interstitial included, takes the second.
        if (impressionData.getAdUnit().equals("rewarded_video")) {
            AppsflyerInit.getInstance().event(GameConfig.getActivity(), eventValues, "admob_rwd_pingback");

        } else {
            AppsflyerInit.getInstance().event(GameConfig.getActivity(), eventValues, "admob_intl_pingback");

        }
    }


    /**
     * Maps the network name by case-sensitive substring checks in a fixed order, and the first
     * match wins, so "applovin_bidding" gives "Applovin", while "ironSource" matches none and is
     * returned unchanged.
     */
    private static String networkAdapterName(String adNetwork) {


        if (adNetwork.contains("unity")) {
            return "Unity";
        }
        if (adNetwork.contains("facebook")) {
            return "Facebook";
        }
        if (adNetwork.contains("applovin")) {
            return "Applovin";
        }
        if (adNetwork.contains("ironsource")) {
            return "IronSource";
        }
        if (adNetwork.contains("pangle")) {
            return "Pangle";
        }
        if (adNetwork.contains("vungle")) {
            return "Vungle";
        }
        if (adNetwork.contains("admob")) {
            return "Admob";
        }
        if (adNetwork.contains("tapjoy")) {
            return "Tapjoy";
        }
        if (adNetwork.contains("adcolony")) {
            return "AdColony";
        }

        return adNetwork;
    }
}
