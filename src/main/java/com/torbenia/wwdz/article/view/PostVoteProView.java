/*
 * Shows a two-option vote as a left block and a right block inside one frame, and sizes the left
 * block from the left option's percentage. setVoteProData stores the data, wires the click
 * handlers, adjusts the option percentages and toggles the pk icon. It then posts a 100 ms task
 * that reads the frame's width and calls measureOptionView. measureOptionView sizes the left block
 * and fills both sides through setVoteOptionContent, which reads the shared postVoteData field and
 * the login state to decide whether ratios are shown. Clicks go out through OnProGoVoteInterface
 * and are reported to the tracker, and the view lifecycle callbacks are passed on to the tracker's
 * view manager.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewVoteProBinding;
import com.torbenia.wwdz.article.model.PostVoteData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PostVoteProView extends FrameLayout implements IViewDataTrack {

    private static final String TAG = "PostVoteProView --- >";
    private FrameLayout flFrame;
    private OnProGoVoteInterface onGoVoteInterface;
    private LinearLayout llLeft;
    private TextView tvVoteLeftRatio;
    private TextView tvLeftTip;
    private LinearLayout llRight;
    private TextView tvVoteRightRatio;
    private TextView tvRightTip;
    private PostVoteData postVoteData;
    private TrackViewData trackViewData;
    /**
     * Fallback width for the left block when the computed width is zero or negative, for example
     * when the frame still reports width 0.
     */
    private final int minVoteWidth = SizeUtils.dp2px(80.0F);
    private ImageView ivPk;
    private AccountService accountService;


    public PostVoteProView(Context context) {
        super(context);
        initView();
    }

    public PostVoteProView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostVoteProView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Clicking either side does nothing once either option is selected, so a viewer who has voted
     * cannot vote again from this view; otherwise the left option's vote and option ids are sent.
     */
    private void voteLeftOption(PostVoteData.OptionVO optionVOLeft, PostVoteData.OptionVO optionVORight, View view) {

        if (optionVOLeft.isSelected() || optionVORight.isSelected()) {
            return;
        }
        doClickVote(view,optionVOLeft.getVoteId(),optionVOLeft.getOptionId());
    }

    /**
     * Mirror of voteLeftOption for the right option; the same selected check on both options
     * applies.
     */
    private void voteRightOption(PostVoteData.OptionVO optionVOLeft, PostVoteData.OptionVO optionVORight, View view) {

        if (optionVOLeft.isSelected() || optionVORight.isSelected()) {
            return;
        }
        doClickVote(view,optionVORight.getVoteId(),optionVORight.getOptionId());
    }

    /**
     * Hands the ids to the listener if one is set, then reports the click whether or not a
     * listener exists; the tracking object is a fresh local, separate from the trackViewData field
     * used by makeTrackData.
     */
    private void doClickVote(View view,String voteId,String optionId){
        if (onGoVoteInterface != null) {
            onGoVoteInterface.toVote(voteId,optionId);
        }

        // 埋点
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("帖子投票组件");
        TrackUtil.get().report().uploadElementClick(view,trackViewData);
    }

    /**
     * Inflates the layout with this view as parent and attaches it, caches the child views used by
     * later binds, and fetches the account service once; a null service is treated as logged out
     * everywhere below.
     */
    private void initView() {
        ArticleViewVoteProBinding binding=
                ArticleViewVoteProBinding.inflate(LayoutInflater.from(getContext()), this, true);

        flFrame=binding.flVoteContent;
        llLeft=binding.llVoteLeft;
        tvVoteLeftRatio=binding.tvVoteLeft;
        tvLeftTip=binding.tvVoteLeftTip;
        llRight=binding.llVoteRight;
        tvVoteRightRatio=binding.tvVoteRight;
        tvRightTip=binding.tvVoteRightTip;
        ivPk=binding.ivPk;

        accountService = ServiceUtil.getAccountService();
    }

    private void log(String msg) {
        LogUtils.e(TAG + msg);
    }

    /**
     * w is the frame width in pixels. The left percentage is forced to 50 when the viewer is
     * logged out or both sides are 0, then clamped to 30..70. Example: w = 1000 and left "85"
     * gives 85, clamped to 70, so the width is 700; left "12" gives 30, so the width is 300; w = 0
     * gives 0, which falls back to minVoteWidth.
     */
    private void measureOptionView(int w) {
        log("flFrame w:" + w);
        // Checked again because this runs later from a posted task and reads the field as it is at
        // that time.
        if (postVoteData == null || postVoteData.getOptionVOList() == null || postVoteData.getOptionVOList().size() != 2) {
            setVisibility(GONE);
            return;
        }
        PostVoteData.OptionVO optionVOLeft = postVoteData.getOptionVOList().get(0);
        PostVoteData.OptionVO optionVORight = postVoteData.getOptionVOList().get(1);
        int percentageIntegerLeft = WwdzCommonUtils.stringToInt(optionVOLeft.getPercentageInteger());
        int percentageIntegerRight = WwdzCommonUtils.stringToInt(optionVORight.getPercentageInteger());
        if (accountService == null || !accountService.isLogin() || (percentageIntegerLeft == 0 && percentageIntegerRight == 0)) {
            percentageIntegerLeft = 50;
        }
        if (percentageIntegerLeft > 70) {
            percentageIntegerLeft = 70;
        } else if (percentageIntegerLeft < 30) {
            percentageIntegerLeft = 30;
        }
        log("flFrame percentageInteger:" + percentageIntegerLeft);
        Double itemWidth = 0.01 * percentageIntegerLeft * w;
        int itemW = itemWidth.intValue();
        if (itemW <= 0) {
            itemW = minVoteWidth;
        }
        ViewGroup.LayoutParams layoutParams = llLeft.getLayoutParams();
        layoutParams.width = itemW;
        llLeft.setLayoutParams(layoutParams);
        log("flFrame w2:" + itemW);
        llLeft.setVisibility(VISIBLE);
        llRight.setVisibility(VISIBLE);

        // When logged in, the pk icon is only hidden here for an ended vote and is otherwise left
        // as setVoteProData set it; logged-out viewers always see it.
        if (accountService != null && accountService.isLogin()) {
            if (postVoteData != null && postVoteData.isEnd()) {
                ivPk.setVisibility(View.GONE);
            }
        } else {
            ivPk.setVisibility(View.VISIBLE);
        }
        setVoteOptionContent(tvVoteLeftRatio, tvLeftTip, optionVOLeft.getPercentageInteger(), optionVOLeft.getName(), optionVOLeft.isSelected(), R.drawable.icon_vote_select_red);
        setVoteOptionContent(tvVoteRightRatio, tvRightTip, optionVORight.getPercentageInteger(), optionVORight.getName(), optionVORight.isSelected(), R.drawable.icon_vote_select);
    }

    /**
     * Fills one side: the tip shows the option name, plus the given drawable to its right with 5
     * dp padding when the option is selected. Ratio visibility: logged out, hidden; logged in and
     * mySelf, shown once any option has votes; otherwise, for an ended vote it is shown if the
     * viewer voted or anyone voted, and for an open vote only if the viewer voted. The name is 12
     * sp after the viewer has voted and 14 sp before.
     */
    private void setVoteOptionContent(TextView tvVoteRatio, TextView tvVoteTip, String percentageInteger, String name,
                                      boolean isSelected, int res) {
        Drawable drawable = AppUtil.get().getApplication().getResources().getDrawable(res);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        Drawable tip = isSelected ? drawable : null;
        tvVoteTip.setCompoundDrawablePadding(SizeUtils.dp2px(isSelected ? 5.0F : 0.0F));
        tvVoteTip.setCompoundDrawables(null, null, tip, null);
        boolean isMySelf = postVoteData != null && postVoteData.isMySelf();
        boolean isEnd = postVoteData != null && postVoteData.isEnd();
        // Starts as a non-null check, then becomes whether either option has any votes; this
        // differs from isVote below, which is the viewer's own voted flag. It reads indexes 0 and
        // 1 and relies on the caller's two-option check.
        boolean isVoted = postVoteData != null;
        if (isVoted) {
            PostVoteData.OptionVO v1 = postVoteData.getOptionVOList().get(0);
            PostVoteData.OptionVO v2 = postVoteData.getOptionVOList().get(1);
            isVoted = v1.getVotedTotal() > 0 || v2.getVotedTotal() > 0;
        }
        if (accountService != null && accountService.isLogin()) {
            if (isMySelf) {
                if (isVoted) {
                    tvVoteRatio.setVisibility(View.VISIBLE);
                } else {
                    tvVoteRatio.setVisibility(View.GONE);
                }
            } else {
                boolean isVote = postVoteData != null && postVoteData.isVoted();
                if (isEnd) {
                    if (isVote || isVoted) {
                        tvVoteRatio.setVisibility(View.VISIBLE);
                    } else {
                        tvVoteRatio.setVisibility(View.GONE);
                    }
                } else {
                    if (isVote) {
                        tvVoteRatio.setVisibility(View.VISIBLE);
                    } else {
                        tvVoteRatio.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            tvVoteRatio.setVisibility(View.GONE);
        }
        // The text is set even when the ratio is hidden, so a later visibility change shows the
        // current value.
        tvVoteRatio.setText(percentageInteger + "%");

        tvVoteTip.setText(name);
        tvVoteTip.setTextSize(postVoteData != null && postVoteData.isVoted() ? 12 : 14);
    }

    @Override
    public boolean ignoreCover() {
        return false;
    }

    @Override
    public boolean needStayTime() {
        return false;
    }


    public void setOnGoVoteInterface(OnProGoVoteInterface onGoVoteInterface) {
        this.onGoVoteInterface = onGoVoteInterface;
    }

    /**
     * Hides the whole view unless there are exactly two options. Percentages are set on the
     * caller's own option objects. mySelf with no votes on either side gets "50"/"50". A viewer
     * who has not voted on an open vote gets "0"/"0", which measureOptionView turns into an even
     * split because both sides are zero.
     */
    public void setVoteProData(PostVoteData postVoteData) {
        this.postVoteData = postVoteData;
        if (postVoteData == null
                || postVoteData.getOptionVOList() == null
                || postVoteData.getOptionVOList().size() != 2) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        PostVoteData.OptionVO optionVOLeft = postVoteData.getOptionVOList().get(0);
        PostVoteData.OptionVO optionVORight = postVoteData.getOptionVOList().get(1);
        // The listeners capture these two option objects, so clicks use the options from the most
        // recent bind.
        llLeft.setOnClickListener(v -> voteLeftOption(optionVOLeft, optionVORight, v));
        llRight.setOnClickListener(v -> voteRightOption(optionVOLeft, optionVORight, v));
        if (postVoteData.isMySelf()) {
            ivPk.setVisibility(View.GONE);
            if (optionVOLeft.getVotedTotal() == 0 && optionVORight.getVotedTotal() == 0) {
                postVoteData.getOptionVOList().get(0).setPercentageInteger("50");
                postVoteData.getOptionVOList().get(1).setPercentageInteger("50");
            }
        } else if (postVoteData.isVoted()) {
            ivPk.setVisibility(View.GONE);
        } else {
            ivPk.setVisibility(View.VISIBLE);
            if (!postVoteData.isEnd()) {
                postVoteData.getOptionVOList().get(0).setPercentageInteger("0");
                postVoteData.getOptionVOList().get(1).setPercentageInteger("0");
            }
        }
        // The width is read 100 ms later rather than now, so a layout pass can run first; if the
        // width is still 0, measureOptionView falls back to minVoteWidth.
        flFrame.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each bind posts a new runnable, so this removes only pending copies of this one;
                // tasks from earlier binds still run, but they all read the current postVoteData.
                flFrame.removeCallbacks(this);
                measureOptionView(flFrame.getWidth());
            }
        }, 100);

    }

    @Override
    public TrackViewData makeTrackData(View view, boolean click) {
        if (trackViewData == null) {
            trackViewData = new TrackViewData();
        }
        if (postVoteData != null) {
            trackViewData.setAgentTraceInfo_(postVoteData.getAgentTraceInfo_());
        }
        trackViewData.setButtonName("帖子投票组件");
        return trackViewData;
    }

    @Override
    public void onAttachedToWindow() {
        // The lifecycle callbacks are passed to the tracker's view manager before the framework
        // handling, so it sees attachment, size and visibility changes of this view.
        TrackApi.get().getViewManager().bindView(this).onAttachedToWindow(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        TrackApi.get().getViewManager().bindView(this).onDetachedFromWindow(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        TrackApi.get().getViewManager().bindView(this).onSizeChanged(this);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        TrackApi.get().getViewManager().bindView(this).onVisibilityChanged(this, visibility);
        super.onVisibilityChanged(changedView, visibility);
    }

    /**
     * Implemented by the host to submit a vote for the given vote and option ids.
     */
    public interface OnProGoVoteInterface {
        void toVote(String voteId,String optionId);
    }
}
