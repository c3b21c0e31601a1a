/*
 * Binds the message_group_member_del_layout layout, a LinearLayout root holding a ListView of
 * members and a TitleBarLayout. inflate inflates the layout and calls bind, which looks up the
 * list first and the title bar second and throws naming the first one missing. A returned binding
 * always has both fields non-null and fixed.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;

public final class MessageGroupMemberDelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView groupDelMembers;

  @NonNull
  public final TitleBarLayout groupMemberTitleBar;

  private MessageGroupMemberDelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView groupDelMembers, @NonNull TitleBarLayout groupMemberTitleBar) {
    this.rootView = rootView;
    this.groupDelMembers = groupDelMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupMemberDelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupMemberDelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so the returned root is the inflated layout whether
    // or not it is attached below.
    View root = inflater.inflate(R.layout.message_group_member_del_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupMemberDelLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if group_del_members is found but group_member_title_bar is not, id holds
    // R.id.group_member_title_bar at the break and the exception names it.
    missingId: {
      id = R.id.group_del_members;
      ListView groupDelMembers = rootView.findViewById(id);
      if (groupDelMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = rootView.findViewById(id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new MessageGroupMemberDelLayoutBinding((LinearLayout) rootView, groupDelMembers,
          groupMemberTitleBar);
    }
    // Turns the numeric ID into its resource name, read from the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
