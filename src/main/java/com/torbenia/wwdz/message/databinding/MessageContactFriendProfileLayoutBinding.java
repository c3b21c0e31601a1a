/*
 * Binds the friend profile layout, a LinearLayout root, to a holder with ten required child
 * fields: five LineControllerView rows, three TextViews, a CircleImageView and a TitleBarLayout.
 * bind looks the children up in the same order the fields are declared and throws
 * NullPointerException naming the first id that is absent. inflate builds the view tree and then
 * calls bind, which is the only caller of the private constructor, so a returned holder never has
 * a null field.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.CircleImageView;
import com.torbenia.wwdz.message.uikit.component.LineControllerView;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;

public final class MessageContactFriendProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineControllerView addWording;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnDel;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final TitleBarLayout friendTitlebar;

  /**
   * This field named id is a LineControllerView, not a numeric id. Inside bind the name is taken
   * by the int local id, so the view found there is held in id_.
   */
  @NonNull
  public final LineControllerView id;

  @NonNull
  public final TextView name;

  @NonNull
  public final LineControllerView remark;

  /**
   * Several parameters share a type (five LineControllerView, three TextView), so the compiler
   * cannot catch a misordered call; bind passes them in declaration order.
   */
  private MessageContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView addWording, @NonNull CircleImageView avatar,
      @NonNull LineControllerView blackList, @NonNull TextView btnChat, @NonNull TextView btnDel,
      @NonNull LineControllerView chatToTop, @NonNull TitleBarLayout friendTitlebar,
      @NonNull LineControllerView id, @NonNull TextView name,
      @NonNull LineControllerView remark) {
    this.rootView = rootView;
    this.addWording = addWording;
    this.avatar = avatar;
    this.blackList = blackList;
    this.btnChat = btnChat;
    this.btnDel = btnDel;
    this.chatToTop = chatToTop;
    this.friendTitlebar = friendTitlebar;
    this.id = id;
    this.name = name;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and the parent only supplies its layout parameters.
    View root = inflater.inflate(R.layout.message_contact_friend_profile_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id naming the missing child.
    // For example, with both avatar and remark absent, only avatar is reported.
    missingId: {
      id = R.id.add_wording;
      LineControllerView addWording = (LineControllerView) rootView.findViewById(id);
      if (addWording == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = (LineControllerView) rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btnChat;
      TextView btnChat = (TextView) rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnDel;
      TextView btnDel = (TextView) rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = (LineControllerView) rootView.findViewById(id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = (TitleBarLayout) rootView.findViewById(id);
      if (friendTitlebar == null) {
        break missingId;
      }

      // R.id.id is the resource id of this row, stored in the int local id. The view itself goes
      // into id_ because the name id is already taken by that local.
      id = R.id.id;
      LineControllerView id_ = (LineControllerView) rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = (LineControllerView) rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every child
      // has been found.
      return new MessageContactFriendProfileLayoutBinding((LinearLayout) rootView, addWording,
          avatar, blackList, btnChat, btnDel, chatToTop, friendTitlebar, id_, name, remark);
    }
    // This is reached only by a break, and getResourceName turns the failing id into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
