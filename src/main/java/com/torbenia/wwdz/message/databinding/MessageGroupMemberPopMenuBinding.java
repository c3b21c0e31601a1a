/*
 * Wraps the group-member pop menu layout in an object with typed references to its three buttons;
 * the layout's root is a RelativeLayout. Callers either inflate the layout with one of the two
 * inflate methods, which both end in bind, or pass an existing view to bind directly. bind looks
 * up each child once and throws if any is absent, so the public fields are never null once an
 * instance exists.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageGroupMemberPopMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addGroupMember;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button removeGroupMember;

  /**
   * Only reachable from bind, which has already checked every argument against null.
   */
  private MessageGroupMemberPopMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addGroupMember, @NonNull Button cancel, @NonNull Button removeGroupMember) {
    this.rootView = rootView;
    this.addGroupMember = addGroupMember;
    this.cancel = cancel;
    this.removeGroupMember = removeGroupMember;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageGroupMemberPopMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageGroupMemberPopMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps the returned view as the layout root. With
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    // The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.message_group_member_pop_menu, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageGroupMemberPopMenuBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the first child missing
    // in lookup order.
    int id;
    missingId: {
      id = R.id.add_group_member;
      Button addGroupMember = (Button) rootView.findViewById(id);
      if (addGroupMember == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = (Button) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.remove_group_member;
      Button removeGroupMember = (Button) rootView.findViewById(id);
      if (removeGroupMember == null) {
        break missingId;
      }

      return new MessageGroupMemberPopMenuBinding((RelativeLayout) rootView, addGroupMember, cancel,
          removeGroupMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
