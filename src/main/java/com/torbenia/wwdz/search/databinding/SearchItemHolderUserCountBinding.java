/*
 * Holds typed references to the ConstraintLayout root of the search_item_holder_user_count layout
 * and its one text view. inflate builds the tree and hands the root to bind, which looks up that
 * text view by ID and throws a NullPointerException naming it if absent.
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

public final class SearchItemHolderUserCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemUserTotal;

  private SearchItemHolderUserCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemUserTotal) {
    this.rootView = rootView;
    this.tvItemUserTotal = tvItemUserTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHolderUserCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHolderUserCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_holder_user_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHolderUserCountBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // With a single lookup, any failure here reports tv_item_user_total.
    missingId: {
      id = R.id.tv_item_user_total;
      TextView tvItemUserTotal = rootView.findViewById(id);
      if (tvItemUserTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchItemHolderUserCountBinding((ConstraintLayout) rootView, tvItemUserTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
