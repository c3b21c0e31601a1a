/*
 * Binds the newcomer guide card: two lines of guide text, the guide video in newcomer mode, and a
 * post button that opens the guide URL for a logged-in user. Only the post button takes taps here;
 * in the business card the whole row does.
 */
package com.torbenia.wwdz.article.contact;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.NoviceGuideVO;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class NewComerPresent {

    /**
     * 设置新人指南卡片: 文案, 引导视频, 去发帖
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, NoviceGuideVO noviceGuideVO, int position, AccountService accountService) {
        TextView tvVideoTitle = holder.$(R.id.tv_video_title);
        TextView textV2 = holder.$(R.id.text_v2);
        ArticleItemVideoOrImageView itemViewVi = holder.$(R.id.view_item_vi);
        LinearLayout goPost = holder.$(R.id.go_post);
        // An empty card updates nothing, as in the other card presenters.
        if (WwdzCommonUtils.isNotEmpty(noviceGuideVO)) {
            tvVideoTitle.setText(noviceGuideVO.getGuideText());
            textV2.setText(noviceGuideVO.getGuideTextV2());
            itemViewVi.setNewcomer(true);
            // The video view and the post button get the same guide jump URL.
            itemViewVi.setResourceVideoData(noviceGuideVO.getGuideJumpUrl(), noviceGuideVO.getGuideVideo());
            goPost.setOnClickListener(v -> {
                // With no account service, or when checkLogin returns false, the tap does nothing.
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(noviceGuideVO.getGuideJumpUrl());
                }
            });
        }
    }
}
