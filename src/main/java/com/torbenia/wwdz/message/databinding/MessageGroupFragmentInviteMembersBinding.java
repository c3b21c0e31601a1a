/*
 * Binds the message_group_fragment_invite_members layout, exposing its LinearLayout root and a
 * GroupMemberInviteLayout found under the group_member_invite_layout ID. Both inflate overloads
 * create the tree and pass it to bind. bind returns the binding only if that child exists, and
 * otherwise throws a NullPointerException naming it.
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
import com.torbenia.wwdz.message.uikit.modules.group.member.GroupMemberInviteLayout;

public final class MessageGroupFragmentInviteMembersBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to LinearLayout, so another root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GroupMemberInviteLayout groupMemberInviteLayout;

  private MessageGroupFragmentInviteMembersBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberInviteLayout groupMemberInviteLayout) {
    this.rootView = rootView;
    this.groupMemberInviteLayout = groupMemberInviteLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-based layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupFragmentInviteMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater derive layout params, but attaching is left to addView below.
    // With attachToParent true and a null parent, that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.message_group_fragment_invite_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupFragmentInviteMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before the lookup, so a break leaves it at R.id.group_member_invite_layout
    // for the error path.
    missingId: {
      id = R.id.group_member_invite_layout;
      // The found view is cast to GroupMemberInviteLayout on assignment, so a different view class
      // with this ID throws a ClassCastException instead of reaching the error path.
      GroupMemberInviteLayout groupMemberInviteLayout = rootView.findViewById(id);
      if (groupMemberInviteLayout == null) {
        break missingId;
      }

      return new MessageGroupFragmentInviteMembersBinding((LinearLayout) rootView,
          groupMemberInviteLayout);
    }
    // Turns the ID into its package:type/entry name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
