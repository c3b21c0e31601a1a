/*
 * Binds the base_dialog_bottom_list layout, a LinearLayout holding a header FrameLayout, a
 * MaxHeightRecyclerView and a cancel TextView. The one-argument inflate delegates with no parent.
 * The full inflate inflates the layout, optionally attaches it, and passes the root to bind. bind
 * resolves the three children in order and builds the binding only when every one is found.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.MaxHeightRecyclerView;

public final class BaseDialogBottomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final MaxHeightRecyclerView mhrvAuction;

  @NonNull
  public final TextView tvCancel;

  private BaseDialogBottomListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHeader, @NonNull MaxHeightRecyclerView mhrvAuction,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.flHeader = flHeader;
    this.mhrvAuction = mhrvAuction;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching via addView gives the same result as
    // attaching directly, but it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogBottomListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_header;
      FrameLayout flHeader = rootView.findViewById(id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.mhrv_auction;
      // The generic findViewById result is cast at this assignment, so a view with this id that is
      // not a MaxHeightRecyclerView throws ClassCastException rather than reaching the null check.
      MaxHeightRecyclerView mhrvAuction = rootView.findViewById(id);
      if (mhrvAuction == null) {
        break missingId;
      }

      // If only tv_cancel is missing, the first two lookups succeed and the exception names
      // tv_cancel, the last id tried.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new BaseDialogBottomListBinding((LinearLayout) rootView, flHeader, mhrvAuction,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
