/*
 * Supplies the comment emoji grid, with one cell per CommentEmojiModel and the model's own type as
 * the view type. Text cells use the item layout with the emoji string in tv_comment_emoji. The
 * empty type gets a separate layout that is left unbound. When attached to a grid, it makes an
 * empty cell fill a whole row.
 */
package com.torbenia.wwdz.article.comment.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.comment.model.CommentEmojiModel;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;

/**
 * 商品评论的评论表情adpater
 */
public class CommentEmojiAdapter extends BaseRAdapter<CommentEmojiModel> {

    public CommentEmojiAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager =  recyclerView.getLayoutManager();
        // The span lookup is installed only if a GridLayoutManager is already set at attach time,
        // so the manager must be assigned before the adapter.
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager manager = (GridLayoutManager)layoutManager;
            //空item占满一整行
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 7 spans, an EMOJI_EMPTY cell returns 7 and takes a row of its own; any
                    // other cell returns 1.
                    return getItemViewType(position) == CommentEmojiModel.EMOJI_EMPTY ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int onSetItemViewType(CommentEmojiModel item, int position) {
        return item.getType();
    }

    @Override
    public int onBindView(int type) {
        if(type == CommentEmojiModel.EMOJI_EMPTY){
            return R.layout.article_item_holder_comment_emoji_empty;
        }
        return R.layout.article_item_holder_comment_emoji;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, CommentEmojiModel commentEmojiModel, int position) {
        // Empty cells carry an empty string, so their layout gets no text.
        if(holder.getItemViewType() == CommentEmojiModel.EMOJI_EMPTY){
            return;
        }
        TextView tvComment = holder.$(R.id.tv_comment_emoji);
        tvComment.setText(commentEmojiModel.getEmoji());
    }
}
