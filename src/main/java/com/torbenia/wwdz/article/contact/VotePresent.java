/*
 * Binds a vote card into a list row: the title, latest vote time, browse and vote counts, the
 * media view, a running-activity hint, and a click that opens the activity URL once the login
 * check passes.
 */
package com.torbenia.wwdz.article.contact;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ActivityCardVO;
import com.torbenia.wwdz.article.view.ArticleItemBottomView;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class VotePresent {

    /**
     * 设置投票内容
     */
    @SuppressLint("SetTextI18n")
    public static void setData(WwdzRAdapter.ViewHolder holder, ActivityCardVO activityCard, int position, AccountService accountService){
        TextView tvVoteTitle = holder.$(R.id.tv_vote_title);
        ArticleItemBottomView viewVoteBottom = holder.$(R.id.view_vote_bottom);
        TextView tvItemActivityHint = holder.$(R.id.tv_item_activity_hint);
        ArticleItemVideoOrImageView itemViewVi = holder.$(R.id.view_item_vi);
        // An empty card leaves every view and the click listener as they were.
        if (WwdzCommonUtils.isNotEmpty(activityCard)) {
            tvVoteTitle.setText(activityCard.getActivityTitle());
            viewVoteBottom.setLeftText(activityCard.getLatestVoteTime());
            viewVoteBottom.setRightText1(activityCard.getBrowseNum());
            viewVoteBottom.setRightText2(activityCard.getVoteNum());
            itemViewVi.setResourceVideoData(activityCard.getActivityUrl(), activityCard.getActivityDisplayVO());
            // The other branch hides the hint explicitly, so a holder bound earlier to a running
            // activity does not keep showing it.
            if (activityCard.isExecuting()) {
                tvItemActivityHint.setText("活动进行中");
                tvItemActivityHint.setVisibility(View.VISIBLE);
            } else {
                tvItemActivityHint.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(v -> {
                // Same gate as the topic card: a null service or a failed checkLogin means no
                // jump.
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(activityCard.getActivityUrl());
                }
            });
        }
    }
}
