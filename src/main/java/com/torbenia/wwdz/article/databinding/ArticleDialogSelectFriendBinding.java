/*
 * Gives typed access to the views of the article_dialog_select_friend layout: a search field, a
 * list, three TextViews and a refresh container under a ConstraintLayout root. Both inflate
 * methods end in bind, which checks five child IDs in a fixed order and fills final fields. The
 * root is also exposed as clFriend, so that view cannot be reported missing.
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

public final class ArticleDialogSelectFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up by ID.
   */
  @NonNull
  public final ConstraintLayout clFriend;

  @NonNull
  public final DialogSearchView etSearchFriend;

  @NonNull
  public final RecyclerView rvFriendList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final WwdzRefreshLayout viewRefresh;

  private ArticleDialogSelectFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFriend, @NonNull DialogSearchView etSearchFriend,
      @NonNull RecyclerView rvFriendList, @NonNull TextView tvCancel,
      @NonNull TextView tvFriendTitle, @NonNull TextView tvSelectCount,
      @NonNull WwdzRefreshLayout viewRefresh) {
    this.rootView = rootView;
    this.clFriend = clFriend;
    this.etSearchFriend = etSearchFriend;
    this.rvFriendList = rvFriendList;
    this.tvCancel = tvCancel;
    this.tvFriendTitle = tvFriendTitle;
    this.tvSelectCount = tvSelectCount;
    this.viewRefresh = viewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller is responsible for adding
    // getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.article_dialog_select_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogSelectFriendBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each null lookup jumps past this block with id left at the failing ID, and that value is
    // what the error message reports.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view message.
      ConstraintLayout clFriend = (ConstraintLayout) rootView;

      id = R.id.et_search_friend;
      DialogSearchView etSearchFriend = rootView.findViewById(id);
      if (etSearchFriend == null) {
        break missingId;
      }

      id = R.id.rv_friend_list;
      RecyclerView rvFriendList = rootView.findViewById(id);
      if (rvFriendList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = rootView.findViewById(id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.view_refresh;
      WwdzRefreshLayout viewRefresh = rootView.findViewById(id);
      if (viewRefresh == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views, which is what lets every
      // public field be marked @NonNull.
      return new ArticleDialogSelectFriendBinding((ConstraintLayout) rootView, clFriend,
          etSearchFriend, rvFriendList, tvCancel, tvFriendTitle, tvSelectCount, viewRefresh);
    }
    // Turns the numeric ID into its package:id/name form; for example, a layout lacking
    // tv_select_count gives a message ending in id/tv_select_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
