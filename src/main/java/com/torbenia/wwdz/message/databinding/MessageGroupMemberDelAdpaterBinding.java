/*
 * Binds the views of the message_group_member_del_adpater layout: a CheckBox, a ShadeImageView
 * icon, a TextView name and a plain view_line View, under a LinearLayout root. inflate inflates
 * the layout and hands it to bind, which finds the four children by ID in a fixed order and throws
 * on the first one missing. A returned binding therefore always holds all four views, set once and
 * never reassigned.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.gatherimage.ShadeImageView;

public final class MessageGroupMemberDelAdpaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox groupMemberDelCheck;

  @NonNull
  public final ShadeImageView groupMemberIcon;

  @NonNull
  public final TextView groupMemberName;

  /**
   * Typed as plain View, so any widget class carrying view_line passes the lookup, and callers get
   * only View methods through this field.
   */
  @NonNull
  public final View viewLine;

  private MessageGroupMemberDelAdpaterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox groupMemberDelCheck, @NonNull ShadeImageView groupMemberIcon,
      @NonNull TextView groupMemberName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupMemberDelCheck = groupMemberDelCheck;
    this.groupMemberIcon = groupMemberIcon;
    this.groupMemberName = groupMemberName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupMemberDelAdpaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupMemberDelAdpaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.message_group_member_del_adpater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupMemberDelAdpaterBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which ID is reported: the first absent view in the order check,
    // icon, name, line wins.
    missingId: {
      id = R.id.group_member_del_check;
      CheckBox groupMemberDelCheck = rootView.findViewById(id);
      if (groupMemberDelCheck == null) {
        break missingId;
      }

      id = R.id.group_member_icon;
      ShadeImageView groupMemberIcon = rootView.findViewById(id);
      if (groupMemberIcon == null) {
        break missingId;
      }

      id = R.id.group_member_name;
      TextView groupMemberName = rootView.findViewById(id);
      if (groupMemberName == null) {
        break missingId;
      }

      // Example: with the other three found and view_line absent, id is R.id.view_line when the
      // break happens, so the message names view_line.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MessageGroupMemberDelAdpaterBinding((LinearLayout) rootView, groupMemberDelCheck,
          groupMemberIcon, groupMemberName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
