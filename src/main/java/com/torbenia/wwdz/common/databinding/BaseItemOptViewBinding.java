/*
 * Binds the base_item_opt_view layout, rooted in a ConstraintLayout, to five typed fields: two
 * ImageViews, a TextView, an UnreadNumTextView and a plain View. inflate builds the tree and
 * passes its root to bind. bind looks each child up by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Every field is set only once all five are
 * found.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.UnreadNumTextView;

public final class BaseItemOptViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appItemOptIv;

  @NonNull
  public final TextView appItemOptTv;

  @NonNull
  public final UnreadNumTextView appVUnread;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as a plain View, so callers get only base View methods on v_item_opt.
   */
  @NonNull
  public final View vItemOpt;

  private BaseItemOptViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appItemOptIv,
      @NonNull TextView appItemOptTv, @NonNull UnreadNumTextView appVUnread,
      @NonNull ImageView badge, @NonNull View vItemOpt) {
    this.rootView = rootView;
    this.appItemOptIv = appItemOptIv;
    this.appItemOptTv = appItemOptTv;
    this.appVUnread = appVUnread;
    this.badge = badge;
    this.vItemOpt = vItemOpt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemOptViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemOptViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. If attachToParent is true, the root is added to parent
    // here, which then must be non-null.
    View root = inflater.inflate(R.layout.base_item_opt_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemOptViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out with id still pointing at that view. Checks run
    // from app_item_opt_iv to v_item_opt, so an earlier missing view hides a later one.
    missingId: {
      id = R.id.app_item_opt_iv;
      ImageView appItemOptIv = rootView.findViewById(id);
      if (appItemOptIv == null) {
        break missingId;
      }

      id = R.id.app_item_opt_tv;
      TextView appItemOptTv = rootView.findViewById(id);
      if (appItemOptTv == null) {
        break missingId;
      }

      id = R.id.app_v_unread;
      UnreadNumTextView appVUnread = rootView.findViewById(id);
      if (appVUnread == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.v_item_opt;
      View vItemOpt = rootView.findViewById(id);
      if (vItemOpt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseItemOptViewBinding((ConstraintLayout) rootView, appItemOptIv, appItemOptTv,
          appVUnread, badge, vItemOpt);
    }
    // Reached only through a break. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
