/*
 * Binds recommended users into rows with an avatar, name, certification text and icon, a checkbox
 * and a divider, and keeps the checked users' ids in a map. Every bind adds the row's id to the
 * map and checks its box, so rows start selected. Toggling the box adds or removes the id through
 * updateSelection. Callers read the result with getUserIds or getMap. Tapping a row opens the
 * personal page route with the user's id in a Bundle.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.ForYouRecommendModel;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.image.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleForYouRecommendAdapter extends BaseRAdapter<ForYouRecommendModel.ForYouChildUser> {

    /**
     * Used as a set of selected user ids: every value is the empty string and only the keys
     * matter. A repeated id stays a single entry.
     */
    private final Map<String, Object> map = new HashMap<>();

    public ArticleForYouRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(ForYouRecommendModel.ForYouChildUser data, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_for_you_recommend;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ForYouRecommendModel.ForYouChildUser result, int position) {
        ImageView ivHead = holder.$(R.id.iv_item_recommend_head);
        TextView tvName = holder.$(R.id.tv_item_recommend_name);
        TextView tvDes = holder.$(R.id.tv_item_recommend_desc);
        CertificationIconView viewIcon = holder.$(R.id.view_item_recommend_icon);
        CheckBox checkBox = holder.$(R.id.view_item_recommend_select);
        View viewLine = holder.$(R.id.view_item_recommend_line);

        //默认选中
        map.put(result.getUserId(), "");
        checkBox.setChecked(true);
        // Keeps the map in step with the box: checking adds the row's id and unchecking removes
        // it.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateSelection(result, buttonView, isChecked));

        ImageLoader.show(ImageLoader.Builder
                .withString(getContext(), result.getAvatar())
                .circle(true)
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .centerCrop(true)
                .build(), ivHead);
        tvName.setText(result.getUnick());
        tvDes.setText(result.getCertificationDesc());
        viewIcon.setCertificationIcon(result.getCertificationIcon(), "", 12);
        // The divider is hidden only on the last row. With 5 items, positions 0 to 3 show it and
        // position 4 hides it.
        ViewUtil.showHideView(viewLine, position != getItemCount() - 1);

        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("userId", result.getUserId());
            RouterUtil.get().navigation("/personal/activity/personalityIndex", bundle);
        });
    }

    /**
     * Removing an id that is not in the map changes nothing, and adding one that is already there
     * keeps a single entry.
     */
    private void updateSelection(ForYouRecommendModel.ForYouChildUser result, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            map.put(result.getUserId(), "");
        } else {
            map.remove(result.getUserId());
        }
    }

    /**
     * Returns the field itself, not a copy, so changes the caller makes also change the selection.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Builds a new list of the map's keys, in HashMap iteration order rather than row order. The
     * list is empty when no id is selected.
     */
    public List<String> getUserIds() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            list.add(entry.getKey());
        }
        return list;
    }
}
