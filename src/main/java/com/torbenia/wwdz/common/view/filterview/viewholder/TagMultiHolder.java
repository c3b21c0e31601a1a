/*
 * Multi-select tag grid. It lays the group's FilterModels out four per row in a nested
 * RecyclerView and toggles each tag independently on click. A tag with paramKey "color" and value
 * "red" is drawn selected when the group's value contains "color#red:red". It reports under the
 * composite key "color#red", sending "red" when selected and "" when deselected. Clicks do not
 * write filterGroup's value; only the tag's selected state and the onChange report change.
 */
package com.torbenia.wwdz.common.view.filterview.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.filterview.FilterAdapter;
import com.torbenia.wwdz.common.view.filterview.model.FilterModel;

import java.util.List;
import java.util.Map;

public class TagMultiHolder extends FilterViewHolder{

    private TextView      tvTitle;
    private RecyclerView  recyclerView;

    private List<FilterModel> filterModelList;
    private Map<String, String> dataMap;

    public TagMultiHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.filter_tag_single_title);
        recyclerView = itemView.findViewById(R.id.filter_tag_single_rv);
        // Nested scrolling is off so the inner grid does not scroll on its own inside the outer
        // list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4,  RecyclerView.VERTICAL, false));
    }

    public static TagMultiHolder get(Context mContext, ViewGroup parent){
        // Reuses the single-select row layout, which is why the view ids read in the constructor
        // carry single-select names.
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_item_filter_tag_single, parent, false);
        return new TagMultiHolder(view);
    }

    @Override
    public void showView() {
        if(TextUtils.isEmpty(filterGroup.getName())){
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(filterGroup.getName());
        }

        filterModelList = filterGroup.getFilterModelList();
        if(filterModelList == null || filterModelList.size() == 0){
            return;
        }
        dataMap = FilterAdapter.displayFilterStrToMap(filterGroup.getValue());
        // A new adapter is built on every showView. It reads filterModelList and filterGroup from
        // the fields each time it binds.
        recyclerView.setAdapter(new RecyclerView.Adapter<TagViewHolder>() {
            @Override
            public int getItemCount() {
                return filterModelList.size();
            }

            @Override
            public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
                ViewGroup ll = (ViewGroup) holder.itemView;
                TextView tvTag = (TextView) ll.getChildAt(0);
                FilterModel filterModel = filterModelList.get(position);
                // Building the key from paramKey plus value gives each tag its own key even when
                // several tags share a paramKey, so their selections do not overwrite one another.
                String key = filterModel.getParamKey() + "#" + filterModel.getValue();
                String value = filterModel.getValue();
                if(TextUtils.isEmpty(filterGroup.getValue())) {
                    tvTag.setSelected(false);
                } else {
                    // Selection is a substring test on the group value, so the stored string may
                    // carry several tag entries at once.
                    tvTag.setSelected(filterGroup.getValue().contains(key + ":" + value));
                }
                tvTag.setText(filterModel.getHint());
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected state is flipped first and then read back, so the report
                        // matches what the tag now shows.
                        tvTag.setSelected(!tvTag.isSelected());
                        onChange(key, tvTag.isSelected() ? value: "");
                    }
                });
            }

            @NonNull
            @Override
            public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so the grid cell's size comes from the layout manager
                // rather than from layout parameters tied to the parent.
                View view = LayoutInflater.from(tvTitle.getContext()).inflate(R.layout.base_item_filter_tag_item, null);
                return new TagViewHolder(view);
            }
        });
    }

    /**
     * Holds no references; binding finds the tag TextView as the first child of itemView.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder{

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
