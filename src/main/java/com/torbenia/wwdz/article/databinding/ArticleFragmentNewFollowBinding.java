/*
 * Holds typed references to nine views of the article_fragment_new_follow layout, plus its
 * ConstraintLayout root; two of those views are WwdzRefreshLayout instances told apart only by
 * their ids. Both inflate overloads funnel into bind, which resolves each reference once with
 * findViewById, in declaration order. It either returns a fully populated binding or throws naming
 * the first absent id. Because the fields are final and public, callers read the views directly
 * instead of searching the tree again.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.NewFollowHeadView;
import com.torbenia.wwdz.article.view.NewFollowTabView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.NestedCoordinatorLayout;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;

public final class ArticleFragmentNewFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablNewFollowHeader;

  @NonNull
  public final CollapsingToolbarLayout ctlNewFollowTitle;

  /**
   * Typed as a plain RecyclerView, so bind accepts any RecyclerView subclass found under this id.
   */
  @NonNull
  public final RecyclerView cvpNewFollowPage;

  @NonNull
  public final NestedCoordinatorLayout viewFollowCoordinator;

  @NonNull
  public final NewFollowHeadView viewNewFollowHead;

  @NonNull
  public final NewFollowTabView viewNewFollowTab;

  @NonNull
  public final ListGoTopView viewTop;

  /**
   * Two fields share the WwdzRefreshLayout type; swapping their ids in the layout would silently
   * swap which refresh view each field points to, because bind checks only presence, not role.
   */
  @NonNull
  public final WwdzRefreshLayout wrlNewFollowLoad;

  @NonNull
  public final WwdzRefreshLayout wrlNewFollowRefresh;

  private ArticleFragmentNewFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablNewFollowHeader,
      @NonNull CollapsingToolbarLayout ctlNewFollowTitle, @NonNull RecyclerView cvpNewFollowPage,
      @NonNull NestedCoordinatorLayout viewFollowCoordinator,
      @NonNull NewFollowHeadView viewNewFollowHead, @NonNull NewFollowTabView viewNewFollowTab,
      @NonNull ListGoTopView viewTop, @NonNull WwdzRefreshLayout wrlNewFollowLoad,
      @NonNull WwdzRefreshLayout wrlNewFollowRefresh) {
    this.rootView = rootView;
    this.ablNewFollowHeader = ablNewFollowHeader;
    this.ctlNewFollowTitle = ctlNewFollowTitle;
    this.cvpNewFollowPage = cvpNewFollowPage;
    this.viewFollowCoordinator = viewFollowCoordinator;
    this.viewNewFollowHead = viewNewFollowHead;
    this.viewNewFollowTab = viewNewFollowTab;
    this.viewTop = viewTop;
    this.wrlNewFollowLoad = wrlNewFollowLoad;
    this.wrlNewFollowRefresh = wrlNewFollowRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentNewFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentNewFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the inflated root itself rather than parent, which bind
    // relies on to search the right subtree and to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.article_fragment_new_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentNewFollowBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found breaks out
    // with its id, which is reported in the exception below.
    int id;
    // Exiting the labeled block by break is the only way to reach the exception; a successful pass
    // always leaves through the return inside it.
    missingId: {
      id = R.id.abl_new_follow_header;
      AppBarLayout ablNewFollowHeader = rootView.findViewById(id);
      if (ablNewFollowHeader == null) {
        break missingId;
      }

      id = R.id.ctl_new_follow_title;
      CollapsingToolbarLayout ctlNewFollowTitle = rootView.findViewById(id);
      if (ctlNewFollowTitle == null) {
        break missingId;
      }

      id = R.id.cvp_new_follow_page;
      RecyclerView cvpNewFollowPage = rootView.findViewById(id);
      if (cvpNewFollowPage == null) {
        break missingId;
      }

      id = R.id.view_follow_coordinator;
      NestedCoordinatorLayout viewFollowCoordinator = rootView.findViewById(id);
      if (viewFollowCoordinator == null) {
        break missingId;
      }

      id = R.id.view_new_follow_head;
      NewFollowHeadView viewNewFollowHead = rootView.findViewById(id);
      if (viewNewFollowHead == null) {
        break missingId;
      }

      id = R.id.view_new_follow_tab;
      NewFollowTabView viewNewFollowTab = rootView.findViewById(id);
      if (viewNewFollowTab == null) {
        break missingId;
      }

      id = R.id.view_top;
      ListGoTopView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // Looked up before wrl_new_follow_refresh, so if both refresh views were absent the message
      // would name wrl_new_follow_load.
      id = R.id.wrl_new_follow_load;
      WwdzRefreshLayout wrlNewFollowLoad = rootView.findViewById(id);
      if (wrlNewFollowLoad == null) {
        break missingId;
      }

      id = R.id.wrl_new_follow_refresh;
      WwdzRefreshLayout wrlNewFollowRefresh = rootView.findViewById(id);
      if (wrlNewFollowRefresh == null) {
        break missingId;
      }

      return new ArticleFragmentNewFollowBinding((ConstraintLayout) rootView, ablNewFollowHeader,
          ctlNewFollowTitle, cvpNewFollowPage, viewFollowCoordinator, viewNewFollowHead,
          viewNewFollowTab, viewTop, wrlNewFollowLoad, wrlNewFollowRefresh);
    }
    // getResourceName turns the integer in id into a package:id/entry string, e.g.
    // package:id/view_top when view_top was the failing lookup, so the message names the XML id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
