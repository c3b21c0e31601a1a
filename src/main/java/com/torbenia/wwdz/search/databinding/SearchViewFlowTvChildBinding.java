/*
 * Wraps the search_view_flow_tv_child layout so callers reach its one TextView through a typed
 * field instead of repeated lookups. The inflate overloads build the view tree and pass it to
 * bind, which finds the child and returns the holder. bind also works on a view inflated
 * elsewhere.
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

import com.torbenia.wwdz.search.R;

public final class SearchViewFlowTvChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSearchChild;

  private SearchViewFlowTvChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSearchChild) {
    this.rootView = rootView;
    this.tvSearchChild = tvSearchChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewFlowTvChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewFlowTvChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params. Attaching
    // happens in the addView below, which keeps root equal to the layout's own root for bind.
    View root = inflater.inflate(R.layout.search_view_flow_tv_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewFlowTvChildBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor and falls through to the throw, with id still holding the
    // id that was looked up.
    missingId: {
      id = R.id.tv_search_child;
      TextView tvSearchChild = (TextView) rootView.findViewById(id);
      if (tvSearchChild == null) {
        break missingId;
      }

      return new SearchViewFlowTvChildBinding((ConstraintLayout) rootView, tvSearchChild);
    }
    // getResourceName turns the failing id into its full name, such as package:id/tv_search_child,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
