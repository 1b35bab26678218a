package com.galtetec.admobsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

import com.galtetec.admobsdk.callBack.AdBannerCallBack;
import com.galtetec.admobsdk.callBack.AdInterstitialCallBack;
import com.galtetec.admobsdk.callBack.AdRewardedCallBack;
import com.galtetec.interactivesdk.config.GameConfig;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A game's side of the SDK: its Activity handed to GameConfig, the main looper, the log and the callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected static final String REWARDED = "ca-app-pub-3940256099942544/5224354917";
    protected static final String INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    protected static final String APP_KEY = "85460dcd";

    protected Activity activity;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    protected final Calls calls = new Calls();

    @Before
    public void handOverActivity() {
        // Robolectric's clock, which the library reads, starts near 0: set it to the wall time, as on a phone
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // setup() drives the Activity to resumed, as a running game would be.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameConfig.setActivity(activity);
    }

    /**
     * Runs only tasks that are due now. Use idleFor to reach timed work such as the 60-second
     * loop.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the clock, running every task that falls due on the way.
     */
    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The library's log lines under a tag that contain the text. */
    protected static List<String> log(String tag, String text) {
        // The log gathers for the whole test and is matched by substring. A count is only right if
        // the text is unique to the lines meant.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg)
                .filter(msg -> msg.contains(text)).collect(Collectors.toList());
    }

    protected static List<String> sdkLog(String text) {
        return log("galtetec_log", text);
    }

    /** The AppsFlyer events with their values, in order. */
    protected static List<String> events(String name) {
        // The trailing space stops one event name from matching a longer name that starts with it.
        return log("AppsFlyer", "logEvent " + name + " ");
    }

    /** The game's callbacks, in the order they came. */
    protected static class Calls implements AdRewardedCallBack, AdInterstitialCallBack, AdBannerCallBack {
        public final List<String> list = new ArrayList<>();

        @Override
        public void onAdError(String str) {
            list.add("onAdError");
        }

        @Override
        public void onShowError(String str) {
            list.add("onShowError");
        }

        @Override
        public void onShowAdError(String str) {
            list.add("onShowAdError");
        }

        @Override
        public void onShow() {
            list.add("onShow");
        }

        @Override
        public void onClose() {
            list.add("onClose");
        }

        @Override
        public void onReward() {
            list.add("onReward");
        }
    }
}
