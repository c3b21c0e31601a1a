/*
 * Shows a vote as a vertical list with one row per option, rebuilt from scratch on every
 * setVoteVerticalData call. Each row is either in result mode, with a colored progress bar, a vote
 * count and a selection icon, or in voting mode, with a centered title whose click sends a vote.
 * Result mode applies only to a logged-in viewer when the mySelf, voted or ended flag is set.
 * Clicks reach the host through OnVerticalGoVoteInterface; voting-mode clicks are also reported to
 * the tracker, and lifecycle callbacks are passed to the tracker's view manager.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IViewDataTrack;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.PostVoteData;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PostVoteVerticalListView extends LinearLayout implements IViewDataTrack {

    private OnVerticalGoVoteInterface onGoVoteInterface;

    private PostVoteData postVoteData;

    private AccountService accountService;

    private TrackViewData trackViewData;

    public PostVoteVerticalListView(Context context) {
        super(context);
        initView();
    }

    public PostVoteVerticalListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostVoteVerticalListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Used for mySelf rows in result mode: forwards the ids without reporting a click, unlike
     * clickUnvotedOption.
     */
    private void clickVoteOption(String voteId, String optionId, View view){
        if (onGoVoteInterface != null) {
            onGoVoteInterface.goVote(voteId,optionId);
        }
    }
    /**
     * Voting-mode click: forwards the ids if a listener is set and always reports a click with a
     * new tracking object.
     */
    private void clickUnvotedOption(String voteId, String optionId, View view){
        if (onGoVoteInterface != null) {
            onGoVoteInterface.goVote(voteId,optionId);
        }
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("帖子投票组件");
        TrackUtil.get().report().uploadElementClick(view,trackViewData);
     }

    /**
     * Rows stack top to bottom; the account service is fetched once, and a null service counts as
     * logged out.
     */
    private void initView() {
        setOrientation(VERTICAL);

        accountService = ServiceUtil.getAccountService();
    }

    /**
     * Swaps the progress drawable but keeps the old drawable's bounds, so the new one draws at the
     * bar's current size instead of the empty bounds a fresh drawable starts with.
     */
    private void setProDrawable(ProgressBar proBar,int res){
        Drawable drawable = AppUtil.get().getApplication().getResources().getDrawable(res);
        drawable.setBounds(proBar.getProgressDrawable().getBounds());
        proBar.setProgressDrawable(drawable);
    }


    @Override
    public boolean ignoreCover() {
        return false;
    }

    @Override
    public boolean needStayTime() {
        return false;
    }


    public void setOnGoVoteInterface(OnVerticalGoVoteInterface onGoVoteInterface) {
        this.onGoVoteInterface = onGoVoteInterface;
    }

    /**
     * Clears the previous rows first, so null data or an empty option list leaves the view empty.
     * The voted, mySelf and ended flags are read once and shared by every row.
     */
    public void setVoteVerticalData(PostVoteData postVoteData) {
        this.postVoteData = postVoteData;
        removeAllViews();
        if (postVoteData == null) {
            return;
        }
        boolean isTouched = postVoteData.isVoted();
        boolean isMySelf = postVoteData.isMySelf();
        boolean isEnd = postVoteData.isEnd();
        if (postVoteData.getOptionVOList() != null && postVoteData.getOptionVOList().size() > 0) {

                for (int i = 0; i < postVoteData.getOptionVOList().size(); i++) {
                    // Inflated without a parent, so the row's root layout params are dropped and
                    // the explicit params below set its size.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.article_view_vote_vertical_child, null);
                    ProgressBar proBar = view.findViewById(R.id.pb_child_vote);
                    LinearLayout llVoteTitle = view.findViewById(R.id.ll_vote_title);
                    TextView tvVoteTitle = view.findViewById(R.id.tv_vote_title);
                    TextView tvVoteNum = view.findViewById(R.id.tv_vote_num);
                    ImageView ivVoteSelectIcon = view.findViewById(R.id.iv_vote_select_icon);
                    RelativeLayout.LayoutParams layoutParams =
                            new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(38.0F));
                    // Rows are 38 dp tall, with an 8 dp gap above every row except the first; for
                    // example, three rows take 3*38 + 2*8 = 130 dp.
                    layoutParams.setMargins(0, i != 0 ? SizeUtils.dp2px(8.0F) : 0, 0, 0);
                    PostVoteData.OptionVO optionVO = postVoteData.getOptionVOList().get(i);
                    String voteId = optionVO.getVoteId();
                    String optionId = optionVO.getOptionId();
                    tvVoteTitle.setText(optionVO.getName());
                    tvVoteNum.setText(optionVO.getSelectNumStr());

                    // Result mode needs login plus one of the three flags, so a logged-out viewer
                    // always gets voting mode, even for an ended vote.
                    if (accountService != null && accountService.isLogin() && (isMySelf || isTouched || isEnd)) {
                        llVoteTitle.setGravity(Gravity.CENTER_VERTICAL);
                        if (optionVO.isSelected()) {
                            tvVoteTitle.setTextColor(Color.parseColor("#1E73CC"));
                            tvVoteNum.setTextColor(Color.parseColor("#1E73CC"));
                            setProDrawable(proBar,R.drawable.article_vote_select_bg);
                            ViewUtil.showHideView(ivVoteSelectIcon, true);
                        } else {
                            tvVoteTitle.setTextColor(Color.parseColor("#616161"));
                            tvVoteNum.setTextColor(Color.parseColor("#616161"));
                            setProDrawable(proBar,R.drawable.article_vote_no_select_bg);
                            ViewUtil.showHideView(ivVoteSelectIcon, false);
                        }
                        ViewUtil.showHideView(tvVoteNum, true);
                        // After 100 ms the bar is set to the option's parsed percentage, animated
                        // on API 24 and later where the two-argument setProgress exists, and set
                        // directly on older versions.
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    proBar.setProgress(WwdzCommonUtils.stringToInt(optionVO.getPercentageInteger()),true);
                                } else {
                                    proBar.setProgress(WwdzCommonUtils.stringToInt(optionVO.getPercentageInteger()));
                                }
                                removeCallbacks(this);
                            }
                        }, 100);
                        // Only mySelf rows can still send a vote from result mode; other rows are
                        // made clickable with no listener, so taps are consumed by the row and
                        // trigger nothing.
                        if (isMySelf) {
                            view.setOnClickListener(v -> clickVoteOption(voteId,optionId,v));
                        } else {
                            view.setClickable(true);
                        }
                    } else {
                        llVoteTitle.setGravity(Gravity.CENTER);
                        tvVoteTitle.setTextColor(Color.parseColor("#1E73CC"));
                        ViewUtil.showHideView(tvVoteNum, false);
                        ViewUtil.showHideView(ivVoteSelectIcon, false);
                        setProDrawable(proBar,R.drawable.article_vote_no_select_bg);
                        view.setOnClickListener(v -> clickUnvotedOption(voteId,optionId,v));
                    }
                    addView(view, layoutParams);
                }
        }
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
        // Passed to the tracker's view manager before the framework handling, as are the three
        // callbacks below.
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
     * Host callback for a vote on the given ids, used by both click paths.
     */
    public interface OnVerticalGoVoteInterface {
        void goVote(String voteId,String optionId);
    }
}
