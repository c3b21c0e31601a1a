/*
 * Inflates message_view_push_top_notice, a CardView holding topic and content text, an image, a
 * close image and an inner ConstraintLayout, and exposes them as final fields. inflate either
 * leaves the card detached or adds it to a given parent, then calls bind to fill the fields from
 * the view tree. A missing child makes bind throw instead of leaving a field null.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewPushTopNoticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPushImage;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final TextView tvPushContent;

  @NonNull
  public final TextView tvPushTopic;

  private MessageViewPushTopNoticeBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPushImage, @NonNull ConstraintLayout rlContainer,
      @NonNull TextView tvPushContent, @NonNull TextView tvPushTopic) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPushImage = ivPushImage;
    this.rlContainer = rlContainer;
    this.tvPushContent = tvPushContent;
    this.tvPushTopic = tvPushTopic;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewPushTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewPushTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets its layout params apply to the card root while the attach
    // is deferred. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.message_view_push_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewPushTopNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five ids are checked in turn, and breaking out skips the constructor. id still holds the
    // lookup that failed, and that id becomes the exception text; for example, a layout lacking
    // iv_push_image reports iv_push_image.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_push_image;
      ImageView ivPushImage = rootView.findViewById(id);
      if (ivPushImage == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_push_content;
      TextView tvPushContent = rootView.findViewById(id);
      if (tvPushContent == null) {
        break missingId;
      }

      id = R.id.tv_push_topic;
      TextView tvPushTopic = rootView.findViewById(id);
      if (tvPushTopic == null) {
        break missingId;
      }

      // bind expects rootView itself to be a CardView; any other root type makes this cast throw.
      return new MessageViewPushTopNoticeBinding((CardView) rootView, ivClose, ivPushImage,
          rlContainer, tvPushContent, tvPushTopic);
    }
    // The thrown NullPointerException carries the resource name from getResourceName, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
