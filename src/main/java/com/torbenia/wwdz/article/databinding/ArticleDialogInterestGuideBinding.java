/*
 * Binds the views of the article_dialog_interest_guide layout: a RecyclerView, a content
 * RelativeLayout and five text views under a RelativeLayout root. inflate builds the tree and
 * passes the root to bind, which checks each required id in turn and throws with the name of the
 * first one it cannot find. The root is exposed twice, as getRoot() and as rlShopShare.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleDialogInterestGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root: bind fills this field by casting the root, not by an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlShopShare;

  /**
   * Unlike rlShopShare, this one comes from a lookup and must exist in the inflated tree.
   */
  @NonNull
  public final RelativeLayout rlShopShareContent;

  @NonNull
  public final TextView tvSelectDone;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ArticleDialogInterestGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlShopShare,
      @NonNull RelativeLayout rlShopShareContent, @NonNull TextView tvSelectDone,
      @NonNull TextView tvSkip, @NonNull TextView tvSubTitle, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlShopShare = rlShopShare;
    this.rlShopShareContent = rlShopShareContent;
    this.tvSelectDone = tvSelectDone;
    this.tvSkip = tvSkip;
    this.tvSubTitle = tvSubTitle;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogInterestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogInterestGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the returned root is attached separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.article_dialog_interest_guide, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogInterestGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // recyclerView is checked before the root cast. A missing recyclerView is therefore reported
      // even when the root is not a RelativeLayout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Once recyclerView is found, a root that is not a RelativeLayout fails here with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rlShopShare = (RelativeLayout) rootView;

      id = R.id.rl_shop_share_content;
      RelativeLayout rlShopShareContent = rootView.findViewById(id);
      if (rlShopShareContent == null) {
        break missingId;
      }

      // The remaining text views are checked in this order. If tv_skip and tv_title were both
      // absent, only tv_skip would be named.
      id = R.id.tv_select_done;
      TextView tvSelectDone = rootView.findViewById(id);
      if (tvSelectDone == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and, through rlShopShare, as the field of that name.
      return new ArticleDialogInterestGuideBinding((RelativeLayout) rootView, recyclerView,
          rlShopShare, rlShopShareContent, tvSelectDone, tvSkip, tvSubTitle, tvTip, tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
