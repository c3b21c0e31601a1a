/*
 * Shows a forum post's vote card and submits the user's vote. setItemData binds a ForumVideoVO and
 * draws its nested vote data, the author's name and the current user's avatar. Both option views
 * call back into this view through goVote or toVote, which post the vote with userId, contentId
 * and the chosen ids. A successful response is written back onto the bound item, may trigger the
 * follow view, and is redrawn through setVoteData, which also hands it to the bottom view.
 * setUserId and setItemData must run before a vote, because the request reads the fields they set.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleViewPostVoteBinding;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.PostVoteData;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 投票
 */
public class PostVoteView extends ConstraintLayout implements PostVoteVerticalListView.OnVerticalGoVoteInterface, PostVoteProView.OnProGoVoteInterface {
    private AccountService accountService;
    /**
     * Latest vote data drawn; it is also passed to bottomView.
     */
    private PostVoteData postVoteData;
    /**
     * Taken from the ForumContentView given to setItemData; stays null when none was given, and
     * voting then skips the follow step.
     */
    private MyFollowView myFollowView = null;
    private PostBottomView bottomView;
    private ForumVideoVO videoVO;
    /**
     * Sent as the userId request parameter; null until setUserId is called.
     */
    private String userId;
    private ArticleViewPostVoteBinding binding;
    /**
     * Holds the bound item's video id, which the vote request sends as contentId.
     */
    private String contentId;
    /**
     * Hint text kept from the last drawn vote data and copied onto each fresh vote response, so
     * the comment bar keeps showing it after voting.
     */
    private String hintComment;

    public PostVoteView(@NonNull Context context) {
        super(context);
        initView();
    }

    public PostVoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostVoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 跳转到详情页
     */
    private void jumpToContentDetail() {
        // Used as the login callback in doClickVote; does nothing when no item is bound.
        if (WwdzCommonUtils.isNotEmpty(videoVO)){
            JumpUrlSpliceUtil.toJumpUrl(videoVO.getContentDetailJumpUrl());
        }
    }

    /**
     * 点击投票
     * @param voteId voteId
     * @param optionId optionId
     */
    private void doClickVote(String voteId, String optionId) {
        // The request is sent only when an account service exists and checkLogin returns true;
        // jumpToContentDetail is handed to checkLogin as its callback.
        if (accountService != null && accountService.checkLogin(() -> jumpToContentDetail())) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("userId", userId);
            paramMap.put("contentId", contentId);
            paramMap.put("voteId", voteId);
            paramMap.put("optionId", optionId);
            WwdzServiceManager.getInstance().create(IForumService.class)
                    .addVote(paramMap).subscribe(new WwdzObserver<WwdzNetResponse<PostVoteData>>(this.getContext()) {
                @Override
                public void onFailure(WwdzNetErrorType err, @Nullable WwdzNetResponse<PostVoteData> result) {
                    NetErrorUtil.toastErrorMessage(result);
                }

                @Override
                public void onSuccess(@NonNull WwdzNetResponse<PostVoteData> model) {
                    // Stores the response on the bound item so that rebinding the same item shows
                    // the voted state. It also asks the follow view to follow the author when the
                    // item says the user does not already follow them.
                    if (videoVO != null){
                        videoVO.setVoteDetailVO(model.getData());
                        if (!videoVO.isBelongFollowUser()) {
                            if (myFollowView != null) {
                                myFollowView.voteGoFollow();
                            }
                        }
                    }

                    PostVoteData postVoteData = model.getData();
                    // 需要展示分享按钮
                    postVoteData.setShowShareBtn(true);
                    // 已经投过票了
                    postVoteData.setVoted(true);
                    postVoteData.setHintComment(hintComment);
                    // Passing true delays showing the comment card by 800 ms.
                    setVoteData(postVoteData, true);
                }
            });
        }
    }

    private void initView() {
        binding = ArticleViewPostVoteBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = ServiceUtil.getAccountService();
        binding.viewVoteVertical.setOnGoVoteInterface(this);
        binding.viewVotePro.setOnGoVoteInterface(this);

        binding.cvPostVoteComment.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening comments needs a logged-in user and a non-empty detail URL;
                // showCommentDialog=1 is added to that URL before jumping.
                if (accountService != null && accountService.checkLogin()) {
                    if (WwdzCommonUtils.isNotEmpty(videoVO) && !TextUtils.isEmpty(videoVO.getContentDetailJumpUrl())){
                        JumpUrlSpliceUtil.toJumpUrl(Builder.h5Param(videoVO.getContentDetailJumpUrl(), "showCommentDialog=1"));
                    }
                }
            }
        });
    }

    private void setVoteData(PostVoteData postVoteData, boolean animFlag){
        this.postVoteData = postVoteData;
        // The bottom view receives the data even when it is null, before the empty check below.
        if (bottomView != null){
            bottomView.setVoteDetailVO(this.postVoteData);
        }
        if (WwdzCommonUtils.isNotEmpty(postVoteData)) {
            binding.tvPostVoteTitle.setText(postVoteData.getTitle());
            binding.tvPostVoteParticipateNum.setText(postVoteData.getPartNum());
            binding.tvPostVoteEndTime.setText(postVoteData.getEndTime());
            hintComment = postVoteData.getHintComment();
            binding.tvPostVoteCommentText.setText(hintComment);

            // After a vote the comment card appears 800 ms later; when an item is bound it is
            // shown or hidden at once. The runnable reads isVoted only when it runs.
            if (animFlag){
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtil.showHideView(binding.cvPostVoteComment, postVoteData.isVoted());
                    }
                }, 800);
            } else {
                ViewUtil.showHideView(binding.cvPostVoteComment, postVoteData.isVoted());
            }

            // More than two options use the vertical list and one or two use the pro view; for
            // example, three options show only viewVoteVertical. Both views get the data whatever
            // their visibility, and with no options both are hidden.
            if (postVoteData.getOptionVOList() != null && postVoteData.getOptionVOList().size() > 0){
                if (postVoteData.getOptionVOList().size() > 2) {
                    ViewUtil.showHideView(binding.viewVotePro, false);
                    ViewUtil.showHideView(binding.viewVoteVertical, true);
                } else {
                    ViewUtil.showHideView(binding.viewVotePro, true);
                    ViewUtil.showHideView(binding.viewVoteVertical, false);
                }

                binding.viewVotePro.setVoteProData(postVoteData);
                binding.viewVoteVertical.setVoteVerticalData(postVoteData);
            } else {
                // 还没填充数据
                ViewUtil.showHideView(binding.viewVotePro, false);
                ViewUtil.showHideView(binding.viewVoteVertical, false);
            }
        }
    }

    /**
     * Callback from the vertical list; toVote below is the pro view's callback, and both send the
     * same request.
     */
    @Override
    public void goVote(String voteId, String optionId) {
        doClickVote(voteId, optionId);
    }

    public void setItemData(ForumVideoVO videoVO, ForumContentView forumContentView, PostBottomView bottomView) {
        if (forumContentView != null) {
            myFollowView = forumContentView.getFollowView();
        }
        this.bottomView = bottomView;
        this.videoVO = videoVO;
        if (WwdzCommonUtils.isNotEmpty(videoVO)) {
            this.contentId = videoVO.getVideoId();
            // The author's nickname and the word for created are two colored spans rendered
            // through Html.fromHtml.
            String createVote = "<font color=\"#1E73CC\">@" + videoVO.getUnick() + "</font><font color=\"#919191\"> 创建</font>";
            binding.tvPostVoteCreate.setText(Html.fromHtml(createVote));
            setVoteData(videoVO.getVoteDetailVO(), false);
        }

        // Without an account service or an avatar URL, the comment head shows the loading
        // placeholder instead.
        if (accountService != null && !TextUtils.isEmpty(accountService.getAvatar())){
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), accountService.getAvatar())
                    .placeholderAndError(R.drawable.base_icon_loading_circle)
                    .circle(true).build(), binding.ivPostVoteCommentHead);
        } else {
            binding.ivPostVoteCommentHead.setImageResource(R.drawable.base_icon_loading_circle);
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void toVote(String voteId, String optionId) {
        doClickVote(voteId, optionId);
    }
}
