/*
 * Binds the message_group_member_invite_layout layout, a LinearLayout root holding a
 * ContactListView and a TitleBarLayout. The inflate overloads inflate the layout and pass it to
 * bind, which finds the contact list first and the title bar second, and builds the binding only
 * when both exist. Any returned binding therefore holds two non-null view references fixed for its
 * lifetime.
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
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;
import com.torbenia.wwdz.message.uikit.modules.contact.ContactListView;

public final class MessageGroupMemberInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView groupInviteMemberList;

  @NonNull
  public final TitleBarLayout groupInviteTitleBar;

  private MessageGroupMemberInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView groupInviteMemberList,
      @NonNull TitleBarLayout groupInviteTitleBar) {
    this.rootView = rootView;
    this.groupInviteMemberList = groupInviteMemberList;
    this.groupInviteTitleBar = groupInviteTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupMemberInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root; attaching, if requested,
    // is done by addView below.
    View root = inflater.inflate(R.layout.message_group_member_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupMemberInviteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set: if group_invite_member_list is missing, the
    // message names it even when the title bar is also absent.
    missingId: {
      id = R.id.group_invite_member_list;
      ContactListView groupInviteMemberList = rootView.findViewById(id);
      if (groupInviteMemberList == null) {
        break missingId;
      }

      id = R.id.group_invite_title_bar;
      TitleBarLayout groupInviteTitleBar = rootView.findViewById(id);
      if (groupInviteTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MessageGroupMemberInviteLayoutBinding((LinearLayout) rootView,
          groupInviteMemberList, groupInviteTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
