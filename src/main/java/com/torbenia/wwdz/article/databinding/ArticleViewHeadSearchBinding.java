/*
 * Binds the search header layout: a ConstraintLayout root, a LinearLayout and a SingeBannerView,
 * plus flBanner, which refers to the root object. inflate hands its tree to bind. bind searches
 * for the two child IDs and throws, naming the first one not found.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.banner.SingeBannerView;

public final class ArticleViewHeadSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same instance that getRoot returns, so changes made through either one affect a
   * single view.
   */
  @NonNull
  public final ConstraintLayout flBanner;

  @NonNull
  public final LinearLayout llHomeSearch;

  @NonNull
  public final SingeBannerView viewBanner;

  private ArticleViewHeadSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flBanner, @NonNull LinearLayout llHomeSearch,
      @NonNull SingeBannerView viewBanner) {
    this.rootView = rootView;
    this.flBanner = flBanner;
    this.llHomeSearch = llHomeSearch;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewHeadSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewHeadSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.article_view_head_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewHeadSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The cast for flBanner runs before any lookup. A root that is not a ConstraintLayout
    // therefore fails with ClassCastException rather than with the missing-ID exception.
    missingId: {
      // flBanner is the root layout itself
      ConstraintLayout flBanner = (ConstraintLayout) rootView;

      id = R.id.ll_home_search;
      LinearLayout llHomeSearch = rootView.findViewById(id);
      if (llHomeSearch == null) {
        break missingId;
      }

      id = R.id.view_banner;
      SingeBannerView viewBanner = rootView.findViewById(id);
      if (viewBanner == null) {
        break missingId;
      }

      // The same rootView object fills two parameters, once as the root and once as flBanner, cast
      // for each.
      return new ArticleViewHeadSearchBinding((ConstraintLayout) rootView, flBanner, llHomeSearch,
          viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
