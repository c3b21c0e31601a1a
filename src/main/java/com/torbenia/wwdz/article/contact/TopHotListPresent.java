/*
 * Binds a "top hot" card in a list row: a header, a vertical RecyclerView of video items, and a
 * text toggle that switches between a preview of at most three items and the full list. setData
 * builds a fresh TopHotAdapter on every bind, fills it through addData and styles the toggle
 * through setTvRightStyle. Each click writes the chosen state back into HomeTopContentVO, so the
 * next bind of the same content restores it.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.TopHotAdapter;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.HomeTopContentVO;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class TopHotListPresent {

    /**
     * Replaces the adapter's contents. With isExpan true it keeps only the first items: 5 items
     * give subList(0, 3), and 2 items give subList(0, 2). Otherwise it adds the whole list. An
     * empty or null list leaves the adapter untouched, so a new adapter stays empty.
     */
    private static void addData(boolean isExpan, TopHotAdapter topHotAdapter, List<ForumVideoVO> data){
        if (WwdzCommonUtils.isNotEmpty(data)) {
            topHotAdapter.cleanData();
            topHotAdapter.addData(isExpan ? data.subList(0, Math.min(3, data.size())): data);
        }
    }

    public static void setData(WwdzRAdapter.ViewHolder holder, HomeTopContentVO homeTopContent, String agentTraceInfo, int position){
        ConstraintLayout clTopHot = holder.$(R.id.cl_top_hot);
        TextView tvItemTopHotTitle = holder.$(R.id.tv_item_top_hot_title);
        TextView tvItemTopHotSubtitle = holder.$(R.id.tv_item_top_hot_subtitle);
        TextView tvItemTopHotAll = holder.$(R.id.tv_item_top_hot_all);
        RecyclerView rvItemTopHotList = holder.$(R.id.rv_item_top_hot_list);
        Context context = rvItemTopHotList.getContext();
        if (WwdzCommonUtils.isNotEmpty(homeTopContent)) {
            clTopHot.setVisibility(View.VISIBLE);
            tvItemTopHotTitle.setText(homeTopContent.getTitle());
            tvItemTopHotSubtitle.setText(homeTopContent.getUpdateTile());

            // 适配器
            TopHotAdapter topHotAdapter = new TopHotAdapter(context);
            // 布局管理器
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            rvItemTopHotList.setLayoutManager(linearLayoutManager);
            rvItemTopHotList.setAdapter(topHotAdapter);
            // One-element array so the click lambda can flip it. It starts as the opposite of the
            // stored flag, so it names the state the next click switches to. Example: a stored
            // true shows three items and expan[0] starts false, so the first click takes the else
            // branch and shows all items.
            boolean[] expan = new boolean[]{!homeTopContent.isExpan()};
            tvItemTopHotAll.setOnClickListener(v->{
                TrackViewData trackViewData = new TrackViewData();
                trackViewData.setButtonName("查看更多");
                trackViewData.setAgentTraceInfo_(agentTraceInfo);
                // The click is reported with the same button name whichever label is showing.
                TrackUtil.get().report().uploadElementClick(v, trackViewData);
                if (expan[0]) {
                    addData(true, topHotAdapter, homeTopContent.getVideoVos());
                    setTvRightStyle(true, tvItemTopHotAll);
                    homeTopContent.setExpan(true);
                } else {
                    addData(false, topHotAdapter, homeTopContent.getVideoVos());
                    setTvRightStyle(false, tvItemTopHotAll);
                    homeTopContent.setExpan(false);
                }
                expan[0] = !expan[0];
            });
            // The first fill follows the stored flag, so a rebind keeps the state chosen by the
            // last click.
            addData(homeTopContent.isExpan(), topHotAdapter, homeTopContent.getVideoVos());
            setTvRightStyle(homeTopContent.isExpan(), tvItemTopHotAll);
        }else {
            // An empty content object hides the whole card container.
            clTopHot.setVisibility(View.GONE);
        }
    }

    private static void setTvRightStyle(boolean isExpan, TextView tv){
        Drawable drawable = AppUtil.get().getApplication().getDrawable(isExpan ? R.drawable.base_icon_expand: R.drawable.base_icon_pack_up);
        // setCompoundDrawables draws the drawable within its own bounds, so they must be set first
        // or the icon has zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // 设置右侧Drawable，其他位置设置null
        tv.setCompoundDrawables(null, null, drawable, null);
        // 设置Drawable与文本的间距
        tv.setCompoundDrawablePadding(SizeUtils.dp2px(4.0F));
        // true pairs the three-item preview with "查看更多" (see more); false pairs the full list with
        // "收起" (collapse).
        tv.setText(isExpan ? "查看更多" : "收起");
    }
}
