/*
 * Shows a profile's follow, fans, praise, circle and medal counts, and opens a link when one of
 * those areas is tapped. setNumInfo fills the text views and caches four jump URLs in fields. The
 * click listeners set up in initView read those fields when a tap happens and hand the value to
 * JumpUrlSpliceUtil. Until setNumInfo has run, the fields are null and a tap passes null through.
 */
package com.torbenia.wwdz.personal.selfdom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.personal.databinding.PersonalViewItyNumInfoBinding;
import com.torbenia.wwdz.personal.selfdom.model.PersonalityNumberModel;

/**
 * @Describe: 关注、粉丝、点赞、圈
 */
public class PersonalityNumInfoView extends ConstraintLayout {
    private PersonalViewItyNumInfoBinding binding;
    /**
     * Cached by setNumInfo and read on each click, so a later setNumInfo call retargets the
     * existing listeners without registering them again.
     */
    private String followJumpUrl, fansJumpUrl, circleJumpUrl, medalJumpUrl;

    public PersonalityNumInfoView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalityNumInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalityNumInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true makes this ConstraintLayout the parent of the layout's
        // views. The number and the caption of each stat share one target URL. The praise count
        // gets no listener, so tapping it does nothing.
        binding = PersonalViewItyNumInfoBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.tvItyFollowNum.setOnClickListener(view -> onFollowClick(view));
        binding.tvItyFansNum.setOnClickListener(view -> onFansClick(view));
        binding.tvItyCircleNum.setOnClickListener(view -> onCircleClick(view));
        binding.tvItyFollowText.setOnClickListener(view -> onFollowTextClick(view));
        binding.tvItyFansText.setOnClickListener(view -> onFansTextClick(view));
        binding.tvItyCircleText.setOnClickListener(view -> onCircleTextClick(view));
        binding.llMedal.setOnClickListener(view -> onMedalClick(view));
    }

    private void onFollowClick(View view) {
        toJump(followJumpUrl);
    }

    private void onFollowTextClick(View view) {
        toJump(followJumpUrl);
    }

    private void onFansClick(View view) {
        toJump(fansJumpUrl);
    }

    private void onFansTextClick(View view) {
        toJump(fansJumpUrl);
    }

    private void onCircleClick(View view) {
        toJump(circleJumpUrl);
    }

    private void onCircleTextClick(View view) {
        toJump(circleJumpUrl);
    }

    private void onMedalClick(View view) {
        toJump(medalJumpUrl);
    }

    /**
     * This is the only place where any of the click handlers above leaves the view.
     */
    private void toJump(String url) {
        JumpUrlSpliceUtil.toJumpUrl(url);
    }

    /**
     * Each call overwrites all four URLs and all five counts. Praise is displayed but has no URL
     * of its own.
     */
    public void setNumInfo(PersonalityNumberModel numberModel) {
        followJumpUrl = numberModel.getFollowJumpUrl();
        fansJumpUrl = numberModel.getFansJumpUrl();
        circleJumpUrl = numberModel.getCircleJumpUrl();
        medalJumpUrl = numberModel.getMedalManagerJumpUrl();
        binding.tvItyFollowNum.setText(numberModel.getFollowNum());
        binding.tvItyFansNum.setText(numberModel.getFansNum());
        binding.tvItyPraiseNum.setText(numberModel.getPraiseNum());
        binding.tvItyCircleNum.setText(numberModel.getCircleNum());
        binding.tvItyMedalNum.setText(numberModel.getMedalNum());
    }
}
