/*
 * Provides a base bottom-sheet share dialog, styled with Base_bottomTipDialog, whose share
 * callbacks do nothing until a subclass overrides them. It registers on the event bus in initView
 * and unregisters in destroyView, so those two calls must stay paired. Shared helpers save a view
 * to the gallery on an IO thread and share a mini program, using a snapshot of a given view as the
 * cover and falling back to an image URL. getFailure toasts the error, hides loading and dismisses
 * the dialog.
 */
package com.torbenia.wwdz.social.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.transition.Transition;
import com.torbenia.wwdz.common.dialog.WwdzBaseFlutterDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.PageStackManager;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.model.base.IShareBottomInterface;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseShareFlutterDialog extends WwdzBaseFlutterDialog implements IShareBottomInterface {
    private static final String TAG = "BaseShareFlutterDialog";

    public BaseShareFlutterDialog(@NonNull Context context) {
        super(context, R.style.Base_bottomTipDialog);
    }

    /**
     * Forwards the arguments unchanged to the WeChat utility, with a fixed leading 0. The bitmap
     * may be null when the cover image could not be loaded.
     */
    private void goXcx(String userName, String title, String description, Bitmap bitmap, String path, String h5Path){
        WeChatUtil.get().shareWithMiniProgram(0, userName, title, description, bitmap,  path, h5Path);
    }

    /**
     * 延迟后在后台将视图保存到相册
     */
    public void checkCanDownload(View view) {
        // The task runs 100 ms later on an IO thread. Its String result is only a placeholder, and
        // none of the callbacks react to the outcome.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Nullable
            @Override
            public String doInBackground() {
                // The gallery save uses the current top activity, not this dialog's context, as
                // its Context.
                BitmapUtil.saveImageToGallery(ActivityUtils.getTopActivity(), view, true);
                return "";
            }

            @Override
            public void onSuccess(@Nullable String result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        }, 100L, TimeUnit.MILLISECONDS);
    }

    public void close() {
        dismiss();
    }

    @Override
    public void savePosters() {
    }

    @Override
    public void wxFriendsCircle() {

    }

    @Override
    public void wxFriendsShare() {
    }

    @Override
    public void wxMini() {
    }

    /**
     * 获取当前Activity
     */
    public Activity getActivity() {
        // Returns whatever activity is on top of the stack, which need not be the one that opened
        // this dialog.
        return ActivityUtils.getTopActivity();
    }

    @Override
    public void destroyView() {
        // Balances the register call in initView. Without it the bus keeps a reference to this
        // dialog.
        EventBusUtil.unregister(this);
    }

    /**
     * 数据获取失败
     */
    public void getFailure() {
        // Toasts first, then hides the loading state, then dismisses, so a failed fetch leaves no
        // spinner behind.
        ToastUtil.showToast("获取分享数据失败!");
        hideLoading();
        close();
    }

    @Override
    public void initView() {
       // Registration is what lets onReceiveEvent be delivered. destroyView undoes it.
       EventBusUtil.register(this);
    }

    /**
     * @param img 图片地址
     * @param userName 跳转的小程序的原始ID
     * @param title 标题
     * @param description 描述
     * @param path 小程序页面路径
     * @param h5Path h5页面的路径
     */
    public void showFriendMiniProgram(@Nullable View view, String img, String userName, String title, String description, String path, String h5Path){
        // An empty web fallback path stops the share before any bitmap or image work starts.
        if(TextUtils.isEmpty(h5Path)){
            ToastUtil.showToast("分享小程序失败，跳转路径为null");
            return;
        }
        // A snapshot of the given view is preferred as the cover. The URL is loaded only when the
        // view is null or its snapshot is empty.
        if(view != null
                && WwdzCommonUtils.isNotEmpty(BitmapUtil.loadBitmapFromView(view))){
            goXcx(userName, title, description, BitmapUtil.loadBitmapFromView(view), path, h5Path);
        }else {
            // Integer.MIN_VALUE for both sizes matches Glide's Target.SIZE_ORIGINAL, so the image
            // is requested at its original size.
            ImageLoader.show(ImageLoader.Builder.withString(PageStackManager.getInstance().getTopActivity(), img).asBitmap().build(), new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed image load still shares the mini program, just with a null cover
                    // bitmap.
                    goXcx(userName, title, description, null, path, h5Path);
                    Log.e(TAG, "onLoadFailed:" + errorDrawable);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    goXcx(userName, title, description, resource, path, h5Path);
                    Log.e(TAG, "onResourceReady");
                }
            });
        }
    }

    /**
     * Runs on the main thread and does nothing here. Subclasses that override it receive events
     * because of the registration in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {

    }


}
