/*
 * Shows a share poster for an auction special. It requests share data for the given detail and
 * user IDs, fills a poster image and a QR-code image, and offers three bottom actions. setDetailId
 * and setUserId must be called before initView, because initView starts the request that reads
 * them. The result is kept in shareModel and shareUrl, which the share and save handlers read
 * later; until it arrives those handlers skip the share itself but still report tracking. A failed
 * request, a missing payload or an empty poster URL shows a toast and closes the dialog.
 */
package com.torbenia.wwdz.social.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogAuctionSpecialBinding;
import com.torbenia.wwdz.social.model.AuctionSpecialShareModel;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *拍卖会分享
 *
 */
public class AuctionSpecialShareDialog extends BaseShareDialog<SocialDialogAuctionSpecialBinding> {

    /**
     * Request parameters for the share-data call; they are set only from outside, through the
     * setters.
     */
    private String detailId;
    private String userId;
    private String agentTraceInfo_;

    /**
     * Null until the request succeeds with a payload; the share actions check it before use.
     */
    private AuctionSpecialShareModel shareModel;
    /**
     * Mini-program share URL derived from the model's share URL. It is used only as the tracking
     * parameter of the three actions and is null before data arrives.
     */
    private String shareUrl;

    private void onCloseClick(View view) {
        close();
    }

    /**
     * 获取数据
     */
    private void getShareData() {
        // Posting to the main handler keeps showLoading on the UI thread and runs it after the
        // current call returns.
        AppUtil.get().getMainHandler().post(this::showLoading);
        SocialServicePresent.auctionSpecialShare(detailId, userId, new WwdzObserver<WwdzNetResponse<AuctionSpecialShareModel>>(getContext()) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<AuctionSpecialShareModel> response) {
                // Any request failure shows a toast, hides the loading state and closes the dialog
                // through the base class.
                getFailure();
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<AuctionSpecialShareModel> basePojo) {
                // A null payload is handled the same way as a failed request.
                shareModel = basePojo.getData();
                if (shareModel != null) {
                    setData(shareModel);
                } else {
                    getFailure();
                }
            }
        });
    }

    private void initBottomData(){
        // Three entries in display order, each tagged with a ShareType; the dialog itself is
        // registered as the bottom view's listener.
        List<ShareBottomModel> list = new ArrayList<>();
        list.add(new ShareBottomModel(R.mipmap.icon_share_wx, "分享好友", "商品分享", ShareType.WX_XCX, agentTraceInfo_));
        list.add(new ShareBottomModel(R.mipmap.icon_share_pyp, "分享朋友圈", "专场分享",ShareType.WX_CIRCLE_SHARE, agentTraceInfo_));
        list.add(new ShareBottomModel(R.mipmap.icon_share_save, "保存图片",  "专场分享",ShareType.SAVE_POSTERS, agentTraceInfo_));
        binding.viewShareBottom.setShareBottomInterface(this);
        binding.viewShareBottom.initData(list);
    }

    private void setData(AuctionSpecialShareModel shareModel) {
        shareUrl = JumpUrlSpliceUtil.getWxaShareUrl(shareModel.getShareUrl());
        String poster = shareModel.getImgUrl();
        // 绑定拍卖图片
        if (!TextUtils.isEmpty(poster)) {
            // Requests the poster at its original pixel size, so the intrinsic width and height
            // read below reflect the real image ratio.
            ImageLoader.show(ImageLoader.Builder.withString(this, poster).size(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).build(), new DrawableImageViewTarget(binding.ivSpecialImage) {
                @Override
                public void setResource(@Nullable Drawable resource) {
                    // Only bitmap and WebP drawables are resized; any other drawable, or null, is
                    // set as-is and keeps the existing layout size.
                    if (resource instanceof BitmapDrawable || resource instanceof WebpDrawable) {
                        // Height is fixed at 495dp and width follows the aspect ratio. Example: a
                        // 1000×2000 image gives a ratio of 0.5; at density 3, 495dp is 1485px, so
                        // the width becomes (int) 742.5 = 742px.
                        float w = resource.getIntrinsicWidth();
                        float h = resource.getIntrinsicHeight();
                        float ratio = w / h;
                        int imageSize = 495;

                        int targetHeight = WwdzScreenUtils.dp2px(getContext(), imageSize);
                        ViewGroup.LayoutParams params = binding.ivSpecialImage.getLayoutParams();
                        params.width = (int) (targetHeight * ratio);
                        params.height = targetHeight;
                        binding.ivSpecialImage.setLayoutParams(params);
                        binding.ivSpecialImage.setAdjustViewBounds(true);
                    }
                    binding.ivSpecialImage.setImageDrawable(resource);
                    // Loading is hidden once a poster drawable is delivered to the view.
                    hideLoading();
                }
            });
        } else {
            // With no poster URL there is nothing to share, so the dialog shows a toast and closes
            // at once.
            ToastUtil.showToast("海报加载失败，请重试");
            hideLoading();
            close();
        }
        // The QR code loads independently of the poster; an empty URL leaves the QR view
        // unchanged.
        String shopImage = shareModel.getWxImgUrl();
        // 绑定二维码图片
        if (!TextUtils.isEmpty(shopImage)) {
            ImageLoader.show(ImageLoader.Builder.withString(this, shareModel.getWxImgUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    ToastUtil.showToast("二维码加载失败，请重试");
                    // Returning false lets Glide continue its normal failure handling on the
                    // target; the listener only adds the toast.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Returning false lets Glide put the image on the target as usual.
                    return false;
                }
            }).build(), binding.ivSpecialQrcode);
        }
    }

    @Override
    public void initView() {
        // Tapping the scroll container closes the dialog.
        binding.nsvSpecial.setOnClickListener(view -> onCloseClick(view));
        //网络请求
        getShareData();
        //bottom tab数据
        initBottomData();
    }

    @Override
    public void savePosters() {
        // Saves the rlSpecial view as an image through the base class, which runs the save on a
        // background thread.
        checkCanDownload(binding.rlSpecial);
        TrackUtil.get().report().uploadShareInfo(getActivity(), "保存海报", shareUrl);
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void wxFriendsCircle() {
        //截取海报分享到朋友圈
        Bitmap bitmap = BitmapUtil.loadBitmapFromView(binding.rlSpecial);
        // The bitmap is captured even before data arrives, but it is shared only once shareModel
        // exists. The same bitmap fills both image arguments.
        if (WwdzCommonUtils.isNotEmpty(shareModel)) {
            WeChatUtil.get().shareWithImage(1, shareModel.getSpecialName(), shareModel.getSpecialIntroduce(), bitmap, bitmap);
        }
        // Tracking is reported whether or not the share ran.
        TrackUtil.get().report().uploadShareInfo(getActivity(), "一键发圈", shareUrl);
    }

    @Override
    public void wxMini() {
        //分享微信小程序
        if (WwdzCommonUtils.isNotEmpty(shareModel)) {
            // Passing a null view skips the snapshot path in the base class, so the thumbnail
            // always comes from the model's mini-program image URL.
            showFriendMiniProgram(null, shareModel.getXcxImaUrl(),
                    shareModel.getUserName(), shareModel.getSpecialName(), shareModel.getSpecialIntroduce(), shareModel.getShareUrl(), shareModel.getWebPageUrl());
        }
        TrackUtil.get().report().uploadShareInfo(getActivity(), "分享好友", shareUrl);
    }

    @Override
    public int getDialogHeight() {
        // Full-height dialog, so the poster layout can use the whole screen height.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
