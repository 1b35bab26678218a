/*
 * Holds the game's Activity in a static field; getActivity returns null until setActivity has been
 * called.
 */
package com.galtetec.interactivesdk.config;

import android.app.Activity;

public class GameConfig {
    private static Activity activity;

    public static Activity getActivity() {
        return activity;
    }

    //游戏在启动时传入自己的Activity
    public static void setActivity(Activity activity) {
        GameConfig.activity = activity;
    }
}
