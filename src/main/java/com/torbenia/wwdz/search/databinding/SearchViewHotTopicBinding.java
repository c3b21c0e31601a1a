/*
 * Holds typed references into the search_view_hot_topic layout: a RecyclerView and two TextViews
 * under a ConstraintLayout root. Inflation, with or without a parent, ends in bind. bind checks
 * rv_hot_topic_list, tv_hot_topic_more and tv_hot_topic_title in that order and throws, naming the
 * first one absent.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.search.R;

public final class SearchViewHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by findViewById and cast directly, so the layout element must be a RecyclerView or a
   * subclass of it.
   */
  @NonNull
  public final RecyclerView rvHotTopicList;

  @NonNull
  public final TextView tvHotTopicMore;

  @NonNull
  public final TextView tvHotTopicTitle;

  private SearchViewHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHotTopicList, @NonNull TextView tvHotTopicMore,
      @NonNull TextView tvHotTopicTitle) {
    this.rootView = rootView;
    this.rvHotTopicList = rvHotTopicList;
    this.tvHotTopicMore = tvHotTopicMore;
    this.tvHotTopicTitle = tvHotTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchViewHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, which bind needs. addView then attaches the root when asked.
    View root = inflater.inflate(R.layout.search_view_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchViewHotTopicBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps past the constructor to the throw, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.rv_hot_topic_list;
      RecyclerView rvHotTopicList = (RecyclerView) rootView.findViewById(id);
      if (rvHotTopicList == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic_more;
      TextView tvHotTopicMore = (TextView) rootView.findViewById(id);
      if (tvHotTopicMore == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic_title;
      TextView tvHotTopicTitle = (TextView) rootView.findViewById(id);
      if (tvHotTopicTitle == null) {
        break missingId;
      }

      return new SearchViewHotTopicBinding((ConstraintLayout) rootView, rvHotTopicList,
          tvHotTopicMore, tvHotTopicTitle);
    }
    // Resolving the name needs the view's resources. The result is joined to the fixed prefix and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
