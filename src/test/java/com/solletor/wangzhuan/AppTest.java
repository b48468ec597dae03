/*
 * Robolectric tests that drive the feed screen and the CSJ splash adapter through the helpers in
 * Start. They check the results in the views and in ShadowLog. Events are compared as one string:
 * log joins every message of a tag with ";" after each, so two TCAgent events read "信息流请求;信息流展示;".
 * noNetwork clears the active network so that ad loads fail.
 */
package com.solletor.wangzhuan;

import static com.solletor.wangzhuan.Start.idle;
import static com.solletor.wangzhuan.Start.loadSplash;
import static com.solletor.wangzhuan.Start.openFeed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final TextView skipView = new TextView(RuntimeEnvironment.getApplication());

    /**
     * Gives an empty string when nothing was logged under the tag, so assertEquals on it also
     * proves that no extra events happened.
     */
    private static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + ";").collect(Collectors.joining());
    }

    /**
     * With no active network, TTAdNative's load reports code -1 with the message "no network".
     */
    private static void noNetwork() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Sends a lone ACTION_DOWN at (0,0) to the close icon, with no matching ACTION_UP.
     */
    private static void touchClose(InformationActivity activity) {
        activity.findViewById(R.id.iv_close).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    @Test
    public void feedAdShows() {
        InformationActivity activity = openFeed();
        // openFeed has already idled four seconds, so the ad and the close icon are expected on
        // screen by now.
        assertTrue(((ViewGroup) activity.findViewById(R.id.express_container)).getChildAt(0).isShown());
        assertTrue(activity.findViewById(R.id.iv_close).isShown());
        assertEquals("信息流请求;信息流展示;", log("TCAgent"));
    }

    @Test
    public void closeRule() {
        InformationActivity clicked = openFeed();
        // Back is sent as a down and up pair, and the screen must stay open after it.
        clicked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clicked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(clicked.isFinishing());
        ((ViewGroup) clicked.findViewById(R.id.express_container)).getChildAt(0).performClick();
        // After a click on the ad, one touch on the close icon finishes the screen.
        touchClose(clicked);
        assertTrue(clicked.isFinishing());
        assertTrue(log("TCAgent").endsWith("信息流点击;"));

        // Without a click, the screen is finished after three touches on the close icon; counts of
        // one or two are not checked.
        InformationActivity touched = openFeed();
        for (int i = 0; i < 3; i++) {
            touchClose(touched);
        }
        assertTrue(touched.isFinishing());
    }

    @Test
    public void feedAdFails() {
        noNetwork();
        // With no network, the feed load fails and the screen closes within openFeed's four
        // seconds.
        assertTrue(openFeed().isFinishing());
        assertEquals("信息流请求;信息流请求失败;", log("TCAgent"));
    }

    @Test
    public void splashAdShows() {
        // Clicking child 0 yields adapterDidClicked, so the one remaining child is the ad view and
        // the placeholder from loadSplash is gone.
        ViewGroup container = loadSplash("media", skipView);
        assertEquals(1, container.getChildCount());
        assertEquals(View.INVISIBLE, skipView.getVisibility());
        container.getChildAt(0).performClick();
        // Five seconds passes the splash's 3000 ms time-over delay, which adds adapterDidTimeOver.
        idle(5);
        assertEquals("adapterDidSucceed;adapterDidShow;adapterDidClicked;adapterDidTimeOver;", log("SplashSetting"));
    }

    @Test
    public void splashAdFails() {
        // An empty mediaid makes TTAdSdk.init throw, which is logged as code 0 with a null cause.
        loadSplash("", skipView);
        assertTrue(log("Advance").endsWith("[csj] code 0: CsjSplashAdapter Throwablenull;"));
        noNetwork();
        // A non-empty mediaid gets past init, so this failure comes from the load's network check,
        // with code -1.
        loadSplash("media", skipView);
        assertTrue(log("Advance").endsWith("[csj] code -1: no network;"));
        // Each of the two failures adds exactly one adapterDidFailed.
        assertEquals("adapterDidFailed;adapterDidFailed;", log("SplashSetting"));
    }
}
