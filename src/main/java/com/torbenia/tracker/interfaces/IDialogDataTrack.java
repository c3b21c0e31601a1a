/*
 * Declares a sync flag and building dialog track data from a view.
 */
package com.torbenia.tracker.interfaces;

import android.view.View;

import com.torbenia.tracker.model.TrackDialogData;

public interface IDialogDataTrack {

    boolean isSync();

    TrackDialogData makeTrackData(View view, boolean pop);
}
