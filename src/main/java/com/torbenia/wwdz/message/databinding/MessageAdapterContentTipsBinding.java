/*
 * Holds the views of the message_adapter_content_tips layout: a LinearLayout root and the
 * chatTipsTv text view. Callers get an instance only through inflate or bind; both end in bind,
 * which resolves the child once by ID so later updates skip repeated lookups.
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

public final class MessageAdapterContentTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatTipsTv;

  private MessageAdapterContentTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatTipsTv) {
    this.rootView = rootView;
    this.chatTipsTv = chatTipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_adapter_content_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentTipsBinding bind(@NonNull View rootView) {
    // Look up each required child; report the first missing ID.
    int id;
    // A null lookup breaks out of this labeled block and skips the return; id still holds the ID
    // that failed, so the exception text names it as a resource name such as
    // package:id/chat_tips_tv.
    missingId: {
      id = R.id.chat_tips_tv;
      TextView chatTipsTv = rootView.findViewById(id);
      if (chatTipsTv == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new MessageAdapterContentTipsBinding((LinearLayout) rootView, chatTipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
