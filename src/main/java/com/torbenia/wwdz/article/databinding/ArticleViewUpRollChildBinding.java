/*
 * Binds the article_view_up_roll_child layout, a LinearLayout root holding an image and a name
 * label, to typed fields. Inflation and binding share one path: inflate builds the view tree and
 * passes it to bind, which finds each child by id in a fixed order and throws on the first one
 * that is absent.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewUpRollChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUpChildImage;

  @NonNull
  public final TextView tvUpChildName;

  private ArticleViewUpRollChildBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUpChildImage, @NonNull TextView tvUpChildName) {
    this.rootView = rootView;
    this.ivUpChildImage = ivUpChildImage;
    this.tvUpChildName = tvUpChildName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewUpRollChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewUpRollChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attaching is left to addView, so a null
    // parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.article_view_up_roll_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewUpRollChildBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      id = R.id.iv_up_child_image;
      // findViewById searches rootView and all its descendants, so the image may sit at any depth
      // under the root.
      ImageView ivUpChildImage = rootView.findViewById(id);
      if (ivUpChildImage == null) {
        break missingId;
      }

      id = R.id.tv_up_child_name;
      TextView tvUpChildName = rootView.findViewById(id);
      if (tvUpChildName == null) {
        break missingId;
      }

      return new ArticleViewUpRollChildBinding((LinearLayout) rootView, ivUpChildImage,
          tvUpChildName);
    }
    // getResourceName turns the int id into its name, for example <package>:id/tv_up_child_name
    // when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
