/*
 * Single-select tag grid. It lays the group's FilterModels out four per row with spacing between
 * cells. A tag is drawn selected only when the group's value equals exactly its "paramKey:value"
 * string, so at most one tag matches. A click writes that string into filterGroup's value, redraws
 * the whole grid so the selection moves to the clicked tag, then reports the tag's key and value.
 * Clicking the tag that is already selected keeps it selected and reports it again.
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
import com.torbenia.wwdz.common.view.filterview.GridItemDecoration;
import com.torbenia.wwdz.common.view.filterview.model.FilterModel;
import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.List;
import java.util.Map;

public class TagSingleHolder extends FilterViewHolder{

    private TextView      tvTitle;
    private RecyclerView  recyclerView;

    private List<FilterModel> filterModelList;
    private Map<String, String> dataMap;

    public TagSingleHolder(@NonNull View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.filter_tag_single_title);
        recyclerView = itemView.findViewById(R.id.filter_tag_single_rv);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Added once in the constructor, because each addItemDecoration call adds another
        // decoration and doing it in showView would stack spacing on every rebind. The gaps are
        // 6dp and 10dp converted to pixels.
        recyclerView.addItemDecoration(new GridItemDecoration(UIUtil.dp2px(6.0F), UIUtil.dp2px(10.0F), -1, false));
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4,  RecyclerView.VERTICAL, false));
    }

    public static TagSingleHolder get(Context mContext, ViewGroup parent){
        View view = LayoutInflater.from(mContext).inflate(R.layout.base_item_filter_tag_single, parent, false);
        return new TagSingleHolder(view);
    }

    @Override
    public void showView() {
        if(TextUtils.isEmpty(filterGroup.getName())){
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(filterGroup.getName());
        }

        // Kept in a field because the adapter built below reads it when items are bound.
        filterModelList = filterGroup.getFilterModelList();
        if(filterModelList == null || filterModelList.size() == 0){
            return;
        }
        dataMap = FilterAdapter.displayFilterStrToMap(filterGroup.getValue());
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
                if(TextUtils.isEmpty(filterGroup.getValue())) {
                    tvTag.setSelected(false);
                } else {
                    // Exact match, not a substring test. With paramKey "sort" and value "1", the
                    // tag is selected only when the group value is exactly "sort:1".
                    tvTag.setSelected(filterGroup.getValue().equals(filterModel.getParamKey() + ":" + filterModel.getValue()));
                }
                tvTag.setText(filterModel.getHint());
                tvTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The group value is written before the refresh so that rebinding reads
                        // the new selection.
                        filterGroup.setValue(filterModel.getParamKey() + ":" + filterModel.getValue());
                        // Rebinds every cell, which re-runs the equality test and deselects the
                        // previously chosen tag.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        // Reported after the view is updated, and unlike the multi-select grid,
                        // under the plain paramKey.
                        onChange(filterModel.getParamKey(), filterModel.getValue());

                    }
                });

            }

            @NonNull
            @Override
            public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated without a parent, so the cell's size comes from the grid layout
                // manager.
                View view = LayoutInflater.from(tvTitle.getContext()).inflate(R.layout.base_item_filter_tag_item, null);
                return new TagViewHolder(view);
            }
        });
    }

    /**
     * Holds no references; binding reads the tag TextView as the first child of itemView.
     */
    public static class TagViewHolder extends RecyclerView.ViewHolder{

        public TagViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
