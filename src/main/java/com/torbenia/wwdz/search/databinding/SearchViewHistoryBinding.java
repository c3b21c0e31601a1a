/*
 * Binds the search_view_history layout: a ConstraintLayout root holding an ImageView, a TextView
 * and a FlowLayout. Callers inflate through either overload or call bind on an existing view. In
 * both paths bind resolves the three children in declaration order and stops at the first one not
 * found.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.FlowLayout;
import com.torbenia.wwdz.search.R;

public final class SearchViewHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHistoryDelete;

  @NonNull
  public final TextView tvHistorySearchTitle;

  @NonNull
  public final FlowLayout viewHistorySearchFlow;

  private SearchViewHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHistoryDelete, @NonNull TextView tvHistorySearchTitle,
      @NonNull FlowLayout viewHistorySearchFlow) {
    this.rootView = rootView;
    this.ivHistoryDelete = ivHistoryDelete;
    this.tvHistorySearchTitle = tvHistorySearchTitle;
    this.viewHistorySearchFlow = viewHistorySearchFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split: the inflater never attaches, and the explicit addView
    // attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.search_view_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A lookup returning null exits this block with id set to the missing view, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = (ImageView) rootView.findViewById(id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.tv_history_search_title;
      TextView tvHistorySearchTitle = (TextView) rootView.findViewById(id);
      if (tvHistorySearchTitle == null) {
        break missingId;
      }

      id = R.id.view_history_search_flow;
      FlowLayout viewHistorySearchFlow = (FlowLayout) rootView.findViewById(id);
      if (viewHistorySearchFlow == null) {
        break missingId;
      }

      return new SearchViewHistoryBinding((ConstraintLayout) rootView, ivHistoryDelete,
          tvHistorySearchTitle, viewHistorySearchFlow);
    }
    // getResourceName gives the full resource name, which is appended to the fixed message. For
    // example, if only the flow is missing, the name is package:id/view_history_search_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
