/*
 * Inflates or binds the page state layout: an icon and a text inside a LinearLayout root. The root
 * is kept twice, as the private root and as the public pageStateLl. bind finds the icon, casts the
 * root, then finds the text. The first absent ID aborts with a NullPointerException naming it.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BasePageViewStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pageStateIv;

  /**
   * Holds the root LinearLayout itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout pageStateLl;

  @NonNull
  public final TextView pageStateTv;

  private BasePageViewStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView pageStateIv,
      @NonNull LinearLayout pageStateLl, @NonNull TextView pageStateTv) {
    this.rootView = rootView;
    this.pageStateIv = pageStateIv;
    this.pageStateLl = pageStateLl;
    this.pageStateTv = pageStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageViewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageViewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_page_view_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageViewStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.page_state_iv;
      ImageView pageStateIv = rootView.findViewById(id);
      if (pageStateIv == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by ID. This step cannot set id, and it throws
      // ClassCastException for a non-LinearLayout root.
      LinearLayout pageStateLl = (LinearLayout) rootView;

      // Checked only after the icon, so if both children are missing the icon's ID is the one
      // reported.
      id = R.id.page_state_tv;
      TextView pageStateTv = rootView.findViewById(id);
      if (pageStateTv == null) {
        break missingId;
      }

      return new BasePageViewStateBinding((LinearLayout) rootView, pageStateIv, pageStateLl,
          pageStateTv);
    }
    // id still holds the last ID assigned before the failed lookup, so the named resource is
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
