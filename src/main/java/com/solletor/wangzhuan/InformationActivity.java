/*
 * Shows one native express ad full screen, with a countdown that turns into a close button.
 * onCreate sets up the views, registers a listener and starts loading; the listener passes a
 * loaded "csj" item to renderCsjExpressAd, which puts the rendered view into express_container.
 * The ad's onAdShow callback starts the countdown, and its onFinish reveals the close icon. A load
 * or render failure finishes the activity at once, and each stage is logged as a TCAgent event.
 */
package com.solletor.wangzhuan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravevan.AdvanceNativeExpress;
import com.bravevan.AdvanceNativeExpressAdItem;
import com.bravevan.AdvanceNativeExpressListener;
import com.bravevan.csj.CsjNativeExpressAdItem;
import com.bravevan.model.SdkSupplier;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.solletor.wangzhuan.utils.RandomUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

public class InformationActivity extends AppCompatActivity {
    private TextView tvTime;
    private ImageView ivClose;
    private FrameLayout express_container;
    /**
     * Runs four seconds with one-second ticks. A tick at 3999 ms left shows 3, because integer
     * division rounds down.
     */
    CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvTime.setText(String.valueOf(millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            ivClose.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.GONE);
        }
    };

    /**
     * Set up in onCreate; it owns the load and its listener callbacks.
     */
    private AdvanceNativeExpress advanceNativeExpress;
    private List<AdvanceNativeExpressAdItem> mAdItemList;

    /**
     * Kept so onDestroy can release the rendered ad. It stays null if no "csj" item was loaded.
     */
    private CsjNativeExpressAdItem csjNativeExpressAdItem;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        tvTime = findViewById(R.id.tv_time);
        ivClose = findViewById(R.id.iv_close);
        // The close icon finishes the activity only if the ad was clicked, if touchCount is
        // already past 1, or if RandomUtils.isShowAd() returns true. Otherwise the event is
        // counted and not consumed. Starting from 0, the first two counted events do nothing and
        // the third closes.
        ivClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (clicked || touchCount > 1 || RandomUtils.isShowAd()) {
                    finish();
                    return true;
                }
                touchCount++;
                return false;
            }
        });
        express_container = findViewById(R.id.express_container);
        TCAgent.onEvent(this, "信息流请求");
        advanceNativeExpress = new AdvanceNativeExpress(this, "YOUR_ADVANCE_APP_ID", "YOUR_ADVANCE_ADSPOT_ID");
        advanceNativeExpress.setExpressViewAcceptedSize(300, 260)
                .setCsjImageAcceptedSize(640, 320).setGdtMaxVideoDuration(60).setGdtAutoHeight(true)
                .setGdtFullWidth(true);
        advanceNativeExpress.setAdListener(new AdvanceNativeExpressListener() {
            @Override
            public void onAdLoaded(List<AdvanceNativeExpressAdItem> list) {
                mAdItemList = list;
                // Only the first item is used. An item with any tag other than "csj" is never
                // rendered or shown.
                AdvanceNativeExpressAdItem adItem = mAdItemList.get(0);
                if (adItem.getSdkTag().equals("csj")) {//穿山甲
                    csjNativeExpressAdItem = (CsjNativeExpressAdItem) adItem;
                    renderCsjExpressAd(csjNativeExpressAdItem);
                }
            }

            @Override
            public void onAdFailed() {
                finish();
                TCAgent.onEvent(InformationActivity.this, "信息流请求失败");
            }

            @Override
            public void onAdRenderSuccess(View view) {
            }

            @Override
            public void onAdRenderFailed(View view) {
                finish();
                TCAgent.onEvent(InformationActivity.this, "信息流渲染失败");
            }

            @Override
            public void onAdClicked(View view) {
                // Setting this lets the next touch on the close icon finish the activity right
                // away.
                clicked = true;
                TCAgent.onEvent(InformationActivity.this, "信息流点击");
            }

            @Override
            public void onAdClose(View view) {
            }

            @Override
            public void onAdShow(View view) {
                // The countdown starts only once the ad is on screen, so the close icon stays
                // hidden until four seconds after the show.
                countDownTimer.start();
                TCAgent.onEvent(InformationActivity.this, "信息流展示");
            }
        });
        advanceNativeExpress.setUseCache(true);
        // The "csj" tag set here is the one onAdLoaded checks before casting the item to
        // CsjNativeExpressAdItem.
        advanceNativeExpress.setDefaultSdkSupplier(new SdkSupplier("YOUR_CSJ_APP_ID", "YOUR_CSJ_ADSPOT_ID", null, "csj"));//设置为穿山甲
        advanceNativeExpress.loadAd();
    }

    /**
     * These are instance fields, so they are set before onCreate runs, even though they are
     * declared after it.
     */
    private boolean clicked = false;

    private int touchCount = 0;

    /**
     * 自定义渲染，需要自定义渲染方法
     *
     * @param adItem
     */
    public void renderCsjExpressAd(CsjNativeExpressAdItem adItem) {
        adItem.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onRenderFail(View view, String s, int i) {

            }

            @Override
            public void onRenderSuccess(View view, float v, float v1) {
                // Clearing the container first means a repeat render success swaps in the new view
                // rather than stacking it.
                express_container.removeAllViews();
                express_container.setVisibility(View.VISIBLE);
                express_container.addView(view);
            }
        });
        // The view only reaches the container through onRenderSuccess. The other three callbacks
        // do nothing.
        adItem.render();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes both keys, so the back key cannot close this screen. Leaving is
        // possible only through the close icon or a failure callback.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onTick and onFinish from touching views after the activity is
        // destroyed.
        countDownTimer.cancel();
        if (csjNativeExpressAdItem != null) {
            csjNativeExpressAdItem.destroy();
        }
    }
}
