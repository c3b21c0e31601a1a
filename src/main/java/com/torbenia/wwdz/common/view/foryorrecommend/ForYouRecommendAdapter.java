/*
 * Binds recommended users into a one-layout list where each row has a checkbox, and keeps the
 * selected users as keys of a map. Binding a row marks its user selected and forces the box on, so
 * every row starts checked; later toggles add or remove the id. getUserIds turns the keys into the
 * list sent for a batch follow. The map only grows on binding, which is why the owning view clears
 * it before loading new data. Tapping a row opens that user's personal page with the id in a
 * bundle.
 */
package com.torbenia.wwdz.common.view.foryorrecommend;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.R;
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

public class ForYouRecommendAdapter extends BaseRAdapter<ForYouRecommendModel.ForYouChildUser> {

    /**
     * Values are always the empty string and only the keys are read, so this works as a set of
     * selected user ids; duplicate ids collapse into one entry.
     */
    private final Map<String, Object> map = new HashMap<>();

    public ForYouRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(ForYouRecommendModel.ForYouChildUser t, int position) {
        // All rows share a single view type, so onBindView always gets 0.
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.base_item_for_you_recommend;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ForYouRecommendModel.ForYouChildUser data, int position) {
        ImageView imageView = (ImageView) holder.$(R.id.iv_item_recommend_head);
        TextView tvName = (TextView) holder.$(R.id.tv_item_recommend_name);
        TextView tvDesc = (TextView) holder.$(R.id.tv_item_recommend_desc);
        CertificationIconView viewIcon = (CertificationIconView) holder.$(R.id.view_item_recommend_icon);
        CheckBox checkBox = (CheckBox) holder.$(R.id.view_item_recommend_select);
        View viewLine = holder.$(R.id.view_item_recommend_line);
        // Binding records the user as selected, matching the checkbox being forced on just below.
        map.put(data.getUserId(),"");
        // The old listener is removed first so that setChecked(true) does not fire it. On a
        // recycled holder that listener still captures the previous row's user and would update
        // the wrong id.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(true);
        // The new listener captures this row's data, so toggles add or remove the correct id.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> updateUserSelection(data, buttonView, isChecked));
        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), data.getAvatar())
                .circle(true)
                .placeholderAndError(R.drawable.base_icon_loading_circle)
                .centerCrop(true)
                .build(), imageView);
        tvName.setText(data.getUnick());
        tvDesc.setText(data.getCertificationDesc());
        viewIcon.setCertificationIcon(data.getCertificationIcon(), "",12);
        // Hides the divider only on the last row; with 6 items, position 5 hides it and positions
        // 0–4 show it.
        ViewUtil.showHideView(viewLine, position != getItemCount() - 1);
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle=new Bundle();
            bundle.putString("userId",data.getUserId());
            // The target page receives the id under the key "userId".
            RouterUtil.get().navigation("/personal/activity/personalityIndex",bundle);
        });
    }

    /**
     * Checking adds the id and unchecking removes it; removing an id that is not present has no
     * effect.
     */
    private void updateUserSelection(ForYouRecommendModel.ForYouChildUser data, CompoundButton buttonView, boolean isChecked) {
        if(isChecked) {
            map.put(data.getUserId(),"");
        } else {
            map.remove(data.getUserId());
        }

    }

    /**
     * Returns the live map rather than a copy, so a caller's clear() empties the adapter's
     * selection.
     */
    public Map<String, Object> getMap() {
        return map;
    }

    /**
     * Builds a fresh list on every call, in HashMap iteration order, which has no defined
     * ordering.
     */
    public List<String> getUserIds() {
        List<String> userIds = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            userIds.add(entry.getKey());
        }
        return userIds;
    }
}
