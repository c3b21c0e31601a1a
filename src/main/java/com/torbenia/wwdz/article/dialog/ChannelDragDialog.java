/*
 * Shows the user's channel tabs in a four-column grid inside a full-height bottom dialog, with
 * reordering handled by ChannelDragHelperCallback and a tap on a channel showing its description
 * as a toast. If the channel list is null or empty when the view is built, the dialog closes at
 * once.
 */
package com.torbenia.wwdz.article.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.article.adapter.ForumChannelDragAdapter;
import com.torbenia.wwdz.article.databinding.ArticleDialogChannelDragBinding;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.model.UserTabModel;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.List;

/**
 * @Description: 频道拖拽弹框
 */
@Route(path = "/article/dialog/channelDrag")
public class ChannelDragDialog extends WwdzBaseBottomDialog<ArticleDialogChannelDragBinding> {
    /**
     * The adapter is built on this list, and showItemDesc reads from it using the clicked position
     * as the index.
     */
    private List<UserTabModel.UserTabList> mMyChannelItems;

    private ForumChannelDragAdapter forumChannelDragAdapter;

    private OnChannelResultInterface onChannelResultInterface;

    @Override
    public void initView() {
        binding.ivChannelClose.setOnClickListener(this::onCloseClick);
        initData();
    }

    private void showItemDesc(View view, int position) {
        ToastUtil.showToast(mMyChannelItems.get(position).getDesc());
    }

    private void initData(){
        // Closing and returning here stops any layout manager, touch helper or adapter from being
        // set up for an empty dialog.
        if (WwdzCommonUtils.isEmpty(mMyChannelItems) || mMyChannelItems.size()<=0){
            close();
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        binding.rvChannel.setLayoutManager(gridLayoutManager);
        // The callback turns off long-press drag, so a drag can only be started by code holding
        // this helper, which is why it is passed to the adapter below.
        ChannelDragHelperCallback callback = new ChannelDragHelperCallback();
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.rvChannel);

        ForumChannelDragAdapter adapter = new ForumChannelDragAdapter(getContext(), itemTouchHelper,mMyChannelItems);
        // With four spans, four channel items share a row, while an item of any other type takes
        // all four cells and so fills a row by itself.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 频道条目占一格，其余类型占满一行
                return (adapter.getItemViewType(position) == ForumChannelDragAdapter.TYPE_MY) ? 1 : 4;
            }
        });

        binding.rvChannel.setAdapter(adapter);
        adapter.setOnChannelItemClickListener((view, position) -> {
            showItemDesc(view, position);
        });
    }

    private void onCloseClick(View view){
        close();
    }

    @Override
    public void close() {

        super.close();
    }

    /**
     * 设置回调
     * */
    public void setOnChannelResultInterface(OnChannelResultInterface onChannelResultInterface) {
        this.onChannelResultInterface = onChannelResultInterface;
    }

    @Override
    public int getDialogHeight() {
        // MATCH_PARENT makes the bottom dialog as tall as its container allows.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * 回调结果可选频道
     * */
    public interface OnChannelResultInterface{
        void result(List<UserTabModel.UserTabList> list);
    }
}
