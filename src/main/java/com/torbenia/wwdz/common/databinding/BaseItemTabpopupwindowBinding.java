/*
 * Inflates or binds the tab popup window layout, which holds a RecyclerView, a plain View and two
 * text views. inflate always inflates unattached and then optionally adds the root to the parent,
 * so bind sees the same root either way. bind finds the four children in a fixed order. It stops
 * at the first absent one and throws, naming that ID.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemTabpopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tabPopupWindowRecyclerview;

  @NonNull
  public final View tabPopupWindowView;

  @NonNull
  public final TextView tvDrag;

  @NonNull
  public final TextView tvDragHint;

  private BaseItemTabpopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tabPopupWindowRecyclerview, @NonNull View tabPopupWindowView,
      @NonNull TextView tvDrag, @NonNull TextView tvDragHint) {
    this.rootView = rootView;
    this.tabPopupWindowRecyclerview = tabPopupWindowRecyclerview;
    this.tabPopupWindowView = tabPopupWindowView;
    this.tvDrag = tvDrag;
    this.tvDragHint = tvDragHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTabpopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTabpopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflater call even when the caller asks for attaching. The
    // addView below does that step instead, and needs a non-null parent.
    View root = inflater.inflate(R.layout.base_item_tabpopupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTabpopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw, with id set to
    // the lookup that failed.
    missingId: {
      id = R.id.tab_popup_window_recyclerview;
      RecyclerView tabPopupWindowRecyclerview = rootView.findViewById(id);
      if (tabPopupWindowRecyclerview == null) {
        break missingId;
      }

      id = R.id.tab_popup_window_view;
      // The field is typed as plain View, so any widget class at this ID satisfies the lookup.
      View tabPopupWindowView = rootView.findViewById(id);
      if (tabPopupWindowView == null) {
        break missingId;
      }

      id = R.id.tv_drag;
      TextView tvDrag = rootView.findViewById(id);
      if (tvDrag == null) {
        break missingId;
      }

      id = R.id.tv_drag_hint;
      TextView tvDragHint = rootView.findViewById(id);
      if (tvDragHint == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed. A root of another
      // type therefore fails with ClassCastException, not with the missing-ID message.
      return new BaseItemTabpopupwindowBinding((RelativeLayout) rootView,
          tabPopupWindowRecyclerview, tabPopupWindowView, tvDrag, tvDragHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
