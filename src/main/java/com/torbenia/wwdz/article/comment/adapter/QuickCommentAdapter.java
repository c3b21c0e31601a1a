/*
 * Shows quick-comment strings as one text row each: every item has view type 0 and the same
 * layout, and binding only copies the string into tv_comment_quick.
 */
package com.torbenia.wwdz.article.comment.adapter;

import android.content.Context;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;

/**
 * 快捷评论adapter
 */
public class QuickCommentAdapter extends BaseRAdapter<String>{
    public QuickCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(String buddyList, int position) {
        // With one view type, every position maps to the single layout below.
        return 0;
    }

    @Override
    public int onBindView(int type) {
        return R.layout.article_item_holder_quick_comment;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, String buddyList, int position) {
        TextView tvComment = holder.$(R.id.tv_comment_quick);
        tvComment.setText(buddyList);
    }
}
