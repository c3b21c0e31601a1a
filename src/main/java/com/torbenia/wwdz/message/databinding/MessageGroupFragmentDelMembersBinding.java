/*
 * Binds the message_group_fragment_del_members layout, which must contain a
 * GroupMemberDeleteLayout with the group_member_del_layout ID inside a LinearLayout root. inflate
 * builds the tree and delegates to bind, which can also be used alone on an existing tree. If the
 * child is absent, bind throws a NullPointerException with its resource name.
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
import com.torbenia.wwdz.message.uikit.modules.group.member.GroupMemberDeleteLayout;

public final class MessageGroupFragmentDelMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; produced by casting bind's argument, so a root that is not a LinearLayout
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberDeleteLayout groupMemberDelLayout;

  private MessageGroupFragmentDelMembersBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberDeleteLayout groupMemberDelLayout) {
    this.rootView = rootView;
    this.groupMemberDelLayout = groupMemberDelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupFragmentDelMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupFragmentDelMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, and attaching is done explicitly below. That step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.message_group_fragment_del_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupFragmentDelMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only one view is required here, so a break means group_member_del_layout was not found, and
    // id still holds that ID.
    missingId: {
      id = R.id.group_member_del_layout;
      GroupMemberDeleteLayout groupMemberDelLayout = rootView.findViewById(id);
      if (groupMemberDelLayout == null) {
        break missingId;
      }

      return new MessageGroupFragmentDelMembersBinding((LinearLayout) rootView,
          groupMemberDelLayout);
    }
    // Gives the missing ID as a readable package:type/entry string in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
