/*
 * Binds the article_item_child_acution_special layout, whose root is a CardView, to four typed
 * child views. Either inflate overload creates the tree and passes its root to bind. bind finds
 * each child once by id and returns the binding, or throws with the first missing id's name.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemChildAcutionSpecialBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card directly, and bind's cast fails if the layout's
   * top element is anything else.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSpecialImage;

  @NonNull
  public final TextView tvSpecialCount;

  @NonNull
  public final TextView tvSpecialPrice;

  /**
   * Held as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View vSpecialSmallShadow;

  private ArticleItemChildAcutionSpecialBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSpecialImage, @NonNull TextView tvSpecialCount,
      @NonNull TextView tvSpecialPrice, @NonNull View vSpecialSmallShadow) {
    this.rootView = rootView;
    this.ivSpecialImage = ivSpecialImage;
    this.tvSpecialCount = tvSpecialCount;
    this.tvSpecialPrice = tvSpecialPrice;
    this.vSpecialSmallShadow = vSpecialSmallShadow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemChildAcutionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that attach the root themselves; the root's layout_ attributes get no
    // LayoutParams from a parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemChildAcutionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_item_child_acution_special, parent, false);
    // With attachToParent true, parent must be non-null; addView with no index puts the root after
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemChildAcutionSpecialBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found breaks out
    // with its id, which is reported in the exception below.
    int id;
    // If iv_special_image is absent the block is left at the first check, and id still equals
    // R.id.iv_special_image for the message.
    missingId: {
      id = R.id.iv_special_image;
      ImageView ivSpecialImage = rootView.findViewById(id);
      if (ivSpecialImage == null) {
        break missingId;
      }

      id = R.id.tv_special_count;
      TextView tvSpecialCount = rootView.findViewById(id);
      if (tvSpecialCount == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.v_special_small_shadow;
      View vSpecialSmallShadow = rootView.findViewById(id);
      if (vSpecialSmallShadow == null) {
        break missingId;
      }

      return new ArticleItemChildAcutionSpecialBinding((CardView) rootView, ivSpecialImage,
          tvSpecialCount, tvSpecialPrice, vSpecialSmallShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
