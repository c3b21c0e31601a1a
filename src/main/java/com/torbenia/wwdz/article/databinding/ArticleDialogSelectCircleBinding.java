/*
 * Gives typed access to the views of the article_dialog_select_circle layout: a DialogSearchView,
 * a RecyclerView, a TextView and a WwdzRefreshLayout under a ConstraintLayout root. Both inflate
 * methods end in bind, which finds each child once by ID and stores it in a final field. A binding
 * stays tied to the single root it was built from.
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

public final class ArticleDialogSelectCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogSearchView etSearchCircle;

  @NonNull
  public final RecyclerView rvCircleList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final WwdzRefreshLayout viewRefresh;

  private ArticleDialogSelectCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogSearchView etSearchCircle, @NonNull RecyclerView rvCircleList,
      @NonNull TextView tvCancel, @NonNull WwdzRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.etSearchCircle = etSearchCircle;
    this.rvCircleList = rvCircleList;
    this.tvCancel = tvCancel;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogSelectCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogSelectCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.article_dialog_select_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogSelectCircleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID just tried, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.et_search_circle;
      DialogSearchView etSearchCircle = rootView.findViewById(id);
      if (etSearchCircle == null) {
        break missingId;
      }

      id = R.id.rv_circle_list;
      RecyclerView rvCircleList = rootView.findViewById(id);
      if (rvCircleList == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child lookup succeeded.
      return new ArticleDialogSelectCircleBinding((ConstraintLayout) rootView, etSearchCircle,
          rvCircleList, tvCancel, viewRefresh);
    }
    // getResourceName returns the full package:type/entry name, so a missing search field gives a
    // message ending in id/et_search_circle rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
