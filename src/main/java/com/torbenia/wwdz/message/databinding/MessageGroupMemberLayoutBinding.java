/*
 * Binds the message_group_member_layout layout, a LinearLayout root holding a GridView of members
 * and a TitleBarLayout. The inflate overloads inflate the layout and call bind, which finds the
 * grid first and the title bar second and throws naming the first one missing. A returned binding
 * always holds both views, and its fields never change.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;

public final class MessageGroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView groupAllMembers;

  @NonNull
  public final TitleBarLayout groupMemberTitleBar;

  private MessageGroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GridView groupAllMembers, @NonNull TitleBarLayout groupMemberTitleBar) {
    this.rootView = rootView;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to addView below so the returned
    // root is the new layout.
    View root = inflater.inflate(R.layout.message_group_member_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if group_all_members is found but group_member_title_bar is not, id holds
    // R.id.group_member_title_bar at the break and the exception names it.
    missingId: {
      id = R.id.group_all_members;
      GridView groupAllMembers = rootView.findViewById(id);
      if (groupAllMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = rootView.findViewById(id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MessageGroupMemberLayoutBinding((LinearLayout) rootView, groupAllMembers,
          groupMemberTitleBar);
    }
    // Converts the numeric ID into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
