/*
 * Binds the article_fragment_index layout: bind looks up five descendant views by id and stores
 * them in final fields under a ConstraintLayout root. The tree comes either from the caller or
 * from one of the inflate methods. Any absent id stops binding with an exception naming it.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;

public final class ArticleFragmentIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager cvpPage;

  @NonNull
  public final FrameLayout flThePublic;

  @NonNull
  public final TextView tvTestCircle;

  @NonNull
  public final View vStateBar;

  @NonNull
  public final WTablayout wtlTab;

  private ArticleFragmentIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager cvpPage, @NonNull FrameLayout flThePublic,
      @NonNull TextView tvTestCircle, @NonNull View vStateBar, @NonNull WTablayout wtlTab) {
    this.rootView = rootView;
    this.cvpPage = cvpPage;
    this.flThePublic = flThePublic;
    this.tvTestCircle = tvTestCircle;
    this.vStateBar = vStateBar;
    this.wtlTab = wtlTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then carries no
    // LayoutParams derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_fragment_index, parent, false);
    // Adding by hand after inflating with attachToRoot false means the inflater returns the
    // layout's own root rather than parent, which is what bind needs; a null parent with true here
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentIndexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found breaks out
    // with its id, which is reported in the exception below.
    int id;
    // The five lookups run in field order; if both cvp_page and wtl_tab were missing, only
    // cvp_page would be reported, since the first failure ends the block.
    missingId: {
      id = R.id.cvp_page;
      CustomViewPager cvpPage = rootView.findViewById(id);
      if (cvpPage == null) {
        break missingId;
      }

      id = R.id.fl_the_public;
      FrameLayout flThePublic = rootView.findViewById(id);
      if (flThePublic == null) {
        break missingId;
      }

      id = R.id.tv_test_circle;
      TextView tvTestCircle = rootView.findViewById(id);
      if (tvTestCircle == null) {
        break missingId;
      }

      id = R.id.v_state_bar;
      View vStateBar = rootView.findViewById(id);
      if (vStateBar == null) {
        break missingId;
      }

      id = R.id.wtl_tab;
      WTablayout wtlTab = rootView.findViewById(id);
      if (wtlTab == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root type
      // throws ClassCastException here.
      return new ArticleFragmentIndexBinding((ConstraintLayout) rootView, cvpPage, flThePublic,
          tvTestCircle, vStateBar, wtlTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
