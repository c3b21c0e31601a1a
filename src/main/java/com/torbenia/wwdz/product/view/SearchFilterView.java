/*
 * Side filter panel that lists filter groups in a vertical RecyclerView backed by
 * SearchFilterAdapter. getData stores the model and fills the adapter. Reset rebuilds the list and
 * clears selections from the stored model. Confirm hands the adapter's filter map to
 * OnSearchInterface. The adapter holds both the groups and the selections, so this view stores
 * only the model and the listener.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.product.adapter.SearchFilterAdapter;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewSearchFilterBinding;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;
import java.util.Map;

/**
 * 列表页右侧筛选栏View
 */
public class SearchFilterView extends FrameLayout {

    private static final String TAG = "SearchFilterView";

    /**
     * Created in the constructor and final, so the null checks on it always pass.
     */
    private final SearchFilterAdapter filterAdapter;

    private SearchFilterModel searchFilterModel;
    private List<SearchFilterModel.ListObjectVOS> filterObjectVOS;

    private OnSearchInterface onSearchInterface;

    public SearchFilterView(Context context) {
        this(context, null);
    }

    public SearchFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ProductRecommendViewSearchFilterBinding binding = ProductRecommendViewSearchFilterBinding.inflate(LayoutInflater.from(getContext()), this, true);
        RecyclerView filterListRv = binding.searchFilterListRv;
        filterAdapter = new SearchFilterAdapter(getContext());
        filterListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        filterListRv.setAdapter(filterAdapter);
        // Rows may change height as their content changes, so the list does not assume a fixed
        // size.
        filterListRv.setHasFixedSize(false);
        binding.searchFilterResetTv.setOnClickListener(this::resetFilter);
        binding.searchFilterConfirmTv.setOnClickListener(this::confirmFilter);
    }

    private void resetFilter(View view) {
        setSearchConfig();
    }

    private void confirmFilter(View view) {
        toSearch();
    }

    /**
     * 搜索
     */
    private void toSearch() {
        // When no listener is set, confirming does nothing.
        if (filterAdapter != null && onSearchInterface != null) {
            LogUtils.d("SearchFilterView筛选的数据：" + filterAdapter.getFilterMap());
            onSearchInterface.onFilter(filterAdapter.getFilterMap());
        }
    }

    /**
     * 获取筛选数据
     *
     * @param searchFilterModel
     */
    public void getData(SearchFilterModel searchFilterModel) {
        // A null model is ignored, so the last model stays in use for later resets.
        if (searchFilterModel != null) {
            this.searchFilterModel = searchFilterModel;
            setSearchConfig();
        }
    }

    public void setOnSearchInterface(OnSearchInterface onSearchInterface) {
        this.onSearchInterface = onSearchInterface;
    }

    /**
     * 设置搜索数据
     */
    public void setSearchConfig(){
        // Selections are cleared before the rows are reloaded, so reset and first load both start
        // from an unselected list. With no model, or an empty filter list, the adapter is left as
        // it was.
        if (filterAdapter != null && searchFilterModel != null) {
            if (!WwdzCommonUtils.isEmpty(searchFilterModel.getFilterObjectVOS())) {
                filterAdapter.clearMap();
                filterAdapter.cleanData();
                filterAdapter.addData(searchFilterModel.getFilterObjectVOS());
            }
        }
    }

    public interface OnSearchInterface {
        /**
         * Receives the adapter's filter map at the moment confirm is tapped.
         */
        void onFilter(Map<String, Object> filterData);
    }
}
