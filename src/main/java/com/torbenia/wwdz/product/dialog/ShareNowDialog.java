/*
 * Tips dialog as wide as the screen, offering a close button, a guide link and a share button.
 * Showing the dialog and tapping each button are reported to the tracker under the same fixed
 * title, and each click report also names its button. Listeners read jumpUrl and shareInterface
 * when tapped, so setting them any time before a tap takes effect.
 */
package com.torbenia.wwdz.product.dialog;

import android.text.TextUtils;
import android.view.View;

import com.torbenia.tracker.model.TrackDialogData;
import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.product.databinding.ProductShareNowBinding;

import com.blankj.utilcode.util.ScreenUtils;

public class ShareNowDialog extends WwdzBaseTipsDialog<ProductShareNowBinding>{

    private String jumpUrl;
    private OnShareInterface shareInterface;

    public OnShareInterface getShareInterface() {
        return shareInterface;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public void setShareInterface(OnShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public void initView() {
        TrackDialogData data = new TrackDialogData();
        data.setTitle("恭喜您，发拍成功");
        TrackUtil.get().report().uploadDialogShow(this, data);

        binding.colseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackDialogData data = new TrackDialogData();
                data.setTitle("恭喜您，发拍成功");
                data.setButtonName("关闭");
                TrackUtil.get().report().uploadDialogClick(v, data);
                dismiss();
            }
        });

        binding.jumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null or empty jumpUrl the tap does nothing: there is no report, no
                // navigation, and the dialog stays open.
                if (!TextUtils.isEmpty(jumpUrl)){
                    TrackDialogData data = new TrackDialogData();
                    data.setTitle("恭喜您，发拍成功");
                    data.setButtonName("查看攻略");
                    TrackUtil.get().report().uploadDialogClick(v, data);
                    RouterUtil.get().navigation(jumpUrl);
                    dismiss();
                }
            }
        });

        binding.tvShareImmediately.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackDialogData data = new TrackDialogData();
                data.setTitle("恭喜您，发拍成功");
                data.setButtonName("立即分享");
                TrackUtil.get().report().uploadDialogClick(v, data);
                // Dismisses whether or not a share listener is set; the click report is sent first
                // in both cases.
                if (shareInterface!=null){
                    shareInterface.share();
                }
                dismiss();
            }
        });

    }

    /**
     * Callback the share button calls before dismissing.
     */
    public interface OnShareInterface{
        void share();
    }
}
