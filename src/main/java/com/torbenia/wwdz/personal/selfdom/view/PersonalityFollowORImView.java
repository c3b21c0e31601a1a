/*
 * Profile action row that shows an edit button on one's own profile, or follow, unfollow and
 * message buttons for others, plus an optional certification tag. Follow, confirmed unfollow and
 * message taps are passed to OnPersonalityFollowInterface and do not change the buttons
 * themselves. The caller must therefore call setData again with the new state. Edit and
 * certification taps open routes through JumpUrlSpliceUtil.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewItyFollowImEditBinding;

public class PersonalityFollowORImView extends ConstraintLayout {

    private PersonalViewItyFollowImEditBinding binding;
    private OnPersonalityFollowInterface onPersonalityFollowInterface;
    /**
     * Set by showCertificationTag; a tap on the tag before that passes null to the jump helper.
     */
    private String certificationJumpUrl;

    public PersonalityFollowORImView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalityFollowORImView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalityFollowORImView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = PersonalViewItyFollowImEditBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvItyFollow.setOnClickListener(v -> onFollowClick(v));
        binding.tvGoIm.setOnClickListener(v -> onImClick(v));
        binding.tvItyUnFollow.setOnClickListener(v -> onUnFollowClick(v));
        binding.tvSelfEdit.setOnClickListener(v -> JumpUrlSpliceUtil.toJumpUrl("/personal/activity/userSetting"));
        binding.tvCertificationTag.setOnClickListener(v -> onCertificationClick(v));
    }

    private void onCertificationClick(View v) {
        JumpUrlSpliceUtil.toJumpUrl(certificationJumpUrl);
    }

    private void onFollowClick(View v) {
        follow(true);
    }

    private void onImClick(View v) {
        goIm();
    }

    /**
     * Unfollow is reported only from the dialog's common action; no listener is set for the left
     * action here.
     */
    private void onUnFollowClick(View v) {
        WwdzCommonDialog.newInstance()
                .setContent("确认取消关注？")
                .setLeftAction("取消")
                .setCommonAction("确认")
                .setCommonActionListener(dialog -> onUnFollowConfirm(dialog))
                .show(getContext());
    }

    private void onUnFollowConfirm(WwdzCommonDialog dialog) {
        follow(false);
    }

    /**
     * With no listener set, follow, unfollow and message taps are ignored.
     */
    private void follow(boolean follow){
        if(onPersonalityFollowInterface != null){
            onPersonalityFollowInterface.onFollow(follow);
        }
    }

    private void goIm(){
        if(onPersonalityFollowInterface != null){
            onPersonalityFollowInterface.onIm();
        }
    }

    /**
     * Exactly one of the edit button and the others group is visible.
     */
    private void setStyle(boolean isMyself) {
        ViewUtil.showHideView(binding.tvSelfEdit, isMyself);
        ViewUtil.showHideView(binding.clItyOthers, !isMyself);
    }

    /**
     * Followed: white text on base_drag_tv_btn_circle_bg. Not followed: #5D5D5D text on
     * base_im_btn_circle_bg.
     */
    private void setImStyle(boolean follow) {
        binding.tvGoIm.setTextColor(Color.parseColor(follow ? "#FFFFFF" : "#5D5D5D"));
        binding.tvGoIm.setBackgroundResource(follow ? R.drawable.base_drag_tv_btn_circle_bg : R.drawable.base_im_btn_circle_bg);
    }

    /**
     * For example, setData(false, true) shows the others group, with unfollow visible, follow
     * hidden and the message button in followed style. Exactly one of follow and unfollow is ever
     * visible.
     */
    public void setData(boolean isMySelf, boolean isFollow) {
        setStyle(isMySelf);
        ViewUtil.showHideView(binding.tvItyUnFollow, isFollow);
        ViewUtil.showHideView(binding.tvItyFollow, !isFollow);
        setImStyle(isFollow);
    }

    /**
     * The URL is stored even when the tag is hidden.
     */
    public void showCertificationTag(boolean isShow,String certificationJumpUrl) {
        this.certificationJumpUrl = certificationJumpUrl;
        ViewUtil.showHideView(binding.tvCertificationTag, isShow);
    }

    public void setOnPersonalityFollowInterface(OnPersonalityFollowInterface onPersonalityFollowInterface) {
        this.onPersonalityFollowInterface = onPersonalityFollowInterface;
    }


    public interface OnPersonalityFollowInterface{
        void onFollow(boolean follow);
        void onIm();
    }
}
