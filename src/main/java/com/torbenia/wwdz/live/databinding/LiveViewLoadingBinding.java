/*
 * Wraps the loading layout: three TextViews plus an inner ConstraintLayout, all inside a
 * ConstraintLayout root. inflate and bind work the same way as the other bindings. Each id is
 * resolved once, in declaration order, and a single missing view aborts the whole bind with a
 * NullPointerException that names that view's id.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveViewLoadingBinding implements ViewBinding {
  /**
   * The outer layout, returned by getRoot; it is kept apart from viewLiveEnd, which is found by
   * its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLiveEndSee;

  @NonNull
  public final TextView tvLiveEndText;

  @NonNull
  public final TextView tvLiveLoadText;

  /**
   * Typed as ConstraintLayout, so the view carrying view_live_end must be one.
   */
  @NonNull
  public final ConstraintLayout viewLiveEnd;

  private LiveViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLiveEndSee, @NonNull TextView tvLiveEndText,
      @NonNull TextView tvLiveLoadText, @NonNull ConstraintLayout viewLiveEnd) {
    this.rootView = rootView;
    this.tvLiveEndSee = tvLiveEndSee;
    this.tvLiveEndText = tvLiveEndText;
    this.tvLiveLoadText = tvLiveLoadText;
    this.viewLiveEnd = viewLiveEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives fitting layout params yet returns the
    // inflated root; parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.live_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveViewLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Because its result is assigned to a
      // typed local, a view of the wrong class under this id throws ClassCastException instead of
      // breaking out.
      id = R.id.tv_live_end_see;
      TextView tvLiveEndSee = rootView.findViewById(id);
      if (tvLiveEndSee == null) {
        break missingId;
      }

      id = R.id.tv_live_end_text;
      TextView tvLiveEndText = rootView.findViewById(id);
      if (tvLiveEndText == null) {
        break missingId;
      }

      id = R.id.tv_live_load_text;
      TextView tvLiveLoadText = rootView.findViewById(id);
      if (tvLiveLoadText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor means all four views exist.
      id = R.id.view_live_end;
      ConstraintLayout viewLiveEnd = rootView.findViewById(id);
      if (viewLiveEnd == null) {
        break missingId;
      }

      return new LiveViewLoadingBinding((ConstraintLayout) rootView, tvLiveEndSee, tvLiveEndText,
          tvLiveLoadText, viewLiveEnd);
    }
    // Example: if tv_live_end_text is absent, the first lookup succeeds, the second breaks, and
    // the message names tv_live_end_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
