/*
 * Wraps an inflated base_view_cus_grid_image layout, whose LinearLayout root must contain a child
 * of the project's GridLayout type under view_cus_grid. inflate produces the root, and bind checks
 * for that single child before building the binding.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.gridlayout.GridLayout;

public final class BaseViewCusGridImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout viewCusGrid;

  private BaseViewCusGridImageBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout viewCusGrid) {
    this.rootView = rootView;
    this.viewCusGrid = viewCusGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewCusGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewCusGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the layout's own root rather than the parent, which bind needs because it
    // casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.base_view_cus_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewCusGridImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.view_cus_grid;
      // A view found under this id but not of this GridLayout class makes the generic findViewById
      // throw ClassCastException rather than break out.
      GridLayout viewCusGrid = rootView.findViewById(id);
      if (viewCusGrid == null) {
        break missingId;
      }

      return new BaseViewCusGridImageBinding((LinearLayout) rootView, viewCusGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
