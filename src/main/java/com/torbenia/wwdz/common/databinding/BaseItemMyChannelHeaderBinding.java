/*
 * Binds the base_item_my_channel_header layout, a RelativeLayout root holding three TextViews, to
 * typed fields. inflate passes the inflated root to bind. bind checks tv, tv_btn_edit and
 * tv_sub_text in that order and throws a NullPointerException naming the first missing one. It
 * only builds a binding when all three exist.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemMyChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBtnEdit;

  @NonNull
  public final TextView tvSubText;

  private BaseItemMyChannelHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv,
      @NonNull TextView tvBtnEdit, @NonNull TextView tvSubText) {
    this.rootView = rootView;
    this.tv = tv;
    this.tvBtnEdit = tvBtnEdit;
    this.tvSubText = tvSubText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemMyChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The manual addView below needs it to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_my_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemMyChannelHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id for the message. If
    // both tv and tv_sub_text are missing, only tv is named.
    missingId: {
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_btn_edit;
      TextView tvBtnEdit = rootView.findViewById(id);
      if (tvBtnEdit == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BaseItemMyChannelHeaderBinding((RelativeLayout) rootView, tv, tvBtnEdit,
          tvSubText);
    }
    // getResourceName gives the full resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
