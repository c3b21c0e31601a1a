/*
 * Shop header view that shows the shop logo as an avatar and as a full-width background, the shop
 * name, a new-arrivals/popularity strip and a follow button. setHeadData fills the views from a
 * ShopHomeModel, stores shopId, resizes the background to match whether the strip is shown and,
 * for a shop that is not the user's own, asks FollowHelper for the follow state. Within this
 * class, switchFollowStyle is where isFollow is set and the follow button is made visible. A tap
 * follows at once, or unfollows after a confirmation dialog; each successful request notifies the
 * listener and queries the state again.
 */
package com.torbenia.wwdz.product.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewTabHeadBgBinding;
import com.torbenia.wwdz.product.model.ShopHomeModel;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class ShopHeadBgView extends RelativeLayout {
    private ProductRecommendViewTabHeadBgBinding binding;

    /**
     * Last follow state written by switchFollowStyle; onFollowClick reads it to choose between
     * following directly and asking before unfollowing. It is public, so outside code can change
     * it too.
     */
    public boolean isFollow;

    /**
     * Set by setHeadData from the model and sent in both the follow and the query requests; it
     * stays null until setHeadData receives a non-null model.
     */
    private String shopId;

    public static final int HEAD_ROUND_STYLE = 1;
    public static final int HEAD_CIRCULAR_STYLE = 2;
    /**
     * Chooses the rounded-corner (1) or circular (2) avatar rendering; setHeadData sets it to the
     * rounded style on every non-null model before the avatar is drawn.
     */
    private int headStyle = HEAD_CIRCULAR_STYLE;

    private OnFollowStateInterface onFollowStateInterface;

    public ShopHeadBgView(Context context) {
        this(context, null);
    }

    public ShopHeadBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShopHeadBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * An unfollow request is only sent after the user confirms the dialog; following needs no
     * confirmation.
     */
    private void onFollowClick(View view) {
        if (isFollow) {
            WwdzCommonDialog.newInstance()
                    .setContent("确认取消关注该店吗？取消关注后就不能收到该店上新推荐哦！")
                    .setCommonAction("确认")
                    .setLeftAction("取消")
                    .setCommonActionListener(commonDialog -> onUnfollowConfirmed(commonDialog))
                    .show(getContext());
        } else {
            follow(true);
        }
    }

    private void onUnfollowConfirmed(WwdzCommonDialog commonDialog) {
        follow(false);
    }

    private void follow(boolean followTag) {
        // 关注或取消关注
        followUnified(followTag);
    }

    /**
     * 统一关注/取消关注模块
     */
    private void followUnified(boolean followTag) {
        // 请求参数
        Map<String, Object> stringObjectMap = new HashMap<>();
        // The same request map serves both directions: followTag true follows the shop, false
        // unfollows it.
        stringObjectMap.put("shopId", shopId);
        stringObjectMap.put("followTag", followTag);
        // 关注或取消关注
        FollowHelper.followOrCancel(stringObjectMap, new FollowHelper.IFollowCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    return;
                }

                // A null result was returned above; any other result must be a Boolean for this
                // unboxing. The toast below appears only when an unfollow request reports true.
                boolean data = (boolean) result;
                // 取消关注成功时提示
                if (!followTag && data) {
                    WwdzToastUtils.toastShortMessage(getContext(), "取消关注成功！");
                }

                // The listener and the re-query run for every non-null result, even false, so the
                // button shows the state the server reports rather than the one that was
                // requested.
                if (onFollowStateInterface != null) {
                    onFollowStateInterface.followState();
                }

                // The state is queried again rather than flipped locally, so isFollow and the
                // button text come from the server's answer.
                queryFollow();
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    private void initView() {
        // The binding is attached to this view, and updateImageHeight runs at once so the
        // background is sized from the strip's layout visibility before any data arrives.
        binding = ProductRecommendViewTabHeadBgBinding.inflate(LayoutInflater.from(getContext()), this, true);
        updateImageHeight();
        binding.tvChildFollow.setOnClickListener(this::onFollowClick);
    }

    /**
     * 查询关注
     */
    private void queryFollow() {
        // 请求参数
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("shopId", shopId);
        // 查询是否关注
        FollowHelper.queryFollow(stringObjectMap, new FollowHelper.IFollowCallback() {
            @Override
            public void onSuccess(Object result) {
                if (result == null) {
                    return;
                }

                // switchFollowStyle takes a primitive boolean, so this Boolean is unboxed there.
                Boolean isFollowed = (Boolean) result;
                // 切换关注状态样式
                switchFollowStyle(isFollowed);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * 切换关注状态样式
     *
     * @param isFollow 是否关注
     */
    private void switchFollowStyle(boolean isFollow) {
        // The field is stored first so that the next tap on the button acts on this state.
        this.isFollow = isFollow;
        binding.tvChildFollow.setText(isFollow ? "已关注" : "+ 关注");
        binding.tvChildFollow.setBackgroundResource(isFollow ? R.drawable.product_follow_style_un_bg : R.drawable.product_follow_style_bg);
        binding.tvChildFollow.setVisibility(View.VISIBLE);
    }

    /**
     * 更新背景图高度
     * 上新和人气可见时高度220dp，否则170dp
     */
    private void updateImageHeight() {
        // Worked example: with the strip visible, 220 dp is used; on a screen with density 3 that
        // is 660 px. With the strip gone, 170 dp gives 510 px on the same screen.
        int height = binding.thcvChild.getVisibility() == View.VISIBLE ? 220 : 170;
        ViewGroup.LayoutParams layoutParams = binding.ivBgImage.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        layoutParams.height = SizeUtils.dp2px(height);
        binding.ivBgImage.setLayoutParams(layoutParams);
    }

    public void setHeadData(ShopHomeModel shopHomeModel) {
        // A null model only resets the default look; shopId and the follow button keep whatever
        // they held before.
        if (shopHomeModel != null) {
            shopId = shopHomeModel.getShopId();
            setHeadStyle(ShopHeadBgView.HEAD_ROUND_STYLE);

            String logo = shopHomeModel.getLogo();
            String shopName = shopHomeModel.getShopName();

            // An empty or null logo gives the default background, a transparent overlay and no
            // avatar; the name cleared here is set again after this branch.
            if (TextUtils.isEmpty(logo)) {
                // 默认样式
                binding.ivBgImage.setImageResource(R.drawable.product_bg_head_image);
                // 背景色
                binding.vBg.setBackgroundColor(Color.parseColor("#00000000"));
                // 头像
                binding.ivHead.setVisibility(View.GONE);
                // 名称
                binding.tvName.setText("");
            } else {
                // 头像
                binding.ivHead.setVisibility(View.VISIBLE);

                // setHeadData has just set the rounded style, so the rounded branch runs on this
                // path.
                if (headStyle == ShopHeadBgView.HEAD_ROUND_STYLE) {
                    // 圆角头像
                    ImageLoader.show(ImageLoader.Builder
                            .withString(getContext(), logo)
                            .roundedCorners(SizeUtils.dp2px(2.0F))
                            .centerCrop(true).build(), binding.ivHead);
                } else {
                    // 圆形头像，默认样式
                    ImageLoader.show(ImageLoader.Builder
                            .withString(getContext(), logo)
                            .placeholderAndError(R.drawable.base_icon_loading_circle)
                            .circle(true)
                            .centerCrop(true).build(), binding.ivHead);
                }


                // 判断activity的销毁状态
                if (!((Activity) getContext()).isDestroyed() && !((Activity) getContext()).isFinishing()) {
                    // 背景bg
                    ImageLoader.show(ImageLoader.Builder
                            .withString(getContext(), logo)
                            .centerCrop(true).build(), binding.ivBgImage);

                    // 半透明黑色背景
                    binding.vBg.setBackgroundColor(Color.parseColor("#99000000"));
                }
            }

            // 名称
            binding.tvName.setText(TextUtils.isEmpty(shopName) ? "" : shopName);

            // 上新和人气
            if (TextUtils.isEmpty(shopHomeModel.getNewUp()) &&
                    TextUtils.isEmpty(shopHomeModel.getPopularity())) {
                // The strip is hidden only when both values are empty. This visibility must be
                // settled before updateImageHeight below reads it to choose 170 or 220 dp.
                binding.thcvChild.setVisibility(View.GONE);
            } else {
                binding.thcvChild.setVisibility(View.VISIBLE);
                binding.thcvChild.setData(shopHomeModel.getNewUp(), shopHomeModel.getPopularity());
            }
            // 更新ivBgImage高度
            updateImageHeight();
            // 不是我的店铺再请求关注状态
            if (!shopHomeModel.isMyShop()) {
                // For the user's own shop no query is made, so switchFollowStyle never runs and
                // the button keeps its layout visibility.
                this.queryFollow();
            }

        } else {
            // 默认样式
            binding.ivBgImage.setImageResource(R.drawable.product_bg_head_image);
            // 背景色
            binding.vBg.setBackgroundColor(Color.parseColor("#00000000"));
            // 头像
            binding.ivHead.setVisibility(View.GONE);
            // 名称
            binding.tvName.setText("");
        }
    }

    /**
     * A value set here is replaced by setHeadData with the rounded style before the avatar is
     * drawn.
     */
    public void setHeadStyle(int headStyle) {
        this.headStyle = headStyle;
    }

    public void setOnFollowStateInterface(OnFollowStateInterface onFollowStateInterface) {
        this.onFollowStateInterface = onFollowStateInterface;
    }

    /**
     * Called after each follow or unfollow request whose result is non-null, before the follow
     * state is queried again.
     */
    public interface OnFollowStateInterface {
        /**
         * 关注状态改变回调
         */
        void followState();
    }

}
