/*
 * Binds the main chat layout, a RelativeLayout root, to a holder with one final field per required
 * child view. These are eleven in all: two NoticeLayouts, two TextViews, an InputLayout, a
 * MessageLayout, a TitleBarLayout, an ImageView, a ChatTopCardView, a plain View and a nested
 * RelativeLayout. bind looks them up in a fixed order and stops at the first one that is absent,
 * so only that id is reported even if later ones are missing too. inflate builds the tree and ends
 * in bind, so both entry points go through the same checks.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;
import com.torbenia.wwdz.message.custom.view.ChatTopCardView;
import com.torbenia.wwdz.message.uikit.component.NoticeLayout;
import com.torbenia.wwdz.message.uikit.component.TitleBarLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.input.InputLayout;
import com.torbenia.wwdz.message.uikit.modules.chat.layout.message.MessageLayout;

public final class MessageChatLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatAtTextView;

  @NonNull
  public final NoticeLayout chatGroupApplyLayout;

  @NonNull
  public final InputLayout chatInputLayout;

  @NonNull
  public final MessageLayout chatMessageLayout;

  @NonNull
  public final NoticeLayout chatNoticeLayout;

  @NonNull
  public final TitleBarLayout chatTitleBar;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final ChatTopCardView viewChatTopCard;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. Several
   * parameters share a type (two NoticeLayout, two TextView), so a misordered call would still
   * compile but bind fields to the wrong views.
   */
  private MessageChatLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatAtTextView, @NonNull NoticeLayout chatGroupApplyLayout,
      @NonNull InputLayout chatInputLayout, @NonNull MessageLayout chatMessageLayout,
      @NonNull NoticeLayout chatNoticeLayout, @NonNull TitleBarLayout chatTitleBar,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
      @NonNull ChatTopCardView viewChatTopCard, @NonNull View viewLine,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.chatAtTextView = chatAtTextView;
    this.chatGroupApplyLayout = chatGroupApplyLayout;
    this.chatInputLayout = chatInputLayout;
    this.chatMessageLayout = chatMessageLayout;
    this.chatNoticeLayout = chatNoticeLayout;
    this.chatTitleBar = chatTitleBar;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.viewChatTopCard = viewChatTopCard;
    this.viewLine = viewLine;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageChatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached, and the parent is used only to resolve its layout
    // parameters.
    View root = inflater.inflate(R.layout.message_chat_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageChatLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out to report its id.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it names the child
    // that was just missing. For example, if chat_at_text_view and chat_notice_layout are both
    // absent, the first check breaks and only chat_at_text_view is reported.
    missingId: {
      id = R.id.chat_at_text_view;
      // A view that has this id but is of another type throws ClassCastException at the cast
      // rather than being reported as missing.
      TextView chatAtTextView = (TextView) rootView.findViewById(id);
      if (chatAtTextView == null) {
        break missingId;
      }

      id = R.id.chat_group_apply_layout;
      NoticeLayout chatGroupApplyLayout = (NoticeLayout) rootView.findViewById(id);
      if (chatGroupApplyLayout == null) {
        break missingId;
      }

      id = R.id.chat_input_layout;
      InputLayout chatInputLayout = (InputLayout) rootView.findViewById(id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageLayout chatMessageLayout = (MessageLayout) rootView.findViewById(id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.chat_notice_layout;
      NoticeLayout chatNoticeLayout = (NoticeLayout) rootView.findViewById(id);
      if (chatNoticeLayout == null) {
        break missingId;
      }

      id = R.id.chat_title_bar;
      TitleBarLayout chatTitleBar = (TitleBarLayout) rootView.findViewById(id);
      if (chatTitleBar == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = (ImageView) rootView.findViewById(id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = (TextView) rootView.findViewById(id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.view_chat_top_card;
      ChatTopCardView viewChatTopCard = (ChatTopCardView) rootView.findViewById(id);
      if (viewChatTopCard == null) {
        break missingId;
      }

      id = R.id.view_line;
      // This lookup is kept as a plain View with no cast, so any view type carrying this id is
      // accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = (RelativeLayout) rootView.findViewById(id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException
      // after all children have been found.
      return new MessageChatLayoutBinding((RelativeLayout) rootView, chatAtTextView,
          chatGroupApplyLayout, chatInputLayout, chatMessageLayout, chatNoticeLayout,
          chatTitleBar, recordingIcon, recordingTips, viewChatTopCard, viewLine,
          voiceRecordingView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
