/*
 * Binds the holder-banner layout, whose only required child is a WheelBannerView. inflate creates
 * the view tree, and bind looks up that single id, either building the binding or throwing a
 * NullPointerException that names the missing resource.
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
import com.torbenia.wwdz.common.view.banner.WheelBannerView;

public final class ArticleItemHolderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelBannerView viewForumBanner;

  private ArticleItemHolderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull WheelBannerView viewForumBanner) {
    this.rootView = rootView;
    this.viewForumBanner = viewForumBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The add below runs
    // only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.article_item_holder_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.view_forum_banner;
      WheelBannerView viewForumBanner = rootView.findViewById(id);
      if (viewForumBanner == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ArticleItemHolderBannerBinding((ConstraintLayout) rootView, viewForumBanner);
    }
    // Reached only when view_forum_banner is absent, so id always holds that one value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
