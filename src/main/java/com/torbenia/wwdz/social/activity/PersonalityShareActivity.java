/*
 * Shows a share page for a user's profile. It fetches the profile and the counters for userId,
 * fills a mini-program card view and a poster layout from them, and offers two share buttons.
 * initData wires the buttons first and then fires two independent requests. The profile request
 * stores personalInfoBean, which the mini-program share later reads, so pressing that share before
 * the request succeeds does nothing. A failed profile request, or a failed poster background load,
 * closes the page.
 */
package com.torbenia.wwdz.social.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.torbenia.wwdz.common.base.BaseActivity;
import com.torbenia.wwdz.common.model.PersonalShareVO;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.utils.BitmapUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.databinding.SocialDialogPersonalityShareBinding;
import com.torbenia.wwdz.social.model.PersonalInfoBean;
import com.torbenia.wwdz.social.model.PersonalNumberBean;
import com.torbenia.wwdz.social.model.base.IShareBottomInterface;
import com.torbenia.wwdz.social.model.base.ShareBottomModel;
import com.torbenia.wwdz.social.model.base.ShareType;
import com.torbenia.wwdz.social.netService.SocialServicePresent;
import com.torbenia.wwdz.social.share.WeChatUtil;
import com.torbenia.wwdz.social.view.WxContentCardView;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.torbenia.wwdz.lib.utils.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@Route(path = "/social/personalShare")
public class PersonalityShareActivity extends BaseActivity<BasePresent, SocialDialogPersonalityShareBinding> {

    @Autowired
    public String userId;
    @Autowired
    public String currentActive;
    private String agentTraceInfo_;

    /**
     * Holds the profile from the last successful request. It stays null until then, and
     * showFriendMiniProgram and toXcx return early while it is null.
     */
    private PersonalInfoBean personalInfoBean;


    /**
     * 延时保存卡片图片到相册
     */
    private void checkCanDownload() {
        // Schedules the save on an I/O worker 100 ms after the tap. The callbacks are empty, so
        // this page shows nothing when the save finishes, is cancelled or fails.
        ThreadUtils.executeByIoWithDelay(new ThreadUtils.SimpleTask<String>() {
            @Nullable
            @Override
            public String doInBackground() {
                // Writes the content of binding.cvIty to the gallery through BitmapUtil, using the
                // activity as context.
                BitmapUtil.saveImageToGallery(PersonalityShareActivity.this, binding.cvIty, true);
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
        }, 100, TimeUnit.MILLISECONDS);

    }


    @Override
    public String getPageTitle() {
        return "个人中心分享页";
    }

    @Override
    public void initData() {
        // The share buttons are wired before any data arrives. The mini-program handler ignores
        // taps until the profile request has stored personalInfoBean.
        initBottomData();
        getData();
    }


    private void getData() {
        SocialServicePresent.getSharePersonality(userId, new WwdzObserver<WwdzNetResponse<PersonalInfoBean>>(this) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<PersonalInfoBean> response) {
                // The profile is stored before drawing so the share actions use the same data. A
                // null body still reaches setCardData and setData, and both of them handle null.
                personalInfoBean = response.getData();
                setCardData(response.getData());
                setData(response.getData());


            }

            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<PersonalInfoBean> response) {
                // A failed profile request hides the loading state and closes the page.
                hideLoading();
                finish();
            }
        });
        // The counters request is sent right after the profile request without waiting for it. The
        // two responses can arrive in either order because they fill different views.
        getNumber();


    }

    private void getNumber() {
        SocialServicePresent.getSharePersonalityNumber(userId, new WwdzObserver<WwdzNetResponse<PersonalNumberBean>>(this) {
            @Override
            public void onSuccess(@NonNull WwdzNetResponse<PersonalNumberBean> response) {

                setNumberInfo(response.getData());
            }

            // Counter failures are ignored, and the counter views keep their layout defaults.
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<PersonalNumberBean> response) {
            }
        });


    }


    /**
     * 初始化分享按钮的数据
     */
    private void initBottomData() {
        List<ShareBottomModel> data = new ArrayList<>();
        data.add(new ShareBottomModel(R.mipmap.social_share_wechat, "微信好友", "分享好友", ShareType.WX_XCX, agentTraceInfo_));
        data.add(new ShareBottomModel(R.mipmap.social_share_save_image, "保存图片", "店铺分享", ShareType.SAVE_POSTERS, agentTraceInfo_));
        binding.viewBottom.initData(data);
        // The bottom view reports taps through this interface. wxMini leads to the mini-program
        // share and savePosters to the gallery save.
        binding.viewBottom.setShareBottomInterface(new IShareBottomInterface() {
            @Override
            public void wxFriendsShare() {

            }

            @Override
            public void wxFriendsCircle() {

            }

            @Override
            public void wxMini() {
                showFriendMiniProgram();
            }

            @Override
            public void savePosters() {
                checkCanDownload();
            }
        });


    }

    @Override
    public void initView() {
        showTitle(true);
        setTitleBar("分享我的小程序", true);
    }

    private void setCardData(PersonalInfoBean personalInfoBean) {
        // The card type is set before the null check, so the card view switches to its personal
        // layout even when no profile arrived.
        binding.viewCard.setTypeCard(WxContentCardView.TYPE_CARD_PERSONAL);
        if (personalInfoBean == null) {
            return;
        }
        // background, head, name, description
        String cardUrl = personalInfoBean.getWxCardImage();
        binding.viewCard.setTypeCardPersonalData(cardUrl, personalInfoBean.getAvatar(), personalInfoBean.getUnick(), personalInfoBean.getSignature());
    }

    private void setData(PersonalInfoBean personalInfoBean) {
        if (personalInfoBean == null) {
            // Without a profile, the whole poster layout is hidden.
            binding.clItyLayout.setVisibility(View.GONE);
            return;
        }
        String sharePersonalImg = personalInfoBean.getSharePersonalImg();
        // Only a non-empty poster URL starts a load. When the URL is empty, clItyLayout keeps its
        // current visibility and hideLoading is not called from here.
        if (!TextUtils.isEmpty(sharePersonalImg)) {
            ImageLoader.show(ImageLoader.Builder.withString(this, sharePersonalImg).centerCrop(true)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed background load shows a toast and closes the page.
                            // Returning false leaves Glide's own failure handling in place.
                            ToastUtil.showToast("图片加载失败，请重试~");
                            hideLoading();
                            finish();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The poster layout becomes visible only once its background image has
                            // loaded.
                            binding.clItyLayout.setVisibility(View.VISIBLE);
                            hideLoading();
                            return false;
                        }
                    })
                    .build(), binding.ivItyImageBg);
        }
        // A QR code failure only shows a toast. Unlike the background, it neither closes the page
        // nor changes visibility.
        if (WwdzCommonUtils.isNotEmpty(personalInfoBean.getPersonalShareVO())) {
            String qrCode = personalInfoBean.getPersonalShareVO().getQrCode();
            if (!TextUtils.isEmpty(qrCode)) {
                ImageLoader.show(ImageLoader.Builder.withString(this, qrCode)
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
                        })
                        .build(), binding.ivItyQrcode);
            }
        }
        // Draws the avatar as a circle with a 1 dp white border. The avatar, nickname, medals and
        // signature are set whatever happens to the image loads above.
        ImageLoader.show(ImageLoader.Builder.withString(this, personalInfoBean.getAvatar()).circle(true).circleBorderColor(Color.parseColor("#ffffff")).circleBorderWidth(SizeUtils.dp2px(1.0F)).build(), binding.ivItyHead);
        binding.tvItyNickname.setText(personalInfoBean.getUnick());
        binding.medalView.setData(personalInfoBean.getMedalVOList());
        binding.tvItyDesc.setText(personalInfoBean.getSignature());

    }

    private void setNumberInfo(PersonalNumberBean personalNumberBean) {
        // 数量信息
        if (WwdzCommonUtils.isNotEmpty(personalNumberBean)) {
            binding.tvItyFansNum.setText(personalNumberBean.getFansNum());
            binding.tvItyFansHotNum.setText(personalNumberBean.getPraiseNum());

            binding.tvItyFansSaleNum.setText(personalNumberBean.getSaleItemNum());

            // The sales views are shown only when the sale count parses to more than 20. For
            // example, "25" shows them, while "20" or an empty string hides them.
            boolean sell = !TextUtils.isEmpty(personalNumberBean.getSaleItemNum()) && WwdzCommonUtils.stringToInt(personalNumberBean.getSaleItemNum()) > 20;
            ViewUtil.showHideView(binding.tvItyFansSaleNum, sell);
            ViewUtil.showHideView(binding.tvItyFansSaleText, sell);
            ViewUtil.showHideView(binding.vItySale, sell);

        }
    }

    private void showFriendMiniProgram() {
        if (personalInfoBean == null) {
            return;
        }

        // A bitmap of the rendered card view is used when one can be obtained. Otherwise the
        // poster image URL is downloaded as a bitmap.
        if (WwdzCommonUtils.isNotEmpty(BitmapUtil.loadBitmapFromView(binding.viewCard))) {
            toXcx(BitmapUtil.loadBitmapFromView(binding.viewCard));
        } else {
            ImageLoader.show(ImageLoader.Builder.withString(this, personalInfoBean.getSharePersonalImg())
                    .asBitmap()
                    .build(), new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // If the download fails, the share still goes ahead with a null thumbnail.
                    toXcx(null);
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    toXcx(resource);
                }
            });
        }
    }

    private void toXcx(Bitmap resource) {
        // Nothing is shared without the profile's share data.
        if (personalInfoBean == null || personalInfoBean.getPersonalShareVO() == null) {
            return;
        }
        PersonalShareVO personalShareVO = personalInfoBean.getPersonalShareVO();
        String pagePath = personalShareVO.getShareUrl();
        // A non-empty currentActive is added to the mini-program path as "currentActive=<value>"
        // through Builder.h5Param. For example, the value "x" adds "currentActive=x".
        if (!TextUtils.isEmpty(currentActive)) {
            String pagePathParam = "currentActive=" + currentActive;
            pagePath = Builder.h5Param(pagePath, pagePathParam);
        }
        LogUtils.d("分享的小程序路径" + pagePath);
        // The thumbnail passed here may be null when the poster download failed.
        WeChatUtil.get().shareWithMiniProgram(0, personalShareVO.getUserName(),
                personalShareVO.getShareCopywriting(),
                personalInfoBean.getShopName(),
                resource, pagePath, personalShareVO.getWebPageUrl());

    }
}
