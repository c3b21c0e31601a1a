/*
 * Inflates or binds one row of the tab popup list: an edit icon, an item icon and a label inside a
 * RelativeLayout root. inflate hands its root to bind. bind resolves the three children by ID and
 * builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemTabpopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPopupWindowItemEdit;

  @NonNull
  public final ImageView tabPopupWindowItemIv;

  @NonNull
  public final TextView tabPopupWindowItemTv;

  private BaseItemTabpopupwindowItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPopupWindowItemEdit, @NonNull ImageView tabPopupWindowItemIv,
      @NonNull TextView tabPopupWindowItemTv) {
    this.rootView = rootView;
    this.ivPopupWindowItemEdit = ivPopupWindowItemEdit;
    this.tabPopupWindowItemIv = tabPopupWindowItemIv;
    this.tabPopupWindowItemTv = tabPopupWindowItemTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTabpopupwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTabpopupwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and is only added to the parent when attachToParent
    // is true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.base_item_tabpopupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTabpopupwindowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: edit icon, item icon, text. If two children are missing, only the
    // first of them in this order is reported.
    missingId: {
      id = R.id.iv_popup_window_item_edit;
      ImageView ivPopupWindowItemEdit = rootView.findViewById(id);
      if (ivPopupWindowItemEdit == null) {
        break missingId;
      }

      id = R.id.tab_popup_window_item_iv;
      ImageView tabPopupWindowItemIv = rootView.findViewById(id);
      if (tabPopupWindowItemIv == null) {
        break missingId;
      }

      id = R.id.tab_popup_window_item_tv;
      TextView tabPopupWindowItemTv = rootView.findViewById(id);
      if (tabPopupWindowItemTv == null) {
        break missingId;
      }

      // The root cast to RelativeLayout comes last, after every child has been found.
      return new BaseItemTabpopupwindowItemBinding((RelativeLayout) rootView, ivPopupWindowItemEdit,
          tabPopupWindowItemIv, tabPopupWindowItemTv);
    }
    // Reached only by a break from the block above. id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
