/*
 * Top profile header. setMyIndexHeadData fills the avatar, nickname, ID line, follow counts,
 * certification tag and sign-in rank from the user settings model, and keeps the user ID for the
 * click handlers. Tapping home opens the personality page with the ID in a bundle, and settings
 * opens the settings page. Tapping the avatar opens user settings, and copy puts the ID on the
 * clipboard with a toast. Home and settings taps also report a click event with a fixed button
 * name.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewIndexHeadBinding;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzKeyBordUtils;
import com.torbenia.wwdz.wwdzutils.WwdzToastUtils;

import com.blankj.utilcode.util.SizeUtils;

public class MyIndexHeadView extends ConstraintLayout {

    private PersonalMyViewIndexHeadBinding binding;
    /**
     * Taken from the model in setMyIndexHeadData, and replaced by the personality path on every
     * home tap.
     */
    private String userCenterJumpUrl; //主页/店铺跳转
    /**
     * Shown after "ID:" and read by the home and copy handlers. It is null until data arrives.
     */
    private String userId;

    public MyIndexHeadView(Context context) {
        this(context,null);
    }

    public MyIndexHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onHomeClick(View view) {
        // The route opened is this fixed path, and the user ID travels in the bundle under the key
        // "userId".
        userCenterJumpUrl = "/personal/activity/personalityIndex";
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        JumpUrlSpliceUtil.toJumpUrl(userCenterJumpUrl, bundle);

        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("我的主页");
        // The reported button name is the same whether the label currently reads home or shop.
        TrackUtil.get().report().uploadElementClick(binding.tvMyHome, trackViewData);
    }

    private void onSettingClick(View view) {
        String jumpUrl = "/personal/activity/setting";
        JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("设置");
        TrackUtil.get().report().uploadElementClick(binding.ivMineSetting, trackViewData);
    }

    private void onCopyClick(View view) {
        // With no user ID the tap does nothing and no toast appears.
        if (WwdzCommonUtils.isEmpty(userId)) {
        } else {
            WwdzKeyBordUtils.copy(getContext(), userId);
            WwdzToastUtils.toastShortMessage(getContext(), "内容已复制");
        }
    }

    private void initView() {
        binding = PersonalMyViewIndexHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvMyHome.setOnClickListener(v -> onHomeClick(v));
        binding.ivMineSetting.setOnClickListener(v -> onSettingClick(v));
        binding.ivImage.setOnClickListener(v->{
            String jumpUrl = "/personal/activity/userSetting";
            JumpUrlSpliceUtil.toJumpUrl(jumpUrl);
        });
        binding.tvCopy.setOnClickListener(v -> onCopyClick(v));
    }

    public void setMyIndexHeadData(UserSettingInfoModel model) {
        // If the model fails the non-empty check, the whole update is skipped and the header keeps
        // its previous values.
        if (WwdzCommonUtils.isNotEmpty(model)) {
            // The open-shop flag alone chooses between the shop label and the home label.
            if(model.isOpenShop()){
                binding.tvMyHome.setText("我的店铺");
            }else{
                binding.tvMyHome.setText("我的主页");
            }
            userCenterJumpUrl = model.getUserCenterJumpUrl();
            userId = model.getUserId();
            String avatar = model.getAvatar();
            String unick = model.getUnick();
            // A null avatar becomes "", so the loader receives a non-null string, and the view
            // falls back to the loading placeholder set below.
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), TextUtils.isEmpty(avatar) ? "" : avatar)
                    .centerCrop(true)
                    .placeholderAndError(R.drawable.base_icon_loading_circle)
                    .circle(true)
                    .roundedCorners(SizeUtils.dp2px(1.0F))
                    .circleBorderColor(Color.parseColor("#ffffff"))
                    .build(), binding.ivImage);
            binding.tvName.setText(TextUtils.isEmpty(unick) ? "" : unick);
            // Example: user ID "123" shows "ID:123", and a missing ID shows just "ID:".
            binding.tvSignature.setText("ID:" + (!TextUtils.isEmpty(userId) ? userId : ""));
            binding.viewFollows.setData(model);
            // The tag is only set when an icon exists and is not cleared otherwise, so a later
            // model without an icon keeps the old tag.
            if (!TextUtils.isEmpty(model.getCertificationIcon())) {
                binding.ivUserTag.setCertificationIcon(model.getCertificationIcon(),model.getCertificationJumpUrl(),14);
            }
            binding.tvSignInLoginContent.setData(model.getCrownImage(),model.getLoginRank(),model.getLoginDays());
            // Rank text is #C08C5E when a crown image exists, otherwise #919191, the same grey
            // used for the days.
            binding.tvSignInLoginContent.setRankColor(Color.parseColor(!TextUtils.isEmpty(model.getCrownImage()) ? "#C08C5E" : "#919191"));
            binding.tvSignInLoginContent.setDaysColor(Color.parseColor("#919191"));
        }
    }

}
