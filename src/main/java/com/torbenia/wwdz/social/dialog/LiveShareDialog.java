/*
 * Shows a full-height share dialog for a live room. initView makes the poster image square, asks
 * the server for share data for the stored roomId and guessId, and fills the poster card from the
 * reply. The reply model, its jump URL and its share image URL are kept in fields. The two bottom
 * actions read those fields later: a friend share that downloads the share image on a new thread
 * and sends a WeChat link, and a poster save that captures the card view. setRoomId and setGuessId
 * have to be called before initView runs, because the request reads those fields there.
 */
package com.torbenia.wwdz.social.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogLiveShareBinding;
import com.torbenia.wwdz.social.model.LiveShareModel;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveShareDialog extends BaseShareDialog<SocialDialogLiveShareBinding> {

    /**
     * Holds the thread most recently started by wxFriendsShare, so that onDestroyView can
     * interrupt it.
     */
    private Thread mThread;
    /**
     * Both URLs stay null until setLiveShareData runs; the share runnable and savePosters read
     * them.
     */
    private String shareImage;
    private String shareUrl;
    private LiveShareModel liveShareModel;
    /**
     * Request parameters passed to SocialServicePresent.liveShare; they are set through the public
     * setters.
     */
    private String guessId;
    private String roomId;

    /**
     * Runs off the main thread because BitmapUtil.httpToBitmap fetches shareImage into a Bitmap.
     * It does nothing if no model has arrived yet. With a jump URL it sends the model's name,
     * title, the fetched bitmap and the URL to WeChatUtil and reports the share to tracking.
     * Without a URL it shows a toast asking the user to fetch the data again.
     */
    private final Runnable runnable = new Runnable() {
        public void run() {
            if (WwdzCommonUtils.isNotEmpty(liveShareModel)) {
                Bitmap preBitmap = BitmapUtil.httpToBitmap(shareImage);
                if (!TextUtils.isEmpty(shareUrl)) {
                    WeChatUtil.get().shareWithLink(0, liveShareModel.getName(), liveShareModel.getTitle(),
                            preBitmap, shareUrl);
                    TrackUtil.get().report().uploadShareInfo(getActivity(), "分享好友", shareUrl);
                } else {
                    ToastUtil.showToast("没有分享链接，请重新获取分享数据");
                }
            }
        }
    };


    /**
     * Bound to clPost, so tapping that area closes the dialog.
     */
    private void onCloseClick(View view){
        close();
    }

    @Override
    public void initView() {
        super.initView();
        // Side of the square image: screen width minus SizeUtils.dp2px(70). The same value is used for width
        // and height.
        int IMAGE_WH = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(70);
        // Writes the same side length to both dimensions of the poster image's layout params to
        // keep it square.
        ViewGroup.LayoutParams layoutParam = binding.ivLiveImage.getLayoutParams();
        layoutParam.width = IMAGE_WH;
        layoutParam.height = IMAGE_WH;
        binding.ivLiveImage.setLayoutParams(layoutParam);
        binding.clPost.setOnClickListener(this::onCloseClick);
        // Starts the asynchronous request first and then fills the bottom bar; the bar does not
        // depend on the reply.
        getShareData();
        initBottomData();
    }

    @Override
    public void onDestroyView() {
        // Interrupts the pending friend-share thread when the view is torn down.
        super.onDestroyView();
        if (mThread != null) {
            mThread.interrupt();
        }
    }

    private void getShareData() {
        // Shows loading through the main handler, so it runs on the main thread as a posted
        // message.
        AppUtil.get().getMainHandler().post(this::showLoading);
        // On success the payload, which may be empty, goes to setLiveShareData. On failure the
        // base class's getFailure handles it.
        SocialServicePresent.liveShare(roomId, guessId, new WwdzObserver<WwdzNetResponse<LiveShareModel>>(getContext()) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<LiveShareModel> data) {
                setLiveShareData(data.getData());
            }

            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<LiveShareModel> data) {
                getFailure();
            }
        });
    }

    private void initBottomData() {

        // Builds two entries in display order: friend share, then save image.
        List<ShareBottomModel> shareConfig = new ArrayList<>();

        ShareBottomModel model = new ShareBottomModel(R.mipmap.icon_share_wx, "分享好友", "帖子分享", ShareType.WX_FRIENDS_SHARE, "");
        ShareBottomModel model1 = new ShareBottomModel(R.mipmap.icon_share_save, "保存图片", "帖子分享", ShareType.SAVE_POSTERS, "");

        shareConfig.add(model);
        shareConfig.add(model1);

        // The dialog registers itself as the bottom view's callback, so its overrides receive the
        // taps.
        binding.viewBottom.setShareBottomInterface(this);
        binding.viewBottom.initData(shareConfig);
        binding.viewBottom.showHintView(true);
    }

    private void setLiveShareData(LiveShareModel liveShareModel){
        // An empty model leaves nothing to share, so loading is hidden and the dialog closes.
        if (!WwdzCommonUtils.isNotEmpty(liveShareModel)) {
            hideLoading();
            close();
            return;
        }
        // Stores the model and URLs before any image loads start, so the share actions can use
        // them as soon as the poster appears.
        this.liveShareModel = liveShareModel;
        shareUrl = liveShareModel.getJumpUrl();
        shareImage = liveShareModel.getShareImage();
        if (!TextUtils.isEmpty(shareImage)){
            // On a failed poster load it toasts, hides loading and closes the dialog. On success
            // it hides loading and reveals clItyLayout. Returning false lets Glide still deliver
            // the result or error to the target view.
            ImageLoader.Builder builder = ImageLoader.Builder.withString(this, shareImage)
                    .centerCrop(true)
                    .listener(new RequestListener<Drawable>(){

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("图片加载失败，请重试~");
                            hideLoading();
                            close();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            hideLoading();
                            binding.clItyLayout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });
            ImageLoader.show(builder.build(), binding.ivLiveImage);
        }else {
            // Without a poster URL there is nothing to show, so the dialog closes after a toast.
            ToastUtil.showToast("海报加载失败，请重试");
            hideLoading();
            close();
        }

        // The avatar is drawn as a circle with a 2 dp white border.
        ImageLoader.show(ImageLoader.Builder.withString(this, liveShareModel.getShareUserHeadImage())
                .centerCrop(true)
                .circle(true)
                .circleBorderColor(Color.parseColor("#ffffff"))
                .circleBorderWidth(SizeUtils.dp2px(2))
                .build(), binding.ivLiveHead);
        // The guide image loads at its original size. When it is missing, INVISIBLE is used, so
        // the image keeps its layout space.
        String guideImageUrl = liveShareModel.getGuideImage();
        if (!TextUtils.isEmpty(guideImageUrl)){
            ImageLoader.Builder guideBuilder = ImageLoader.Builder.withString(this, guideImageUrl)
                    .size(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
            ImageLoader.show(guideBuilder.build(), binding.ivGuideImage);
            binding.ivGuideImage.setVisibility(View.VISIBLE);
        } else {
            binding.ivGuideImage.setVisibility(View.INVISIBLE);
        }
        binding.tvLiveNickName.setText(liveShareModel.getUnick());
        binding.tvLiveTitle.setText(liveShareModel.getName());
        binding.tvLiveContent.setText(liveShareModel.getTitle());

        String qrCodeImgUrl = liveShareModel.getQrCode();
        // A failed QR load only toasts and leaves the dialog open. A successful load also reveals
        // clItyLayout, so either the poster or the QR code finishing shows the card.
        if (!TextUtils.isEmpty(qrCodeImgUrl)){
            ImageLoader.Builder qrCodeBuilder = ImageLoader.Builder.withString(this, qrCodeImgUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("二维码加载失败，请重试");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            binding.clItyLayout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });
            ImageLoader.show(qrCodeBuilder.build(), binding.ivLiveQrcode);
        }
    }

    @Override
    public void savePosters() {
        // The poster card view cvIty is what gets saved. The tracking report uses shareUrl, which
        // is null if data has not arrived.
        checkCanDownload(binding.cvIty);
        TrackUtil.get().report().uploadShareInfo(getActivity(), "保存海报", shareUrl);
    }

    public void setGuessId(String guessId) {
        this.guessId = guessId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public void wxFriendsShare() {
        // Starts a new thread on every tap; the reference keeps only the latest one.
        mThread = new Thread(runnable);
        mThread.start();
    }

    @Override
    public int getDialogHeight() {
        // The dialog fills the full height of its container.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
