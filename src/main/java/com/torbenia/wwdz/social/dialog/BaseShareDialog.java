/*
 * Base for bottom share dialogs that implement the share-bar callbacks with empty defaults, so a
 * subclass overrides only the actions it offers. It registers on the event bus in initView and
 * unregisters in onDestroyView. Helpers save a view to the gallery, close the dialog on a data
 * failure, and send a mini-program share whose thumbnail comes from a view snapshot or, failing
 * that, from an image URL.
 */
package com.torbenia.wwdz.social.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.EventBusUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.model.base.IShareBottomInterface;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseShareDialog<D extends ViewBinding> extends WwdzBaseBottomDialog<D> implements IShareBottomInterface {

    /**
     * @param userName 小程序id
     * @param title    标题
     * @param desc     描述
     * @param bitmap   分享的截图
     * @param xcxUrl   小程序地址
     * @param h5Url    h5地址
     */
    private void goXcx(String userName, String title, String desc, Bitmap bitmap, String xcxUrl, String h5Url) {
        // The thumbnail bitmap may be null when the fallback image failed to load.
        WeChatUtil.get().shareWithMiniProgram(0, userName, title, desc, bitmap, xcxUrl, h5Url);
    }

    @Override
    public void initView() {
        EventBusUtil.register(this);
    }

    public void checkCanDownload(View view) {
        // Runs the save on an IO thread after a 100 ms delay. The result callbacks are empty, so
        // success or failure is not reported here.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Nullable
            @Override
            public String doInBackground() {
                BitmapUtil.saveImageToGallery(getActivity(), view, true);
                // The returned string is ignored, since onSuccess does nothing.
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

    /**
     * Shared error path for subclasses: show a toast, hide the loading state, then close.
     */
    public void getFailure() {
        ToastUtil.showToast("获取分享数据失败!");
        hideLoading();
        close();
    }

    @Override
    public void wxFriendsShare() {

    }

    @Override
    public void wxFriendsCircle() {

    }

    @Override
    public void wxMini() {

    }

    @Override
    public void savePosters() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after the parent teardown, pairing with the registration in initView.
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage eventMessage) {
    }

    /**
     * 显示微信好友分享
     *
     * @param view        截图
     * @param xcxImageUrl 小程序分享图片地址
     * @param userName    小程序id
     * @param title       标题
     * @param desc        描述
     * @param xcxUrl      小程序地址
     * @param h5Url       h5地址
     */
    public void showFriendMiniProgram(View view, String xcxImageUrl, String userName, String title, String desc, String xcxUrl, String h5Url) {
        // The snapshot is taken twice: once to check that it is non-empty, and again to pass it
        // on.
        if (view != null && WwdzCommonUtils.isNotEmpty(BitmapUtil.loadBitmapFromView(view))) {
            goXcx(userName, title, desc, BitmapUtil.loadBitmapFromView(view), xcxUrl, h5Url);
        } else {
            // With no view, or an empty snapshot, the thumbnail is fetched from xcxImageUrl at its
            // original size.
            ImageLoader.show(ImageLoader.Builder.withString(this, xcxImageUrl).asBitmap().build(), new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed image load still sends the share, just without a thumbnail.
                    goXcx(userName, title, desc, null, xcxUrl, h5Url);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    goXcx(userName, title, desc, resource, xcxUrl, h5Url);
                }
            });
        }
    }
}
