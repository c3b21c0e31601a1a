/*
 * Bottom bar with a round avatar and a follow area; it slides sideways to hide or show and reports
 * taps to a listener. Taps on clItyFollow reach onFollowClick, which calls
 * OnBottomInterface.bottomFollow(true) only when a listener is set. show animates translationX and
 * records the state that isHide() reads.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.databinding.PersonalViewItyOtherBottomFollowBinding;

import com.blankj.utilcode.util.SizeUtils;

public class OtherBottomFollowView extends ConstraintLayout {

    private PersonalViewItyOtherBottomFollowBinding binding;
    private OnBottomInterface onBottomInterface;
    /**
     * Starts true before any show call; only show changes it.
     */
    private boolean isHide = true;

    public OtherBottomFollowView(@NonNull Context context) {
        this(context, null);
    }

    public OtherBottomFollowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherBottomFollowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = PersonalViewItyOtherBottomFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.clItyFollow.setOnClickListener(v -> onFollowClick(v));
    }

    public boolean isHide() {
        return isHide;
    }

    /**
     * Always returns false; no state backs it.
     */
    public boolean isClose(){
        return false;
    }

    /**
     * A null or empty URL is replaced by an empty string, so the loader never receives null.
     */
    public void setHeadAndName(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = "";
        }
        // The cast requires the view to be created with a FragmentActivity context; with any other
        // context it throws ClassCastException.
        ImageLoader.show(ImageLoader.Builder.withString((FragmentActivity) getContext(), imgUrl)
                .centerCrop(true)
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .circle(true)
                .build(), binding.ivItyBottomHead);
    }

    public void setOnBottomInterface(OnBottomInterface onBottomInterface) {
        this.onBottomInterface = onBottomInterface;
    }

    public void show(boolean isHide) {
        this.isHide = isHide;
        // 81 dp converted to pixels, for example 243 px at density 3. This is the distance the bar
        // moves right when hidden.
        int width = SizeUtils.dp2px(81.0F);
        // Only an end value is given, so the slide starts from the current translationX. Hiding
        // ends at SizeUtils.dp2px(81.0F) to the right, and showing ends at 0.
        ObjectAnimator followAnim = ObjectAnimator.ofFloat(this, "translationX", new float[]{isHide ? width : 0});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(followAnim);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    /**
     * Always reports true; this bar has no unfollow path. A tap with no listener set is ignored.
     */
    private void onFollowClick(View v) {
        if(onBottomInterface != null){
            onBottomInterface.bottomFollow(true);
        }
    }


    public interface OnBottomInterface{
        void bottomFollow(boolean isFollow);
    }
}
