/*
 * Binds the forum home guide layout, whose root is a GuideLightView, and exposes two ImageViews
 * and a TextView from it. inflate builds the tree and passes it to bind. bind resolves
 * iv_guide_bg, iv_guide_top and tv_guide_complete in that order and constructs the binding only if
 * all three exist.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.GuideLightView;

public final class ArticleViewForumHomeGuideBinding implements ViewBinding {
  /**
   * Typed as GuideLightView so getRoot returns that class directly and callers need no cast.
   */
  @NonNull
  private final GuideLightView rootView;

  @NonNull
  public final ImageView ivGuideBg;

  @NonNull
  public final ImageView ivGuideTop;

  @NonNull
  public final TextView tvGuideComplete;

  private ArticleViewForumHomeGuideBinding(@NonNull GuideLightView rootView,
      @NonNull ImageView ivGuideBg, @NonNull ImageView ivGuideTop,
      @NonNull TextView tvGuideComplete) {
    this.rootView = rootView;
    this.ivGuideBg = ivGuideBg;
    this.ivGuideTop = ivGuideTop;
    this.tvGuideComplete = tvGuideComplete;
  }

  @Override
  @NonNull
  public GuideLightView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewForumHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewForumHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_forum_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewForumHomeGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out with id still set to its ID. For example, a layout lacking
    // iv_guide_top reports that ID, with iv_guide_bg already found and tv_guide_complete never
    // searched.
    missingId: {
      id = R.id.iv_guide_bg;
      ImageView ivGuideBg = rootView.findViewById(id);
      if (ivGuideBg == null) {
        break missingId;
      }

      id = R.id.iv_guide_top;
      ImageView ivGuideTop = rootView.findViewById(id);
      if (ivGuideTop == null) {
        break missingId;
      }

      id = R.id.tv_guide_complete;
      TextView tvGuideComplete = rootView.findViewById(id);
      if (tvGuideComplete == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a GuideLightView or a subclass of it.
      return new ArticleViewForumHomeGuideBinding((GuideLightView) rootView, ivGuideBg, ivGuideTop,
          tvGuideComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
