/*
 * Shows a share sheet for one shop. When shown, it fetches the shop's share data by id and fills a
 * WeChat mini-program card and a poster from it, then offers two bottom actions: send to a WeChat
 * friend or save the poster image. The loader goes up before the request. It comes down on request
 * failure, on an empty response or one with no center image, or once the center poster image
 * finishes loading. A failed request or a failed center image closes the dialog. The fetched data
 * stays in a field that the later share actions read.
 */
package com.torbenia.wwdz.social.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogShopShareBinding;
import com.torbenia.wwdz.social.model.ShopShareData;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.view.WxContentCardView;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class ShopShareFriendDialog extends BaseShareDialog<SocialDialogShopShareBinding> {

    /**
     * Read by getShopData as the request key, so setShopId has to be called before show.
     */
    private String shopId;
    /**
     * Null until a request succeeds, and null again if the response carried no data; setCardData
     * and wxMini skip their work while it is empty.
     */
    private ShopShareData shopShareData;
    /**
     * Copied into each bottom entry when initBottomData runs, so setting it afterwards does not
     * reach entries already built.
     */
    private String agentTraceInfo_;

    /**
     * 关闭
     */
    private void onCloseClicked(View view){
        close();
    }

    private void getShopData(){
        // showLoading is posted to the main handler rather than called inline, so it runs from the
        // main thread's message queue.
        AppUtil.get().getMainHandler().post(this::showLoading);
        SocialServicePresent.getShareShopData(shopId,new WwdzObserver<WwdzNetResponse<ShopShareData>>(getContext()) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<ShopShareData> errorResponse) {
                hideLoading();
                close();
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<ShopShareData> t) {
                // Stored before setCardData runs, because setCardData reads this field rather than
                // the response.
                shopShareData = t.getData();
                setCardData();
                setShopPostersData(t.getData());
                // With a center image the loader stays up until that image's listener fires;
                // otherwise nothing else would hide it. Example: data with an empty centerImage
                // hides the loader here, while a set centerImage waits for onResourceReady or
                // onLoadFailed.
                if (t.getData() == null || TextUtils.isEmpty(t.getData().getCenterImage())){
                    hideLoading();
                }
            }
        });
    }

    /**
     * 底部列表内容
     */
    private void initBottomData() {
        List<ShareBottomModel> list = new ArrayList<>();
        // List order is display order, WeChat friend first and save image second; both entries
        // carry the same share scene label and trace info.
        list.add(new ShareBottomModel(R.mipmap.social_share_wechat, "微信好友", "店铺分享", ShareType.WX_XCX,agentTraceInfo_));
        list.add(new ShareBottomModel(R.mipmap.social_share_save_image, "保存图片", "店铺分享", ShareType.SAVE_POSTERS,agentTraceInfo_));
        binding.viewBottom.initData(list);
        binding.viewBottom.setShareBottomInterface(this);
    }

    private void onPostersCloseClicked(View view){
        close();
    }

    /**
     * 设置店铺卡片数据
     */
    private void setCardData(){
        // Stops here when no response data was stored, so no getter is called on it.
        if (!WwdzCommonUtils.isNotEmpty(shopShareData)){
            return;
        }
        binding.viewCard.setTypeCardShopData(shopShareData.getCardImage(),shopShareData.getShopName(),
                shopShareData.getShopLogo(),shopShareData.getCardGuideFocus(),shopShareData.isShopData());
    }

    /**
     * 设置店铺海报数据
     */
    private void setShopPostersData(ShopShareData shopData){
        // A null response hides the poster header and its close button; the loader for this case
        // is hidden by the caller in onSuccess.
        if (shopData == null){
            binding.layoutGoodsHeader.setVisibility(View.GONE);
            binding.ivPostersClose.setVisibility(View.GONE);
            return;
        }
        binding.tvShopText.setText(shopData.getShopName());
        binding.textGoodsName.setText(shopData.getUserShareCopy());
        ImageLoader.show(ImageLoader.Builder.withString(this, shopData.getShopLogo())
                .centerCrop(true).roundedCorners(UIUtil.dp2px(3)).build(), binding.ivShopHead);
        // The center image gates the poster. Success reveals the header and hides the loader;
        // failure shows a toast, hides the loader and closes the dialog. Returning false in both
        // callbacks lets Glide carry on with its default handling of the target.
        if (!TextUtils.isEmpty(shopData.getCenterImage())){
            ImageLoader.show(ImageLoader.Builder.withString(this, shopData.getCenterImage())
                    .centerCrop(true).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("图片加载失败，请重试~");
                            hideLoading();
                            close();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.layoutGoodsHeader.setVisibility(View.VISIBLE);
                            hideLoading();
                            return false;
                        }
                    }).build(), binding.imgGoods);
        }
        // A QR code failure only shows a toast; unlike the center image, it leaves the dialog
        // open.
        if (!TextUtils.isEmpty(shopData.getShopQrCode())){
            ImageLoader.show(ImageLoader.Builder.withString(this, shopData.getShopQrCode())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("图片加载失败，请重试~");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).build(), binding.imgCode);
        }
        //底部背景图
        ImageLoader.show(ImageLoader.Builder.withString(this, shopData.getPosterSlogan())
                .size(Integer.MIN_VALUE,Integer.MIN_VALUE).centerCrop(true).build(), binding.ivBottomBg);
        //头像
        ImageLoader.show(ImageLoader.Builder.withString(this, shopData.getAvatar())
                .placeholderAndError(R.drawable.base_icon_loading_circle).circle(true).centerCrop(true).build(), binding.ivHead);
        //昵称
        binding.tvNickname.setText(shopData.getUnick());
        //二维码文案
        binding.tvCodeHint.setText(shopData.getQrCodeCopy());
        //用户分享文案
        binding.tvUserShareCopy.setText(shopData.getUserShareCopy());
    }

    public void setAgentTraceInfo_(String agentTraceInfo_) {
        this.agentTraceInfo_ = agentTraceInfo_;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    @Override
    public void initView() {
        initBottomData();
        // Tapping the outer layout dismisses the dialog.
        binding.clLayout.setOnClickListener(this::onCloseClicked);
        binding.ivPostersClose.setOnClickListener(this::onPostersCloseClicked);
        binding.viewCard.setTypeCard(WxContentCardView.TYPE_CARD_SHOP);
    }

    @Override
    public void savePosters() {
        // Passes the poster header layout to the base class's checkCanDownload.
        checkCanDownload(binding.layoutGoodsHeader);
    }

    @Override
    public void wxMini() {
        // Does nothing if data has not arrived or the response had none; otherwise hands the card
        // view and the fetched share fields to the mini-program share.
        if (WwdzCommonUtils.isNotEmpty(shopShareData)){
            showFriendMiniProgram(binding.viewCard, shopShareData.getItemImage(), shopShareData.getUserName(),shopShareData.getRandomCopy(),
                    shopShareData.getUserShareCopy(), shopShareData.getShareUrl(), shopShareData.getWebPageUrl());
        }
    }

    @Override
    public void show(Context context) {
        // Data is requested on every show, after the base class has run its show.
        super.show(context);
        getShopData();
    }
}
