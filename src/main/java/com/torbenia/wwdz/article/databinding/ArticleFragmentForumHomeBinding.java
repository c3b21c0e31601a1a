/*
 * Wraps the view tree of the article_fragment_forum_home layout and holds direct references to
 * eleven of its descendants, three of which are themselves bindings of included sub-layouts.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated tree to bind. Both routes end in bind, which resolves every reference once with
 * findViewById and throws if any is absent. The object then keeps these references in final fields
 * for its lifetime, so later code reads them without repeated lookups.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleHomeHeadView;
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.NotificationDriftView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;

public final class ArticleFragmentForumHomeBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, exposed only through getRoot; bind casts it to
   * ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  /**
   * A nested binding rather than a view: bind finds the included view by id and hands it to
   * BaseViewLineBinding.bind, and viewGuide and viewHeadSearch are built the same way.
   */
  @NonNull
  public final BaseViewLineBinding line;

  @NonNull
  public final View vStateBar;

  @NonNull
  public final ArticleViewForumHomeGuideBinding viewGuide;

  @NonNull
  public final ArticleHomeHeadView viewHead;

  @NonNull
  public final ArticleViewHeadSearchBinding viewHeadSearch;

  @NonNull
  public final NotificationDriftView viewNotify;

  @NonNull
  public final CustomViewPager viewPage;

  @NonNull
  public final TabHeaderView viewTab;

  @NonNull
  public final WwdzRefreshLayout wrlRefresh;

  /**
   * Private so that instances come only from bind, which has null-checked every argument; the
   * constructor itself does no checking.
   */
  private ArticleFragmentForumHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull BaseViewLineBinding line, @NonNull View vStateBar,
      @NonNull ArticleViewForumHomeGuideBinding viewGuide, @NonNull ArticleHomeHeadView viewHead,
      @NonNull ArticleViewHeadSearchBinding viewHeadSearch,
      @NonNull NotificationDriftView viewNotify, @NonNull CustomViewPager viewPage,
      @NonNull TabHeaderView viewTab, @NonNull WwdzRefreshLayout wrlRefresh) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.ctlTitle = ctlTitle;
    this.line = line;
    this.vStateBar = vStateBar;
    this.viewGuide = viewGuide;
    this.viewHead = viewHead;
    this.viewHeadSearch = viewHeadSearch;
    this.viewNotify = viewNotify;
    this.viewPage = viewPage;
    this.viewTab = viewTab;
    this.wrlRefresh = wrlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentForumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching LayoutParams for the root; attaching
    // is done by hand below, so false here keeps the root from being added twice.
    View root = inflater.inflate(R.layout.article_fragment_forum_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentForumHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found breaks out
    // with its id, which is reported in the exception below.
    int id;
    // Labeled block: a break from any check skips the return and lands on the exception, with id
    // still holding the failing id, because id is reassigned just before each lookup.
    missingId: {
      id = R.id.abl_header;
      AppBarLayout ablHeader = rootView.findViewById(id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      BaseViewLineBinding binding_line = BaseViewLineBinding.bind(line);

      id = R.id.v_state_bar;
      View vStateBar = rootView.findViewById(id);
      if (vStateBar == null) {
        break missingId;
      }

      id = R.id.view_guide;
      View viewGuide = rootView.findViewById(id);
      if (viewGuide == null) {
        break missingId;
      }
      ArticleViewForumHomeGuideBinding binding_viewGuide = ArticleViewForumHomeGuideBinding.bind(viewGuide);

      id = R.id.view_head;
      ArticleHomeHeadView viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_head_search;
      View viewHeadSearch = rootView.findViewById(id);
      if (viewHeadSearch == null) {
        break missingId;
      }
      ArticleViewHeadSearchBinding binding_viewHeadSearch = ArticleViewHeadSearchBinding.bind(viewHeadSearch);

      id = R.id.view_notify;
      NotificationDriftView viewNotify = rootView.findViewById(id);
      if (viewNotify == null) {
        break missingId;
      }

      id = R.id.view_page;
      CustomViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_tab;
      TabHeaderView viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      id = R.id.wrl_refresh;
      WwdzRefreshLayout wrlRefresh = rootView.findViewById(id);
      if (wrlRefresh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is handed another layout's root.
      return new ArticleFragmentForumHomeBinding((ConstraintLayout) rootView, ablHeader, ctlTitle,
          binding_line, vStateBar, binding_viewGuide, viewHead, binding_viewHeadSearch, viewNotify,
          viewPage, viewTab, wrlRefresh);
    }
    // Turns the numeric id into its resource name for the message; if ctl_title is the first one
    // absent, id equals R.id.ctl_title and the message ends with that name in package:id/ctl_title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
