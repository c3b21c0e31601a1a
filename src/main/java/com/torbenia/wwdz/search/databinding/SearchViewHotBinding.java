/*
 * Binds the search_view_hot layout, exposing its TextView and FlowLayout as final fields under a
 * ConstraintLayout root. bind checks the text view first, then the flow, and builds the holder
 * only when both exist.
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

import com.torbenia.wwdz.common.view.FlowLayout;
import com.torbenia.wwdz.search.R;

public final class SearchViewHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotSearchTitle;

  @NonNull
  public final FlowLayout viewHotSearchFlow;

  private SearchViewHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHotSearchTitle, @NonNull FlowLayout viewHotSearchFlow) {
    this.rootView = rootView;
    this.tvHotSearchTitle = tvHotSearchTitle;
    this.viewHotSearchFlow = viewHotSearchFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params, because attachment is left to
    // addView below.
    View root = inflater.inflate(R.layout.search_view_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewHotBinding bind(@NonNull View rootView) {
    int id;
    // If tv_hot_search_title is missing, the flow is never looked up, so that case always reports
    // the title's id.
    missingId: {
      id = R.id.tv_hot_search_title;
      TextView tvHotSearchTitle = (TextView) rootView.findViewById(id);
      if (tvHotSearchTitle == null) {
        break missingId;
      }

      id = R.id.view_hot_search_flow;
      FlowLayout viewHotSearchFlow = (FlowLayout) rootView.findViewById(id);
      if (viewHotSearchFlow == null) {
        break missingId;
      }

      return new SearchViewHotBinding((ConstraintLayout) rootView, tvHotSearchTitle,
          viewHotSearchFlow);
    }
    // id still holds the last id assigned before the break, which is the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
