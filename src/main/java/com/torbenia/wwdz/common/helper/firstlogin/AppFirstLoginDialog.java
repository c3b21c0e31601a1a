/*
 * Shows a first-login popup whose image and target URL come from an AppFirstLoginModel that is set
 * beforehand. initView loads the picture and sizes the image view to the screen-derived width sw,
 * keeping the image's aspect ratio. It also wires two clicks: close dismisses the dialog, and the
 * image opens the jump URL and then dismisses. When the view is destroyed, the registered close
 * callback fires and is released.
 */
package com.torbenia.wwdz.common.helper.firstlogin;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.databinding.BaseDialogAppFirstLoginBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

public class AppFirstLoginDialog extends WwdzBaseTipsDialog<BaseDialogAppFirstLoginBinding> {
    private AppFirstLoginModel appFirstLoginModel;
    private IAppFirstLoginInterface iAppFirstLoginInterface;
    private String jumpUrl;
    /**
     * Image width is the screen width less SizeUtils.dp2px(38f) on each side, fixed when the dialog is
     * constructed.
     */
    private final int sw = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(38f) * 2;

    private void onCloseClick(View v) {
        close();
    }

    private void onImageClick(View v) {
        JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
        close();
    }

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void initView() {
        // Without a model the image is neither loaded nor resized and jumpUrl stays null, but both
        // click listeners are still attached below.
        if (WwdzCommonUtils.isNotEmpty(appFirstLoginModel)) {
            jumpUrl = appFirstLoginModel.getPopUrl();
            String popImage = appFirstLoginModel.getPopImage();
          ImageLoader.show(ImageLoader.Builder.withString(this, popImage)
                .centerCrop(true)
                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .build(),binding.ivFirstLoginImage);
            ViewGroup.LayoutParams layoutParams = binding.ivFirstLoginImage.getLayoutParams();
            // Height follows the image's ratio. For example, sw of 1000 px with a 750 x 1500 image
            // gives 1000 * (1500 / 750) = 2000 px.
            Pair<Integer, Integer> imageWidthAndHeight = BitmapUtil.getImageWidthAndHeight(popImage);
            int width = imageWidthAndHeight.first;
            int height = imageWidthAndHeight.second;
            layoutParams.width = sw;
            // A zero height from getImageWidthAndHeight falls back to a square sw by sw frame.
            if (height == 0) {
                layoutParams.height = sw;
            } else {
                layoutParams.height = (int) (sw * ((float) height / (float) width));
            }
            binding.ivFirstLoginImage.setLayoutParams(layoutParams);
        }
        binding.ivFirstLoginClose.setOnClickListener(this::onCloseClick);
        binding.ivFirstLoginImage.setOnClickListener(this::onImageClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the callback after calling it makes dialogClose fire at most once per
        // registration.
        if (iAppFirstLoginInterface != null) {
            iAppFirstLoginInterface.dialogClose();
            iAppFirstLoginInterface = null;
        }
    }

    /**
     * Must be set before initView runs, since the model is read only there.
     */
    public void setAppFirstLoginModel(AppFirstLoginModel appFirstLoginModel) {
        this.appFirstLoginModel = appFirstLoginModel;
    }

    public void setIAppFirstLoginInterface(IAppFirstLoginInterface iAppFirstLoginInterface) {
        this.iAppFirstLoginInterface = iAppFirstLoginInterface;
    }

    public interface IAppFirstLoginInterface {
        void dialogClose();
    }
}
