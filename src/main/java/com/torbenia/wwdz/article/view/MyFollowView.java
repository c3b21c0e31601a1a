/*
 * Follow and unfollow buttons for a post's author. setData stores the post and author id and shows
 * exactly one button, or neither on the user's own post. A follow click, or an unfollow confirmed
 * in the dialog, calls FollowHelper.followOrCancel, and on success the post's follow flag is
 * updated and setData redraws the buttons from it. Clicks are dropped when WwdzFastClickUtils
 * filters them and are gated on the account service's login check.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewFollowBinding;
import com.torbenia.wwdz.article.dialog.FollowDialog;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 关注按钮
 *
 */
public class MyFollowView extends ConstraintLayout {

    private AccountService accountService;
    private ArticleViewFollowBinding binding;
    /**
     * Post last passed to setData; toFollow's success callback writes the new follow state into
     * it, so setData must run before any click.
     */
    private ForumVideoVO video;
    private String userId;

    public MyFollowView(Context context) {
        this(context, null);
    }

    public MyFollowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFollowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * A filtered fast repeat returns before anything, including tracking; otherwise the tracking
     * label is bound whether or not login passed.
     */
    private void onFollowClick(View view) {
        if (WwdzFastClickUtils.filter()) {
            return;
        }
        if (accountService != null
                && accountService.checkLogin()) {
            toFollow(true);
        }

        TrackUtil.get().bindButtonName(binding.tvGoFollow, "关注按钮");
    }

    /**
     * Unfollowing is not sent here; it waits for the dialog's confirmation, which calls
     * onUnFollowConfirmed.
     */
    private void onUnFollowClick(View view) {
        if (WwdzFastClickUtils.filter()) {
            return;
        }
        if (accountService != null
                && accountService.checkLogin()) {
            openUnFollow();
        }
    }

    private void onUnFollowConfirmed() {
        toFollow(false);
    }

    private void initClick() {
        binding.tvGoFollow.setOnClickListener(this::onFollowClick);
        binding.ivUnFollow.setOnClickListener(this::onUnFollowClick);
    }

    private void initView() {
        binding = ArticleViewFollowBinding.inflate(LayoutInflater.from(getContext()), this, true);
        accountService = (AccountService) RouterUtil.get().getObject("/account/serviceImpl");
        initClick();
    }

    private void openUnFollow() {
        // The dialog is fetched by router path and cast to FollowDialog; its listener is set after
        // show and runs toFollow(false) on confirmation.
        FollowDialog dialog = (FollowDialog) RouterUtil.get().getObject("/article/dialog/unFollow");
        dialog.show(getContext());
        dialog.setOnUnFollowInterface(this::onUnFollowConfirmed);
    }

    private void toFollow(final boolean followTag) {
        // Sends toUserId and followTag, true to follow and false to unfollow.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", userId);
        params.put("followTag", followTag);
        FollowHelper.followOrCancel(params, new FollowHelper.IFollowCallback() {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object value) {
                // A null value changes nothing; a true value adds a toast; any non-null value
                // updates the flag and redraws. For example, followTag false with value false
                // still swaps back to the follow button, just without a toast. The cast needs the
                // value to be a Boolean.
                if (value != null) {
                    if ((boolean) value) {
                        ToastUtil.showToast(followTag ? "关注成功" : "取关成功");
                    }
                    video.setBelongFollowUser(followTag);
                    setData(video);
                }
            }
        });
    }

    public void setData(ForumVideoVO videoVO) {
        video = videoVO;
        boolean belongFollowUser = videoVO.isBelongFollowUser();
        this.userId = videoVO.getUserId();
        // Own posts hide both buttons; otherwise belongFollowUser true shows only the unfollow
        // icon and false shows only the follow text.
        if (!videoVO.isMySelf()) {
            ViewUtil.showHideView(binding.tvGoFollow, !belongFollowUser);
            ViewUtil.showHideView(binding.ivUnFollow, belongFollowUser);
        } else {
            ViewUtil.showHideView(binding.tvGoFollow, false);
            ViewUtil.showHideView(binding.ivUnFollow, false);
        }
    }

    /**
     * 关注
     */
    public void voteGoFollow() {
        // Switches the buttons to the followed state without touching the stored post, so the next
        // setData decides again from that post's flag.
        ViewUtil.showHideView(binding.tvGoFollow, false);
        ViewUtil.showHideView(binding.ivUnFollow, true);
    }
}
