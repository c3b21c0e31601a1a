/*
 * Binds the business guide card in a list row. When the VO is non-empty, it loads the jump URL and
 * display data into the video-or-image view and makes the row open that URL on tap for a logged-in
 * user.
 */
package com.torbenia.wwdz.article.contact;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.NewBusinessVO;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class NewBusinessGuidePresent {

    /**
     * 设置新版本引导卡片: 图片或视频, 点击跳转
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, NewBusinessVO newBusinessVO, int position, AccountService accountService) {
        ArticleItemVideoOrImageView itemViewVi = holder.$(R.id.view_item_vi);
        if (WwdzCommonUtils.isNotEmpty(newBusinessVO)) {
            itemViewVi.setResourceVideoData(newBusinessVO.getBusinessJumpUrl(), newBusinessVO.getBusinessDisplayVO());
            // The listener sits on the row's root view, so a tap anywhere on the card jumps.
            holder.itemView.setOnClickListener(v -> {
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(newBusinessVO.getBusinessJumpUrl());
                }
            });
        }
    }
}
