/*
 * Wraps the tag item layout, which exposes no child views to code, so the binding is just its
 * LinearLayout root. inflate produces that root from base_item_filter_tag_item and hands it to
 * bind. bind rejects null with a NullPointerException whose message is rootView, and otherwise
 * casts and stores the root.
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

public final class BaseItemFilterTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BaseItemFilterTagItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView means getRoot always returns
    // the item's own root, never the parent.
    View root = inflater.inflate(R.layout.base_item_filter_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFilterTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BaseItemFilterTagItemBinding((LinearLayout) rootView);
  }
}
