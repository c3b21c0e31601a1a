/*
 * Binds the message_group_fragment_members layout, keeping its LinearLayout root and a
 * GroupMemberManagerLayout with the group_member_grid_layout ID. The inflate overloads build the
 * tree and delegate to bind, which can also take an already-inflated tree. A missing child causes
 * a NullPointerException that carries the child's resource name.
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
import com.torbenia.wwdz.message.uikit.modules.group.member.GroupMemberManagerLayout;

public final class MessageGroupFragmentMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so any other root class throws a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field's type is GroupMemberManagerLayout, and the lookup casts to that type. A view of
   * another class under group_member_grid_layout would throw a ClassCastException.
   */
  @NonNull
  public final GroupMemberManagerLayout groupMemberGridLayout;

  private MessageGroupFragmentMembersBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberManagerLayout groupMemberGridLayout) {
    this.rootView = rootView;
    this.groupMemberGridLayout = groupMemberGridLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupFragmentMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and its layout attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupFragmentMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.message_group_fragment_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupFragmentMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A single lookup, so a break always leaves id at R.id.group_member_grid_layout.
    missingId: {
      id = R.id.group_member_grid_layout;
      GroupMemberManagerLayout groupMemberGridLayout = rootView.findViewById(id);
      if (groupMemberGridLayout == null) {
        break missingId;
      }

      return new MessageGroupFragmentMembersBinding((LinearLayout) rootView, groupMemberGridLayout);
    }
    // The ID is resolved to package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
