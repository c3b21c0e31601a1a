/*
 * Shows a share dialog for a post on its own window, with no dim layer, anchored to the bottom.
 * The constructor builds the whole UI: it inflates the layout, binds views, makes the cover image
 * square and fills the three-entry bottom bar. setContentId stores the post id and requests the
 * share data right away. setShareData then renders the reply into the poster card and keeps the
 * model and share URL for the bottom actions. Those actions share a mini-program card, share a
 * bitmap of the card to the WeChat timeline, or save the card. A slide hint shows after the cover
 * loads until the post_share_tag preference is set. A WeChat share success event reports a share
 * count and closes the dialog.
 */
package com.torbenia.wwdz.social.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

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
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.model.PostShareModel;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.ISocialService;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.social.view.ShareBottomView;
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

public class PostShare2Dialog extends BaseShareFlutterDialog {

    public PostShare2Dialog(@NonNull Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.social_dialog_post_share);

        Window window = getWindow();
        window.setWindowAnimations(R.style.Base_dialogWindowAnim);
        //去除背景黑色蒙层
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window is stretched to the full screen and given bottom gravity, so the content can
        // lay itself out against the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        // A translucent background color takes the place of the cleared dim.
        window.setBackgroundDrawableResource(R.color.base_color_99000000);
        setCanceledOnTouchOutside(true);

        // Views are looked up only after setContentView has inflated the layout; before that
        // findViewById returns null.
        clPost = findViewById(R.id.cl_post);
        clItyLayout = findViewById(R.id.cl_ity_layout);
        cvIty = findViewById(R.id.cv_ity);
        ivShareHead = findViewById(R.id.iv_share_head);
        tvShareName = findViewById(R.id.tv_share_name);
        viewTag = findViewById(R.id.view_tag);
        ivShareImage = findViewById(R.id.iv_share_image);
        ivSharePlay = findViewById(R.id.iv_share_play);
        ivBargainingIcon = findViewById(R.id.iv_bargaining_icon);
        tvShareTitle = findViewById(R.id.tv_share_title);
        tvShareDesc = findViewById(R.id.tv_share_desc);
        viewCircleIcon = findViewById(R.id.view_circle_icon);
        ivItyQrcode = findViewById(R.id.iv_ity_qrcode);
        viewBottom = findViewById(R.id.view_bottom);
        clSlideHint = findViewById(R.id.view_slide);
        ivShareSlideHint = findViewById(R.id.iv_share_slide_hint);

        // Tapping clPost dismisses the dialog. Tapping the slide hint hides it and marks it as
        // seen for good.
        clPost.setOnClickListener(this::onDismissClick);
        clSlideHint.setOnClickListener(this::onSlideHintClick);
        // Loads the slide hint drawable as an animated GIF.
        ImageLoader.show(ImageLoader.Builder.withInt(getContext(), R.drawable.icon_share_slide)
                .asGif().build(),ivShareSlideHint);
        // 17*2+51*2 = 136 is passed to SizeUtils.dp2px, and the result is subtracted from the screen width.
        // The image is square.
        int IMAGE_WH = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) - SizeUtils.dp2px(17*2+51*2);
        // Writes the computed side length to both the width and height of the cover image.
        ViewGroup.LayoutParams layoutParam = ivShareImage.getLayoutParams();
        layoutParam.width = IMAGE_WH;
        layoutParam.height = IMAGE_WH;
        ivShareImage.setLayoutParams(layoutParam);
        // The bottom bar is ready before any data arrives; the post content comes later through
        // setContentId.
        initBottomData();
    }



    /**
     * All of these are bound in the constructor and stay non-null after it, as long as the layout
     * contains each id.
     */
    private RelativeLayout clPost;
    private NestedScrollView clItyLayout;
    private LinearLayout cvIty;
    private ImageView ivShareHead;
    private TextView tvShareName;
    private CertificationIconView viewTag;
    private ImageView ivShareImage;
    private ImageView ivSharePlay;
    private ImageView ivBargainingIcon;
    private TextView tvShareTitle;
    private TextView tvShareDesc;
    private CommonCircleView viewCircleIcon;
    private ImageView ivItyQrcode;
    private ShareBottomView viewBottom;
    private ConstraintLayout clSlideHint;
    private ImageView ivShareSlideHint;


    /**
     * postShareModel and shareUrl are set in setShareData. contentId is set by setContentId and
     * sent with both requests.
     */
    private PostShareModel postShareModel;
    private String contentId;
    private String shareUrl;

    /**
     * Reports one share for contentId under the key videoId. Success and failure are both ignored.
     * It is called after a WeChat share success event and after saving the poster.
     */
    private void addVideoShareNum(){
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", contentId);
        WwdzServiceManager.getInstance().create(ISocialService.class).addVideoShareNum(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Boolean>>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Boolean> data) {

                    }

                    @Override
                    public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Boolean> data) {
                    }
                });
    }

    /**
     * Hides the hint and stores true under post_share_tag, so later calls to firstGuide(false) no
     * longer show it.
     */
    private void hideSlideHint(){
        clSlideHint.setVisibility(View.GONE);
        WwdzSPUtils.get().putBoolean("post_share_tag",Boolean.TRUE);
    }
    /**
     * With needFinish true the hint is hidden and the flag stored at once. With false it is shown
     * only while the stored flag is still false, and it hides itself after 5 * 1000 = 5000 ms,
     * which also stores the flag. A cover that loads again before the flag is set schedules
     * another delayed hide.
     */
    private void firstGuide(boolean needFinish){
        if (needFinish){
            clSlideHint.setVisibility(View.GONE);
            WwdzSPUtils.get().putBoolean("post_share_tag", Boolean.TRUE);
        } else {
            boolean isFirst = WwdzSPUtils.get().getBoolean("post_share_tag", false);
            if (!isFirst) {
                clSlideHint.setVisibility(View.VISIBLE);
                AppUtil.get().getMainHandler().postDelayed(()->
                                hideSlideHint(), 5*1000);
            }
        }
    }

    /**
     * Posts showLoading to the main handler, then asks the server for the post's share data.
     * Success renders the payload and failure goes to the base class's getFailure.
     */
    private void getShareData() {
        AppUtil.get().getMainHandler().post(this::showLoading);
        SocialServicePresent.postShares(contentId, new WwdzObserver<WwdzNetResponse<PostShareModel>>(getContext()) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<PostShareModel> data) {
                setShareData(data.getData());
            }

            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<PostShareModel> data) {
                getFailure();
            }
        });
    }

    private void initBottomData() {

        // Builds three entries in display order: friend share as a mini-program card, timeline
        // share, and save image. The dialog itself becomes the callback for them.
        List<ShareBottomModel> shareConfig = new ArrayList<>();
        ShareBottomModel model = new ShareBottomModel(R.mipmap.icon_share_wx, "分享好友", "帖子分享", ShareType.WX_XCX, "");
        ShareBottomModel model1 = new ShareBottomModel(R.mipmap.icon_share_pyp, "分享朋友圈", "帖子分享", ShareType.WX_CIRCLE_SHARE, "");
        ShareBottomModel model2 = new ShareBottomModel(R.mipmap.icon_share_save, "保存图片", "帖子分享", ShareType.SAVE_POSTERS, "");

        shareConfig.add(model);
        shareConfig.add(model1);
        shareConfig.add(model2);

        viewBottom.setShareBottomInterface(this);
        viewBottom.initData(shareConfig);
    }


    private void onDismissClick(View view){
        dismiss();
    }

    private void onSlideHintClick(View view){
        firstGuide(true);
    }

    private void setShareData(PostShareModel postShareModel) {
        // An empty model only hides loading; the dialog stays open with an empty card.
        if (!WwdzCommonUtils.isNotEmpty(postShareModel)) {
            hideLoading();
            return;
        }
        this.postShareModel = postShareModel;
        shareUrl = postShareModel.getShareUrl();
        // The avatar is cropped to a circle; the nickname and certification icon come from the
        // same model.
        ImageLoader.show(ImageLoader.Builder.withString(ivShareHead.getContext(), postShareModel.getUserIcon())
                .circle(true)
                .centerCrop(true)
                .build(), ivShareHead);
        tvShareName.setText(postShareModel.getUserNickname());
        viewTag.setCertificationIcon(postShareModel.getCertificationIcon(), "", 14);

        String coverUrl = postShareModel.getCoverURL();
        if (!TextUtils.isEmpty(coverUrl)) {
            // On a failed cover load it toasts and closes the dialog. On success it reveals the
            // card and starts the first-time slide hint. Returning false lets Glide still deliver
            // the result to the view.
            ImageLoader.Builder builder = ImageLoader.Builder.withString(ivShareImage.getContext(), coverUrl)
                    .centerCrop(true)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("图片加载失败，请重试~");
                            close();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            clItyLayout.setVisibility(View.VISIBLE);
                            firstGuide(false);
                            return false;
                        }
                    });
            ImageLoader.show(builder.build(), ivShareImage);
            ivShareImage.setVisibility(View.VISIBLE);
        }else {
            ivShareImage.setVisibility(View.GONE);
        }

        // The play icon shows only when the cover is visible and the type is 0 or 2. A cover with
        // type 2 shows it; type 1, or no cover URL, hides it.
        ViewUtil.showHideView(ivSharePlay, ivShareImage.getVisibility() == View.VISIBLE &&
                (postShareModel.getType() == 0 || postShareModel.getType() == 2));
        // The bargaining icon shows only when getPurchase() equals 1.
        ViewUtil.showHideView(ivBargainingIcon, postShareModel.getPurchase() == 1);
        tvShareTitle.setText(postShareModel.getTitle());
        tvShareDesc.setText(postShareModel.getDescription());
        // The circle label text is set only when a CircleVO exists, and the view is hidden when it
        // is null.
        if (postShareModel.getCircleVO() != null) {
            PostShareModel.CircleVO circleVO = postShareModel.getCircleVO();
            viewCircleIcon.setCircleText(circleVO.getTitle(), "");
        }
        ViewUtil.showHideView(viewCircleIcon, !(postShareModel.getCircleVO() == null));

        String wxImgUrl = postShareModel.getWxImgUrl();
        if (!TextUtils.isEmpty(wxImgUrl)) {
            // A failed QR load only toasts. A successful one reveals the card just as the cover
            // does, so either image finishing shows it.
            ImageLoader.Builder qrCodeBuilder = ImageLoader.Builder.withString(ivItyQrcode.getContext(), wxImgUrl)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ToastUtil.showToast("二维码加载失败，请重试");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            clItyLayout.setVisibility(View.VISIBLE);
                            return false;
                        }
                    });
            ImageLoader.show(qrCodeBuilder.build(), ivItyQrcode);
        }
        // Loading is hidden as soon as the image requests are started, without waiting for them to
        // finish.
        hideLoading();
    }

    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        // The base class handles the event first. A WeChat share success then reports the share
        // count and closes the dialog.
        super.onReceiveEvent(eventMessage);
        if (eventMessage.getCode() == EventCodes.WX_SHARE_SUCCESS_CODE){
            addVideoShareNum();
            dismiss();
        }
    }

    @Override
    public void savePosters() {
        // Saves the poster card, reports tracking with shareUrl, and also counts the save as a
        // share.
        checkCanDownload(cvIty);
        TrackUtil.get().report().uploadShareInfo(getActivity(), "保存海报", shareUrl);
        addVideoShareNum();
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        // Setting the id starts the request immediately, so a second call fetches and renders
        // again.
        getShareData();
    }

    @Override
    public void wxFriendsCircle() {
        // Renders cvIty to a bitmap on the calling thread and passes it as both the image and its
        // thumbnail. Tracking is reported whether or not a model has loaded.
        Bitmap preBitmap = BitmapUtil.loadBitmapFromView(cvIty);
        if (WwdzCommonUtils.isNotEmpty(postShareModel)) {
            WeChatUtil.get().shareWithImage(1, postShareModel.getTitle(), postShareModel.getDescription(), preBitmap,preBitmap);
        }
        TrackUtil.get().report().uploadShareInfo(getActivity(), "一键发圈", shareUrl);
    }

    @Override
    public void wxMini() {
        // Passes null as the first argument, followed by the model's mini-program image URL, user
        // name, title, description, share URL and web page URL. Nothing is sent before the data
        // arrives, but tracking is still reported.
        if (WwdzCommonUtils.isNotEmpty(postShareModel)) {
            showFriendMiniProgram(null,
                    postShareModel.getXcxImaUrl(), postShareModel.getUserName(), postShareModel.getTitle(),
                    postShareModel.getDescription(), postShareModel.getShareUrl(), postShareModel.getWebPageUrl());
        }
        TrackUtil.get().report().uploadShareInfo(getActivity(), "分享好友", shareUrl);
    }

}
