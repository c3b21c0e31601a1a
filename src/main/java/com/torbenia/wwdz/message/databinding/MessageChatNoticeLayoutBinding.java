/*
 * Binds the chat notice layout, a RelativeLayout root holding two TextViews, to a typed holder.
 * bind finds both children by id, notice_content first and notice_content_extra second, and throws
 * NullPointerException naming the first id that is absent. inflate builds the tree and then calls
 * bind.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageChatNoticeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeContentExtra;

  /**
   * Both child parameters are TextView, so swapping them would compile but attach each field to
   * the other view; bind passes them in declaration order.
   */
  private MessageChatNoticeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noticeContent, @NonNull TextView noticeContentExtra) {
    this.rootView = rootView;
    this.noticeContent = noticeContent;
    this.noticeContentExtra = noticeContentExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, with the parent used only for its layout parameters.
    View root = inflater.inflate(R.layout.message_chat_notice_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatNoticeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    missingId: {
      id = R.id.notice_content;
      TextView noticeContent = (TextView) rootView.findViewById(id);
      if (noticeContent == null) {
        break missingId;
      }

      // This runs only when notice_content was found, so a tree missing both views reports
      // notice_content.
      id = R.id.notice_content_extra;
      TextView noticeContentExtra = (TextView) rootView.findViewById(id);
      if (noticeContentExtra == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException.
      return new MessageChatNoticeLayoutBinding((RelativeLayout) rootView, noticeContent,
          noticeContentExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
