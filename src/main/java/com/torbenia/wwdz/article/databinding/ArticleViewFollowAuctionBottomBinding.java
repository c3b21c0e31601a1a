/*
 * Wraps the auction-bottom layout so callers reach its root ConstraintLayout and five text views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which resolves each child ID once and passes the results to the private
 * constructor. bind can also be called on a tree inflated elsewhere. All five views must exist
 * under the root, and the root must be a ConstraintLayout, or binding fails before an instance is
 * created.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewFollowAuctionBottomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFollowAuctionPlayNum;

  @NonNull
  public final TextView tvFollowAuctionPrice;

  @NonNull
  public final TextView tvFollowAuctionQipai;

  @NonNull
  public final TextView tvFollowAuctionSy;

  @NonNull
  public final TextView tvFollowAuctionTime;

  private ArticleViewFollowAuctionBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFollowAuctionPlayNum, @NonNull TextView tvFollowAuctionPrice,
      @NonNull TextView tvFollowAuctionQipai, @NonNull TextView tvFollowAuctionSy,
      @NonNull TextView tvFollowAuctionTime) {
    this.rootView = rootView;
    this.tvFollowAuctionPlayNum = tvFollowAuctionPlayNum;
    this.tvFollowAuctionPrice = tvFollowAuctionPrice;
    this.tvFollowAuctionQipai = tvFollowAuctionQipai;
    this.tvFollowAuctionSy = tvFollowAuctionSy;
    this.tvFollowAuctionTime = tvFollowAuctionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewFollowAuctionBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewFollowAuctionBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only so it can supply layout params, and attaching is left to
    // the addView below. When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.article_view_follow_auction_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewFollowAuctionBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first absent
    // view. For example, if tv_follow_auction_price is not found, play_num was already bound, the
    // later three are never searched, and the message names the price ID.
    missingId: {
      id = R.id.tv_follow_auction_play_num;
      TextView tvFollowAuctionPlayNum = rootView.findViewById(id);
      if (tvFollowAuctionPlayNum == null) {
        break missingId;
      }

      id = R.id.tv_follow_auction_price;
      TextView tvFollowAuctionPrice = rootView.findViewById(id);
      if (tvFollowAuctionPrice == null) {
        break missingId;
      }

      id = R.id.tv_follow_auction_qipai;
      TextView tvFollowAuctionQipai = rootView.findViewById(id);
      if (tvFollowAuctionQipai == null) {
        break missingId;
      }

      id = R.id.tv_follow_auction_sy;
      TextView tvFollowAuctionSy = rootView.findViewById(id);
      if (tvFollowAuctionSy == null) {
        break missingId;
      }

      id = R.id.tv_follow_auction_time;
      TextView tvFollowAuctionTime = rootView.findViewById(id);
      if (tvFollowAuctionTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ArticleViewFollowAuctionBottomBinding((ConstraintLayout) rootView,
          tvFollowAuctionPlayNum, tvFollowAuctionPrice, tvFollowAuctionQipai, tvFollowAuctionSy,
          tvFollowAuctionTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
