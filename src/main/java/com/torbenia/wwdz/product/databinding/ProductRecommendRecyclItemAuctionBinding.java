/*
 * Binds an auction list row layout, R.layout.product_recommend_recycl_item_auction, to sixteen
 * typed fields: the root plus fifteen child views found by id. inflate creates the row, either
 * detached or under a parent, and then runs bind. bind checks each of the fifteen ids in turn and
 * either builds the instance or throws a NullPointerException naming the first id it could not
 * find. The constructor is private, so every instance comes out of bind with all fields non-null
 * and fixed for its lifetime.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.WwdzBubbleView;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.AuctionItemRecordView;
import com.torbenia.wwdz.product.view.AuctionListCountDowView;
import com.torbenia.wwdz.product.view.ItemPublicHeadView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductRecommendRecyclItemAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  @NonNull
  public final RedBtnView rbvBid;

  /**
   * bind assigns the rl_state_layout lookup to a ConstraintLayout variable, so a view of another
   * class under that id fails with ClassCastException rather than the missing-view error. Changing
   * its class means changing this field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final ConstraintLayout rlStateLayout;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvCurText;

  @NonNull
  public final TextView tvItemAuctionShare;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSy;

  @NonNull
  public final TextView tvTimeHint;

  /**
   * Kept as a plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final AuctionListCountDowView viewAuctionTime;

  @NonNull
  public final ItemPublicHeadView viewHead;

  @NonNull
  public final AuctionItemRecordView viewRecord;

  @NonNull
  public final WwdzBubbleView wbvBubble;

  /**
   * Parameter order must match the call at the end of bind. Several ConstraintLayout and TextView
   * arguments sit side by side there, and swapping two of them would still compile.
   */
  private ProductRecommendRecyclItemAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clPriceLayout,
      @NonNull RedBtnView rbvBid, @NonNull ConstraintLayout rlStateLayout,
      @NonNull TextView tvCurPrice, @NonNull TextView tvCurText,
      @NonNull TextView tvItemAuctionShare, @NonNull TextView tvState, @NonNull TextView tvSy,
      @NonNull TextView tvTimeHint, @NonNull View vLine,
      @NonNull AuctionListCountDowView viewAuctionTime, @NonNull ItemPublicHeadView viewHead,
      @NonNull AuctionItemRecordView viewRecord, @NonNull WwdzBubbleView wbvBubble) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clPriceLayout = clPriceLayout;
    this.rbvBid = rbvBid;
    this.rlStateLayout = rlStateLayout;
    this.tvCurPrice = tvCurPrice;
    this.tvCurText = tvCurText;
    this.tvItemAuctionShare = tvItemAuctionShare;
    this.tvState = tvState;
    this.tvSy = tvSy;
    this.tvTimeHint = tvTimeHint;
    this.vLine = vLine;
    this.viewAuctionTime = viewAuctionTime;
    this.viewHead = viewHead;
    this.viewRecord = viewRecord;
    this.wbvBubble = wbvBubble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendRecyclItemAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendRecyclItemAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row's own root, so bind searches the row itself
    // and not the parent.
    View root = inflater.inflate(R.layout.product_recommend_recycl_item_auction, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException here, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendRecyclItemAuctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Fifteen lookups run in a fixed order, cl_content first and wbv_bubble last. For example,
    // with only view_head and wbv_bubble missing, the block exits at view_head and the error names
    // view_head; wbv_bubble goes unreported until view_head is present.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_price_layout;
      ConstraintLayout clPriceLayout = rootView.findViewById(id);
      if (clPriceLayout == null) {
        break missingId;
      }

      id = R.id.rbv_bid;
      RedBtnView rbvBid = rootView.findViewById(id);
      if (rbvBid == null) {
        break missingId;
      }

      id = R.id.rl_state_layout;
      ConstraintLayout rlStateLayout = rootView.findViewById(id);
      if (rlStateLayout == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      TextView tvCurPrice = rootView.findViewById(id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_cur_text;
      TextView tvCurText = rootView.findViewById(id);
      if (tvCurText == null) {
        break missingId;
      }

      id = R.id.tv_item_auction_share;
      TextView tvItemAuctionShare = rootView.findViewById(id);
      if (tvItemAuctionShare == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = rootView.findViewById(id);
      if (tvTimeHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Any View type matches here, so this check fails only when no view in the root's tree
      // carries the v_line id.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_auction_time;
      AuctionListCountDowView viewAuctionTime = rootView.findViewById(id);
      if (viewAuctionTime == null) {
        break missingId;
      }

      id = R.id.view_head;
      ItemPublicHeadView viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_record;
      AuctionItemRecordView viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.wbv_bubble;
      WwdzBubbleView wbvBubble = rootView.findViewById(id);
      if (wbvBubble == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new ProductRecommendRecyclItemAuctionBinding((ConstraintLayout) rootView, clContent,
          clPriceLayout, rbvBid, rlStateLayout, tvCurPrice, tvCurText, tvItemAuctionShare, tvState,
          tvSy, tvTimeHint, vLine, viewAuctionTime, viewHead, viewRecord, wbvBubble);
    }
    // The message is built only on failure, from the id the block was left with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
