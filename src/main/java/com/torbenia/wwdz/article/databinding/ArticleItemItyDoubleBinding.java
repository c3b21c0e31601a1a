/*
 * Holds typed references into the double-column item card, whose root is a CardView. The
 * references cover a play icon, a main image, a text container, a circle view, an image-count
 * view, a prefix-title description and two text views. inflate creates the card and calls bind,
 * which walks eight ids in declaration order and casts each find result to its field's type. bind
 * stops at the first null and throws with that id's resource name, so a returned binding has no
 * null fields.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;
import com.torbenia.wwdz.common.view.elementstv.ThePrefixTitleView;

public final class ArticleItemItyDoubleBinding implements ViewBinding {
  /**
   * Returned by getRoot; because of the cast in bind, the layout's top element must be a CardView,
   * or binding fails with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageView ivItyDoubleImage;

  @NonNull
  public final RelativeLayout rlItyDoubleText;

  @NonNull
  public final CommonCircleView tvItyDoubleCircle;

  @NonNull
  public final ImageCountView tvItyDoubleCount;

  @NonNull
  public final ThePrefixTitleView tvItyDoubleDesc;

  @NonNull
  public final TextView tvItyDoubleHot;

  @NonNull
  public final TextView tvItyDoubleText;

  /**
   * Private: instances come only from bind, after every child has been found, which is what lets
   * all fields carry NonNull.
   */
  private ArticleItemItyDoubleBinding(@NonNull CardView rootView, @NonNull ImageView ivIconPlay,
      @NonNull ImageView ivItyDoubleImage, @NonNull RelativeLayout rlItyDoubleText,
      @NonNull CommonCircleView tvItyDoubleCircle, @NonNull ImageCountView tvItyDoubleCount,
      @NonNull ThePrefixTitleView tvItyDoubleDesc, @NonNull TextView tvItyDoubleHot,
      @NonNull TextView tvItyDoubleText) {
    this.rootView = rootView;
    this.ivIconPlay = ivIconPlay;
    this.ivItyDoubleImage = ivItyDoubleImage;
    this.rlItyDoubleText = rlItyDoubleText;
    this.tvItyDoubleCircle = tvItyDoubleCircle;
    this.tvItyDoubleCount = tvItyDoubleCount;
    this.tvItyDoubleDesc = tvItyDoubleDesc;
    this.tvItyDoubleHot = tvItyDoubleHot;
    this.tvItyDoubleText = tvItyDoubleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent: the root gets no parent-derived layout parameters and
   * stays detached.
   */
  @NonNull
  public static ArticleItemItyDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemItyDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does it only when asked, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.article_item_ity_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemItyDoubleBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so that, after a break, it identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_icon_play;
      ImageView ivIconPlay = (ImageView) rootView.findViewById(id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_ity_double_image;
      ImageView ivItyDoubleImage = (ImageView) rootView.findViewById(id);
      if (ivItyDoubleImage == null) {
        break missingId;
      }

      id = R.id.rl_ity_double_text;
      RelativeLayout rlItyDoubleText = (RelativeLayout) rootView.findViewById(id);
      if (rlItyDoubleText == null) {
        break missingId;
      }

      id = R.id.tv_ity_double_circle;
      // Each cast assumes the layout declares that exact type, or a subclass, under the id; any
      // other type throws ClassCastException rather than reaching the missing-id path.
      CommonCircleView tvItyDoubleCircle = (CommonCircleView) rootView.findViewById(id);
      if (tvItyDoubleCircle == null) {
        break missingId;
      }

      id = R.id.tv_ity_double_count;
      ImageCountView tvItyDoubleCount = (ImageCountView) rootView.findViewById(id);
      if (tvItyDoubleCount == null) {
        break missingId;
      }

      id = R.id.tv_ity_double_desc;
      ThePrefixTitleView tvItyDoubleDesc = (ThePrefixTitleView) rootView.findViewById(id);
      if (tvItyDoubleDesc == null) {
        break missingId;
      }

      id = R.id.tv_ity_double_hot;
      TextView tvItyDoubleHot = (TextView) rootView.findViewById(id);
      if (tvItyDoubleHot == null) {
        break missingId;
      }

      id = R.id.tv_ity_double_text;
      TextView tvItyDoubleText = (TextView) rootView.findViewById(id);
      if (tvItyDoubleText == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root is cast to CardView to match the field type.
      return new ArticleItemItyDoubleBinding((CardView) rootView, ivIconPlay, ivItyDoubleImage,
          rlItyDoubleText, tvItyDoubleCircle, tvItyDoubleCount, tvItyDoubleDesc, tvItyDoubleHot,
          tvItyDoubleText);
    }
    // Example: with rl_ity_double_text absent, the lookups for iv_icon_play and
    // iv_ity_double_image succeed and the third returns null. The message then names
    // rl_ity_double_text, and the remaining five ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
