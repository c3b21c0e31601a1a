/*
 * Binds a discussion topic card: the media view gets the topic URL and display data, and the more
 * label and the card open links. A rolling view shows one child view per entry of
 * getHorseRaceLampVOS. Nothing is bound when WwdzCommonUtils.isNotEmpty rejects data.
 */
package com.torbenia.wwdz.article.contact;

import android.view.View;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.HaveScrollTitleTopicCardVO;
import com.torbenia.wwdz.article.view.ArticleDiscussUpRollChildView;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.WwdzUpRollView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * DiscussPresent
 *
 */
public class DiscussPresent {

    public static void setData(WwdzRAdapter.ViewHolder holder, HaveScrollTitleTopicCardVO data, int position, AccountService mAccountService) {
        TextView tvMore = holder.$(R.id.tv_item_discuss_more);
        ArticleItemVideoOrImageView videoImage = holder.$(R.id.view_item_vi);
        WwdzUpRollView viewUpRoll = holder.$(R.id.view_up_roll);

        if(WwdzCommonUtils.isNotEmpty(data)) {
            videoImage.setResourceVideoData(data.getTopicUrl(), data.getTopicDisplayVO(), 56);
            // The more label jumps to the topic list URL with no login check, unlike the card tap
            // below.
            tvMore.setOnClickListener(v -> JumpUrlSpliceUtil.toJumpUrl(data.getTopicListUrl()));
            holder.itemView.setOnClickListener(v -> {
                // The card opens the topic URL only when an account service is given and
                // checkLogin() returns true.
                if(mAccountService != null && mAccountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(data.getTopicUrl());
                }
            });

            // Clearing first keeps children from an earlier bind of a reused holder out of this
            // card.
            viewUpRoll.removeAllViews();
            if (data.getHorseRaceLampVOS() != null && data.getHorseRaceLampVOS().size() > 0) {
                List<View> views = new ArrayList<>();
                for (HaveScrollTitleTopicCardVO.HorseRaceLampVOS item : data.getHorseRaceLampVOS()) {
                    ArticleDiscussUpRollChildView articleDiscussUpRollChildView = new ArticleDiscussUpRollChildView(viewUpRoll.getContext());
                    articleDiscussUpRollChildView.setData(item);
                    views.add(articleDiscussUpRollChildView);
                }
                viewUpRoll.setViews(views);
                // Every rolling item leads to the same topic URL; pos and view are ignored.
                viewUpRoll.setOnItemClickListener((pos, view) -> {
                    JumpUrlSpliceUtil.toJumpUrl(data.getTopicUrl());
                });
                viewUpRoll.setVisibility(View.VISIBLE);
            } else {
                // Hidden when the list is null or empty.
                viewUpRoll.setVisibility(View.GONE);
            }
        }
    }
}
