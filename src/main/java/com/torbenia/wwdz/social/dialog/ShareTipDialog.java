/*
 * Shows a tip dialog for sharing to WeChat friends or groups (type 0) or to Moments (any other
 * type). setInfo must run before initView, which reads type, desc and mediaPath to set the title
 * and configure SharePlatformsManager. One button only opens WeChat, and the other shares
 * automatically through SharePlatformsManager after an accessibility check. A guide video URL is
 * fetched at the same time and played in a loop, and the video view is hidden if the request
 * fails.
 */
package com.torbenia.wwdz.social.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.dialog.WwdzBaseTipsDialog;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.videoview.MVideoConfig;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.accessibility.WwdzAccessibilityUtil;
import com.torbenia.wwdz.social.databinding.SocialDialogShareTipBinding;
import com.torbenia.wwdz.social.netService.ISocialService;
import com.torbenia.wwdz.social.share.SharePlatformsManager;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.ArrayList;
import java.util.List;

public class ShareTipDialog extends WwdzBaseTipsDialog<SocialDialogShareTipBinding> {

    private int type;
    private String desc;
    private List<String> mediaPath;
    private SharePlatformsManager sharePlatformsManager;

    @Override
    public void initView() {
        // Any type other than 0 gets the Moments title, although startShare only shares for types
        // 0 and 1.
        binding.tvTitle.setText(type == 0 ? "去好友/群分享" : "去朋友圈分享");
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(false);
            }
        });

        binding.tvShareAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startShare(true);
            }
        });
        getShareOptVideo();
        sharePlatformsManager = SharePlatformsManager.newInstance(getContext());
        // The manager is built after the listeners are attached; they only use it on a tap, which
        // cannot happen before initView returns.
        sharePlatformsManager.setAutoShareInfo(desc, mediaPath).build();
    }

    /**
     * 是否自动分享
     */
    private void startShare(boolean autoShare) {
        // 非自动分享
        if (!autoShare) {
            WeChatUtil.get().openWeChat(getContext());
            return;
        }
        // 自动分享
        // 判断是否打开多图
        if (!WwdzAccessibilityUtil.get().checkAccessibilityEnabled()) {
            ToastUtil.showToast("正在前往开启多图分享服务");
            WwdzAccessibilityUtil.get().gotoAccess(getContext());
            return;
        }
        // For a type that is neither 0 nor 1, nothing is shared but the dialog still closes.
        if (type == 0) {
            sharePlatformsManager.shareFriend();
        } else if (type == 1) {
            sharePlatformsManager.shareCircle();
        }
        close();
    }

    private void getShareOptVideo() {
        WwdzServiceManager.getInstance().create(ISocialService.class).getShareOptVideo()
                .subscribe(new WwdzObserver<WwdzNetResponse<String>>(getContext()) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<String> resp) {
                        binding.videoView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<String> resp) {
                        binding.videoView.setVisibility(View.VISIBLE);
                        // The response data is passed on as the video URL without checking it.
                        startPlayOptVideo(resp.getData());
                    }
                });
    }

    private void startPlayOptVideo(String url) {
        binding.videoView.initConfig(new MVideoConfig());
        binding.videoView.setPlayerIcon(R.mipmap.social_share_video_play);
        // 循环播放
        binding.videoView.setLoop(true);
        binding.videoView.startPlay(url, true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setInfo(int type, String desc, List<String> mediaPath) {
        this.type = type;
        this.desc = desc;
        // Copies the list so later changes by the caller do not reach the manager; a null
        // mediaPath throws a NullPointerException from the ArrayList constructor.
        this.mediaPath = new ArrayList<>(mediaPath);
    }
}
