/*
 * Inflates the message_group_info_activity layout and wraps its LinearLayout root. Unlike the
 * bindings that search for children, bind performs no ID lookups. It uses the root view itself as
 * groupManagerBase, so both fields refer to the same object.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageGroupInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout groupManagerBase;

  private MessageGroupInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupManagerBase) {
    this.rootView = rootView;
    this.groupManagerBase = groupManagerBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.message_group_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to LinearLayout throws a ClassCastException if the layout's top view is any other
    // class.
    LinearLayout groupManagerBase = (LinearLayout) rootView;

    return new MessageGroupInfoActivityBinding((LinearLayout) rootView, groupManagerBase);
  }
}
