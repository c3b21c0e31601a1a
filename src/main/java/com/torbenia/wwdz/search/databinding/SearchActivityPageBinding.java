/*
 * Holds typed references to the root and six child views of the search_activity_page layout, so
 * callers reach them without their own findViewById calls. Both inflate overloads build the view
 * tree and pass its root to bind, which looks up each child by ID and throws if any is absent.
 * bind can also be called on a tree inflated elsewhere, and the private constructor sets every
 * final field once, so a returned binding has all views filled in.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CommonSearchView;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.view.SearchFrontView;
import com.torbenia.wwdz.search.view.SearchResultView;

public final class SearchActivityPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchCancel;

  @NonNull
  public final View vSearchLine;

  @NonNull
  public final View vSearchState;

  @NonNull
  public final SearchFrontView viewFront;

  @NonNull
  public final SearchResultView viewResult;

  @NonNull
  public final CommonSearchView viewSearch;

  private SearchActivityPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchCancel, @NonNull View vSearchLine, @NonNull View vSearchState,
      @NonNull SearchFrontView viewFront, @NonNull SearchResultView viewResult,
      @NonNull CommonSearchView viewSearch) {
    this.rootView = rootView;
    this.tvSearchCancel = tvSearchCancel;
    this.vSearchLine = vSearchLine;
    this.vSearchState = vSearchState;
    this.viewFront = viewFront;
    this.viewResult = viewResult;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's own root instead
    // of parent; the root is then added by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityPageBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // Lookups run in field order and stop at the first miss: if tv_search_cancel is found but
    // v_search_line is not, the break leaves id set to v_search_line and the remaining four IDs
    // are never searched.
    missingId: {
      id = R.id.tv_search_cancel;
      TextView tvSearchCancel = rootView.findViewById(id);
      if (tvSearchCancel == null) {
        break missingId;
      }

      id = R.id.v_search_line;
      View vSearchLine = rootView.findViewById(id);
      if (vSearchLine == null) {
        break missingId;
      }

      id = R.id.v_search_state;
      View vSearchState = rootView.findViewById(id);
      if (vSearchState == null) {
        break missingId;
      }

      id = R.id.view_front;
      SearchFrontView viewFront = rootView.findViewById(id);
      if (viewFront == null) {
        break missingId;
      }

      id = R.id.view_result;
      SearchResultView viewResult = rootView.findViewById(id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.view_search;
      CommonSearchView viewSearch = rootView.findViewById(id);
      if (viewSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast still throws ClassCastException if
      // the root view is not a ConstraintLayout.
      return new SearchActivityPageBinding((ConstraintLayout) rootView, tvSearchCancel,
          vSearchLine, vSearchState, viewFront, viewResult, viewSearch);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the message shows the
    // ID's name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
