/*
 * Inflates or binds the message_group_apply_manager_activity layout, whose LinearLayout root must
 * contain one GroupApplyManagerLayout with the group_apply_manager_layout ID. inflate builds the
 * tree and delegates to bind. bind either returns a binding holding the root and that child, or
 * throws a NullPointerException naming the missing ID.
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
import com.torbenia.wwdz.message.uikit.modules.group.apply.GroupApplyManagerLayout;

public final class MessageGroupApplyManagerActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it comes from casting bind's argument, so a root that is not a
   * LinearLayout fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupApplyManagerLayout groupApplyManagerLayout;

  private MessageGroupApplyManagerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull GroupApplyManagerLayout groupApplyManagerLayout) {
    this.rootView = rootView;
    this.groupApplyManagerLayout = groupApplyManagerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupApplyManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupApplyManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done by the addView below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_group_apply_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupApplyManagerActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one ID is checked. If group_apply_manager_layout is absent or null, id still holds it
    // when the block is left.
    missingId: {
      id = R.id.group_apply_manager_layout;
      GroupApplyManagerLayout groupApplyManagerLayout = rootView.findViewById(id);
      if (groupApplyManagerLayout == null) {
        break missingId;
      }

      return new MessageGroupApplyManagerActivityBinding((LinearLayout) rootView,
          groupApplyManagerLayout);
    }
    // Resolves the ID to its package:type/entry name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
