/*
 * Reports list item exposure for one RecyclerView. On attach it adds a scroll listener, and each
 * time scrolling becomes idle it makes one pass over the attached children. Each pass keeps
 * children that have an adapter position, that InfoUtil.isViewCover accepts and that are not yet
 * reported. It builds a TrackListExtData for each, sets rtp info from the first, and sends the
 * batch to addListExposeEvent. doStartTrack(true) clears the reported positions and posts a pass,
 * so items shown without scrolling are reported too. Attach must come before doStartTrack(true),
 * or the start neither clears the set nor posts a pass.
 */
package com.torbenia.tracker.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.interfaces.IRecyclerViewTrack;
import com.torbenia.tracker.manager.impl.RtpInfoManager;
import com.torbenia.tracker.model.TrackListExtData;
import com.torbenia.tracker.utils.InfoUtil;
import com.torbenia.tracker.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 列表曝光：开始后在滑动停止时上报新出现在屏幕上的条目，每个位置只上报一次
 */
public class RecyclerViewTrack implements IRecyclerViewTrack {

    private RecyclerView recyclerView;

    private boolean isStart = false;

    /**
     * Holds adapter positions, not item identities, so after a data change without a restart, a
     * new item at an already-reported position is skipped.
     */
    private final Set<Integer> exposedPositions = new HashSet<>();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                reportVisibleItems();
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The same listener instance is kept so detach can remove exactly this registration.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedToRecyclerView() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        recyclerView = null;
    }

    /**
     * 数据变化后重新开始曝光，已上报的位置清空
     */
    public void doStartTrack(boolean isStart) {
        this.isStart = isStart;
        if (isStart && recyclerView != null) {
            exposedPositions.clear();
            // The pass runs later from the view's message queue rather than inside this call.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    reportVisibleItems();
                }
            });
        }
    }

    private void reportVisibleItems() {
        if (!isStart || recyclerView == null) {
            return;
        }
        List<TrackListExtData> list = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            // The add call is last in the condition, so a child that is off-screen or lacks a
            // position is not marked and can still be reported later. add returns false for a
            // duplicate, which folds the check and the marking into one step.
            if (position == RecyclerView.NO_POSITION || !InfoUtil.isViewCover(child) || !exposedPositions.add(position)) {
                continue;
            }
            TrackListExtData data = new TrackListExtData();
            data.setElement(ObjectUtil.getViewName(child));
            data.setSortIndex(position);
            data.setObjectKey(ObjectUtil.makeObjectKey(recyclerView));
            list.add(data);
        }
        if (list.size() > 0) {
            // Only the first item's data receives the rtp class list taken from the RecyclerView.
            RtpInfoManager.get().setRtpClassList(list.get(0), recyclerView);
            TrackApi.get().doReport().addListExposeEvent(list);
        }
    }
}
