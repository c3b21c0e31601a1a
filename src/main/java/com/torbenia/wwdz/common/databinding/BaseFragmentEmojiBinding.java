/*
 * Wraps the inflated emoji panel layout, a ConstraintLayout root holding a delete icon and a
 * RecyclerView, and exposes those views as final fields. Both inflate overloads pass the inflated
 * root to bind, which looks up each required child by resource ID and calls the private
 * constructor only after every lookup succeeds, so a binding never holds a null view. If a child
 * is missing, bind stops at the first absent ID and throws with that ID's resource name.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseFragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmoji;

  @NonNull
  public final ImageView ivFaceDelete;

  @NonNull
  public final RecyclerView rvEmojiData;

  private BaseFragmentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmoji, @NonNull ImageView ivFaceDelete,
      @NonNull RecyclerView rvEmojiData) {
    this.rootView = rootView;
    this.clEmoji = clEmoji;
    this.ivFaceDelete = ivFaceDelete;
    this.rvEmojiData = rvEmojiData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the parent only supplies layout params here. The view is
    // added by hand below only when asked, so the returned binding always wraps the inflated view
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.base_fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentEmojiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clEmoji is the root view itself, cast rather than looked up, so clEmoji and getRoot return
      // the same object.
      ConstraintLayout clEmoji = (ConstraintLayout) rootView;

      id = R.id.iv_face_delete;
      ImageView ivFaceDelete = (ImageView) rootView.findViewById(id);
      if (ivFaceDelete == null) {
        break missingId;
      }

      id = R.id.rv_emoji_data;
      RecyclerView rvEmojiData = (RecyclerView) rootView.findViewById(id);
      if (rvEmojiData == null) {
        break missingId;
      }

      return new BaseFragmentEmojiBinding((ConstraintLayout) rootView, clEmoji, ivFaceDelete,
          rvEmojiData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
