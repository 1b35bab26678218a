/*
 * Caches and shows rewarded, interstitial and banner ads. For rewarded and interstitial formats, a
 * per-format supplier flag chooses between the Mobile Ads SDK and the IronSourcCash wrapper.
 * Public entry points wrap their arguments in a Message, using a ShowAdBean for shows, and post it
 * to a main-looper Handler whose handleMessage dispatches to the private load and show routines.
 * Mobile Ads loads fill per-unit lists up to AdmobInit's parallel count, and each show takes the
 * head of its list; an empty cache triggers a reload throttled per key. Load failures and
 * readiness misses feed counters that rewardSwitch and interstitialSwitch compare with a threshold
 * to flip the supplier, at most once per three minutes, while paid and close events are reported
 * through AppsflyerInit.
 */
package com.galtetec.admobsdk.admobUtils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.callBack.AdBannerCallBack;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdIsCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.appsflyersdk.init.AppsflyerInit;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.galtetec.ironsourcsdk.IronSourcCash;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCashUtils {
    private final static String TAG = "galtetec_ad_log";
    /**
     * 插页广告展示所用的广告位id
     */
    private static String interstitialAdid;
    /**
     * 激励广告投放平台标识（true 为 IS）
     */
    private static boolean AD_REWARD_SUPPLIER = false;
    /**
     * 插页广告投放平台标识（true 为 IS）
     */
    private static boolean AD_INTERSTITIAL_SUPPLIER = false;
    /**
     * admob激励广告加载失败次数
     */
    private static int admobRewardedErrorNum = 0;
    /**
     * admob插页广告加载失败次数
     */
    private static int admobInterstitialErrorNum = 0;
    /**
     * IS激励广告未查询到次数
     */
    private static int isRewardedErrorNum = 0;
    /**
     * IS插页广告未查询到次数
     */
    private static int isInterstitialErrorNum = 0;
    /**
     * 激励广告平台切换时间点
     */
    private static long rewardedTimeSwitch = 0;
    /**
     * 插页广告平台切换时间点
     */
    private static long interstitialTimeSwitch = 0;
    // 中介组合激励对应广告位
    private static String defIsReward = "DEFREWARD";
    /**
     * Maps each Mobile Ads rewarded unit id from AdmobInit's rewarded list to the IronSourcCash
     * placement at the same index; stays null until rewardCorresponding() first builds it, and is
     * never rebuilt afterwards.
     */
    private static Map<String, String> rewardCorresponding;

    // 中介组合插页对应广告位
    private static String defIsInterstitial = "DEFINTERSITIAL";
    /**
     * Same index-paired mapping for interstitial ids, filled once by interstitialCorresponding().
     */
    private static Map<String, String> interstitialCorresponding;

    /**
     * Event names passed to appsflyerAdValue, one per format, so value reports for each format
     * stay apart.
     */
    private static final String banner_eventname = "admob_banner_pingback";
    private static final String interstitial_eventname = "admob_intl_pingback";
    private static final String rewarded_eventname = "admob_rwd_pingback";

    /**
     * Set true by the matching paid listener; the rewarded and interstitial flags are reset before
     * each show, so their dismiss handlers send the fixed-value event only when no paid event
     * arrived for that show.
     */
    private static boolean banner_paid = false;
    private static boolean interstitial_paid = false;
    private static boolean rewarded_paid = false;
    /**
     * what codes read by handleMessage; each public entry method posts exactly one of them.
     */
    private static final int SHOWREWD = 17; //展示激励广告
    private static final int LOADREWD = 18; //加载激励广告
    private static final int SHOWINTERSTITIAL = 19; //展示插页广告
    private static final int LOADINTERSTITIAL = 20; //加载插页广告
    private static final int SHOWBANNER = 21;//展示banner广告
    private static final int HIDEBANNER = 22;//隐藏banner广告

    /**
     * Minimum gap in milliseconds between reloads triggered for the same key by
     * reloadIntervalPassed.
     */
    private static final int RELOAD_INTERVAL = 10000;

    //记录广告缓存时间
    private static HashMap<String, Long> reloadTimeMap;

    /**
     * Banner container added once to the activity content; its top margin comes from the y of the
     * first showBanner call, and later y values do not move it.
     */
    public static RelativeLayout relativeLayout;


    // 所有广告操作都切到主线程执行
    private static Handler handler = new Handler(GameConfig.getActivity().getMainLooper()) {
        // The handler is bound to the activity's main looper at class initialization, so
        // GameConfig must already hold an activity when this class is first touched.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Show cases unpack a ShowAdBean; load cases turn msg.obj into a string by
            // concatenation, so a null id arrives as the text "null".
            switch (msg.what) {
                case SHOWREWD:
                    //展示激励广告
                    ShowAdBean showAdBean = (ShowAdBean) msg.obj;
                    showRewardedVideo(showAdBean.getAd_id(), showAdBean.getAdRewardedCallBack());
                    break;
                case LOADREWD:
                    //加载激励广告
                    loadRewardedVideo(msg.obj + "");
                    break;
                case SHOWINTERSTITIAL:
                    //展示插页广告
                    ShowAdBean interstitialAdBean = (ShowAdBean) msg.obj;
                    showInterstitial(interstitialAdBean.getAd_id(), interstitialAdBean.getAdInterstitialCallBack());
                    break;
                case LOADINTERSTITIAL:
                    //加载插页广告
                    loadInterstitial(msg.obj + "");
                    break;
                case SHOWBANNER:
                    ShowAdBean bannerAdBean = (ShowAdBean) msg.obj;
                    showBanner(bannerAdBean.getAd_id(), bannerAdBean.getY(), bannerAdBean.getAdBannerCallBack());
                    break;
                case HIDEBANNER:
                    shutDownBannerAD();
                    break;
            }
        }
    };

    //激励视频存储集合
    private static Map<String, List<RewardedAd>> rewardedAdMap;

    //插页广告存储集合
    private static Map<String, List<InterstitialAd>> interstitialAdMap;
    /**
     * Callback of the latest Mobile Ads interstitial show; the dismiss handler reads this field,
     * together with interstitialAdid, instead of its own captured argument.
     */
    private static AdInterstitialCallBack interstitialCallBack;


    /**
     * 激励广告缓存
     */
    public static void loadRewardedVideoAd(String ad_id) {
        // Only posts the id and returns; the load runs later on the main thread in
        // loadRewardedVideo, so nothing is cached yet when this returns.
        Message message = new Message();
        message.what = LOADREWD;
        message.obj = ad_id;
        handler.sendMessage(message);
    }

    private static void loadRewardedVideo(String ad_id) {
        // Builds the id mapping on first use; only the IronSourcCash branch needs it, but it is
        // built either way.
        rewardCorresponding();
        Utils.log("缓存激励：：： 标识" + AD_REWARD_SUPPLIER);
        if (AD_REWARD_SUPPLIER) {
            // The mapped placement is null when ad_id is not in AdmobInit's rewarded list.
            String id = rewardCorresponding.get(ad_id);
            Utils.log("IS 激励id:" + id);
            loadIsRewardedVideo(id);
        } else {
            loadAdmobRewardedVideo(ad_id);
        }
    }

    /**
     * 加载IS激励广告
     */
    private static void loadIsRewardedVideo(String ad_id) {
        Utils.log("加载IS激励广告");
        // No load request is made here: the method only polls readiness and moves the miss
        // counter, down with a floor of zero when ready, up otherwise, and rewardSwitch then
        // decides whether enough misses have built up to change supplier.
        if (IronSourcCash.queryCashRewardVideoAd()) {
            Utils.log("IS激励广告可以播放");
            isRewardedErrorNum--;
            if (isRewardedErrorNum < 0) {
                isRewardedErrorNum = 0;
            }
        } else {
            isRewardedErrorNum += 1;
            rewardSwitch();
            Utils.log("IS激励广告不可以播放");
        }
    }

    /**
     * 加载admob激励广告
     */
    private static void loadAdmobRewardedVideo(String ad_id) {
        Utils.log("admob 进入缓存激励视频 缓存id" + ad_id);
        Log.e(TAG, "admob 加载激励广告");
        if (rewardedAdMap == null) {
            rewardedAdMap = new HashMap<>();
        }
        if (rewardedAdMap.get(ad_id) == null) {
            rewardedAdMap.put(ad_id, new ArrayList<>());
        }
        List<RewardedAd> rewardedAdList = rewardedAdMap.get(ad_id);

        // Requests only the shortfall up to the parallel count; e.g. parallel 3 with 1 cached ad
        // starts 2 loads, and a list already at or above the count starts none.
        int loadNum = AdmobInit.getInstance().getParallel() - rewardedAdList.size();
        Utils.log("admob 当前激励数组长度" + rewardedAdList.size());
        for (int i = 0; i < loadNum; i++) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // Every callback adds into the same list object stored in rewardedAdMap, so loaded ads
            // become visible to later show and query calls without another lookup.
            RewardedAd.load(GameConfig.getActivity(), ad_id, adRequest, new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Utils.log("admob 激励缓存失败" + loadAdError.getMessage() + "::::::" + loadAdError.getCode());
                    Log.e(TAG, "admob 加载激励失败 失败原因：" + loadAdError.getMessage());
                    // Each failed request counts once, so with parallel 3 a single call can add up
                    // to 3 failures, each followed by a rewardSwitch check.
                    admobRewardedErrorNum += 1;
                    rewardSwitch();
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                    // A success cancels one earlier failure, never taking the counter below zero.
                    admobRewardedErrorNum--;
                    if (admobRewardedErrorNum < 0) {
                        admobRewardedErrorNum = 0;
                    }
                    rewardedAdList.add(rewardedAd);
                    Utils.log("admob 激励成功" + rewardedAdMap.get(ad_id).size());
                    Log.e(TAG, "admob 加载激励成功");

                }
            });
        }
    }

    /**
     * Packs id and callback into a ShowAdBean and posts it; every callback method is invoked later
     * from the main thread.
     */
    public static void showRewardedVideoAd(String ad_id, AdRewardedCallBack adRewardedCallBack) {
        Message message = new Message();
        ShowAdBean showAdBean = new ShowAdBean();
        showAdBean.setAd_id(ad_id);
        showAdBean.setAdRewardedCallBack(adRewardedCallBack);
        message.obj = showAdBean;
        message.what = SHOWREWD;
        handler.sendMessage(message);
    }

    /**
     * 展示admob激励广告
     */
    private static void showAdmobRewardedVideo(String ad_id, AdRewardedCallBack adRewardedCallBack) {
        Utils.log("admob 触发激励广告 id：" + ad_id);
        Log.e(TAG, "admob 展示激励成功");
        // Missing or empty cache: the caller gets onAdError at once, and a reload is queued only
        // if more than ten seconds have passed since the last one for this id, which absorbs
        // repeated taps.
        if (null == rewardedAdMap || null == rewardedAdMap.get(ad_id) || rewardedAdMap.get(ad_id).size() == 0) {
            //admob未找到激励广告
            Utils.log("admob 未找到激励 或者激励失败");
            Log.e(TAG, "admob 未找到激励或者激励失败");
            adRewardedCallBack.onAdError("未找到缓存广告");
            if (reloadIntervalPassed(ad_id)) {
                Utils.log("admob 未找到激励 触发缓存");
                Log.e(TAG, "admob 未找到激励 触发缓存");
                loadRewardedVideoAd(ad_id);
            } else {
                Utils.log("admob 未找到激励 重复点击");
                Log.e(TAG, "admob 未找到激励 重复点击");
            }
            return;
        }
        // Cleared before showing so the dismiss handler can tell whether this show produced a paid
        // event.
        rewarded_paid = false;
        // Shows the oldest cached ad; it is removed from the list once show() has been called, so
        // the same object is not shown twice.
        RewardedAd rewardedAd = rewardedAdMap.get(ad_id).get(0);
        rewardedVideoValue(rewardedAd);
        // Adapter name is read before the show so the dismiss handler can report it without
        // touching the ad again.
        String mediationAdapterName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                // Called when ad is shown.
                adRewardedCallBack.onShow();
                Log.e(TAG, "admob 激励展示成功");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when ad fails to show.
                Utils.log("admob 激励展示失败:" + adError.getMessage());
                Log.e(TAG, "admob 激励展示失败:" + adError.getMessage());
                adRewardedCallBack.onShowError(adError.getMessage());
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                adRewardedCallBack.onClose();
                // Refills the cache for the same id as soon as the ad closes, posted through the
                // handler.
                loadRewardedVideoAd(ad_id);
                Utils.log("admob 激励中介为：" + mediationAdapterName);
                Log.e(TAG, "admob 激励关闭");
                // No paid event for this show: a value event with fixed currency, precision and
                // value strings is sent instead, tagged with the adapter name.
                if (!rewarded_paid) {
                    appsflyerAdValue("USD", "99", "0", rewarded_eventname, mediationAdapterName);
                }

            }
        });


        // 展示激励视频并监听奖励回调
        rewardedAd.show(
                GameConfig.getActivity(),
                new OnUserEarnedRewardListener() {
                    @Override
                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                        // Handle the reward.
                        adRewardedCallBack.onReward();
                        Log.e(TAG, "admob 激励成功");
                    }
                });
        // Removal happens right after show() is called, not when the ad is dismissed.
        rewardedAdMap.get(ad_id).remove(0);
        Utils.log(" admob 激励广告" + rewardedAdMap.get(ad_id).size() + "缓存长度");

    }

    private static void showIsRewardedVideo(String ad_id, AdRewardedCallBack adRewardedCallBack) {
        Utils.log("IS 开始展示广告");
        // Throttling below is keyed by the mapped placement id, while the reload is requested with
        // the Mobile Ads id, which loadRewardedVideo maps again.
        String id = rewardCorresponding.get(ad_id);
        Utils.log("IS 展示激励id:" + id);
        // No id is passed to the readiness query; the mapped id is used only for the show call.
        if (IronSourcCash.queryCashRewardVideoAd()) {
            Utils.log("IS 查询到广告并开始展示广告");
            IronSourcCash.showRewdAd(id, adRewardedCallBack);
        } else {
            adRewardedCallBack.onAdError("广告未缓存好");
            if (reloadIntervalPassed(id)) {
                Utils.log("IS未查询到激励");
                Log.e(TAG, "IS未查询到激励");
                loadRewardedVideoAd(ad_id);
            } else {
                Utils.log("IS未查询到激励 重复点击");
                Log.e(TAG, "IS未查询到激励 重复点击");
            }
        }
    }

    private static void showRewardedVideo(String ad_id, AdRewardedCallBack adRewardedCallBack) {
        Utils.log(" 开始展示激励广告 ：：： 标识" + AD_REWARD_SUPPLIER);
        // Built lazily here because showIsRewardedVideo reads the mapping without building it.
        if (rewardCorresponding == null) {
            rewardCorresponding();
        }
        // Even with the IronSourcCash flag set, Mobile Ads ads already cached for this id are
        // shown first; IronSourcCash is used only when that cache is empty.
        if (AD_REWARD_SUPPLIER) {
            if (null == rewardedAdMap || null == rewardedAdMap.get(ad_id) || rewardedAdMap.get(ad_id).size() == 0){
                showIsRewardedVideo(ad_id, adRewardedCallBack);
            }else{
                showAdmobRewardedVideo(ad_id, adRewardedCallBack);
            }
        } else {
            //展示admob广告
            showAdmobRewardedVideo(ad_id, adRewardedCallBack);
        }

    }

    /**
     * 查询admob激励广告是否有缓存
     */
    public static boolean queryCashAdmobRewardVideoAd(String ad_id) {
        Utils.log("admob 查询激励广告id:" + ad_id);
        Log.e(TAG, "admob 查询激励广告");
        // Same emptiness test as the show path; a miss starts a throttled reload, so polling this
        // method also keeps the cache filling.
        if (null == rewardedAdMap || null == rewardedAdMap.get(ad_id) || rewardedAdMap.get(ad_id).size() == 0) {
            Log.e(TAG, "admob 查询激励广告失败或者未找到");
            //admob未找到激励广告
            if (reloadIntervalPassed(ad_id)) {
                Utils.log(" admob 未找到激励 触发缓存");
                Log.e(TAG, "admob 未找到激励 触发缓存");
                loadRewardedVideoAd(ad_id);
            } else {
                Utils.log("admob 未找到激励 重复点击");
                Log.e(TAG, "admob 未找到激励 重复点击");
            }
            return false;
        } else {
            Log.e(TAG, "admob 查询到激励广告");
            return true;
        }
    }

    /**
     * 查询IS激励广告是否有缓存
     */
    public static boolean queryCashIsRewardVideoAd(String ad_id) {
        Utils.log("IS 查询广告到广告:" + IronSourcCash.queryCashRewardVideoAd());
        // Reads the mapping without building it, so it expects queryCashRewardVideoAd, which
        // builds it first, to be the way in.
        String id = rewardCorresponding.get(ad_id);
        Utils.log("IS 查询激励id:" + id);
        if (IronSourcCash.queryCashRewardVideoAd()) {
            Utils.log("IS 查询广告到广告");
            // A ready ad cancels one earlier miss, floor zero; a miss here leaves the counter
            // unchanged.
            isRewardedErrorNum--;
            if (isRewardedErrorNum < 0) {
                isRewardedErrorNum = 0;
            }
            return true;
        } else {
            Utils.log("IS 未查询广告到广告 触发缓存");
            if (reloadIntervalPassed(id)) {
                Utils.log("IS未找到插页 触发缓存");
                Log.e(TAG, "IS未找到插页 触发缓存");
                loadRewardedVideoAd(ad_id);
            } else {
                Utils.log("IS未找到插页 重复点击");
                Log.e(TAG, "IS未找到插页 重复点击");
            }
            return false;
        }
    }

    /**
     * 查询激励广告是否缓存
     */
    public static boolean queryCashRewardVideoAd(String ad_id) {
        // Picks the query by the supplier flag alone and, when the flag is set, asks only
        // IronSourcCash.
        if (rewardCorresponding == null) {
            rewardCorresponding();
        }
        if (AD_REWARD_SUPPLIER) {
            return queryCashIsRewardVideoAd(ad_id);
        } else {
            return queryCashAdmobRewardVideoAd(ad_id);
        }

    }


    /**
     * 缓存插页广告
     */
    public static void loadInterstitialAd(String ad_id) {
        // Posts the id; loadInterstitial runs later on the main thread.
        Message message = new Message();
        message.what = LOADINTERSTITIAL;
        message.obj = ad_id;
        handler.sendMessage(message);
    }

    private static void loadInterstitial(String ad_id) {
        // The Mobile Ads id is passed on unmapped; loadIsInterstitial maps it itself.
        interstitialCorresponding();
        Utils.log("加载插页广告 ::: 标识" + AD_INTERSTITIAL_SUPPLIER);
        if (AD_INTERSTITIAL_SUPPLIER) {
            loadIsInterstitial(ad_id);
        } else {
            loadAdmobInterstitial(ad_id);
        }
    }

    private static void loadIsInterstitial(String ad_id) {
        Utils.log("加载IS插页广告");
        // An ad that is already ready is kept: no request is made and the counter is left as it
        // is.
        if (IronSourcCash.queryCashInterstitialAd()) {
            Utils.log("IS插页广告以缓存好");
            return;
        }
        String id = interstitialCorresponding.get(ad_id);
        // Unlike the rewarded path this issues a real load; success moves the counter down with a
        // floor of zero, and only a failure raises it and calls interstitialSwitch.
        IronSourcCash.loadInterstitial(id, new AdIsCallBack() {
            @Override
            public void onLoad() {
                Utils.log("IS插页广告加载完成");
                isInterstitialErrorNum--;
                if (isInterstitialErrorNum < 0) {
                    isInterstitialErrorNum = 0;
                }

            }

            @Override
            public void onLoadError(IronSourceError ironSourceError) {
                isInterstitialErrorNum += 1;
                interstitialSwitch();
                Utils.log("加载IS插页广告错误：" + ironSourceError.getErrorMessage() + "::::" + ironSourceError.getErrorCode());
            }
        });

    }


    private static void loadAdmobInterstitial(String ad_id) {
        Utils.log("admob 进入缓存插页广告 缓存id" + ad_id);
        Log.e(TAG, "admob 缓存插页广告");
        if (interstitialAdMap == null) {
            interstitialAdMap = new HashMap<>();
        }
        if (interstitialAdMap.get(ad_id) == null) {
            interstitialAdMap.put(ad_id, new ArrayList<>());
        }
        List<InterstitialAd> interstitialAdList = interstitialAdMap.get(ad_id);
        // Same shortfall rule as the rewarded cache: parallel minus cached count requests, none
        // when the list is already full.
        int loadNum = AdmobInit.getInstance().getParallel() - interstitialAdList.size();
        Utils.log("admob  当前插页数组长度" + interstitialAdList.size());
        for (int i = 0; i < loadNum; i++) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(GameConfig.getActivity(), ad_id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // Adds into the list object held by interstitialAdMap, so the ad is
                            // visible to later shows and queries.
                            interstitialAdList.add(interstitialAd);
                            Utils.log("admob 插页缓存成功" + interstitialAdMap.get(ad_id).size());
                            Log.e(TAG, "admob 插页缓存成功");
                            admobInterstitialErrorNum--;
                            if (admobInterstitialErrorNum < 0) {
                                admobInterstitialErrorNum = 0;
                            }

                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Utils.log("admob 插页缓存错误" + loadAdError.getMessage());
                            Log.e(TAG, "admob 插页缓存错误" + loadAdError.getMessage());
                            admobInterstitialErrorNum += 1;
                            interstitialSwitch();
                        }
                    });

        }
    }

    /**
     * 展示插页广告
     */

    public static void showInterstitialAd(String ad_id, AdInterstitialCallBack adInterstitialCallBack) {
        Message message = new Message();
        ShowAdBean showAdBean = new ShowAdBean();
        showAdBean.setAd_id(ad_id);
        showAdBean.setAdInterstitialCallBack(adInterstitialCallBack);
        message.obj = showAdBean;
        message.what = SHOWINTERSTITIAL;
        handler.sendMessage(message);
    }

    private static void showAdmobInterstitial(String ad_id, AdInterstitialCallBack adInterstitialCallBack) {
        Utils.log("admob  触发插页广告 id：" + ad_id);
        Log.e(TAG, "admob 展示插页");
        // Both statics are overwritten on every Mobile Ads interstitial show, including the
        // empty-cache case, and the dismiss handler reads them, so a close reports to whichever id
        // and callback the most recent show stored.
        interstitialAdid = ad_id;
        interstitialCallBack = adInterstitialCallBack;
        if (null == interstitialAdMap || null == interstitialAdMap.get(ad_id) || 0 == interstitialAdMap.get(ad_id).size()) {
            Utils.log("admob 未找插页广告");
            interstitialCallBack.onAdError("admob 未找广告");
            Log.e(TAG, "admob 未找插页广告");
            if (reloadIntervalPassed(ad_id)) {
                Utils.log("admob   未找插页 触发缓存");
                Log.e(TAG, "admob 未找插页 触发缓存");
                loadInterstitialAd(ad_id);
            } else {
                Utils.log("admob 未找到插页 重复点击");
                Log.e(TAG, "admob 未找到插页 重复点击");
            }

        } else {
            // Reset per show so the dismiss handler only sends the fixed-value event when this
            // show had no paid event.
            interstitial_paid = false;
            Utils.log("admob 触发插页广告");
            InterstitialAd interstitialAd = interstitialAdMap.get(ad_id).get(0);
            interstitialAdValue(interstitialAd);
            String mediationAdapterName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
            interstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        // Reloads by the static interstitialAdid and notifies the static
                        // interstitialCallBack, while the failure and shown handlers use this
                        // call's own callback.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            loadInterstitialAd(interstitialAdid);
                            interstitialCallBack.onClose();
                            Log.e(TAG, "admob 插页关闭");
                            Utils.log("admob 插页中介为：" + mediationAdapterName);
                            if (!interstitial_paid) {
                                appsflyerAdValue("USD", "99", "0", interstitial_eventname, mediationAdapterName);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            adInterstitialCallBack.onShowAdError(adError.getMessage());
                            Utils.log("admob 插页展示错误" + adError.getMessage());
                            Log.e(TAG, "admob 插页展示错误" + adError.getMessage());

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d("TAG", "admob The ad was shown.");
                            Log.e(TAG, "admob 插页展示");
                            adInterstitialCallBack.onShow();

                        }
                    });
            // The head ad is removed right after show() is called, before any full-screen callback
            // runs.
            interstitialAd.show(GameConfig.getActivity());
            interstitialAdMap.get(ad_id).remove(0);
            Utils.log("admob 触发插页广告完成");

        }
    }

    private static void showIsInterstitial(String ad_id, AdInterstitialCallBack adInterstitialCallBack) {
        Utils.log("开始展示IS插页广告");
        // Throttling below is keyed by the mapped placement id, but the reload is requested with
        // the Mobile Ads id.
        String id = interstitialCorresponding.get(ad_id);
        Utils.log("IS 展示插页id:" + id);
        if (IronSourcCash.queryCashInterstitialAd()) {
            IronSourcCash.showInterstitial(id, adInterstitialCallBack);
            Utils.log("展示IS插页广告");
        } else {
            adInterstitialCallBack.onAdError("广告未缓存好");
            if (reloadIntervalPassed(id)) {
                Utils.log("IS未查询到插页");
                Log.e(TAG, "IS未查询到插页");
                loadInterstitialAd(ad_id);
            } else {
                Utils.log("IS未查询到插页 重复点击");
                Log.e(TAG, "IS未查询到插页 重复点击");
            }
        }
    }

    private static void showInterstitial(String ad_id, AdInterstitialCallBack adInterstitialCallBack) {
        Utils.log("展示插页广告 :::标识" + AD_INTERSTITIAL_SUPPLIER);
        // Called on every show, but only the first call fills the mapping.
        interstitialCorresponding();
        // As with rewarded, cached Mobile Ads interstitials are shown ahead of IronSourcCash even
        // when the flag is set.
        if (AD_INTERSTITIAL_SUPPLIER) {
            //admob 无缓存时展示IS插页
            if (null == interstitialAdMap || null == interstitialAdMap.get(ad_id) || 0 == interstitialAdMap.get(ad_id).size()) {
                showIsInterstitial(ad_id, adInterstitialCallBack);

            } else {
                showAdmobInterstitial(ad_id, adInterstitialCallBack);
            }

        } else {
            //展示admob插页
            showAdmobInterstitial(ad_id, adInterstitialCallBack);
        }

    }

    /**
     * The y offset only matters for the first banner, when the container is created.
     */
    public static void showBannerAd(String ad_id, float y, AdBannerCallBack adBannerCallBack) {
        Message message = new Message();
        ShowAdBean showAdBean = new ShowAdBean();
        showAdBean.setAd_id(ad_id);
        showAdBean.setAdBannerCallBack(adBannerCallBack);
        showAdBean.setY(y);
        message.obj = showAdBean;
        message.what = SHOWBANNER;
        handler.sendMessage(message);
    }

    private static void showBanner(String ad_id, float y, AdBannerCallBack adBannerCallBack) {
        // Created once; the first call's y is cast to int for the top margin, e.g. 120.7 gives a
        // 120-pixel margin.
        if (null == relativeLayout) {
            relativeLayout = new RelativeLayout(GameConfig.getActivity());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.topMargin = (int) y;
            GameConfig.getActivity().addContentView(relativeLayout, lp);
        }

        // isCash() gates every banner; when false the callback gets onAdError and no ad view is
        // created.
        if (AdmobInit.getInstance().isCash()) {
            relativeLayout.setVisibility(View.VISIBLE);
            // Clearing old views first keeps a single banner in the container across repeated
            // calls.
            relativeLayout.removeAllViews();
            AdView adView = new AdView(GameConfig.getActivity());
            // bannerValue makes this view's paid events set banner_paid and report value through
            // appsflyerAdValue.
            bannerValue(adView);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(ad_id);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // 获取屏幕宽度
            int width = GameConfig.getActivity().getResources().getDisplayMetrics().widthPixels;
            // 创建布局参数，宽度使用屏幕宽度，高度自适应
            adView.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Only failures, opens and closes reach the callback; onAdLoaded and onAdClicked do
            // nothing, so a successful load is not reported to the caller.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    Utils.log("加载banner失败");
                    adBannerCallBack.onAdError(adError.toString());
                }

                @Override
                public void onAdOpened() {
                    adBannerCallBack.onShow();
                }

                @Override
                public void onAdClicked() {
                }

                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    adBannerCallBack.onClose();
                    // Close sends the fixed-value event only while banner_paid is still false.
                    if (!banner_paid) {
                        appsflyerAdValue("USD", "99", "0", banner_eventname, adView.getMediationAdapterClassName());
                    }
                }
            });
            relativeLayout.addView(adView);
        } else {
            adBannerCallBack.onAdError("中介组还未初始完成");
        }

    }

    /**
     * Posts HIDEBANNER so the container is changed on the main thread.
     */
    public static void shutDownBanner() {
        handler.sendEmptyMessage(HIDEBANNER);
    }

    private static void shutDownBannerAD() {
        // Does nothing until a banner has been shown once; otherwise the ad view is detached and
        // the container set GONE, and the next successful showBanner makes it VISIBLE again.
        if (null != relativeLayout) {
            relativeLayout.removeAllViews();
            relativeLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 获取插页广告是否查询到（IS）
     */
    private static boolean queryIsCashInterstitialAd(String ad_id) {
        Utils.log("IS 查询广告到广告:" + IronSourcCash.queryCashInterstitialAd());
        // Reads the mapping without building it, relying on queryCashInterstitialAd to build it
        // first; unlike the rewarded query, no counter changes here.
        String id = interstitialCorresponding.get(ad_id);
        Utils.log("IS 查询插页id:" + id);
        if (IronSourcCash.queryCashInterstitialAd()) {
            Utils.log("IS 查询广告到可播放");
            return true;
        } else {
            Utils.log("IS 未查询广告到广告 触发缓存");
            if (reloadIntervalPassed(id)) {
                Utils.log("IS未找到插页 触发缓存");
                Log.e(TAG, "IS未找到插页 触发缓存");
                loadInterstitialAd(ad_id);
            } else {
                Utils.log("IS未找到插页 重复点击");
                Log.e(TAG, "IS未找到插页 重复点击");
            }
            return false;
        }
    }

    /**
     * 获取插页广告是否查询到
     */
    public static boolean queryCashInterstitialAd(String ad_id) {
        // Builds the mapping before dispatching, since the IronSourcCash query reads it directly.
        interstitialCorresponding();
        if (AD_INTERSTITIAL_SUPPLIER) {
            return queryIsCashInterstitialAd(ad_id);
        } else {
            return queryAdmobCashInterstitialAd(ad_id);
        }


    }

    /**
     * 获取插页广告是否查询到（admob）
     */
    private static boolean queryAdmobCashInterstitialAd(String ad_id) {
        Utils.log("admob  查询插页广告id:" + ad_id);
        Log.e(TAG, "admob 查询插页广告缓存");
        // No callback is involved here; a miss only queues a throttled reload and returns false.
        if (null == interstitialAdMap || null == interstitialAdMap.get(ad_id) || 0 == interstitialAdMap.get(ad_id).size()) {
            if (reloadIntervalPassed(ad_id)) {
                Utils.log("admob 未找到插页 触发缓存");
                Log.e(TAG, "admob 未找到插页 触发缓存");
                loadInterstitialAd(ad_id);
            } else {
                Utils.log("admob 未找到插页 重复点击");
                Log.e(TAG, "admob 未找到插页 重复点击");
            }
            return false;
        } else {
            Log.e(TAG, "admob 查询到插页广告");
            return true;
        }
    }

    /**
     * 判断距上次触发缓存是否已超过间隔时间
     */
    private static boolean reloadIntervalPassed(String ad_id) {
        // Per-key throttle shared by all formats and both suppliers, keyed by whichever id the
        // caller passes. E.g. the first call at t stores t and returns true; at t+4000 ms it
        // returns false and keeps t; at t+12000 ms it returns true and stores the new time.
        // Exactly 10000 ms later still returns false because the test is strict.
        if (null == reloadTimeMap) {
            reloadTimeMap = new HashMap<>();
        }
        if (null == reloadTimeMap.get(ad_id)) {
            reloadTimeMap.put(ad_id, System.currentTimeMillis());
            return true;
        } else {
            long time = reloadTimeMap.get(ad_id);
            if ((System.currentTimeMillis() - time) > RELOAD_INTERVAL) {
                reloadTimeMap.put(ad_id, System.currentTimeMillis());
                return true;
            } else {
                return false;
            }
        }

    }

    /**
     * Sets rewarded_paid and forwards currency, precision type and micros as strings; the adapter
     * name is read from the ad's response info when the event arrives.
     */
    private static void rewardedVideoValue(RewardedAd rewardedAd) {
        rewardedAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                rewarded_paid = true;
                appsflyerAdValue(adValue.getCurrencyCode() + "", adValue.getPrecisionType() + "", adValue.getValueMicros() + "", rewarded_eventname,
                        rewardedAd.getResponseInfo().getMediationAdapterClassName());
            }
        });
    }

    /**
     * Interstitial counterpart of rewardedVideoValue, setting interstitial_paid.
     */
    private static void interstitialAdValue(InterstitialAd interstitialAd) {
        interstitialAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                interstitial_paid = true;
                appsflyerAdValue(adValue.getCurrencyCode() + "", adValue.getPrecisionType() + "", adValue.getValueMicros() + "", interstitial_eventname,
                        interstitialAd.getResponseInfo().getMediationAdapterClassName());
            }
        });
    }

    /**
     * Banner counterpart, reading the adapter name from the view's response info.
     */
    private static void bannerValue(AdView adView) {
        adView.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                banner_paid = true;
                appsflyerAdValue(adValue.getCurrencyCode() + "", adValue.getPrecisionType() + "", adValue.getValueMicros() + "", banner_eventname,
                        adView.getResponseInfo().getMediationAdapterClassName());
            }
        });
    }

    /**
     * 回传广告价值
     */
    private static void appsflyerAdValue(String currencyCode, String precisionType, String valueMicros, String type, String network) {
        // Every value is sent as a string under fixed keys; ad_type is always "Admob", and the
        // event name passed as type identifies the format.
        Map<String, Object> map = new HashMap<>();
        map.put("currencyCode", currencyCode);
        map.put("precisionType", precisionType);
        map.put("valueMicros", valueMicros);
        map.put("Network", networkAdapterName(network));
        map.put("ad_type", "Admob");
        AppsflyerInit.getInstance().event(GameConfig.getActivity(), map, type);
        Utils.log("广告价值回传" + currencyCode + "::::" + precisionType + "::::" + valueMicros + "::::: 事件名字：" + type + "::::: 中介组为" + networkAdapterName(network));
    }

    /**
     * 转化中介组名字
     */
    private static String networkAdapterName(String name) {
        // Case-sensitive substring checks in this order, first match wins: a class name containing
        // both "applovin" and "admob" becomes "Applovin", and a name matching none is returned
        // unchanged.
        if (name.contains("unity")) {
            return "Unity";
        } else if (name.contains("facebook")) {
            return "Facebook";
        } else if (name.contains("applovin")) {
            return "Applovin";
        } else if (name.contains("ironsource")) {
            return "IronSource";
        } else if (name.contains("pangle")) {
            return "Pangle";
        } else if (name.contains("vungle")) {
            return "Vungle";
        } else if (name.contains("admob")) {
            return "Admob";
        } else if (name.contains("tapjoy")) {
            return "Tapjoy";
        } else if (name.contains("adcolony")) {
            return "AdColony";
        } else {
            return name;
        }
    }

    //中介组合切换倍数
    private static int switchNum = 2;

    /**
     * 切换Rewarded的投放平台
     */
    private static void rewardSwitch() {
        Utils.log("admob激励错误次数" + admobRewardedErrorNum + "::::: IS激励未查询到次数" + isRewardedErrorNum);
        // Time gate: within three minutes (180000 ms) of the last switch nothing changes;
        // rewardedTimeSwitch starts at 0, so the first check always passes it.
        long timeRW = System.currentTimeMillis() - rewardedTimeSwitch;
        if (timeRW < 3 * 1000 * 60) {
            Utils.log("未到切换时间");
            return;
        }
        // A list size of zero is treated as 1, so the threshold stays positive whenever parallel
        // is positive.
        int num = AdmobInit.getInstance().getRewardVideoList().size() == 0 ? 1 : AdmobInit.getInstance().getRewardVideoList().size();
        int isNum = AdmobInit.getInstance().getIsRewardVideoList().size() == 0 ? 1 : AdmobInit.getInstance().getIsRewardVideoList().size();
        // Threshold is switchNum (2) × parallel × list size; e.g. parallel 2 with 3 Mobile Ads
        // rewarded ids needs 12 counted failures before moving to IronSourcCash. Only the counter
        // of the supplier being left is reset, and the switch time restarts the gate.
        if (admobRewardedErrorNum >= switchNum * AdmobInit.getInstance().getParallel() * num && !AD_REWARD_SUPPLIER) {
            //admob激励错误，切换为IS播放
            Utils.log("admob 激励切换为IS广告平台 ");
            AD_REWARD_SUPPLIER = true;
            admobRewardedErrorNum = 0;
            rewardedTimeSwitch = System.currentTimeMillis();
            appsflyerEvent("admob_is_rwd");
        } else if (isRewardedErrorNum >= switchNum * isNum * AdmobInit.getInstance().getParallel() && AD_REWARD_SUPPLIER) {// IS未查询到广告，切换为admob播放
            Utils.log("IS激励切换为admob广告平台");
            AD_REWARD_SUPPLIER = false;
            isRewardedErrorNum = 0;
            rewardedTimeSwitch = System.currentTimeMillis();
            appsflyerEvent("is_admob_rwd");
        }
    }

    /**
     * 切换 插页的投放平台
     */
    public static void interstitialSwitch() {
        Utils.log("admob插页错误次数" + admobInterstitialErrorNum + ":::: IS 插页未查询到次数" + isInterstitialErrorNum);
        // Same three-minute gate as rewardSwitch, measured from the last interstitial switch; the
        // start value of 0 lets the first check through.
        long timeIt = System.currentTimeMillis() - interstitialTimeSwitch;
        if (timeIt < 3 * 1000 * 60) {
            Utils.log("未到切换时间");
            return;
        }
        int num = AdmobInit.getInstance().getInterstitialAdList().size() == 0 ? 1 : AdmobInit.getInstance().getInterstitialAdList().size();
        int isNum = AdmobInit.getInstance().getIsInterstitialAdList().size() == 0 ? 1 : AdmobInit.getInstance().getIsInterstitialAdList().size();
        // Same threshold rule as rewardSwitch, but each switch here resets both counters.
        if (admobInterstitialErrorNum >= switchNum * AdmobInit.getInstance().getParallel() * num && !AD_INTERSTITIAL_SUPPLIER) {
            // admob 插页错误，切换为IS播放
            Utils.log("admob插页切换IS广告平台");
            AD_INTERSTITIAL_SUPPLIER = true;
            admobInterstitialErrorNum = 0;
            isInterstitialErrorNum = 0;
            interstitialTimeSwitch = System.currentTimeMillis();
            appsflyerEvent("admob_is_intl");
        } else if (isInterstitialErrorNum >= switchNum * isNum * AdmobInit.getInstance().getParallel() && AD_INTERSTITIAL_SUPPLIER) {
            //IS 插页错误，切换为admob播放
            Utils.log("IS插页切换Admob广告平台");
            AD_INTERSTITIAL_SUPPLIER = false;
            isInterstitialErrorNum = 0;
            admobInterstitialErrorNum = 0;
            interstitialTimeSwitch = System.currentTimeMillis();
            appsflyerEvent("is_admob_intl");
        }
    }

    /**
     * 获取激励平台的标志
     */
    public static boolean isAdRewardSupplier() {
        return AD_REWARD_SUPPLIER;
    }

    /**
     * 获取插页投放平台的标志
     */
    public static boolean isAdInterstitialSupplier() {
        return AD_INTERSTITIAL_SUPPLIER;
    }


    /**
     * 中介组合激励对应广告位
     */
    private static void rewardCorresponding() {
        // Built once from AdmobInit's lists, pairing by index. If the second list is shorter,
        // get(i) throws and the catch uses its last entry; a null list or a null entry maps to the
        // default name, and an empty list reaches the catch and also gets the default. E.g.
        // [a,b,c] with [x,y] gives a→x, b→y, c→y.
        if (null == rewardCorresponding) {
            rewardCorresponding = new HashMap<>();
            List<String> admobList = AdmobInit.getInstance().getRewardVideoList();
            List<String> islist = AdmobInit.getInstance().getIsRewardVideoList();
            for (int i = 0; i < admobList.size(); i++) {
                try {
                    if (null != islist && null != islist.get(i)) {
                        rewardCorresponding.put(admobList.get(i), islist.get(i));
                    } else {
                        rewardCorresponding.put(admobList.get(i), "DefaultRewardedVideo");
                    }
                } catch (Exception e) {
                    if (0 == islist.size()) {
                        rewardCorresponding.put(admobList.get(i), "DefaultRewardedVideo");
                    } else {
                        rewardCorresponding.put(admobList.get(i), islist.get(islist.size() - 1));
                    }
                }
            }
        }
    }

    /**
     * 中介组合插页对应广告位
     */
    private static void interstitialCorresponding() {
        // Same pairing and fallback rules as rewardCorresponding, with "DefaultInterstitial" as
        // the default name.
        if (null == interstitialCorresponding) {
            interstitialCorresponding = new HashMap<>();
            List<String> admobList = AdmobInit.getInstance().getInterstitialAdList();
            List<String> islist = AdmobInit.getInstance().getIsInterstitialAdList();
            for (int i = 0; i < admobList.size(); i++) {
                try {
                    if (null != islist && null != islist.get(i)) {
                        interstitialCorresponding.put(admobList.get(i), islist.get(i));
                    } else {
                        interstitialCorresponding.put(admobList.get(i), "DefaultInterstitial");
                    }
                } catch (Exception e) {
                    if (0 == islist.size()) {
                        interstitialCorresponding.put(admobList.get(i), "DefaultInterstitial");
                    } else {
                        interstitialCorresponding.put(admobList.get(i), islist.get(islist.size() - 1));
                    }
                }
            }
        }
    }

    /**
     * 设置当前激励广告播放渠道
     */
    public static void setRewAd(boolean isAd) {
        // Forces the flag. When true, the Mobile Ads counter is set to 999 and the following
        // rewardSwitch cannot take its first branch, which needs the flag false, though its second
        // branch can still switch back if the gate and IronSourcCash counter allow; when false,
        // the counter is zeroed.
        AD_REWARD_SUPPLIER = isAd;
        admobRewardedErrorNum = isAd ? 999 : 0;
        rewardSwitch();
    }

    /**
     * 设置当前插页广告播放渠道
     */
    public static void setintAd(boolean isAd) {
        // Interstitial counterpart of setRewAd; note that interstitialSwitch resets both counters
        // if it does switch.
        AD_INTERSTITIAL_SUPPLIER = isAd;
        admobInterstitialErrorNum = isAd ? 999 : 0;
        interstitialSwitch();
    }

    /**
     * Sends a supplier-switch event with an empty parameter map; the event name says which format
     * moved in which direction.
     */
    private static void appsflyerEvent(String eventname) {
        Map<String, Object> map = new HashMap<>();
        AppsflyerInit.getInstance().event(GameConfig.getActivity(), map, eventname);
        Utils.log("af 打点 事件名为:" + eventname);
    }

}
