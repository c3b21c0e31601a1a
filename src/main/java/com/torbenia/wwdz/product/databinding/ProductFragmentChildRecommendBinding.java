/*
 * Binds a LinearLayout-rooted layout with a RecyclerView, a tab layout, a nested line binding and
 * a refresh layout. inflate inflates the layout and delegates to bind, which finds each child by
 * id in order. The v_line child is not kept as a raw view; it is wrapped in its own
 * ProductViewLineBinding, so callers reach its contents through that nested binding.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;

public final class ProductFragmentChildRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TabLayout tlTab;

  @NonNull
  public final ProductViewLineBinding vLine;

  @NonNull
  public final WwdzRefreshLayout wrlRefresh;

  private ProductFragmentChildRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItem, @NonNull TabLayout tlTab, @NonNull ProductViewLineBinding vLine,
      @NonNull WwdzRefreshLayout wrlRefresh) {
    this.rootView = rootView;
    this.rvItem = rvItem;
    this.tlTab = tlTab;
    this.vLine = vLine;
    this.wrlRefresh = wrlRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentChildRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // Attachment, if asked for, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.product_fragment_child_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentChildRecommendBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.rv_item;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tl_tab;
      TabLayout tlTab = rootView.findViewById(id);
      if (tlTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }
      // The v_line view is wrapped right after it is found and before wrl_refresh is looked up, so
      // anything ProductViewLineBinding.bind throws surfaces ahead of a missing refresh layout.
      // Only the wrapper is stored; the raw vLine reference is not kept.
      ProductViewLineBinding bindingVLine = ProductViewLineBinding.bind(vLine);

      id = R.id.wrl_refresh;
      WwdzRefreshLayout wrlRefresh = rootView.findViewById(id);
      if (wrlRefresh == null) {
        break missingId;
      }

      return new ProductFragmentChildRecommendBinding((LinearLayout) rootView, rvItem, tlTab,
          bindingVLine, wrlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
