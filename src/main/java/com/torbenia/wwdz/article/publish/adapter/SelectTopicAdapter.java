/*
 * Lists topics in the topic picker. A row's icon is ticked when its topic id equals the preset
 * topicId or its position equals curPosition. Tapping the icon passes the position to an optional
 * OnTopicInterface; the adapter never changes curPosition itself.
 */
package com.torbenia.wwdz.article.publish.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.model.SelectTopicModel;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;

public class SelectTopicAdapter extends BaseRAdapter<SelectTopicModel> {

    /**
     * -1 means no position is selected.
     */
    private int curPosition = -1;
    private String topicId;

    private OnTopicInterface onTopicInterface;

    public SelectTopicAdapter(Context context) {
        super(context);
    }

    public void setOnTopicInterface(OnTopicInterface onTopicInterface) {
        this.onTopicInterface = onTopicInterface;
    }

    /**
     * Resets curPosition to -1 in both branches and does not refresh, so bound rows update only on
     * their next rebind.
     */
    public void setTopicId(String topicId) {
        this.topicId = topicId;
        if (!TextUtils.isEmpty(topicId)) {
            curPosition = -1;
        } else {
            curPosition = -1;
        }
    }

    /**
     * Rebinds every row so the old tick clears and the new one shows.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        notifyDataSetChanged();
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_select_topic;
    }

    @Override
    public int onSetItemViewType(SelectTopicModel item, int position) {
        return 0;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SelectTopicModel item, int position) {
        TextView tvTopicTitle = holder.$(R.id.tv_topic_title);
        TextView tvTopicContent = holder.$(R.id.tv_topic_content);
        ImageView ivSelect = holder.$(R.id.iv_select_icon);
        tvTopicTitle.setText(item.getTitle());
        tvTopicContent.setText(item.getBrowseNum());
        boolean isSelect = (!TextUtils.isEmpty(topicId) && topicId.equals(item.getTopicId()))
                || curPosition == position;
        ivSelect.setImageResource(isSelect ? R.drawable.base_icon_recommend_select : R.drawable.base_icon_recommend_un_select);
        // Only the icon is clickable, and its listener captures the position from this bind.
        ivSelect.setOnClickListener(v -> {
            onTopicClick(position, v);
        });
    }

    private void onTopicClick(int position, View v) {
        if (onTopicInterface != null) {
            onTopicInterface.select(position);
        }
    }

    public interface OnTopicInterface {
        void select(int position);

    }
}
