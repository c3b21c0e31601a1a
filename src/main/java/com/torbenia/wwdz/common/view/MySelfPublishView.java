/*
 * Shows a list of publish entries in a RecyclerView, together with an open icon and a collapsible
 * panel. On attach it asks PublishEntranceHelper for data, choosing the entrance type from
 * isPersonalCenter, and the callback refills the adapter. The open icon is shown only when that
 * list is non-empty. Tapping the open icon fades it out and, once the fade ends, reveals the panel
 * and slides it back to its laid-out position. Tapping close slides the panel down by its own
 * height, hides it and fades the icon back in.
 */
package com.torbenia.wwdz.common.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.common.databinding.PersonalViewMySelfPublishBinding;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.view.adapter.SelfPublishAdapter;

import java.util.List;

public class MySelfPublishView extends ConstraintLayout {
    private PersonalViewMySelfPublishBinding binding;
    private boolean isPersonalCenter = true;
    private SelfPublishAdapter selfPublishAdapter;

    public MySelfPublishView(@NonNull Context context) {
        this(context, null);
    }

    public MySelfPublishView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySelfPublishView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Old entries are cleared first, so a null or empty result leaves the list empty and hides the
     * open icon.
     */
    private void updatePublishData(List publishList) {
        selfPublishAdapter.cleanData();
        if (publishList != null && publishList.size() > 0) {
            selfPublishAdapter.addData(publishList);
            binding.ivPublishOpen.setVisibility(View.VISIBLE);
        } else {
            binding.ivPublishOpen.setVisibility(View.GONE);
        }
    }

    /**
     * isPersonalCenter is read at call time, so setPersonalCenter must run before the view is
     * attached to change the request.
     */
    private void getPublishData() {
        PublishEntranceHelper.getPublishData(
                isPersonalCenter ?
                        PublishEntranceHelper.EPublishEntranceType.TAB_MY_HOME_BOTTOM
                        : PublishEntranceHelper.EPublishEntranceType.TAB_MY_ONE_PRICE, publishList -> {
                    updatePublishData(publishList);
                });
    }

    private void initClick() {
        binding.ivPublishOpen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlpha(true);
            }
        });

        binding.ivPublishClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnimator(binding.clPublishChild, binding.clPublishChild.getHeight());
                binding.clPublishChild.setVisibility(View.INVISIBLE);
                showAlpha(false);
            }
        });
    }

    private void initView() {
        binding = PersonalViewMySelfPublishBinding.inflate(LayoutInflater.from(getContext()), this, true);
        selfPublishAdapter = new SelfPublishAdapter(getContext());
        binding.rvPublishData.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvPublishData.setAdapter(selfPublishAdapter);
        initClick();
    }

    /**
     * The panel is revealed only in onAnimationEnd, so it appears after the 450 ms icon fade has
     * finished.
     */
    private void showAlpha(boolean isUnfold) {
        ObjectAnimator animator;
        if (isUnfold) {
            animator = ObjectAnimator.ofFloat(binding.ivPublishOpen, "alpha", 1.0f, 0.0f);
        } else {
            animator = ObjectAnimator.ofFloat(binding.ivPublishOpen, "alpha", 0.0f, 1.0f);
        }
        animator.setDuration(450);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isUnfold) {
                    binding.clPublishChild.setVisibility(View.VISIBLE);
                    // Moving back to 0 undoes the downward offset set by the close click.
                    showAnimator(binding.clPublishChild, 0);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Animates translationY from its current value to y over 300 ms. y is an absolute offset, not
     * a delta, so 0 means the laid-out position.
     */
    private void showAnimator(View view, int y) {
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(ObjectAnimator.ofFloat(view, "translationY", y));
        animSet.setDuration(300).start();
    }

    public boolean isPersonalCenter() {
        return isPersonalCenter;
    }

    public void setPersonalCenter(boolean personalCenter) {
        isPersonalCenter = personalCenter;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so attaching the view again reloads and replaces the list.
        getPublishData();
    }
}
