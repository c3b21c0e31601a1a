/*
 * Guide overlay for a personality page with a share image, nickname, signature, a bobbing arrow,
 * share and continue buttons, and a checkbox saved to preferences. Share goes through a
 * SocialBusinessService fetched by router path at construction. Continue goes to
 * OnGuideFragInterface, and the checkbox writes a preference keyed by userId. setUserId and
 * setCurPosition should run before any taps, since share and the checkbox read those fields. The
 * arrow animation starts when the view is built and is cancelled when the view leaves the window.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewGuideBinding;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityInfoModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

public class PersonalGuideView extends ConstraintLayout {


    private static final String TAG = "PersonalGuideView --- >";
    private PersonalViewGuideBinding binding;
    private OnGuideFragInterface onGuideFragInterface;
    /**
     * Public, and null when the router lookup returns nothing; the share tap checks for null
     * before using it.
     */
    public SocialBusinessService service;
    private String curPosition;
    private String userId;
    private ValueAnimator animator;

    public PersonalGuideView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        binding = PersonalViewGuideBinding.inflate(LayoutInflater.from(getContext()),this,true);
        service = (SocialBusinessService) RouterUtil.get()
                .getObject("/social/serviceBusinessImpl");
        binding.tvItyPreviewShare.setOnClickListener(v -> onShareClick(v));
        binding.tvItyPreviewContinue.setOnClickListener(v -> onContinueClick(v));
        binding.cbItyFirst.setOnCheckedChangeListener((buttonView, isChecked) -> onFirstCheckedChanged(buttonView,isChecked));
        setTranslateAnimation(binding.ivItyPreviewContinue);
    }

    private void onShareClick(View v) {
        if(service != null){
            service.personalityShare(getContext(),userId,curPosition);
        }
    }

    private void onContinueClick(View v) {
        if(onGuideFragInterface != null){
            onGuideFragInterface.onContinue();
        }
    }

    /**
     * Checking writes the user id to the entry; unchecking clears the entry's value.
     * setUserId must run first, or the key becomes "personality_show_pagenull" and the value null.
     */
    private void onFirstCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For example, with userId "42" the key is "personality_show_page42". It holds "42" when
        // checked and "" when unchecked.
        WwdzSPUtils.get().putString("personality_show_page" + userId,isChecked ? userId : "");
    }

    private void setTranslateAnimation(ImageView imageView) {
        // Moves 0 → −25 → 0 px, so the arrow rises 25 px and returns once per 1500 ms cycle. Each
        // cycle ends where the next one starts, so RESTART repeats it forever without a jump.
        animator = ValueAnimator.ofInt(0, -25,0);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            imageView.setTranslationY(value);
            imageView.requestLayout();
        });
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(1500);
        animator.start();
    }

    /**
     * Stops the infinitely repeating animator. Nothing restarts it on reattach, because it is only
     * started from initView during construction.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(animator != null){
            animator.cancel();
        }
    }

    public void setCurPosition(String curPosition) {
        this.curPosition = curPosition;
    }

    public void setOnGuideFragInterface(OnGuideFragInterface onGuideFragInterface) {
        this.onGuideFragInterface = onGuideFragInterface;
    }


    /**
     * A null or empty model leaves the image and texts unchanged. The image load needs a
     * FragmentActivity context because of the cast.
     */
    public void setPersonalInfo(PersonalityInfoModel infoModel) {
        if(WwdzCommonUtils.isNotEmpty(infoModel)){
            ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), infoModel.getSharePersonalImg())
                    .centerCrop(true)
                    .placeholderAndError(R.drawable.base_icon_loading_vertical)
                    .build(),binding.ivItyGuideImage);
            binding.tvItyLeftNickname.setText(infoModel.getUnick());
            binding.tvItyLeftDesc.setText(infoModel.getSignature());
        }
    }

    /**
     * Stores the id used by share and by the checkbox key, and logs it at error level.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        LogUtils.e(TAG + "userId:"+ userId);
    }

    public interface OnGuideFragInterface{
        void onContinue();
    }
}
