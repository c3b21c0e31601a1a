/*
 * View tracking data plus the list item's sort index.
 */
package com.torbenia.tracker.model;

/**
 * 列表项埋点数据
 */
public class TrackListExtData extends TrackViewData {

    private int sortIndex;

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
