/*
 * Starts several ad SDKs and keeps ad caches filled on a timer. One shared instance is configured
 * through chained calls that store ad ids and start the TT SDK, IronSourcInit and SmaatoInit.
 * admobInit starts Mobile Ads; once that finishes, it logs adapter states, runs a first cache pass
 * and starts the timer. Each pass in cashAd uses AdCashUtils to choose which rewarded and
 * interstitial ids AdmobUtils preloads. onResume and onPause start and stop a self-repeating
 * handler message, so caching runs once a minute only while resumed and only after init has
 * completed.
 */
package com.galtetec.admobsdk.admobInit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter;
import com.google.ads.mediation.tapjoy.TapjoyAdapter;
import com.google.ads.mediation.tapjoy.TapjoyMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.galtetec.interactivesdk.config.GameConfig;
import com.galtetec.interactivesdk.utils.Utils;
import com.galtetec.ironsourcsdk.IronSourcCash;
import com.galtetec.ironsourcsdk.IronSourcInit;
import com.galtetec.smaatosdk.SmaatoInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdmobInit {
    /**
     * Upper bound on how many ids from each Admob list are loaded in one cache pass.
     */
    private int MAXAD = 3;
    private int MAXPARALLEL = 5;
    private int MINPARALLEL = 2;
    /**
     * Starts at MINPARALLEL (2); here it is only read back through getParallel.
     */
    private int parallel = MINPARALLEL;
    private static AdmobInit admobInit;
    private final String TAG = "galtetec_ad_log";
    private Map<String, String> idMap;
    private List<String> rewardVideoList;
    private List<String> interstitialAdList;
    private List<String> isRewardVideoList;
    private List<String> isInterstitialAdList;
    /**
     * Created lazily on the first call; every later call returns the same instance, so all callers
     * share the id lists and the timer state.
     */
    public static AdmobInit getInstance() {
        if (null == admobInit) {
            admobInit = new AdmobInit();
        }
        return admobInit;
    }


    public AdmobInit admobInit(){
        // The completion listener runs once Mobile Ads and its mediation adapters have started;
        // caching is held back until then through isCash.
        MobileAds.initialize(GameConfig.getActivity(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {

                        AdapterStatus status = statusMap.get(adapterClass);

                        Utils.log(String.format("中介组  name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                        Log.e(TAG,String.format("中介组  name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }
                    adColonyLog();
                    tapjoyLog();
                    // Set before cashAd and onResume so that onResume's isCash check passes and
                    // the timer gets scheduled.
                    isCash = true;
                    cashAd(GameConfig.getActivity());
                    onResume(GameConfig.getActivity());
            }
        });

        return this;
    }

    public AdmobInit TTadInit(String app_id,String app_name,Application application){
        Utils.log("admob  穿山甲的用id:"+app_id);
        Log.e(TAG,"admob  穿山甲的用id:"+app_id);
        // Hands fixed settings to the TT SDK along with the given app id and name: single process,
        // a COPPA value of 0 and a GDPR value of 0.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(app_id)
                        .appName(app_name)
                        .supportMultiProcess(false)     // 是否支持多进程，true支持
                        .coppa(0) //tag名作为参数名：0表示“不是儿童”，1表示“是儿童”，其他default表示当前用户情况未知
                        .setGDPR(0) //tag名作为参数名：0表示“用户许可使用个性化广告”，1表示“用户拒绝使用个性化广告”，其他default表示当前用户情况未知
                        .build());




        return this;
    }


    public AdmobInit isInit(String app_key){
        // The IS lists are created only here, so isInit must run before isRewardVideoAdId or
        // isInterstitialAdId, which add to them.
        isRewardVideoList = new ArrayList<>();
        isInterstitialAdList = new ArrayList<>();
        IronSourcCash.Init();
        IronSourcInit.getInstance().ironSourcInit(app_key);
        return this;
    }
    public AdmobInit smaatoInit(Application application,String app_id){
        SmaatoInit.getInstance().init(app_id,application);
        return this;
    }
    public AdmobInit rewardVideoAdId(String... args){
        // Replaces any earlier list, so only the ids from the latest call are kept; the IS setters
        // append instead.
        rewardVideoList = new ArrayList<>(args.length);
        Collections.addAll(rewardVideoList, args);
        for (int i = 0; i < rewardVideoList.size(); i++) {
            Utils.log("admob 设置的激励广告id:"+rewardVideoList.get(i));
            Log.e(TAG,"admob 设置的激励广告id:"+rewardVideoList.get(i));
        }
        return this;
    }

    public AdmobInit isRewardVideoAdId(String... args){
        // Appends to the existing list, so two calls keep both sets of ids and the log loop prints
        // all of them.
        Collections.addAll(isRewardVideoList, args);
        for (int i = 0; i < isRewardVideoList.size(); i++) {
            Utils.log("IS 设置的激励广告id:"+isRewardVideoList.get(i));
            Log.e(TAG,"IS 设置的激励广告id:"+isRewardVideoList.get(i));
        }
        return this;
    }
    public AdmobInit interstitialAdId(String... args){
        interstitialAdList = new ArrayList<>(args.length);
        Collections.addAll(interstitialAdList, args);
        for (int i = 0; i < interstitialAdList.size(); i++) {
            Utils.log("admob 设置的插页广告id:"+interstitialAdList.get(i));
            Log.e(TAG,"admob 设置的插页广告id:"+interstitialAdList.get(i));
        }
        return this;
    }
    public AdmobInit isInterstitialAdId(String... args){
        Collections.addAll(isInterstitialAdList, args);
        for (int i = 0; i < isInterstitialAdList.size(); i++) {
            Utils.log("IS 设置的插页广告id:"+isInterstitialAdList.get(i));
            Log.e(TAG,"IS 设置的插页广告id:"+isInterstitialAdList.get(i));
        }
        return this;
    }
    public int getParallel() {
        return parallel;
    }

    public AdmobInit setParallel(int parallel) {
        // Caps at MAXPARALLEL with no lower bound: 8 becomes 5, 3 stays 3, and 0 or a negative
        // value is stored as given.
        this.parallel = parallel > MAXPARALLEL ? MAXPARALLEL : parallel;
        Utils.log("admob 并行数量"+parallel);
        Log.e(TAG,"admob 并行数量"+parallel);
        return this;
    }
    /**
     * Stays false until Mobile Ads initialization completes; onResume schedules caching only when
     * it is true.
     */
    private boolean isCash = false;
    private Activity activity;

    private void cashAd(Activity activity) {
        // Null lists become empty, so the load loops below run zero times when no ids were set.
        if (null == interstitialAdList) {
            interstitialAdList = new ArrayList<>();
        }
        if (null == rewardVideoList) {
            rewardVideoList = new ArrayList<>();
        }
        // Admob rewarded ids are loaded only when AdCashUtils does not report the reward supplier;
        // otherwise this pass caches no rewarded ads.
        if (!AdCashUtils.isAdRewardSupplier()) {
            Utils.log("定时任务执行缓存admob激励广告");
            cashAdmobRewarded();
        }
        // Each pass takes exactly one interstitial path: the single-id path when the supplier
        // check is true, otherwise up to MAXAD Admob ids.
        if (AdCashUtils.isAdInterstitialSupplier()) {
            Utils.log("定时任务执行缓存IS插页广告");
            cashIsInterstitialAd();

        } else {
            Utils.log("定时任务执行缓存Admob插页广告");
            cashAdmobInterstitialAd();
        }

    }

    private void cashAdmobRewarded() {
        // Loads at most MAXAD ids from the front of the list; with five ids and MAXAD 3, only the
        // first three are requested.
        for (int i = 0; i < rewardVideoList.size() && i < MAXAD; i++) {
            AdmobUtils.loadRewardedVideoAd(rewardVideoList.get(i));
        }
    }

    private void cashAdmobInterstitialAd() {
        for (int i = 0; i < interstitialAdList.size() && i < MAXAD; i++) {
            AdmobUtils.loadInterstitialAd(interstitialAdList.get(i));
        }
    }
    private void cashIsInterstitialAd() {
        // Loads only the first id of the Admob interstitial list through AdmobUtils, and nothing
        // when the list is null or empty.
        if (null == interstitialAdList||interstitialAdList.size() == 0){
            return;
        }
        AdmobUtils.loadInterstitialAd(interstitialAdList.get(0));
    }

    public Activity  getActivity(){
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void onResume(Activity context){
        if (isCash){
            setActivity(context);
            // Removing the pending message first keeps repeated resumes from stacking several
            // timers; the next pass runs MAXTIME after the resume.
            handler.removeMessages(CASHHANDLE);
            handler.sendEmptyMessageDelayed(CASHHANDLE,MAXTIME);
        }else {
            Utils.log("跳过加载");
        }
        IronSourcInit.getInstance().onResume();
    }
    public void onPause(Activity context){
        // Stops the repeating cache pass while paused; onResume restarts it.
        handler.removeMessages(CASHHANDLE);
        setActivity(context);
        IronSourcInit.getInstance().onPause();
    }

    /**
     * Message code that identifies the cache timer in the handler's queue.
     */
    private final int CASHHANDLE = 274;
    /**
     * Delay in milliseconds between cache passes, giving one pass a minute.
     */
    private final int MAXTIME = 60000;
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates this
     * instance, and its messages run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case CASHHANDLE:
                    cashAd(GameConfig.getActivity());
                    Utils.log("admob 进入定时任务");
                    Log.e(TAG,"admob 进入定时任务");
                    // Re-posting from inside the handler repeats the pass every MAXTIME until
                    // onPause or onResume removes the message.
                    handler.sendEmptyMessageDelayed(CASHHANDLE,MAXTIME);
                    break;
            }
        }
    };

    public boolean isCash() {
        return isCash;
    }


    private void adColonyLog(){
        AdColonyMediationAdapter adapter = new AdColonyMediationAdapter();

        // Get AdColony adapter version:
        VersionInfo adapterVersion = adapter.getVersionInfo();
        // %03d zero-pads the micro part to three digits, so a micro of 5 prints as 005.
        String logMessage = String.format("Adapter version: %d.%d.%03d",
                adapterVersion.getMajorVersion(),
                adapterVersion.getMinorVersion(),
                adapterVersion.getMicroVersion());
        Utils.log(logMessage);

        // Get AdColony SDK version:
        VersionInfo sdkVersion = adapter.getSDKVersionInfo();
        logMessage = String.format("SDK version: %d.%d.%d",
                sdkVersion.getMajorVersion(),
                sdkVersion.getMinorVersion(),
                sdkVersion.getMicroVersion());
        Utils.log(logMessage);
    }
    private void tapjoyLog(){
        TapjoyMediationAdapter adapter = new TapjoyMediationAdapter();

        // Get Tapjoy Adapter Version
        VersionInfo adapterVersion = adapter.getVersionInfo();
        // Splits the packed micro value back into two parts: a micro of 205 prints as 2.5 after
        // the major and minor parts.
        String logMessage = String.format("Adapter version: %d.%d.%d.%d",
                adapterVersion.getMajorVersion(),
                adapterVersion.getMinorVersion(),
                adapterVersion.getMicroVersion() / 100,
                adapterVersion.getMicroVersion() % 100);
        Utils.log(logMessage);

        // Get Tapjoy SDK Version:
        VersionInfo sdkVersion = adapter.getSDKVersionInfo();
        logMessage = String.format("SDK version: %d.%d.%d",
                sdkVersion.getMajorVersion(),
                sdkVersion.getMinorVersion(),
                sdkVersion.getMicroVersion());
        Utils.log(logMessage);
    }
    private void tapjoyDebugRequest(){
        Bundle extras = new TapjoyAdapter.TapjoyExtrasBundleBuilder()
                .setDebug(true)
                .build();

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(TapjoyAdapter.class, extras)
                .build();
    }


    /**
     * Returns the live list, not a copy. It is null if no rewarded ids were set and no cache pass
     * has run yet.
     */
    public List<String> getRewardVideoList() {
        return rewardVideoList;
    }

    public List<String> getInterstitialAdList() {
        return interstitialAdList;
    }

    /**
     * Null until isInit has run.
     */
    public List<String> getIsRewardVideoList() {
        return isRewardVideoList;
    }

    public List<String> getIsInterstitialAdList() {
        return isInterstitialAdList;
    }
}
