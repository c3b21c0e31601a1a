/*
 * Hooks list exposure tracking to a RecyclerView; RecyclerViewTrack adds its scroll listener on
 * attach and removes it on detach.
 */
package com.torbenia.tracker.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表曝光
 */
public interface IRecyclerViewTrack {

    void onAttachedToRecyclerView(RecyclerView recyclerView);

    void onDetachedToRecyclerView();
}
