/*
 * Binds the search_view_result layout, giving callers its CustomViewPager and WTablayout under a
 * ConstraintLayout root. bind looks up view_pager first and view_search_tab second, and builds the
 * holder only when both are found.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.search.R;

public final class SearchViewResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final WTablayout viewSearchTab;

  private SearchViewResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewPager viewPager, @NonNull WTablayout viewSearchTab) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.viewSearchTab = viewSearchTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add the returned holder's getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach even when a parent is given. parent only informs the root's
    // layout params, and addView below performs the attach.
    View root = inflater.inflate(R.layout.search_view_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewResultBinding bind(@NonNull View rootView) {
    int id;
    // If view_pager is missing, the tab lookup is skipped and the error names view_pager. If only
    // the tab is missing, it names view_search_tab.
    missingId: {
      id = R.id.view_pager;
      CustomViewPager viewPager = (CustomViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_search_tab;
      WTablayout viewSearchTab = (WTablayout) rootView.findViewById(id);
      if (viewSearchTab == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new SearchViewResultBinding((ConstraintLayout) rootView, viewPager, viewSearchTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
