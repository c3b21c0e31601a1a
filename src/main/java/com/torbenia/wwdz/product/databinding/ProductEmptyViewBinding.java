/*
 * Holds the single empty-state view of a LinearLayout-rooted layout. inflate inflates the layout
 * and delegates to bind, which looks up the view by id and only then constructs the binding.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.product.R;

public final class ProductEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RVEmptyView emptyView;

  private ProductEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull RVEmptyView emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductEmptyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_view;
      // findViewById searches the root and its descendants. A view with this id but of another
      // type fails the implicit cast with ClassCastException instead of taking the missing-id
      // path.
      RVEmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new ProductEmptyViewBinding((LinearLayout) rootView, emptyView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, of the
    // form package:id/empty_view when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
