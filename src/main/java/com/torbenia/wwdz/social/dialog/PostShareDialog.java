/*
 * Builds a share-poster dialog for one post: initView sizes the cover image, wires the close and
 * guide taps, shows a loading view, requests share data for contentId and fills the bottom bar
 * with three share actions. The server result goes to setShareData, which binds the poster and,
 * once the cover loads, hides the loading view and may show a slide guide remembered by a
 * preferences flag. The share actions read postShareModel and shareUrl, so they have data only
 * after a successful load. A WeChat share success event and saving the poster both report a share
 * count for the content.
 */
package com.torbenia.wwdz.social.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.constant.EventCodes;
import com.torbenia.wwdz.common.model.EventMessage;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogPostShareBinding;
import com.torbenia.wwdz.social.model.PostShareModel;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.ISocialService;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分享弹窗
 */
@Deprecated
public class PostShareDialog extends BaseShareDialog<SocialDialogPostShareBinding> {

    /**
     * Holds the last non-empty model from setShareData and stays null until then; the WeChat share
     * actions skip their call while it is empty.
     */
    private PostShareModel postShareModel;
    /**
     * Set through setContentId; used both as the id in the share-data request and as "videoId" in
     * the share-count request.
     */
    private String contentId;
    /**
     * Copied from the model's share URL; passed to every tracking report, so reports sent before
     * data loads carry null.
     */
    private String shareUrl;

    @Override
    public void initView() {
        super.initView();
        // 设置Image view的宽高
        int screenWidth = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication());
        // The image is square, with a side equal to screen width minus 136dp; on a 1080px screen
        // at density 3 that is 1080 - 408 = 672px.
        int imageHeight = screenWidth - SizeUtils.dp2px(136.0F);
        ViewGroup.LayoutParams layoutParams = binding.ivShareImage.getLayoutParams();
        layoutParams.width = imageHeight;
        layoutParams.height = imageHeight;
        binding.ivShareImage.setLayoutParams(layoutParams);
        // 关闭事件
        binding.clPost.setOnClickListener(this::onCloseClicked);
        // 新手引导提示
        binding.viewSlide.getRoot().setOnClickListener(this::onSlideGuideClicked);
        // Only loads the animated hint into the guide view; whether the guide is visible is
        // decided by firstGuide.
        ImageLoader.show(ImageLoader.Builder.withInt(getContext(), R.drawable.icon_share_slide)
                .asGif().build(), binding.viewSlide.ivShareSlideHint);
        // 获取数据
        getShareData();
        // 底部数据
        initBottomData();
    }


    @Override
    public void onReceiveEvent(EventMessage eventMsg) {
        super.onReceiveEvent(eventMsg);
        // Only the WeChat share success code is handled here; every other code goes only to the
        // base class.
        if (eventMsg.getCode() == EventCodes.WX_SHARE_SUCCESS_CODE) {
            // 增加分享数
            addVideoShareNum();
            close();
        }
    }

    @Override
    public void wxFriendsCircle() {
        // Captures the poster view as it is drawn at tap time, so images that have not loaded yet
        // are missing from the bitmap.
        Bitmap bitmap = BitmapUtil.loadBitmapFromView(binding.cvIty);
        if (WwdzCommonUtils.isNotEmpty(postShareModel)) {
            WeChatUtil.get().shareWithImage(1, postShareModel.getTitle(),
                    postShareModel.getDescription(), bitmap, bitmap);
        }
        // The tracking report is sent even when no model has loaded and nothing was shared.
        TrackUtil.get().report().uploadShareInfo(getActivity(),
                "一键发圈", shareUrl);
    }

    @Override
    public void wxMini() {
        if (WwdzCommonUtils.isNotEmpty(postShareModel)) {
            // All mini-program fields come straight from the model; the tracking report below runs
            // whether or not this call is made.
            showFriendMiniProgram(null, postShareModel.getXcxImaUrl(),
                    postShareModel.getUserName(),
                    postShareModel.getTitle(), postShareModel.getDescription(),
                    postShareModel.getShareUrl(), postShareModel.getWebPageUrl());
        }
        TrackUtil.get().report().uploadShareInfo(getActivity(),
                "分享好友", shareUrl);
    }

    @Override
    public void savePosters() {
        // The share count is raised right after checkCanDownload is called, without waiting for
        // any save result.
        checkCanDownload(binding.cvIty);
        TrackUtil.get().report().uploadShareInfo(getActivity(),
                "保存海报", shareUrl);
        // 增加分享数
        addVideoShareNum();
    }

    @Override
    public int getDialogHeight() {
        // -1 is the same value as ViewGroup.LayoutParams.MATCH_PARENT.
        return -1;
    }

    /**
     * 获取分享数据
     */
    private void getShareData() {
        // Posted to the main handler so showLoading runs on the UI thread after the current pass
        // instead of inline.
        AppUtil.get().getMainHandler().post(this::showLoading);
        SocialServicePresent.postShares(contentId, new WwdzObserver<WwdzNetResponse<PostShareModel>>(getContext()) {
            @Override
            public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<PostShareModel> resp) {
                getFailure();
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<PostShareModel> resp) {
                PostShareModel shareModel = resp.getData();
                // Null data is passed on as is; setShareData closes the dialog on an empty model.
                setShareData(shareModel);
            }
        });

    }

    /**
     * 加载UI
     */
    private void setShareData(PostShareModel shareModel) {
        // With an empty model nothing is bound, the loading view is hidden and the dialog closes.
        if (WwdzCommonUtils.isNotEmpty(shareModel)) {
            // Stored before any binding, so the share actions can use the model even if the cover
            // image later fails and closes the dialog.
            postShareModel = shareModel;
            shareUrl = shareModel.getShareUrl();
            // 用户信息
            ImageLoader.show(ImageLoader.Builder
                    .withString(this, shareModel.getUserIcon())
                    .circle(true).centerCrop(true).build(), binding.ivShareHead);
            binding.tvShareName.setText(shareModel.getUserNickname());
            // 设置用户标签头
            binding.viewTag.setCertificationIcon(shareModel.getCertificationIcon(), "", 14);
            // 内容封面
            String coverURL = shareModel.getCoverURL();

            // Without a cover URL the dialog closes, but the fields after this if/else are still
            // bound on the closing dialog.
            if (!TextUtils.isEmpty(coverURL)) {
                ImageLoader.show(ImageLoader.Builder
                        .withString(this, coverURL)
                        .centerCrop(true)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                ToastUtil.showToast("图片加载失败，请重试~");
                                hideLoading();
                                close();
                                // Returning false leaves Glide's own failure handling in place on
                                // the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                hideLoading();
                                // The content layout is also shown when the QR code loads, so
                                // whichever image finishes first reveals it.
                                binding.clItyLayout.setVisibility(View.VISIBLE);
                                //第一次加载回调
                                firstGuide(false);
                                return false;
                            }
                        }).build(), binding.ivShareImage);
            } else {
                ToastUtil.showToast("海报加载失败，请重试");
                hideLoading();
                close();
            }
            // The play icon shows for type 0 or 2 and is hidden for any other type, such as 1.
            ViewUtil.showHideView(binding.ivSharePlay, shareModel.getType() == 0 || shareModel.getType() == 2);
            // The bargaining icon shows only when purchase equals 1.
            ViewUtil.showHideView(binding.ivBargainingIcon, shareModel.getPurchase() == 1);
            // 标题&描述
            binding.tvShareTitle.setText(shareModel.getTitle());
            binding.tvShareDesc.setText(shareModel.getDescription());
            // 话题
            if (shareModel.getTopic() != null) {
                PostShareModel.TopicVO topic = shareModel.getTopic();
                binding.viewCircleIcon.setCircleText(topic.getTitle(), "");
            }
            // Hidden when there is no topic, so the circle view never shows without text set
            // above.
            ViewUtil.showHideView(binding.viewCircleIcon, shareModel.getTopic() != null);
            // 二维码
            String wxImgUrl = shareModel.getWxImgUrl();
            // With an empty QR URL nothing is loaded and no error is shown.
            if (!TextUtils.isEmpty(wxImgUrl)) {
                ImageLoader.show(ImageLoader.Builder.withString(this, wxImgUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // A QR failure only shows a toast; unlike a cover failure, the
                                // dialog stays open.
                                ToastUtil.showToast("二维码加载失败，请重试");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                binding.clItyLayout.setVisibility(View.VISIBLE);
                                return false;
                            }
                        })
                        .build(), binding.ivItyQrcode);
            }

        } else {
            ToastUtil.showToast("海报加载失败，请重试");
            hideLoading();
            close();
        }
    }

    /**
     * 首次加载提示
     */
    private void firstGuide(boolean isShow) {
        // true comes from a tap on the guide: hide it and store the flag. false comes from the
        // first cover load: show the guide only if the flag is still unset.
        if (isShow) {
            // 直接关闭
            binding.viewSlide.getRoot().setVisibility(View.GONE);
            // 保存状态
            WwdzSPUtils.get().putBoolean("post_share_tag", true);
        } else {
            boolean isHide = WwdzSPUtils.get().getBoolean("post_share_tag", false);
            if (!isHide) {
                // 未提示过加载提示
                binding.viewSlide.getRoot().setVisibility(View.VISIBLE);
                // After 5000 ms the guide hides itself and writes the flag, so later loads skip it
                // even without a tap.
                AppUtil.get().getMainHandler().postDelayed(() -> {
                    hideSlideGuide();
                }, 5000);
            }
        }
    }

    /**
     * 隐藏滑动引导
     */
    private void hideSlideGuide() {
        // Has the same effect as firstGuide(true): the view is hidden and "post_share_tag" is set
        // to true.
        binding.viewSlide.getRoot().setVisibility(View.GONE);
        // 保存状态
        WwdzSPUtils.get().putBoolean("post_share_tag", true);
    }

    /**
     * 增加短视频分享数
     */
    private void addVideoShareNum() {
        // The body has one entry, "videoId" mapped to contentId; both callbacks are empty, so the
        // result and any error are ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", contentId);
        WwdzServiceManager.getInstance().create(ISocialService.class).addVideoShareNum(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(getContext()) {
                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Boolean> resp) {

                    }

                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> resp) {

                    }
                });
    }

    private void onCloseClicked(View view) {
        close();
    }

    private void onSlideGuideClicked(View view) {
        // 隐藏引导页
        firstGuide(true);
    }

    private void initBottomData() {
        List<ShareBottomModel> bottomList = new ArrayList<>();
        // Entries appear in this order: friend, moments, save. Each ShareType tells the bottom
        // view which action an entry stands for, and this dialog is registered as its callback
        // below.
        bottomList.add(new ShareBottomModel(R.mipmap.icon_share_wx, "分享好友", "帖子分享", ShareType.WX_XCX, ""));
        bottomList.add(new ShareBottomModel(R.mipmap.icon_share_pyp, "分享朋友圈", "帖子分享", ShareType.WX_CIRCLE_SHARE, ""));
        bottomList.add(new ShareBottomModel(R.mipmap.icon_share_save, "保存图片", "帖子分享", ShareType.SAVE_POSTERS, ""));
        binding.viewBottom.setShareBottomInterface(this);
        binding.viewBottom.initData(bottomList);
    }

    /**
     * Must be called before initView, which reads contentId when it requests share data.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }
}
