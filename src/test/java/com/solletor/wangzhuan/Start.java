/*
 * Console-printing entry tests, plus the helpers that AppTest reuses. openFeed launches
 * InformationActivity and steps the paused main looper one second at a time, printing the
 * countdown text, the close icon and the ad view at each step. loadSplash builds a bare Activity
 * holding a placeholder view, runs CsjSplashAdapter against a logging SplashSetting proxy, and
 * returns the container.
 */
package com.solletor.wangzhuan;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bravevan.SplashSetting;
import com.bravevan.csj.CsjSplashAdapter;
import com.bravevan.model.SdkSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.time.Duration;

/** The start (feedAd) and the README's example (splashAd). */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void feedAd() {
        // Sends ShadowLog output, including the TCAgent events, to the console.
        ShadowLog.stream = System.out;
        openFeed();
    }

    @Test
    public void splashAd() {
        ShadowLog.stream = System.out;
        loadSplash("YOUR_CSJ_APP_ID", new TextView(RuntimeEnvironment.getApplication()))
                .getChildAt(0).performClick();
        // Lets the splash's 3000 ms time-over fire after the click.
        idle(5);
    }

    static InformationActivity openFeed() {
        InformationActivity activity = Robolectric.buildActivity(InformationActivity.class).setup().get();
        TextView tvTime = activity.findViewById(R.id.tv_time);
        // Four one-second steps, so each printout shows the countdown and the close icon as they
        // change.
        for (int second = 0; second < 4; second++) {
            idle(1);
            System.out.println("tv_time " + tvTime.getText() + " shown " + tvTime.isShown()
                    + ", iv_close shown " + activity.findViewById(R.id.iv_close).isShown() + ", ad "
                    + ((ViewGroup) activity.findViewById(R.id.express_container)).getChildAt(0));
        }
        return activity;
    }

    static void idle(int seconds) {
        // Runs the main-looper tasks that fall due within the given time; 0 runs only tasks
        // already due, such as a posted load result.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // a caller's splash ad: its SplashSetting logs each call
    static ViewGroup loadSplash(String mediaid, TextView skipView) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity)); // shown before the ad
        activity.setContentView(container);
        // Getters return their type's default value (null, false, 0), and each void callback logs
        // its own method name under SplashSetting.
        SplashSetting splashSetting = (SplashSetting) Proxy.newProxyInstance(SplashSetting.class.getClassLoader(),
                new Class<?>[]{SplashSetting.class}, (proxy, method, args) -> {
                    if (method.getReturnType() != void.class) {
                        // A one-element array of the return type holds that type's default, e.g.
                        // 0.0f for the float getters and null for View.
                        return Array.get(Array.newInstance(method.getReturnType(), 1), 0);
                    }
                    Log.d("SplashSetting", method.getName());
                    return null;
                });
        // Only mediaid varies between callers; the ad spot id and the "csj" tag are fixed.
        new CsjSplashAdapter(activity, splashSetting, new SdkSupplier(mediaid, "YOUR_CSJ_ADSPOT_ID", null, "csj"),
                container, skipView, "跳过").loadAd();
        // Runs the load result posted to the main looper, so the ad is in place or the failure is
        // logged before returning.
        idle(0);
        return container;
    }
}
