/*
 * Binds the message_adapter_item_content layout, a RelativeLayout root with ten required children,
 * among them two UserIconView views, an UnreadCountTextView, a ProgressBar, an ImageView, several
 * TextViews and FrameLayout and LinearLayout containers. inflate builds the tree and delegates to
 * bind, which resolves each child by ID once and stores it in a public final field. Because the
 * constructor is private and bind only calls it after every lookup succeeds, each field of a
 * returned instance is non-null.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.uikit.component.UnreadCountTextView;
import com.torbenia.wwdz.message.uikit.component.gatherimage.UserIconView;

public final class MessageAdapterItemContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UnreadCountTextView audioUnread;

  @NonNull
  public final TextView chatTimeTv;

  @NonNull
  public final TextView isReadTv;

  @NonNull
  public final UserIconView leftUserIconView;

  @NonNull
  public final ProgressBar messageSendingPb;

  @NonNull
  public final ImageView messageStatusIv;

  @NonNull
  public final FrameLayout msgContentFl;

  @NonNull
  public final LinearLayout msgContentLl;

  @NonNull
  public final UserIconView rightUserIconView;

  @NonNull
  public final TextView userNameTv;

  private MessageAdapterItemContentBinding(@NonNull RelativeLayout rootView,
      @NonNull UnreadCountTextView audioUnread, @NonNull TextView chatTimeTv,
      @NonNull TextView isReadTv, @NonNull UserIconView leftUserIconView,
      @NonNull ProgressBar messageSendingPb, @NonNull ImageView messageStatusIv,
      @NonNull FrameLayout msgContentFl, @NonNull LinearLayout msgContentLl,
      @NonNull UserIconView rightUserIconView, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.audioUnread = audioUnread;
    this.chatTimeTv = chatTimeTv;
    this.isReadTv = isReadTv;
    this.leftUserIconView = leftUserIconView;
    this.messageSendingPb = messageSendingPb;
    this.messageStatusIv = messageStatusIv;
    this.msgContentFl = msgContentFl;
    this.msgContentLl = msgContentLl;
    this.rightUserIconView = rightUserIconView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater size the root with the parent's layout params; leaving
    // attachToRoot false means the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
    // Attaching needs a non-null parent; the single-argument inflate passes null with false, so it
    // never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemContentBinding bind(@NonNull View rootView) {
    // Look up each required child; report the first missing ID.
    int id;
    // Each failed lookup breaks out with id set to the view that failed; IDs are tried in field
    // order, so with several views absent only the first, such as audio_unread ahead of
    // chat_time_tv, is reported.
    missingId: {
      id = R.id.audio_unread;
      // findViewById is generic, so the result is cast to the local's type; a view with this ID
      // but of another class throws ClassCastException rather than taking the missing-ID path.
      UnreadCountTextView audioUnread = rootView.findViewById(id);
      if (audioUnread == null) {
        break missingId;
      }

      id = R.id.chat_time_tv;
      TextView chatTimeTv = rootView.findViewById(id);
      if (chatTimeTv == null) {
        break missingId;
      }

      id = R.id.is_read_tv;
      TextView isReadTv = rootView.findViewById(id);
      if (isReadTv == null) {
        break missingId;
      }

      id = R.id.left_user_icon_view;
      UserIconView leftUserIconView = rootView.findViewById(id);
      if (leftUserIconView == null) {
        break missingId;
      }

      id = R.id.message_sending_pb;
      ProgressBar messageSendingPb = rootView.findViewById(id);
      if (messageSendingPb == null) {
        break missingId;
      }

      id = R.id.message_status_iv;
      ImageView messageStatusIv = rootView.findViewById(id);
      if (messageStatusIv == null) {
        break missingId;
      }

      id = R.id.msg_content_fl;
      FrameLayout msgContentFl = rootView.findViewById(id);
      if (msgContentFl == null) {
        break missingId;
      }

      id = R.id.msg_content_ll;
      LinearLayout msgContentLl = rootView.findViewById(id);
      if (msgContentLl == null) {
        break missingId;
      }

      id = R.id.right_user_icon_view;
      UserIconView rightUserIconView = rootView.findViewById(id);
      if (rightUserIconView == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new MessageAdapterItemContentBinding((RelativeLayout) rootView, audioUnread,
          chatTimeTv, isReadTv, leftUserIconView, messageSendingPb, messageStatusIv, msgContentFl,
          msgContentLl, rightUserIconView, userNameTv);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, so
    // the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
