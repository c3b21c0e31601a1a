/*
 * Renders each filter group as a title plus a three-column grid of choices, and collects the
 * chosen value of each group into filterMap, keyed by the group's filed. Each bind builds a new
 * child adapter, restores its selection from filterMap and writes the selected value back. Taps in
 * the child grid update the map through the callback. Callers read the result with getFilterMap
 * and reset it with clearMap, after which the next bind of each group falls back to its first
 * option.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 筛选tab展开内容
 */
public class SearchFilterAdapter extends BaseRAdapter<SearchFilterModel.ListObjectVOS> {

    /**
     * State shared across all rows that maps a group's filed to its chosen value. It outlives the
     * child adapters, which are rebuilt on every bind, so it is the only record of past picks.
     */
    private final Map<String, Object> filterMap = new HashMap<>();

    public SearchFilterAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_recommend_recycl_item_filter;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SearchFilterModel.ListObjectVOS listObjectVOS, int position) {
        TextView tvFilterText = holder.$(R.id.tv_filter_text);
        RecyclerView rvFilterList = holder.$(R.id.rv_filter_list);

        String filed = listObjectVOS.getFiled();
        // A fresh child adapter is built on every bind; the stored pick for this field is restored below.
        SearchFilterChildAdapter filterChildAdapter = new SearchFilterChildAdapter(getContext());
        // The lambda captures this row's filed, so taps in the child grid are stored under the
        // right key.
        filterChildAdapter.setOnFilterChildSelectInterface((content) -> addFilterValue(filed, content));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvFilterList.setLayoutManager(layoutManager);
        rvFilterList.setAdapter(filterChildAdapter);

        tvFilterText.setText(listObjectVOS.getTitle());
        filterChildAdapter.cleanData();

        // When there are options, the stored pick (or else the first) is preselected and its value is
        // written for the field. When there are none, the map keeps what it held.
        if(!WwdzCommonUtils.isEmpty(listObjectVOS.getListObjectVOS()) ){
            int selected = 0;
            // The stored value is matched with equals against each option's value. A stored "b"
            // with values a, b, c gives selected 1, and no match leaves selected at 0.
            Object stored = filterMap.get(filed);
            if (stored != null) {
                for (int i = 0; i < listObjectVOS.getListObjectVOS().size(); i++) {
                    if (stored.equals(listObjectVOS.getListObjectVOS().get(i).getValue())) {
                        selected = i;
                        break;
                    }
                }
            }
            // The selection is set before the data is added, so the restored choice is drawn on
            // the first bind.
            filterChildAdapter.setCurPosition(selected);
            filterChildAdapter.addData(listObjectVOS.getListObjectVOS());

            String content = listObjectVOS.getListObjectVOS().get(selected).getValue();
            // Writing on bind puts a group's preselected value in the map even if the user never
            // tapped it. An empty value is skipped by putValue, so that key stays unset.
            putValue(filed,content);
        }
    }

    @Override
    public int onSetItemViewType(SearchFilterModel.ListObjectVOS listObjectVOS, int position) {
        return 0;
    }

    private void addFilterValue(String key, String value){
        putValue(key, value);
    }

    /**
     * Empty or null values are ignored, so a key keeps its last value instead of being blanked.
     */
    private void putValue(String key, String value){
        if (!TextUtils.isEmpty(value)) {
            filterMap.put(key, value);
        }
    }

    /**
     * After clearing, the next bind of each group selects index 0 again and writes that value
     * back.
     */
    public void clearMap(){
        if(filterMap != null){
            filterMap.clear();
        }
    }

    /**
     * Returns the live map, so any change the caller makes also changes this adapter's state.
     */
    public Map<String, Object > getFilterMap(){
        return filterMap;
    }
}
