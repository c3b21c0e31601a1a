/*
 * Contract for list exposure tracking: bind an adapter with its RecyclerView to get an
 * IRecyclerViewTrack, switch reporting per adapter, then unbind the pair.
 */
package com.torbenia.tracker.manager;

import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.interfaces.IRecyclerViewTrack;

/**
 * 列表曝光管理
 */
public interface IRecyclerViewManager {

    IRecyclerViewTrack bindRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView);

    void startTrackReport(RecyclerView.Adapter adapter, boolean isStart);

    void unBindRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView);
}
