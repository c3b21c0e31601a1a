/*
 * Binds one child row of the top-hot list: two images, a description, a position and a title, all
 * under a ConstraintLayout root. Each inflate overload inflates that layout and passes the root to
 * bind; bind can also be called on an existing root. bind resolves the five children once into
 * final fields, or throws naming the first id it could not find.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderTopHotListChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotChildImage;

  /**
   * A separate ImageView from ivHotChildImage, with its own id. Both must be present for bind to
   * succeed.
   */
  @NonNull
  public final ImageView ivHotChildImagePlay;

  @NonNull
  public final TextView tvHotChildDesc;

  @NonNull
  public final TextView tvHotChildPosition;

  @NonNull
  public final TextView tvHotChildTitle;

  private ArticleItemHolderTopHotListChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHotChildImage, @NonNull ImageView ivHotChildImagePlay,
      @NonNull TextView tvHotChildDesc, @NonNull TextView tvHotChildPosition,
      @NonNull TextView tvHotChildTitle) {
    this.rootView = rootView;
    this.ivHotChildImage = ivHotChildImage;
    this.ivHotChildImagePlay = ivHotChildImagePlay;
    this.tvHotChildDesc = tvHotChildDesc;
    this.tvHotChildPosition = tvHotChildPosition;
    this.tvHotChildTitle = tvHotChildTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderTopHotListChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderTopHotListChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only gives it fitting layout params, and
    // addView attaches it when asked. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_item_holder_top_hot_list_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderTopHotListChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in the order of the fields and stop at the first null. With both the play image
    // and the title absent, the message names iv_hot_child_image_play, because that lookup comes
    // earlier.
    missingId: {
      id = R.id.iv_hot_child_image;
      ImageView ivHotChildImage = rootView.findViewById(id);
      if (ivHotChildImage == null) {
        break missingId;
      }

      id = R.id.iv_hot_child_image_play;
      ImageView ivHotChildImagePlay = rootView.findViewById(id);
      if (ivHotChildImagePlay == null) {
        break missingId;
      }

      id = R.id.tv_hot_child_desc;
      TextView tvHotChildDesc = rootView.findViewById(id);
      if (tvHotChildDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot_child_position;
      TextView tvHotChildPosition = rootView.findViewById(id);
      if (tvHotChildPosition == null) {
        break missingId;
      }

      id = R.id.tv_hot_child_title;
      TextView tvHotChildTitle = rootView.findViewById(id);
      if (tvHotChildTitle == null) {
        break missingId;
      }

      // All five children were found. This cast then requires the root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ArticleItemHolderTopHotListChildBinding((ConstraintLayout) rootView, ivHotChildImage,
          ivHotChildImagePlay, tvHotChildDesc, tvHotChildPosition, tvHotChildTitle);
    }
    // Only the break path reaches here, with id still set to the child that was not found;
    // getResourceName renders it as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
