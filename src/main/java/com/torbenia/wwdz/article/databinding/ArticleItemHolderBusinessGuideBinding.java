/*
 * Binds the business guide item layout. inflate builds the view tree and hands it to bind. bind
 * looks up the single required child, a video-or-image view, and wraps it together with the root
 * in a holder whose fields are all final. If that child is absent, bind throws a
 * NullPointerException naming its resource id, so the layout and this lookup must keep the same
 * id.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;

public final class ArticleItemHolderBusinessGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the inflated root a second time to fill
   * this public field.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ArticleItemVideoOrImageView viewItemVi;

  private ArticleItemHolderBusinessGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ArticleItemVideoOrImageView viewItemVi) {
    this.rootView = rootView;
    this.root = root;
    this.viewItemVi = viewItemVi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderBusinessGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderBusinessGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the step below. A true flag with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.article_item_holder_business_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderBusinessGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view_item_vi;
      ArticleItemVideoOrImageView viewItemVi = rootView.findViewById(id);
      if (viewItemVi == null) {
        break missingId;
      }

      return new ArticleItemHolderBusinessGuideBinding((ConstraintLayout) rootView, root, viewItemVi
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
