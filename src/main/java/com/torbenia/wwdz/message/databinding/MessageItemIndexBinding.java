/*
 * Binds the message index row, a ConstraintLayout holding an image, a title, content, a time and
 * an unread-count view of the project's UnreadNumTextView type. inflate creates the row
 * unattached, attaches it only on request, and delegates to bind. bind resolves the five children
 * in a fixed order and either returns a fully populated binding or throws. Because every field is
 * final and checked before construction, code holding an instance can use the views without null
 * checks.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.UnreadNumTextView;
import com.torbenia.wwdz.message.R;

public final class MessageItemIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageImage;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * Typed as UnreadNumTextView, so the layout must use that class for this ID or the cast in bind
   * fails.
   */
  @NonNull
  public final UnreadNumTextView tvMessageUnreadNum;

  private MessageItemIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageImage, @NonNull TextView tvMessageContent,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull UnreadNumTextView tvMessageUnreadNum) {
    this.rootView = rootView;
    this.ivMessageImage = ivMessageImage;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMessageUnreadNum = tvMessageUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_index, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemIndexBinding bind(@NonNull View rootView) {
    // Example: if the image, content and time are found but tv_message_title is absent, id still
    // holds R.id.tv_message_title at the break. The message then ends with that ID's resource
    // name, of the form package:id/tv_message_title.
    int id;
    missingId: {
      id = R.id.iv_message_image;
      ImageView ivMessageImage = (ImageView) rootView.findViewById(id);
      if (ivMessageImage == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      TextView tvMessageContent = (TextView) rootView.findViewById(id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tv_message_time;
      TextView tvMessageTime = (TextView) rootView.findViewById(id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = (TextView) rootView.findViewById(id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_message_unread_num;
      // If a view with this ID is of another class, this cast throws ClassCastException instead of
      // the missing-view exception.
      UnreadNumTextView tvMessageUnreadNum = (UnreadNumTextView) rootView.findViewById(id);
      if (tvMessageUnreadNum == null) {
        break missingId;
      }

      return new MessageItemIndexBinding((ConstraintLayout) rootView, ivMessageImage,
          tvMessageContent, tvMessageTime, tvMessageTitle, tvMessageUnreadNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
