/*
 * Header strip that shows follow, fans, praise and medal counts. setData copies three jump URLs
 * and four counts from the settings model. Taps on the follow, fans and medal areas each route to
 * their matching URL through toJumpUrl. The praise count has no click handler.
 */
package com.torbenia.wwdz.personal.my.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.personal.databinding.PersonalMyViewHeadFollowBinding;
import com.torbenia.wwdz.personal.my.model.UserSettingInfoModel;

/**
 * 头部， 关注，粉丝，获赞
 */
public class MyIndexHeadFollowView extends ConstraintLayout {

    /**
     * Public so the parent header can reach the inflated child views.
     */
    public PersonalMyViewHeadFollowBinding binding;
    /**
     * These stay null until setData runs, and toJumpUrl ignores empty values, so an early tap does
     * nothing.
     */
    private String focusJumpUrl; //关注跳转
    private String fansJumpUrl;//粉丝跳转
    private String medalJumpUrl;//勋章跳转


    public MyIndexHeadFollowView(Context context) {
        this(context, null);
    }

    public MyIndexHeadFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIndexHeadFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onFocusClick(View view) {
        toJumpUrl(focusJumpUrl);
    }

    private void onFansClick(View view) {
        toJumpUrl(fansJumpUrl);
    }

    private void onMedalClick(View view) {
        toJumpUrl(medalJumpUrl);
    }

    private void initView() {
        // Click listeners are attached once, here. Each one reads its field only at tap time, so
        // it uses whatever URL the latest setData stored.
        binding = PersonalMyViewHeadFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.llMineFollow.setOnClickListener(v -> onFocusClick(v));
        binding.llMineFans.setOnClickListener(v -> onFansClick(v));
        binding.llMineMedal.setOnClickListener(v -> onMedalClick(v));
    }

    /**
     * A null or empty URL skips navigation silently.
     */
    private void toJumpUrl(String jumpUrl) {
        if (!TextUtils.isEmpty(jumpUrl)){
            RouterUtil.get().navigation(jumpUrl);
        }
    }

    public void setData(UserSettingInfoModel userSettingInfoModel) {
        fansJumpUrl  = userSettingInfoModel.getFansJumpUrl();
        focusJumpUrl = userSettingInfoModel.getFocusJumpUrl();
        medalJumpUrl = userSettingInfoModel.getMedalJumpUrl();
        binding.tvMineFollow.setText(userSettingInfoModel.getFocusNum());
        binding.tvMineFans.setText(userSettingInfoModel.getFansNum());
        binding.tvMinePraise.setText(userSettingInfoModel.getPraiseNum());
        binding.tvMineMedal.setText(userSettingInfoModel.getMedalNum());
    }
}
