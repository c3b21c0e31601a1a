/*
 * Binds the base_view_comments_cus_select layout, a ConstraintLayout holding three ImageViews, to
 * typed fields. The inflate overloads inflate the layout and hand the root to bind, which finds
 * iv_select_at, iv_select_emoji and iv_select_image in that order and creates the binding only
 * when all three are present. getRoot returns the same ConstraintLayout that bind received.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewCommentsCusSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectAt;

  @NonNull
  public final ImageView ivSelectEmoji;

  @NonNull
  public final ImageView ivSelectImage;

  private BaseViewCommentsCusSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectAt, @NonNull ImageView ivSelectEmoji,
      @NonNull ImageView ivSelectImage) {
    this.rootView = rootView;
    this.ivSelectAt = ivSelectAt;
    this.ivSelectEmoji = ivSelectEmoji;
    this.ivSelectImage = ivSelectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewCommentsCusSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewCommentsCusSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means inflate returns the layout root rather than parent; attaching is then
    // done by addView only when requested.
    View root = inflater.inflate(R.layout.base_view_comments_cus_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewCommentsCusSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the labelled block report which
      // view was missing.
      id = R.id.iv_select_at;
      ImageView ivSelectAt = rootView.findViewById(id);
      if (ivSelectAt == null) {
        break missingId;
      }

      id = R.id.iv_select_emoji;
      ImageView ivSelectEmoji = rootView.findViewById(id);
      if (ivSelectEmoji == null) {
        break missingId;
      }

      id = R.id.iv_select_image;
      ImageView ivSelectImage = rootView.findViewById(id);
      if (ivSelectImage == null) {
        break missingId;
      }

      return new BaseViewCommentsCusSelectBinding((ConstraintLayout) rootView, ivSelectAt,
          ivSelectEmoji, ivSelectImage);
    }
    // If only iv_select_emoji is missing, the first lookup succeeds, the second breaks out, and
    // getResourceName turns its id into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
