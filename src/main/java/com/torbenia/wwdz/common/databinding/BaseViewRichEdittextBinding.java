/*
 * Binds a layout whose root is itself a REditText, so the binding has no child fields and getRoot
 * returns the editor typed as REditText. bind checks only for a null root, then casts it.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.richtext.REditText;

public final class BaseViewRichEdittextBinding implements ViewBinding {
  @NonNull
  private final REditText rootView;

  private BaseViewRichEdittextBinding(@NonNull REditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public REditText getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewRichEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewRichEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView attaches afterwards when requested, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.base_view_rich_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewRichEdittextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a REditText.
    return new BaseViewRichEdittextBinding((REditText) rootView);
  }
}
