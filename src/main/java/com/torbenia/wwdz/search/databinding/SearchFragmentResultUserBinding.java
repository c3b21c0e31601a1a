/*
 * Holds typed references to the root of the search_fragment_result_user layout and its one list
 * child. Here the root is itself a WwdzRefreshLayout, so bind looks up only the RecyclerView by ID
 * and reuses the root for the refresh field.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.search.R;

public final class SearchFragmentResultUserBinding implements ViewBinding {
  /**
   * After bind, rootView and viewUserRefresh point at the same WwdzRefreshLayout instance.
   */
  @NonNull
  private final WwdzRefreshLayout rootView;

  @NonNull
  public final RecyclerView viewUserDate;

  @NonNull
  public final WwdzRefreshLayout viewUserRefresh;

  private SearchFragmentResultUserBinding(@NonNull WwdzRefreshLayout rootView,
      @NonNull RecyclerView viewUserDate, @NonNull WwdzRefreshLayout viewUserRefresh) {
    this.rootView = rootView;
    this.viewUserDate = viewUserDate;
    this.viewUserRefresh = viewUserRefresh;
  }

  @Override
  @NonNull
  public WwdzRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps the layout root as the returned view; attaching by hand then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.search_fragment_result_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentResultUserBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // Only view_user_date can be missing, so on failure the error always names it.
    missingId: {
      id = R.id.view_user_date;
      RecyclerView viewUserDate = rootView.findViewById(id);
      if (viewUserDate == null) {
        break missingId;
      }

      // No lookup for the refresh view: it is the root itself, and this cast throws
      // ClassCastException if the root is some other view type.
      WwdzRefreshLayout viewUserRefresh = (WwdzRefreshLayout) rootView;

      return new SearchFragmentResultUserBinding((WwdzRefreshLayout) rootView, viewUserDate,
          viewUserRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
