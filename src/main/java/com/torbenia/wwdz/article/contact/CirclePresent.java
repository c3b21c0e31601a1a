/*
 * Binds a row holding a horizontal list of hot circles. Each call creates a new CircleAdapter and
 * a horizontal LinearLayoutManager, attaches both to rv_circle, and loads the given list.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.CircleAdapter;
import com.torbenia.wwdz.article.model.HotCircleList;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

/**
 * CirclePresent
 *
 */
public class CirclePresent {

    public static void setData(WwdzRAdapter.ViewHolder holder, List<HotCircleList> data, int position) {
        RecyclerView rvCircle = holder.$(R.id.rv_circle);
        final Context context = rvCircle.getContext();
        BaseRAdapter<HotCircleList> stringBaseRAdapter = new CircleAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        rvCircle.setLayoutManager(layoutManager);
        rvCircle.setAdapter(stringBaseRAdapter);
        // A null or empty list skips loading, so the adapter created by this call gets none of
        // these items.
        if(WwdzCommonUtils.isNotEmpty(data)) {
            stringBaseRAdapter.cleanData();
            stringBaseRAdapter.addData(data);
        }
    }
}
