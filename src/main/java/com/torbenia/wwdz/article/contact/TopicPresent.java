/*
 * Binds a topic card into a list row: the title, the publish time and two counters in the bottom
 * bar, the media view, and a click that opens the topic URL.
 */
package com.torbenia.wwdz.article.contact;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.TopicCardVO;
import com.torbenia.wwdz.article.view.ArticleItemBottomView;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class TopicPresent {

    /**
     * 设置话题内容
     */
    @SuppressLint("SetTextI18n")
    public static void setData(WwdzRAdapter.ViewHolder holder, TopicCardVO topicCardVo, int position, AccountService accountService) {
        TextView tvTopicTitle = holder.$(R.id.tv_topic_title);
        ArticleItemVideoOrImageView itemViewVi = holder.$(R.id.view_item_vi);
        ArticleItemBottomView viewTopicBottom = holder.$(R.id.view_topic_bottom);
        // With an empty card, none of the views or the click listener are set.
        if (WwdzCommonUtils.isNotEmpty(topicCardVo)) {
            tvTopicTitle.setText(topicCardVo.getTopicTitle());
            viewTopicBottom.setLeftText(topicCardVo.getLatestPublishTime());
            viewTopicBottom.setRightText1(topicCardVo.getBrowseNum());
            viewTopicBottom.setRightText2(topicCardVo.getHotTalkNum());
            itemViewVi.setResourceVideoData(topicCardVo.getTopicUrl(), topicCardVo.getTopicDisplayVO());
            // 设置item的点击事件
            holder.itemView.setOnClickListener(v -> {
                // Navigation needs a non-null account service and checkLogin returning true;
                // otherwise the click does nothing here.
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(topicCardVo.getTopicUrl());
                }
            });
        }

    }
}
