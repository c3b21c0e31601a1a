package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

/**
 * Target layout file(s) for this ViewBinding:
 * <ul>
 * <li>{@code layout/article_dialog_channel_drag.xml}
 * </ul>
 * <p>
 * To access a view by id, you can use the field of the ViewBinding.
 * <p>
 * To get a binding for a View that already exists, {@link #bind} is a method to use.
 */
public final class ArticleDialogChannelDragBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChannelClose;

  @NonNull
  public final RecyclerView rvChannel;

  private ArticleDialogChannelDragBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChannelClose, @NonNull RecyclerView rvChannel) {
    this.rootView = rootView;
    this.ivChannelClose = ivChannelClose;
    this.rvChannel = rvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogChannelDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogChannelDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added below only when asked. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.article_dialog_channel_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogChannelDragBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and throw with its resource name.
    int id;
    missingId: {
      id = R.id.iv_channel_close;
      ImageView ivChannelClose = rootView.findViewById(id);
      if (ivChannelClose == null) {
        break missingId;
      }

      id = R.id.rv_channel;
      RecyclerView rvChannel = rootView.findViewById(id);
      if (rvChannel == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a ConstraintLayout.
      return new ArticleDialogChannelDragBinding((ConstraintLayout) rootView, ivChannelClose,
          rvChannel);
    }
    // id still holds the last lookup, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
