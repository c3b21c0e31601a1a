/*
 * Gives typed access to the three custom panels of the search_view_front layout, whose root is a
 * NestedScrollView: a HotSearchView, a HotTopicView and a HistorySearchView. Inflating goes
 * through bind, which looks each panel up by id in a fixed order. It builds the holder only when
 * all three are found; otherwise it throws, naming the first id that was absent.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.view.HistorySearchView;
import com.torbenia.wwdz.search.view.HotSearchView;
import com.torbenia.wwdz.search.view.HotTopicView;

public final class SearchViewFrontBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HotSearchView viewHotHistory;

  @NonNull
  public final HotTopicView viewHotTopic;

  @NonNull
  public final HistorySearchView viewSearchHistory;

  private SearchViewFrontBinding(@NonNull NestedScrollView rootView,
      @NonNull HotSearchView viewHotHistory, @NonNull HotTopicView viewHotTopic,
      @NonNull HistorySearchView viewSearchHistory) {
    this.rootView = rootView;
    this.viewHotHistory = viewHotHistory;
    this.viewHotTopic = viewHotTopic;
    this.viewSearchHistory = viewSearchHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.search_view_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewFrontBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves this block, id still
    // holds the one that failed. For example, if view_hot_topic and view_search_history are both
    // absent, the message names view_hot_topic because it is checked first.
    missingId: {
      id = R.id.view_hot_history;
      HotSearchView viewHotHistory = (HotSearchView) rootView.findViewById(id);
      if (viewHotHistory == null) {
        break missingId;
      }

      id = R.id.view_hot_topic;
      HotTopicView viewHotTopic = (HotTopicView) rootView.findViewById(id);
      if (viewHotTopic == null) {
        break missingId;
      }

      id = R.id.view_search_history;
      HistorySearchView viewSearchHistory = (HistorySearchView) rootView.findViewById(id);
      if (viewSearchHistory == null) {
        break missingId;
      }

      // The casts here and above throw ClassCastException if the layout's root or a panel has a
      // different class than its field expects.
      return new SearchViewFrontBinding((NestedScrollView) rootView, viewHotHistory, viewHotTopic,
          viewSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
