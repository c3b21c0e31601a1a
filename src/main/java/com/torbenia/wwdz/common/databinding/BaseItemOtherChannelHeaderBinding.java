/*
 * Wraps the base_item_other_channel_header layout, exposing only its RelativeLayout root. inflate
 * passes the inflated root to bind. bind does no child lookups, only a null check and a cast.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemOtherChannelHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BaseItemOtherChannelHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemOtherChannelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the root is added by
    // hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.base_item_other_channel_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemOtherChannelHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this is bind's only check. A null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    return new BaseItemOtherChannelHeaderBinding((RelativeLayout) rootView);
  }
}
