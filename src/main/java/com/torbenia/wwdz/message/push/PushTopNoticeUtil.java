/*
 * Shows one in-app banner at a time for a custom push message, as a window laid over the current
 * activity, with the notification sound and a 500 ms vibration. The banner closes itself 5 seconds
 * after the latest showNotice. A single shared instance holds the message, the view, the pending
 * close timer and an open flag. showNotice creates or refreshes the view. While the flag is set,
 * activity-start callbacks move the banner to whichever activity comes to the front. destroy is
 * reached from a click, the close button or the timer; it removes the view and clears all of that
 * state. Show, click and close events are each reported to tracking.
 */
package com.torbenia.wwdz.message.push;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.activity.ChatActivity;
import com.torbenia.wwdz.message.push.model.CusPushBody;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.AppUtils;

public class PushTopNoticeUtil {

    /**
     * Tag for every exception this class uploads.
     */
    private static final String TAG = "PushTopNoticeUtil";
    /**
     * 通知布局xml
     */
    private final int resId = R.layout.message_view_push_top_notice;
    /**
     * 消息对象
     */
    private CusPushBody pushBody;
    /**
     * 通知布局view
     */
    private View floatView;
    /**
     * 是否显示开关
     */
    private boolean isOpen;
    /**
     * 倒计时消息
     */
    private Runnable runnable;
    /**
     * 当前展示页面名
     */
    private String curClassName;

    /**
     * 埋点通知点击
     */
    private void addPushClickTracker() {
        // Each tracker reads pushBody and floatView, so it must run before destroy clears them;
        // any exception, a null pushBody included, is uploaded instead of breaking the click.
        try {
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setTitle(pushBody.getTitle());
            trackViewData.setContent(pushBody.getDesc());
            trackViewData.setJumpUrl(pushBody.getJumpUrl());
            TrackUtil.get().report().uploadElementClick(floatView, trackViewData);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 埋点通知关闭
     */
    private void addPushCloseTracker() {
        try {
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setTitle(pushBody.getTitle());
            trackViewData.setContent(pushBody.getDesc());
            trackViewData.setJumpUrl(pushBody.getJumpUrl());
            // Same payload as the click report, told apart only by this button name.
            trackViewData.setButtonName("关闭");
            TrackUtil.get().report().uploadElementClick(floatView, trackViewData);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 通知展示
     */
    private void addPushShowTracker() {
        // Called only when showNotice creates a new view, so refreshing a banner that is already
        // up is not reported as a second show.
        try {
            TrackViewData trackViewData = new TrackViewData();
            trackViewData.setTitle(pushBody.getTitle());
            trackViewData.setContent(pushBody.getDesc());
            trackViewData.setJumpUrl(pushBody.getJumpUrl());
            TrackUtil.get().report().uploadElementShow(floatView, trackViewData);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * Runs once, when get() first touches the holder; the callback it registers stays in place for
     * the life of the process.
     */
    private PushTopNoticeUtil() {
        // 监听activity生命周期
        AppUtil.get().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // isOpen stays true from the first showNotice until destroy, so every activity
                // start in between re-adds the banner there with the stored message.
                if (isOpen) {
                    restartNotice(activity, pushBody);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static class WindowHolder {
        /**
         * Holder idiom: the JVM initialises this field once, lazily, on first access through
         * get(), with no explicit locking.
         */
        private final static PushTopNoticeUtil instance = new PushTopNoticeUtil();

        private WindowHolder() {
        }
    }

    public static PushTopNoticeUtil get() {
        return WindowHolder.instance;
    }

    private void onCloseClick(View v) {
        // Reported before destroy, which nulls the fields the report reads.
        addPushCloseTracker();
        destroy();
    }

    private void onNoticeClick(View v) {
        addPushClickTracker();
        // Navigation is skipped when the message has been cleared; an unset jump url arrives as ""
        // rather than null because CusPushBody maps empty values to "".
        if (WwdzCommonUtils.isNotEmpty(pushBody)) {
            JumpUrlSpliceUtil.toJumpUrl(pushBody.getJumpUrl());
        }
        destroy();
    }

    /**
     * Removes the view through the context it was inflated with and cancels the pending
     * auto-close, then resets every field; clearing isOpen stops the lifecycle callback from
     * re-adding the banner.
     */
    private void destroy() {
        try {
            if (floatView != null) {
                removeView(floatView.getContext());
            }
            if (runnable != null) {
                removeRunnable();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        floatView = null;
        runnable = null;
        pushBody = null;
        isOpen = false;
        curClassName = null;

    }

    // 过滤非展示页面 包含 聊天页
    private boolean filterNotShowActivity() {
        // True means no banner, either because the chat screen is on top or because the message
        // flag in JumpUrlSpliceUtil is set; showNotice and restartNotice both return early then.
        Activity currentActivity = PageStackManager.getInstance().getTopActivity();
        return currentActivity instanceof ChatActivity
                || JumpUrlSpliceUtil.MESSAGE_VISIBLE_TO_USER;
    }

    private Vibrator getVibrator(Context context) {
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @SuppressLint("WrongConstant")
    private WindowManager.LayoutParams getLayoutParams() {
        // The width is the screen width less 20dp, centred, which leaves about 10dp on each side;
        // on a 1080px screen where dp2px(20) gives 60, the banner is 1020px wide.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        // 设置不获取焦点，窗口外的事件传给后面的窗口
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置半透明格式
        mLayoutParams.format = PixelFormat.TRANSLUCENT;
        // 设置宽高
        mLayoutParams.width = UIUtil.getScreenWidth() - UIUtil.dp2px(20.0F);
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置悬浮窗显示位置
        mLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // 设置动画
        mLayoutParams.windowAnimations = R.style.message_PushTopNoticeStyle;
        // A fresh object on every call; showNotice passes one to addView and another to
        // updateViewLayout.
        return mLayoutParams;
    }

    /**
     * 移除倒计时消息
     */
    private void removeRunnable() {
        if (runnable == null) {
            return;
        }
        AppUtil.get().getMainHandler().removeCallbacks(runnable);
    }

    private void removeView(Context context) {
        if (floatView == null) {
            return;
        }
        WindowManager windowManager = getWindowManager(context);
        // removeViewImmediate throws for a view the window manager does not hold, hence the attach
        // check; a detached view is left alone.
        if (floatView.isAttachedToWindow()) {
            windowManager.removeViewImmediate(floatView);
        }
    }

    /**
     * 页面回到前台时重新弹框展示
     */
    private void restartNotice(Context context, CusPushBody pushBody) {
        if (context == null) {
            return;
        }
        try {
            // The close timer is not touched here, so the original 5-second dismissal still fires
            // after the banner moves.
            if (!AppUtils.isAppForeground()) {
                return;
            }
            if (filterNotShowActivity()) {
                return;
            }
            this.pushBody = pushBody;
            // Detaches the view from its previous window before re-adding it, since one view can
            // be attached to only one window at a time.
            removeView(context);
            if (floatView == null) {
                // 创建展示view
                floatView = LayoutInflater.from(context).inflate(resId, null);
            }
            // Rebinds text, image and listeners from the pushBody just stored.
            setLayoutData(context);

            if (!floatView.isAttachedToWindow()) {
                // 添加展示view
                getWindowManager(context).addView(floatView, getLayoutParams());
            }
            // Safe here because the only caller is onActivityStarted, which always passes an
            // Activity.
            Activity activity = (Activity) context;
            // 获取当前页面类名
            curClassName = activity.getClass().getSimpleName();
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    private void setLayoutData(Context context) {
        if (floatView == null) {
            return;
        }
        // If pushBody is empty, the views keep their old content and no click listeners are set.
        ConstraintLayout rl = floatView.findViewById(R.id.rl_container);
        TextView tvTopic = floatView.findViewById(R.id.tv_push_topic);
        TextView tvContent = floatView.findViewById(R.id.tv_push_content);
        ImageView pushImage = floatView.findViewById(R.id.iv_push_image);
        ImageView closePushImage = floatView.findViewById(R.id.iv_close);
        if (WwdzCommonUtils.isNotEmpty(pushBody)) {
            tvTopic.setText(pushBody.getTitle());
            tvContent.setText(pushBody.getDesc());
            // getImage never returns null, so this only tests for an empty url; a url loads with
            // 2dp rounded corners and centre crop, otherwise the launcher icon is shown.
            if (!TextUtils.isEmpty(pushBody.getImage())) {
                ImageLoader.show(ImageLoader.Builder.withString(context, pushBody.getImage()).roundedCorners(UIUtil.dp2px(2.0F)).centerCrop(true).build(), pushImage);
            } else {
                pushImage.setImageResource(R.drawable.push_ic_launcher);
            }
            closePushImage.setOnClickListener(this::onCloseClick);
            rl.setOnClickListener(this::onNoticeClick);
        }
    }

    /**
     * 页面创建最新消息通知
     */
    public void showNotice(Context context, CusPushBody pushBody) {
        // Returns without showing anything for a null context, a finishing or destroyed activity,
        // an app in the background, or a filtered page.
        if (context == null) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (!AppUtils.isAppForeground()) {
            return;
        }
        if (filterNotShowActivity()) {
            return;
        }
        this.pushBody = pushBody;
        // The first message inflates and attaches the view, sets isOpen and reports the show; a
        // later message while the banner is up reuses the view, so only its content and layout are
        // refreshed.
        if (floatView == null) {
            // 创建展示view
            floatView = LayoutInflater.from(context).inflate(resId, null);
            getWindowManager(context).addView(floatView, getLayoutParams());
            isOpen = true;
            addPushShowTracker();
        }
        setLayoutData(context);
        // Runs on both paths, so layout params are reapplied even right after a fresh add.
        getWindowManager(context).updateViewLayout(floatView, getLayoutParams());

        //播放提示音
        try {
            // A sound failure is uploaded and does not stop the vibration or timer that follow.
            Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, defaultUri);
            r.play();
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
        //振动
        getVibrator(context).vibrate(500);
        // Cancelling the old runnable before posting a new one restarts the 5-second countdown on
        // each message; messages at 0s and 3s keep the banner up until 8s.
        removeRunnable();
        runnable = () -> destroy();
        AppUtil.get().getMainHandler().postDelayed(runnable, 5000);
        // 获取当前页面类名
        curClassName = activity.getClass().getSimpleName();
    }

}
