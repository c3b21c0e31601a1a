/*
 * Binds a single-choice tag filter section: a LinearLayout root with a title TextView and a
 * RecyclerView for the tags. inflate builds the section from base_item_filter_tag_single and
 * passes the root to bind, which fetches the RecyclerView and then the title by ID. bind builds
 * the binding only if both exist. The binding sets nothing on the views, so the caller attaches
 * any adapter or data through filterTagSingleRv.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemFilterTagSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView filterTagSingleRv;

  @NonNull
  public final TextView filterTagSingleTitle;

  private BaseItemFilterTagSingleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView filterTagSingleRv, @NonNull TextView filterTagSingleTitle) {
    this.rootView = rootView;
    this.filterTagSingleRv = filterTagSingleRv;
    this.filterTagSingleTitle = filterTagSingleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFilterTagSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFilterTagSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_filter_tag_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFilterTagSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is resolved first, so a layout missing both children reports
      // filter_tag_single_rv.
      id = R.id.filter_tag_single_rv;
      RecyclerView filterTagSingleRv = (RecyclerView) rootView.findViewById(id);
      if (filterTagSingleRv == null) {
        break missingId;
      }

      id = R.id.filter_tag_single_title;
      TextView filterTagSingleTitle = (TextView) rootView.findViewById(id);
      if (filterTagSingleTitle == null) {
        break missingId;
      }

      // The constructor takes arguments in field order, RecyclerView before title; swapping them
      // would not compile because the types differ.
      return new BaseItemFilterTagSingleBinding((LinearLayout) rootView, filterTagSingleRv,
          filterTagSingleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
