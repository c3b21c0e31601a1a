/*
 * Binds the follow-auction item layout to typed view references. inflate turns the layout resource
 * into a view tree and passes its root to bind, which finds the bottom, content and image views by
 * id and only then builds the object through the private constructor. If a view is missing, bind
 * stops with a NullPointerException that names that view's resource, so no half-filled binding is
 * ever built.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.FollowAuctionBottomView;
import com.torbenia.wwdz.article.view.ForumContentView;
import com.torbenia.wwdz.common.view.cusimage.IrregularImageView;

public final class ArticleItemFollowAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FollowAuctionBottomView viewItemBottom;

  @NonNull
  public final ForumContentView viewItemContent;

  @NonNull
  public final IrregularImageView viewItemImages;

  /**
   * Private, so every instance comes from bind after all three children have been found.
   */
  private ArticleItemFollowAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FollowAuctionBottomView viewItemBottom, @NonNull ForumContentView viewItemContent,
      @NonNull IrregularImageView viewItemImages) {
    this.rootView = rootView;
    this.viewItemBottom = viewItemBottom;
    this.viewItemContent = viewItemContent;
    this.viewItemImages = viewItemImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemFollowAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemFollowAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout params. Attaching is always false
    // here and is done below, so the view is added at most once.
    View root = inflater.inflate(R.layout.article_item_follow_auction, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so passing true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemFollowAuctionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.view_item_bottom;
      FollowAuctionBottomView viewItemBottom = rootView.findViewById(id);
      if (viewItemBottom == null) {
        break missingId;
      }

      id = R.id.view_item_content;
      ForumContentView viewItemContent = rootView.findViewById(id);
      if (viewItemContent == null) {
        break missingId;
      }

      id = R.id.view_item_images;
      IrregularImageView viewItemImages = rootView.findViewById(id);
      if (viewItemImages == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ArticleItemFollowAuctionBinding((ConstraintLayout) rootView, viewItemBottom,
          viewItemContent, viewItemImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
