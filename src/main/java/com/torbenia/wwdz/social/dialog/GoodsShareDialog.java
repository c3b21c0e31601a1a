/*
 * Builds a goods poster share dialog. show() fetches the item's share data over the network, then
 * fills a WeChat card and a poster header from it. The poster image may carry watermark segments
 * built from server-given QR positions; if that watermarked image fails to load, the plain item
 * image is retried once. Taps on the bottom bar call savePosters, wxFriendsCircle, wxFriendsShare
 * or wxMini, and each call reports a tracking event with the share URL. itemShareData is null
 * until the fetch succeeds, so every share path checks it or runs only after the data has loaded.
 */
package com.torbenia.wwdz.social.dialog;

import android.Manifest;
import android.content.Context;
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
import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.model.ResourceModel;
import com.torbenia.wwdz.common.permission.PermissionUtil;
import com.torbenia.wwdz.common.resource.EResourceId;
import com.torbenia.wwdz.common.resource.ResourceHelper;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogGoodsShareBinding;
import com.torbenia.wwdz.social.model.ItemShareData;
import com.torbenia.wwdz.social.model.QrCodeLocationVos;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.social.util.WatermarkUtil;
import com.torbenia.wwdz.social.view.WxContentCardView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品海报
 */
public class GoodsShareDialog extends BaseShareDialog<SocialDialogGoodsShareBinding> {

    /**
     * Values for setScene. The field defaults to SCENE_NORMAL.
     */
    public static final int SCENE_NORMAL = 0;
    public static final int SCENE_FRIEND_PHOTO = 1;
    private String shopId;
    private String itemId;
    private String shareItemId;
    private ItemShareData itemShareData;
    private int scene = SCENE_NORMAL;
    private boolean isDetails;
    private String shareUrl;
    /**
     * Read when initBottomData builds the bottom items inside initView, so a value set after
     * initView does not reach them.
     */
    private String agentTraceInfo_;
    /**
     * Appended once before all per-position watermark segments. showBannerView also looks for it
     * in a URL to tell whether that URL is watermarked.
     */
    private String qiNiuWatermark = "?watermark/3";

    public GoodsShareDialog() {
    }

    /**
     * 点击根布局关闭弹窗
     */
    private void onRootClick(View view) {
        close();
    }

    private void getBottomRes() {
        // Fills the bottom tip only on a non-null resource. Errors are ignored and the tip keeps
        // its previous content.
        ResourceHelper.getBottomData(new ResourceHelper.OnDetailBottomResourceCallBack() {
            @Override
            public void onSuccess(ResourceModel resource) {
                if (resource == null) {
                    return;
                }
                binding.dialogBottomTip.setData(resource.getDetail(), resource.getMore(), resource.getJumpUrl());
            }

            @Override
            public void onError(Object error) {
            }
        });
    }


    /**
     * 获取加水印的图片
     */
    private String getContentImage() {
        QrCodeLocationVos qrCodeLocationVo = itemShareData.getQrCodeLocationVos();
        // Falls back to the plain item image when any watermark input is missing: no location
        // data, no image URL, an empty or null watermark image list, or no positions.
        if (qrCodeLocationVo == null || TextUtils.isEmpty(qrCodeLocationVo.getImageUrl()) || WatermarkUtil.base64 == null || WatermarkUtil.base64.size() <= 0 || qrCodeLocationVo.getPositionVOS() == null || qrCodeLocationVo.getPositionVOS().size() <= 0) {
            return itemShareData.getItemImage();
        }
        // One random watermark image is chosen per call and reused for every position. Two calls
        // can therefore produce different URLs.
        String image_ = WatermarkUtil.getRandomBase64();
        // 增加水印
        float loc_w_center;
        StringBuilder imageUrl = new StringBuilder(qrCodeLocationVo.getImageUrl());
        List<QrCodeLocationVos.PositionVOSDTO> watermarkLocationList = qrCodeLocationVo.getPositionVOS();
        // At most the first three positions get a watermark, even if more are supplied.
        int watermarkSize = Math.min(3, watermarkLocationList.size());
        imageUrl.append(qiNiuWatermark);
        for (int i = 0; i < watermarkSize; i++) {
            QrCodeLocationVos.PositionVOSDTO positionVo = watermarkLocationList.get(i);
            QrCodeLocationVos.PositionVOSDTO.LeftTopDTO leftTopPoint = positionVo.getLeftTop();
            // 计算水印宽度占图片宽度的比例
            float loc_w = positionVo.getRightTop().getX() - leftTopPoint.getX();
            loc_w_center = loc_w / (qrCodeLocationVo.getWidth() * 1.0f);
            imageUrl.append("/image/" + image_ + "/gravity/NorthWest/dy/" + leftTopPoint.getY() + "/dx/" + leftTopPoint.getX() + "/ws/" + loc_w_center);
        }
        return imageUrl.toString();
    }

     private void getShareData() {
         // showLoading is posted to the main handler so it runs on the UI thread before the
         // request result arrives.
         AppUtil.get().getMainHandler().post(() -> showLoading());

         SocialServicePresent.getShareItemData(shopId, itemId, shareItemId, new WwdzObserver<WwdzNetResponse<ItemShareData>>(getContext()) {
             @Override
             public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<ItemShareData> response) {
                 getFailure();
             }

             @Override
             public void onSuccess(@NonNull WwdzNetResponse<ItemShareData> tWwdzNetResponse) {
                 // The data is stored before setCardData and showBannerView run, because both read
                 // the field. A null payload counts as a failure and closes the dialog.
                 itemShareData = tWwdzNetResponse.getData();
                 if (itemShareData == null) {
                     // 获取分享数据失败
                     getFailure();
                     return;
                 }
                 setCardData();
                 showBannerView(tWwdzNetResponse.getData());
             }
         });
     }

    private void initBottomData() {
        List<ShareBottomModel> shareBottomModelList = new ArrayList<>();
        // Three share targets are built in display order, and each carries the same trace info.
        shareBottomModelList.add(new ShareBottomModel(R.mipmap.social_share_wechat_friend, "微信好友", "商品分享", ShareType.WX_XCX, agentTraceInfo_));
        shareBottomModelList.add(new ShareBottomModel(R.mipmap.social_share_circle, "朋友圈", "商品分享", ShareType.WX_CIRCLE_SHARE, agentTraceInfo_));
        shareBottomModelList.add(new ShareBottomModel(R.mipmap.social_share_save_image, "保存图片", "商品分享", ShareType.SAVE_POSTERS, agentTraceInfo_));
        binding.viewBottom.initData(shareBottomModelList);
    }

    /**
     * 重新加载
     */
    private void retryLoading(String imgUrl) {
        // This is the last attempt: a failure here toasts, hides loading and closes, with no
        // further fallback.
        ImageLoader.show(ImageLoader.Builder
                .withString(this, imgUrl)
                .centerCrop(true)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ToastUtil.showToast("图片加载失败，请重试~");
                        hideLoading();
                        close();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Showing the header on success makes the poster visible only once the
                        // image is ready.
                        binding.layoutGoodsHeader.setVisibility(View.VISIBLE);
                        hideLoading();
                        return false;
                    }
                })
                .build(), binding.imgGoods);
    }

    private void setCardData() {
        String img = getContentImage();
        // Only the two auction goods types are flagged here. They get the starting-price label and
        // a "截拍" end time, while every other type gets the fixed-price label and empty time text.
        int isShowTime = 0;
        int serviceType = itemShareData.getType();
        if (serviceType == GoodsType.AUCTION_GOODS.getGoodsType()
                || serviceType == GoodsType.AUCTION_NEW_GOODS.getGoodsType()) {
            isShowTime = 1;
        }
        // Formats the item's last time with the "MM月dd日 HH:mm" pattern for the card's end-time
        // text.
        String lastTime = WwdzDateUtils.getTimeTransformDate(itemShareData.getLast(), "MM月dd日 HH:mm");
        binding.viewCard.setTypeCardGoodsData(img
                , isShowTime == 0 ? "一口价" : "起拍价"
                , isShowTime == 0 ? "" : lastTime + "截拍"
                , itemShareData.getPrice());
    }

    private void showBannerView(ItemShareData itemShareData) {
        // A null payload hides the poster header instead of filling it.
        if (itemShareData == null) {
            binding.layoutGoodsHeader.setVisibility(View.GONE);
            return;
        }

        // Stored so that the tracking reports in the share callbacks can include it.
        shareUrl = itemShareData.getShareUrl();
        // getContentImage is called again here, so the random watermark choice can differ from the
        // one made in setCardData.
        String imgUrl = getContentImage();
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageLoader.show(ImageLoader.Builder
                    .withString(this, imgUrl)
                    .centerCrop(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A URL containing the watermark suffix is retried with the plain item
                            // image, if one exists. Any other failure toasts and closes the
                            // dialog.
                            if (imgUrl.contains(qiNiuWatermark) && !TextUtils.isEmpty(itemShareData.getItemImage())) {
                                AppUtil.get().getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        retryLoading(itemShareData.getItemImage());
                                    }
                                });
                            } else {
                                ToastUtil.showToast("图片加载失败，请重试~");
                                hideLoading();
                                close();
                            }

                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.layoutGoodsHeader.setVisibility(View.VISIBLE);
                            hideLoading();
                            return false;
                        }
                    })
                    .build(), binding.imgGoods);
        }
        // A failed QR code load only shows a toast. The dialog stays open.
        if (!TextUtils.isEmpty(itemShareData.getShopQrCode())) {
            ImageLoader.show(ImageLoader.Builder
                    .withString(this, itemShareData.getShopQrCode())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("二维码图片加载失败，请重试~");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .build(), binding.imgCode);
        }

        binding.textGoodsName.setText(itemShareData.getItemTitle());
        binding.textPrice.setText(itemShareData.getPrice());
        binding.tvCurText.setText(itemShareData.getCurText());
        int auctionStatus = itemShareData.getAuctionStatus();
        String startStr = "";
        String status = "";
        // Each auction state sets both a status label and a time line. A state matching none of
        // these leaves both texts empty.
        if (auctionStatus == AuctionStatus.AUCTION.getAuctionState()) {
            status = "竞拍中";
            startStr = "截拍时间：" + itemShareData.getLastStr();
        } else if (auctionStatus == AuctionStatus.NO_SHOOTING.getAuctionState()) {
            status = "预展中";
            startStr = itemShareData.getStartStr();
        } else if (auctionStatus == AuctionStatus.OFF_SHELF.getAuctionState()) {
            status = "已下架";
            startStr = "拍卖结束";
        } else if (auctionStatus == AuctionStatus.INTERCEPTION.getAuctionState()) {
            status = "已截拍";
            startStr = "拍卖结束";
        } else if (auctionStatus == AuctionStatus.PASS_BY.getAuctionState()) {
            status = "已流拍";
            startStr = "拍卖结束";
        }
        binding.tvAuctionLastTime.setText(startStr);
        binding.tvAuctionLastTimeHint.setText(status);
        // The auction row is visible only for the two auction goods types, the same check
        // setCardData uses.
        ViewUtil.showHideView(binding.rlAuctionLast, itemShareData.getType()
                == GoodsType.AUCTION_GOODS.getGoodsType()
                || itemShareData.getType() == GoodsType.AUCTION_NEW_GOODS.getGoodsType());
    }

    private void showShareWeChat(int shareScene) {
        if (itemShareData == null) {
            return;
        }
        // If the storage permission check fails, the method returns without sharing anything.
        if (!PermissionUtil.checkSelfPermission(getContext(), new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE})) {
            return;
        }
        ShareTipDialog shareTipDialog = new ShareTipDialog();
        String videoUrl = itemShareData.getVideo();
        List<String> imageList = itemShareData.getDetailImages();
        String content = itemShareData.getDescription();
        // 分享至微信好友时携带短链
        if (!TextUtils.isEmpty(itemShareData.getShareShortUrl())) {
            content = content + " 点击链接立即抢购：" + itemShareData.getShareShortUrl();
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            // The video URL is placed at index 0 of a copy of the list returned by itemShareData,
            // ahead of the detail images.
            imageList = new ArrayList<>(imageList);
            // The video URL is placed first, ahead of the detail images.
            imageList.add(0, videoUrl);
        }
        shareTipDialog.setInfo(shareScene, content, imageList);
        shareTipDialog.show(getContext());
    }

    @Override
    public void initView() {
        binding.dialogBottomTip.setBg(ColorUtils.getColor(R.color.base_color_69CE832E));
        // The goods image is square, with side equal to the screen width minus SizeUtils.dp2px(110.0F).
        int w = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(110.0F);
        ViewGroup.LayoutParams params = binding.imgGoods.getLayoutParams();
        params.width = w;
        params.height = w;
        binding.imgGoods.setLayoutParams(params);
        binding.viewCard.setTypeCard(WxContentCardView.TYPE_CARD_GOODS);
        // Clicking anywhere on the root view closes the dialog.
        binding.getRoot().setOnClickListener(this::onRootClick);
        // Registers this dialog as the receiver of bottom-bar taps, which leads to the share
        // overrides below.
        binding.viewBottom.setShareBottomInterface(this);
        initBottomData();
    }

    public boolean isDetails() {
        return isDetails;
    }

    @Override
    public void savePosters() {
        // Saves the poster header view, which savePosters expects to be visible once the image has
        // loaded.
        checkCanDownload(binding.layoutGoodsHeader);
        TrackUtil.get().report().uploadShareInfo(getActivity(), "保存海报", shareUrl);
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public void setDetails(boolean details) {
        isDetails = details;
    }

    public void setInfo(String shopId, String itemId, String shareItemId) {
        this.shopId = shopId;
        this.itemId = itemId;
        this.shareItemId = shareItemId;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    @Override
    public void show(Context context) {
        super.show(context);
        // The watermark images are requested only when the list exists but is empty. A null list
        // skips the request.
        if (WatermarkUtil.base64 != null && WatermarkUtil.base64.size() <= 0) {
            WatermarkUtil.getWatermarkResourceData(EResourceId.ResourceId_735);
        }
        // Share data is fetched on every show, so any previous itemShareData is replaced when the
        // new fetch succeeds.
        getShareData();
        if (isDetails) {
            getBottomRes();
        }
    }

    @Override
    public void wxFriendsCircle() {
        // The header snapshot is used both as the shared image and as its thumbnail. It is taken
        // before the data check.
        Bitmap bitmap = BitmapUtil.loadBitmapFromView(binding.layoutGoodsHeader);
        if (WwdzCommonUtils.isNotEmpty(itemShareData)) {
            WeChatUtil.get().
                    shareWithImage(1, itemShareData.getItemTitle(),
                            itemShareData.getDescription(), bitmap, bitmap);
        }
        TrackUtil.get().report().uploadShareInfo(getActivity(), "一键发圈", shareUrl);
    }

    @Override
    public void wxFriendsShare() {
        showShareWeChat(0);
        TrackUtil.get().report().uploadShareInfo(getActivity(), "微信好友", shareUrl);
    }

    @Override
    public void wxMini() {
        if (WwdzCommonUtils.isNotEmpty(itemShareData)) {
            // The card view is offered as the preferred cover, with the content image URL as a
            // fallback. The item title is passed as both title and description.
            showFriendMiniProgram(binding.viewCard,
                    getContentImage(),
                    itemShareData.getUserName(),
                    itemShareData.getItemTitle(),
                    itemShareData.getItemTitle(),
                    itemShareData.getShareUrl(), itemShareData.getWebPageUrl());

        }
        // Reported under the same "微信好友" label that wxFriendsShare uses.
        TrackUtil.get().report().uploadShareInfo(getActivity(), "微信好友", shareUrl);
    }
}
