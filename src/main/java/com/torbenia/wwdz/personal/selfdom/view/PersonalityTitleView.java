/*
 * Top bar of a profile page with back, share, more, follow and IM buttons, plus a small avatar and
 * a title. Back finishes the host Activity and more opens a ReportDialog directly. Share, follow
 * and IM are forwarded to an OnTitleInterface listener when one is set. The showImOrFollow flag,
 * set by showFollowORIm, decides whether later showFollowBtn calls may swap the follow and IM
 * buttons, so showFollowORIm should run first. onBackClick casts the Context to Activity and
 * setHead casts it to FragmentActivity, so the host has to be a FragmentActivity.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.dialog.ReportDialog;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewItyTitleBinding;

import com.blankj.utilcode.util.LogUtils;

/**
 * @Describe: Top title bar of the personality page
 */
public class PersonalityTitleView extends ConstraintLayout {
    private PersonalViewItyTitleBinding binding;
    /**
     * Receiver for share, follow and IM taps. It may stay null, and then those taps are ignored.
     */
    private OnTitleInterface onTitleInterface;
    /**
     * True means the page belongs to the viewer, and showFollowBtn then leaves the follow and IM
     * buttons alone. It starts false, so showFollowBtn toggles them until showFollowORIm sets it.
     */
    private boolean showImOrFollow = false;

    public PersonalityTitleView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalityTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalityTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        binding = PersonalViewItyTitleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivItyBack.setOnClickListener(view -> onBackClick(view));
        binding.ivItyShare.setOnClickListener(view -> onShareClick(view));
        binding.tvItyTopFollow.setOnClickListener(view -> onFollowClick(view));
        binding.tvItyTopIm.setOnClickListener(view -> onImClick(view));
        binding.ivItyMore.setOnClickListener(view -> onMoreClick(view));
    }

    private void onMoreClick(View view) {
        ReportDialog.newInstance().show(getContext());
    }

    /**
     * Casts the Context to Activity. A view created with a context that is not an Activity throws
     * ClassCastException here.
     */
    private void onBackClick(View view) {
        ((Activity) getContext()).finish();
    }

    private void onShareClick(View view) {
        if (onTitleInterface != null) {
            onTitleInterface.topShare();
        }
    }

    private void onFollowClick(View view) {
        if (onTitleInterface != null) {
            // The follow button always reports true to the listener.
            onTitleInterface.topFollow(true);
        }
    }

    private void onImClick(View view) {
        if(onTitleInterface != null){
            onTitleInterface.topIm();
        }
    }

    public void showMoreIcon(boolean isVisibility) {
        ViewUtil.showHideView(binding.ivItyMore, isVisibility);
    }

    /**
     * Only VISIBLE counts as visible. INVISIBLE and GONE both return false.
     */
    public boolean getBackVisibility(){
        return binding.ivItyBack.getVisibility() == View.VISIBLE;
    }

    public void showShareBtn(boolean isShare){
        ViewUtil.showHideView(binding.ivItyShare, isShare);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the head and title when they are hidden, so
     * their neighbours keep their positions.
     */
    public void showHeadNickName(boolean isTop) {
        if (isTop) {
            binding.ivItyHead.setVisibility(VISIBLE);
            binding.tvItyTitle.setVisibility(VISIBLE);
        } else {
            binding.ivItyHead.setVisibility(INVISIBLE);
            binding.tvItyTitle.setVisibility(INVISIBLE);
        }
    }

    public void setTitle(String title) {
        binding.tvItyTitle.setText(title);
    }

    public void setHead(String head) {
        // A null or empty URL is passed on as an empty string. The request is still built,
        // center-cropped and clipped to a circle, with the loading drawable as placeholder and
        // error image.
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), ((null == head || TextUtils.isEmpty(head)) ? "" : head))
                        .centerCrop(true)
                        .placeholderAndError(R.drawable.base_icon_loading_circle)
                        .circle(true)
                        .build(),
                binding.ivItyHead);
    }

    /**
     * Example: isMyCenter false and isFollow true first make both buttons visible, then
     * showFollowBtn hides follow and shows IM, so only IM remains. With isMyCenter true, both
     * buttons are hidden and showFollowBtn is skipped.
     */
    public void showFollowORIm(boolean isMyCenter, boolean isFollow) {
        showImOrFollow = isMyCenter;
        ViewUtil.showHideView(binding.tvItyTopFollow, !isMyCenter);
        ViewUtil.showHideView(binding.tvItyTopIm, !isMyCenter);
        if (!isMyCenter) {
            showFollowBtn(isFollow);
        }
    }

    /**
     * Shows exactly one button: follow when not yet followed, IM when already followed. It does
     * nothing while showImOrFollow is true.
     */
    public void showFollowBtn(boolean isFollow) {
        LogUtils.d("当前关注状态：" + isFollow + "；" + "是否显示：" + showImOrFollow);
        if (!showImOrFollow) {
            if (isFollow) {
                ViewUtil.showHideView(binding.tvItyTopFollow, false);
                ViewUtil.showHideView(binding.tvItyTopIm, true);
            } else {
                ViewUtil.showHideView(binding.tvItyTopFollow, true);
                ViewUtil.showHideView(binding.tvItyTopIm, false);
            }
        }
    }

    public void setTitleBg(int bg) {
        binding.clIty.setBackgroundColor(bg);
    }

    public void setMoreIcon(int resMore) {
        // The new icon is applied only while the more button is VISIBLE. Call showMoreIcon(true)
        // first, or the change is dropped.
        if (binding.ivItyMore.getVisibility() == VISIBLE) {
            binding.ivItyMore.setImageResource(resMore);
        }
    }

    public void setShareIcon(int resShare){
        binding.ivItyShare.setImageResource(resShare);
    }

    public void setBackRes(int resBack) {
        binding.ivItyBack.setImageResource(resBack);
    }

    public void showBottomLine(boolean isTop){
        // vItyLine is an included layout, so its root view is the one that gets toggled.
        ViewUtil.showHideView(binding.vItyLine.getRoot(), isTop);
    }

    public interface OnTitleInterface {
        void topShare();

        void topFollow(boolean flag);

        void topIm();
    }

    public void setOnTitleInterface(OnTitleInterface onTitleInterface) {
        this.onTitleInterface = onTitleInterface;
    }
}
