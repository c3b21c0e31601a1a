/*
 * Gives typed access to the views of the article_dialog_select_topic layout: a DialogSearchView, a
 * RecyclerView, a cancel TextView and a WwdzRefreshLayout under a ConstraintLayout root. Either
 * inflate method or a direct call to bind builds the binding, and bind fills each final field from
 * one lookup by ID. The fields are never reassigned afterwards.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.view.DialogSearchView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;

public final class ArticleDialogSelectTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogSearchView etSearchTopic;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final WwdzRefreshLayout viewRefresh;

  private ArticleDialogSelectTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogSearchView etSearchTopic, @NonNull RecyclerView rvTopicList,
      @NonNull TextView tvCancel, @NonNull WwdzRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.etSearchTopic = etSearchTopic;
    this.rvTopicList = rvTopicList;
    this.tvCancel = tvCancel;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no container-derived layout params; the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater without attaching keeps its layout params on the root; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.article_dialog_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogSelectTopicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The break statements skip the return below, leaving id at the first ID whose lookup came
    // back null.
    missingId: {
      id = R.id.et_search_topic;
      DialogSearchView etSearchTopic = rootView.findViewById(id);
      if (etSearchTopic == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = rootView.findViewById(id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      WwdzRefreshLayout viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, not the
      // missing-view exception.
      return new ArticleDialogSelectTopicBinding((ConstraintLayout) rootView, etSearchTopic,
          rvTopicList, tvCancel, viewRefresh);
    }
    // The resource name has the form package:id/entry, so a missing list reports id/rv_topic_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
