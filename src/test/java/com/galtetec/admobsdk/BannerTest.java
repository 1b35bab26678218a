/*
 * Checks the banner path from start to end in one test. A show before admobInit fails. A real load
 * puts an AdView inside a container on the activity's content view at the given top margin and
 * reports its events with a pingback. A bad id only adds an error, and shutDownBanner empties and
 * hides the container. Each assertion reads the calls.list or container state left by the step
 * before it.
 */
package com.galtetec.admobsdk;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galtetec.admobsdk.admobInit.AdmobInit;
import com.galtetec.admobsdk.admobUtils.AdCashUtils;
import com.galtetec.admobsdk.admobUtils.AdmobUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

public class BannerTest extends AdTestBase {
    private static final String BANNER = "ca-app-pub-3940256099942544/6300978111";

    @Test
    public void bannerIsPlacedAtYOverTheActivityAndShutDown() {
        // admobInit has not run yet, so this show fails with onAdError alone.
        AdmobUtils.showBanner(BANNER, 120, calls);
        idle();
        assertEquals(asList("onAdError"), calls.list);

        AdmobInit.getInstance().admobInit();
        idle();
        AdmobUtils.showBanner(BANNER, 120, calls);
        // the show, then the load: opened and closed before the paid event, the banner's network is reported
        shadowOf(Looper.getMainLooper()).runOneTask();
        AdView adView = (AdView) AdCashUtils.relativeLayout.getChildAt(0);
        while (adView.getResponseInfo() == null) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        AdListener listener = adView.getAdListener();
        listener.onAdOpened();
        listener.onAdClosed();
        assertTrue(events("admob_banner_pingback").get(0).contains("Network=Admob"));
        idle();
        RelativeLayout banner = AdCashUtils.relativeLayout;
        // The container sits on the activity's content view, so it lies over the game's own layout
        // rather than inside it.
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        assertEquals(120, ((ViewGroup.MarginLayoutParams) banner.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // A failing id adds exactly one onAdError to the list, as the assertion below shows.
        AdmobUtils.showBanner("bad_banner", 120, calls);
        idle();
        assertEquals(asList("onAdError", "onShow", "onClose", "onAdError"), calls.list);
        AdmobUtils.shutDownBanner();
        idle();
        // The container object stays reachable through AdCashUtils; it is emptied and set GONE
        // rather than discarded.
        assertEquals(0, banner.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
