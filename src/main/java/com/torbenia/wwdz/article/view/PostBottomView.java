/*
 * Renders a post's bottom bar, showing view, share, comment and praise counts, and handles taps on
 * the last three. setData stores the post, its ids and its vote data in fields that the click
 * handlers read later, then fills the counts and sets the praise style. A praise tap that passes
 * the login check calls the praise or unpraise service, depending on the post's current flag. On
 * success it flips the flag, restyles the button and refetches all counts through
 * requestInteractive. Comment and share taps, also behind login checks, open the detail page with
 * a comment-dialog parameter or hand a share map to the Flutter share helper.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewVideoBottomBinding;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.IneractiveModel;
import com.torbenia.wwdz.article.model.PostVoteData;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.flutter.FlutterShareHelper;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class PostBottomView extends ConstraintLayout {

    private ArticleViewVideoBottomBinding binding;
    private AccountService accountService;
    private SocialBusinessService socialBusinessService;
    private ForumVideoVO video;
    private String contentId;
    private String userId;
    /**
     * Kept only so that a share can report whether the user has voted in this post.
     */
    private PostVoteData voteDetailVO;

    public PostBottomView(Context context) {
        this(context, null);
    }

    public PostBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewVideoBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = ServiceUtil.getAccountService();
        socialBusinessService = ServiceUtil.getSocialBusinessService();
        initClick();
    }

    private void initClick() {
        binding.tvPraiseNum.setOnClickListener(this::onPraiseClick);
        binding.tvCommentsNum.setOnClickListener(this::onCommentClick);
        binding.tvShareNum.setOnClickListener(this::onShareClick);
    }

    private void onPraiseClick(View v) {
        // Tracking fires on every tap, before the login check and whatever its result.
        addCircleTrack(binding.tvPraiseNum);
        // checkLogin receives a runnable that opens the post's detail URL. The praise request
        // itself is sent only when checkLogin returns true and setData has supplied a post.
        if(accountService != null && accountService.checkLogin(new Runnable() {
            @Override
            public void run() {
                if (WwdzCommonUtils.isNotEmpty(video)) {
                    JumpUrlSpliceUtil.toJumpUrl(video.getContentDetailJumpUrl());
                }
            }
        })) {
            if (WwdzCommonUtils.isNotEmpty(video)) {
                requestContentPraise(video);
            }
        }
    }

    private void addCircleTrack(TextView textView) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(textView.getText().toString());
        TrackUtil.get().report().uploadElementClick(textView, trackViewData);
    }

    private void onCommentClick(View v) {
        addCircleTrack(binding.tvCommentsNum);
        if(accountService != null && accountService.checkLogin()) {
            // A comment tap needs a post with a non-empty detail URL. Builder.h5Param adds
            // showCommentDialog=1 to that URL before the jump.
            if (WwdzCommonUtils.isNotEmpty(video) && !TextUtils.isEmpty(video.getContentDetailJumpUrl())) {
                JumpUrlSpliceUtil.toJumpUrl(Builder.h5Param(video.getContentDetailJumpUrl(),  "showCommentDialog=1"));
            }
        }
    }

    private void onShareClick(View v) {
        addCircleTrack(binding.tvShareNum);
        if(accountService != null && accountService.checkLogin()) {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "communityDetail");
            map.put("isPageShare", 1);
            map.put("videoId", contentId);
            map.put("videoUserId", userId);
            // isVoteShare is 1 only when vote data exists and reports voted. Null vote data, as
            // set by setVoteDetailVO(null), gives 0.
            if(voteDetailVO != null && voteDetailVO.isVoted()) {
                map.put("isVoteShare", 1);
            } else {
                map.put("isVoteShare", 0);
            }
            FlutterShareHelper.postShare(map);
        }
    }

    /**
     * 请求点赞接口
     * @param data 当前帖子数据
     */
    private void requestContentPraise(ForumVideoVO data) {
        // The praise state lives in the post's isFollowed flag. It is read once here and captured
        // by the observer, so success writes its opposite: true becomes false after an unpraise.
        boolean isPraise = data.isFollowed();
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", data.getVideoId());
        WwdzObserver<WwdzNetResponse<Object>> observer = new WwdzObserver<WwdzNetResponse<Object>>(getContext()) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<Object> rspData) {
                NetErrorUtil.toastErrorMessage(rspData);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<Object> rspData) {
                // A response that arrives but is not marked successful leaves the flag and the
                // screen unchanged.
                if (rspData.isSuccess()) {
                    data.setIsFollowed(!isPraise);
                    // Counts are refetched rather than adjusted locally, so the praise number
                    // shown after success is the one the update service returns.
                    requestInteractive(data.getVideoId());
                    setPraiseStyle(!isPraise);
                }
            }
        };
        // The captured flag picks the endpoint: a praised post is unpraised and an unpraised one
        // is praised, both with the same contentId map.
        if (isPraise) {
            WwdzServiceManager.getInstance().create(IForumService.class).unPraiseContent(map).subscribe(observer);
        } else {
            WwdzServiceManager.getInstance().create(IForumService.class).praiseContent(map).subscribe(observer);
        }
    }

    /**
     * 设置底部互动内容
     * @param playNum 浏览数
     * @param shareNum 分享数
     * @param commentsNum 评论数
     * @param praiseNum 点赞数
     */
    private void setBottomContent(String playNum, String shareNum, String commentsNum, String praiseNum) {
        // Empty or exactly "0" counts fall back to a label: shareNum "0" shows 分享, while "12"
        // shows 12. The view count has no fallback and always carries the 次浏览 suffix.
        String num = playNum + "次浏览";
        binding.tvReadNum.setText(num);
        binding.tvShareNum.setText(TextUtils.isEmpty(shareNum) || shareNum.equals("0") ? "分享" : shareNum);
        binding.tvCommentsNum.setText(TextUtils.isEmpty(commentsNum) || commentsNum.equals("0") ? "评论" : commentsNum);
        binding.tvPraiseNum.setText(TextUtils.isEmpty(praiseNum) || praiseNum.equals("0") ? "赞" : praiseNum);
    }

    /**
     * 请求互动数据
     */
    public void requestInteractive(String videoId) {
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        WwdzServiceManager.getInstance().create(IForumService.class).updateInteractive(map).subscribe(new WwdzObserver<WwdzNetResponse<IneractiveModel>>(getContext()) {
            @Override
            public void onFailure(WwdzNetErrorType errorType, @Nullable WwdzNetResponse<IneractiveModel> rspData) {
                NetErrorUtil.toastErrorMessage(rspData);
            }

            @Override
            public void onSuccess(@NonNull WwdzNetResponse<IneractiveModel> rspData) {
                // With no data in the response, the previous counts stay on screen.
                if (rspData.isSuccess() && rspData.getData() != null) {
                    IneractiveModel ineractive = rspData.getData();
                    String playNum = ineractive.getPlayNum();
                    String shareNum = ineractive.getShareNum();
                    String commentNum = ineractive.getCommentNum();
                    String praiseNum = ineractive.getLikesNum();
                    setBottomContent(playNum, shareNum, commentNum, praiseNum);
                }
            }
        });
    }

    /**
     * data must not be null. Its fields are stored for the click handlers, and the praise count
     * shown comes from getFollowTotal.
     */
    public void setData(ForumVideoVO data) {
        contentId = data.getVideoId();
        userId = data.getUserId();
        setVoteDetailVO(data.getVoteDetailVO());
        video = data;

        setBottomContent(data.getPlayNum(), data.getShareNum(), data.getCommentNum(), data.getFollowTotal());
        setPraiseStyle(data.isFollowed());
    }

    public void setPraiseStyle(boolean isFollowed) {
        // Loads the icon from the application context and sizes it to its minimum dimensions,
        // because setCompoundDrawables draws with the bounds already set. The text color also
        // follows the praise state.
        Drawable drawable = AppUtil.get().getApplication().getDrawable(isFollowed ? R.drawable.article_icon_zan : R.drawable.article_icon_zan_un);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvPraiseNum.setCompoundDrawables(drawable, null, null, null);
        binding.tvPraiseNum.setCompoundDrawablePadding(SizeUtils.dp2px(2.0F));
        binding.tvPraiseNum.setTextColor(Color.parseColor(isFollowed ? "#CE832E":"#63666C"));
    }

    public void setVoteDetailVO(PostVoteData voteDetailVO) {
        this.voteDetailVO = voteDetailVO;
    }
}
