/*
 * Binds ForumVideoVO items into a ranked hot-list row showing a rank badge or number, a title, and
 * the author's nickname with a heat count. Tapping a row opens the item's content-detail URL, but
 * only when accountService is present and reports a logged-in user. The constructor passes the
 * adapter to RouterUtil's inject before any row is bound. Every row uses one layout and one view
 * type.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ContentTypeEnum;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;

public class TopHotAdapter extends BaseRAdapter<ForumVideoVO> {
    @Autowired
    public AccountService accountService;

    public TopHotAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }

    /**
     * Returns silently when accountService is missing or checkLogin is false, so a logged-out tap
     * does nothing here; the view argument is not read.
     */
    private void jumpToContentDetail(ForumVideoVO forumVideoVO, View view) {
        // 身份验证
        if (accountService == null || !accountService.checkLogin()) {
            return;
        }
        // 这里一律使用contentDetailJumpUrl跳转
        JumpUrlSpliceUtil.toJumpUrl(forumVideoVO.getContentDetailJumpUrl());
    }

    @Override
    public int onBindView(int i) {
        return R.layout.article_item_holder_top_hot_list_child;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, ForumVideoVO forumVideoVO, int position) {
        // 编号
        TextView tvIndex = viewHolder.$(R.id.tv_hot_child_position);
        // 标题
        TextView tvTitle = viewHolder.$(R.id.tv_hot_child_title);
        // 支持人，拍品热度
        TextView tvDesc = viewHolder.$(R.id.tv_hot_child_desc);
        // 封面图
        ImageView imageView = viewHolder.$(R.id.iv_hot_child_image);
        // 封面视频播放图标
        ImageView ivImageIcon = viewHolder.$(R.id.iv_hot_child_image_play);
        // Positions 0 to 2 (ranks 1 to 3) get a badge drawable and empty text. Rows are recycled,
        // so each branch resets both the background and the text. Without that, a badge or an old
        // number could leak into another row.
        if (position == 0) {
            tvIndex.setBackgroundResource(R.drawable.article_icon_one);
            tvIndex.setText("");
        } else if (position == 1) {
            tvIndex.setBackgroundResource(R.drawable.article_icon_two);
            tvIndex.setText("");
        } else if (position == 2) {
            tvIndex.setBackgroundResource(R.drawable.article_icon_three);
            tvIndex.setText("");
        } else {
            // Other ranks show a transparent background with a one-based number, so position 3
            // shows "4".
            tvIndex.setBackgroundColor(Color.parseColor("#00000000"));
            tvIndex.setText(String.valueOf(position + 1));
        }
        int contentType = forumVideoVO.getType();
        if (contentType == ContentTypeEnum.VIDEO.getKey() || contentType == ContentTypeEnum.APPRAISAL.getKey()) {
            // 视频/鉴定
        } else if (contentType == ContentTypeEnum.LIVE_PLAYBACK.getKey()) {
            // 直播
        }
        // The cover image and play icon are hidden on every row, whatever the content type.
        ViewUtil.showHideView(ivImageIcon, false);
        ViewUtil.showHideView(imageView, false);
        tvTitle.setText(forumVideoVO.getTitle());
        // For nickname "A" and play count 120 this yields "A\r|\r热度120", with carriage returns
        // around the bar.
        tvDesc.setText(forumVideoVO.getUnick() + "\r|\r" + "热度" + forumVideoVO.getPlayNum());
        // The lambda captures this row's item, and rebinding a recycled row replaces the listener.
        viewHolder.itemView.setOnClickListener(v -> jumpToContentDetail(forumVideoVO, v));
    }

    @Override
    public int onSetItemViewType(ForumVideoVO forumVideoVO, int i) {
        return 0;
    }
}
