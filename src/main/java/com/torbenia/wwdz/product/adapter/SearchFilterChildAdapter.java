/*
 * Shows the options of one filter group as single-choice cells, highlighting the one at
 * curPosition. A click on a cell moves curPosition, redraws all cells and reports the option's
 * value through OnFilterChildSelectInterface. The parent uses that value to record the pick, and
 * it sets curPosition before adding data so a restored choice is drawn on the first bind.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.filter.SearchFilterModel;

public class SearchFilterChildAdapter extends BaseRAdapter<SearchFilterModel.ListObjectVOS>{

    /**
     * Index of the highlighted cell, 0 by default. Assigning the field directly skips the redraw
     * that setCurPosition performs.
     */
    public int curPosition;
    private OnFilterChildSelectInterface onFilterChildSelectInterface;

    public SearchFilterChildAdapter(Context context) {
        super(context);
    }


    @Override
    public int onBindView(int viewType) {
        return R.layout.product_recommend_recycl_item_filter_child;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // A full refresh is needed because the previously highlighted cell must also be rebound.
        notifyDataSetChanged();
    }

    public void setOnFilterChildSelectInterface(OnFilterChildSelectInterface onFilterChildSelectInterface) {
        this.onFilterChildSelectInterface = onFilterChildSelectInterface;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, SearchFilterModel.ListObjectVOS listObjectVOS, int position) {
        ConstraintLayout clFilterChild = holder.$(R.id.cl_filter_child);
        TextView ivFilterChildName = holder.$(R.id.iv_filter_child_name);
        ImageView ivFilterChildSelect = holder.$(R.id.iv_filter_child_select);

        // Both branches set the background and the text color, so a recycled holder never keeps an
        // old highlight.
        if (position == curPosition){
            clFilterChild.setBackgroundResource(R.drawable.product_search_filter_select_bg);
            ivFilterChildName.setTextColor(Color.parseColor("#CF142B"));
        }else {
            clFilterChild.setBackgroundResource(R.drawable.product_search_filter_un_select_bg);
            ivFilterChildName.setTextColor(Color.parseColor("#1E1E1E"));
        }
        ivFilterChildName.setText(listObjectVOS.getName());

        // The listener is replaced on every bind, and it uses the position and entry captured at
        // that bind.
        clFilterChild.setOnClickListener(view -> onItemClick(position, listObjectVOS, view));
    }

    @Override
    public int onSetItemViewType(SearchFilterModel.ListObjectVOS listObjectVOS, int position) {
        return 0;
    }



    /**
     * The selection moves before the listener is called, so the highlight changes even when no
     * listener is set. The listener receives only the option's value, not its position.
     */
    private void onItemClick(int newPosition, SearchFilterModel.ListObjectVOS entry, View view){
        setCurPosition(newPosition);
        if(onFilterChildSelectInterface != null){
            onFilterChildSelectInterface.getValue(entry.getValue());
        }
    }

    /**
     * Delivers the chosen option's value to the listener. getValue is the receiving callback, not
     * a getter.
     */
    public interface OnFilterChildSelectInterface{
        void getValue(String value);
    }
}
