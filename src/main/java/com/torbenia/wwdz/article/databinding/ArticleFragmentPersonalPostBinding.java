/*
 * Binds the article_fragment_personal_post layout to four typed view references under a
 * ConstraintLayout root. Inflation goes through inflate, which always ends in bind. bind looks
 * each view up once and either returns the completed binding or throws naming the first id it
 * could not find.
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

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.PersonalityHoverView;
import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;

public final class ArticleFragmentPersonalPostBinding implements ViewBinding {
  /**
   * The root is kept private and returned through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItyData;

  @NonNull
  public final RVEmptyView viewEmpty;

  @NonNull
  public final PersonalityHoverView viewHover;

  @NonNull
  public final WwdzRefreshLayout viewItyRefresh;

  private ArticleFragmentPersonalPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItyData, @NonNull RVEmptyView viewEmpty,
      @NonNull PersonalityHoverView viewHover, @NonNull WwdzRefreshLayout viewItyRefresh) {
    this.rootView = rootView;
    this.rvItyData = rvItyData;
    this.viewEmpty = viewEmpty;
    this.viewHover = viewHover;
    this.viewItyRefresh = viewItyRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentPersonalPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so no container shapes the root's LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentPersonalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root rather than the parent, because attaching is left to the code below.
    View root = inflater.inflate(R.layout.article_fragment_personal_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentPersonalPostBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one not found breaks out
    // with its id, which is reported in the exception below.
    int id;
    // Lookup order here is rv_ity_data, view_empty, view_hover, view_ity_refresh; that order
    // decides which id is reported when several are absent.
    missingId: {
      id = R.id.rv_ity_data;
      RecyclerView rvItyData = rootView.findViewById(id);
      if (rvItyData == null) {
        break missingId;
      }

      id = R.id.view_empty;
      RVEmptyView viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_hover;
      PersonalityHoverView viewHover = rootView.findViewById(id);
      if (viewHover == null) {
        break missingId;
      }

      id = R.id.view_ity_refresh;
      WwdzRefreshLayout viewItyRefresh = rootView.findViewById(id);
      if (viewItyRefresh == null) {
        break missingId;
      }

      // All four lookups succeeded by this point, so the constructor receives no null argument;
      // the cast needs the root to be a ConstraintLayout.
      return new ArticleFragmentPersonalPostBinding((ConstraintLayout) rootView, rvItyData,
          viewEmpty, viewHover, viewItyRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
