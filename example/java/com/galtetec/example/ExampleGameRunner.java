/*
 * Drives ExampleGameActivity through a whole session under Robolectric: it builds the activity,
 * presses each button in turn, and runs the main looper after every press so the loads and
 * callbacks the library has queued are delivered before the next step. printBanner reads the
 * banner container that the library keeps in AdCashUtils and prints its child count, top margin
 * and visibility, once while shown and once after closing.
 */
package com.galtetec.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtetec.admobsdk.admobUtils.AdCashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Hosts the example game under Robolectric and presses its buttons in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGameRunner {

    @Test
    public void play() {
        ExampleGameActivity game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();
        // This lets the startup loads finish before the first press; StartUpTest shows nothing is
        // cached until the looper has run.
        idle();
        game.rewardedButton(ExampleGameActivity.REWARDED_ID);
        idle();
        game.interstitialButton();
        idle();
        game.bannerButton(120);
        idle();
        printBanner();
        game.closeBannerButton();
        idle();
        printBanner();
        // This id was never configured, so nothing is cached for it and the press prints false and
        // ends in onAdError.
        game.rewardedButton("ca-app-pub-3940256099942544/0000000000");
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printBanner() {
        RelativeLayout banner = AdCashUtils.relativeLayout;
        // The cast matches BannerTest, which reads topMargin the same way; printBanner is only
        // called after bannerButton has placed the container.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) banner.getLayoutParams();
        System.out.println("GAME: banner views: " + banner.getChildCount() + ", top margin: " + params.topMargin
                + ", visible: " + (banner.getVisibility() == View.VISIBLE));
    }
}
