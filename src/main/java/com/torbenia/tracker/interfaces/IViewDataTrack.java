package com.torbenia.tracker.interfaces;

import android.view.View;

import com.torbenia.tracker.model.TrackViewData;

/**
 * Supplies a TrackViewData built from a tracked view.
 */
public interface IViewDataTrack {

    boolean ignoreCover();

    boolean needStayTime();

    TrackViewData makeTrackData(View view, boolean click);
}
