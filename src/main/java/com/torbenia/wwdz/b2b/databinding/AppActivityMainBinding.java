/*
 * View binding for the main activity layout, exposing the bottom tab bar, an article guide image
 * and the non-scrolling content pager. inflate creates the layout detached and attaches it only
 * when requested. bind resolves each child by id in order and throws with the name of the first id
 * it cannot find.
 */
package com.torbenia.wwdz.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.b2b.R;
import com.torbenia.wwdz.common.view.BottomOptView;
import com.torbenia.wwdz.common.view.viewpage.NoScrollViewPager;

public final class AppActivityMainBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of any other type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomOptView bovOpt;

  @NonNull
  public final ImageView ivArticleGuide;

  @NonNull
  public final NoScrollViewPager vpContent;

  private AppActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomOptView bovOpt,
      @NonNull ImageView ivArticleGuide, @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.bovOpt = bovOpt;
    this.ivArticleGuide = ivArticleGuide;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always receives the layout root
    // itself.
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets every missing-view check share one exit. id is updated before each
    // lookup, so the thrown message reports the lookup that failed.
    missingId: {
      id = R.id.bov_opt;
      BottomOptView bovOpt = rootView.findViewById(id);
      if (bovOpt == null) {
        break missingId;
      }

      id = R.id.iv_article_guide;
      ImageView ivArticleGuide = rootView.findViewById(id);
      if (ivArticleGuide == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all three children were found, so none of the public fields is ever
      // null.
      return new AppActivityMainBinding((ConstraintLayout) rootView, bovOpt, ivArticleGuide,
          vpContent);
    }
    // The message uses the resource name rather than the raw integer, for example the name of
    // bov_opt when the tab bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
