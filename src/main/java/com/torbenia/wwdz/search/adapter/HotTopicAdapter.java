/*
 * Binds hot-topic rows: each row shows its 1-based rank and title, hides its divider on the last
 * row and opens the topic's URL on tap. Ranks 1 to 3 get their own badge backgrounds with 12sp
 * white text; later ranks use 15sp grey text on a transparent background. Every row uses one
 * layout and view type 0.
 */
package com.torbenia.wwdz.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.model.SearchHotTopicModel.SearchHotTopicChildModel;

/**
 * <p>
 * 描述： 热榜
 */
public class HotTopicAdapter extends BaseRAdapter<SearchHotTopicChildModel> {

    public HotTopicAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.search_item_holder_hot_topic;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SearchHotTopicChildModel item, int position) {
        TextView tvSubjectPosition = (TextView) holder.$(R.id.tv_hot_topic_position);
        TextView tvSubjectTitle = (TextView) holder.$(R.id.tv_hot_topic_text);
        View topicLineView = holder.$(R.id.v_hot_topic_line);

        // The rank is position plus one, so position 0 shows "1".
        tvSubjectPosition.setText(String.valueOf(position + 1));
        // Each branch sets background, size and color, because holders are reused and a row that
        // once showed a top-three badge would otherwise keep it.
        if (position == 0) {
            tvSubjectPosition.setBackgroundResource(R.drawable.search_hot_topic_position1);
            tvSubjectPosition.setTextSize(12);
            tvSubjectPosition.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 1) {
            tvSubjectPosition.setBackgroundResource(R.drawable.search_hot_topic_position2);
            tvSubjectPosition.setTextSize(12);
            tvSubjectPosition.setTextColor(Color.parseColor("#ffffff"));
        } else if (position == 2) {
            tvSubjectPosition.setBackgroundResource(R.drawable.search_hot_topic_position3);
            tvSubjectPosition.setTextSize(12);
            tvSubjectPosition.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvSubjectPosition.setBackgroundResource(R.color.base_transparent);
            tvSubjectPosition.setTextSize(15);
            tvSubjectPosition.setTextColor(Color.parseColor("#979797"));
        }
        tvSubjectTitle.setText(item.getTitle());
        //最后一条不显示分割线
        ViewUtil.setVisible(topicLineView, position != getItemCount() - 1);

        holder.itemView.setOnClickListener(v -> {
            JumpUrlSpliceUtil.toJumpUrl(item.getTopicUrl());
        });
    }

    @Override
    public int onSetItemViewType(SearchHotTopicChildModel model, int position) {
        return 0;
    }
}
