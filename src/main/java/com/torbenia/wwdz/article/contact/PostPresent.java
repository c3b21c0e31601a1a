/*
 * Binds a full forum post card: a content header, then either a media view for video-like types or
 * an image grid for other types. It also fills the bottom bar, a comment preview and a vote block
 * shown only for two or more options. Tapping the card or any grid image opens the post detail
 * page behind a login check. Both the card's exposure and its clicks are labeled for tracking
 * through TrackUtil on the card view.
 */
package com.torbenia.wwdz.article.contact;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ContentTypeEnum;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.article.view.ForumContentView;
import com.torbenia.wwdz.article.view.PostBottomView;
import com.torbenia.wwdz.article.view.PostCommentsView;
import com.torbenia.wwdz.article.view.PostVoteView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.cusimage.Max3ImagesView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class PostPresent {
    /**
     * Binds a button name to the view through the TrackUtil singleton.
     */
    private static void addTrack(View view, String buttonName) {
        TrackUtil.get().bindButtonName(view, buttonName);
    }

    /**
     * showFollow is applied before the empty check, so it is set even when mData is empty.
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, final ForumVideoVO mData, int pos, final AccountService accountService, final boolean showFollow) {
        ConstraintLayout clContentDetail = holder.$(R.id.cl_content_detail);
        ForumContentView vContent = holder.$(R.id.view_content);
        vContent.setShowFollow(showFollow);

        PostBottomView vBottom = holder.$(R.id.view_bottom);
        Max3ImagesView vImages = holder.$(R.id.view_images);
        ArticleItemVideoOrImageView vItemVi = holder.$(R.id.view_item_vi);
        PostCommentsView vComments = holder.$(R.id.view_comments);
        PostVoteView vVote = holder.$(R.id.view_vote);
        // When mData is empty, all binding below is skipped and only the exposure label is bound.
        if (WwdzCommonUtils.isNotEmpty(mData)) {
            int type = mData.getType();
            vContent.setData(mData);
            // Video, appraisal and live-playback posts use the media view. Every other type, such
            // as an image post, uses the image grid.
            boolean showV = type == ContentTypeEnum.VIDEO.getKey() || type == ContentTypeEnum.APPRAISAL.getKey() || type == ContentTypeEnum.LIVE_PLAYBACK.getKey();
            if (showV) {
                vItemVi.setPostVideoData(mData);
                ViewUtil.showHideView(vItemVi, true);
                ViewUtil.showHideView(vImages, false);
            } else {
                // The cover size is passed along with the images. The grid is hidden when the
                // image list is empty.
                vImages.setImageData(mData.getImages(), mData.getCoverWidth(), mData.getCoverHeight());
                ViewUtil.showHideView(vImages, WwdzCommonUtils.isNotEmpty(mData.getImages()));
                ViewUtil.showHideView(vItemVi, false);
            }
            vBottom.setData(mData);
            // The comment preview is visible only when comments exist, though setData runs either
            // way.
            ViewUtil.showHideView(vComments, WwdzCommonUtils.isNotEmpty(mData.getContentComments()));
            vComments.setData(mData.getContentDetailJumpUrl(), mData.getContentComments());
            // The vote block needs at least two options; a null list or a single option hides it.
            ViewUtil.showHideView(vVote, WwdzCommonUtils.isNotEmpty(mData.getVoteDetailVO()) && mData.getVoteDetailVO().getOptionVOList() != null
                    && mData.getVoteDetailVO().getOptionVOList().size() > 1);
            // Visibility is read back from the line above, so vote data is bound only when the
            // block is shown. The user id is set only when an account service exists.
            if (vVote.getVisibility() == View.VISIBLE) {
                if (accountService != null) {
                    vVote.setUserId(accountService.getUserId());
                }
                vVote.setItemData(mData, vContent, vBottom);
            }
            // A card click navigates only after a successful login check, but the click label is
            // bound whether or not navigation happens.
            clContentDetail.setOnClickListener(v -> {
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(mData.getContentDetailJumpUrl());
                }
                addTrack(clContentDetail, "论坛首页帖子点击");
            });
            // An image tap acts like a card click and labels the card view, not the tapped image.
            vImages.setOnImageItemClickListener(pos1 -> {
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(mData.getContentDetailJumpUrl());
                }
                addTrack(clContentDetail, "论坛首页帖子点击");
            });
        }

        // This runs on every call, including when mData is empty.
        addTrack(clContentDetail, "帖子曝光");

    }
}
