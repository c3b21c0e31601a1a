/*
 * Gives typed access to the article_fragment_bargain_area_child layout, whose root is a
 * WwdzRefreshLayout holding a RecyclerView. Only the list is looked up by ID in bind; the refresh
 * field is the root itself, so getRoot() and viewRefresh return the same object.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;

public final class ArticleFragmentBargainAreaChildBinding implements ViewBinding {
  @NonNull
  private final WwdzRefreshLayout rootView;

  @NonNull
  public final RecyclerView viewList;

  @NonNull
  public final WwdzRefreshLayout viewRefresh;

  private ArticleFragmentBargainAreaChildBinding(@NonNull WwdzRefreshLayout rootView,
      @NonNull RecyclerView viewList, @NonNull WwdzRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.viewList = viewList;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public WwdzRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentBargainAreaChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the refresh root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentBargainAreaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachToParent true requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.article_fragment_bargain_area_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentBargainAreaChildBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // view_list is the only ID checked, so it is the only name this method can report as missing.
    missingId: {
      id = R.id.view_list;
      RecyclerView viewList = rootView.findViewById(id);
      if (viewList == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID; a root of another type throws
      // ClassCastException here.
      WwdzRefreshLayout viewRefresh = (WwdzRefreshLayout) rootView;

      return new ArticleFragmentBargainAreaChildBinding((WwdzRefreshLayout) rootView, viewList,
          viewRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
