/*
 * Binds the product_view_auction_detail_head layout to thirty typed fields under its
 * ConstraintLayout root, mixing platform widgets with custom views from the common and product
 * view packages. Either inflate overload creates the tree and passes the root to bind, which can
 * also take a tree inflated elsewhere. bind resolves each id in a fixed order and stops at the
 * first absent one, so a binding is built only when all thirty views are present. After that the
 * final fields never change and can be read directly without further lookups.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.CircleFlow;
import com.torbenia.wwdz.common.view.CollapsibleTextView;
import com.torbenia.wwdz.common.view.MedalView;
import com.torbenia.wwdz.common.view.cusimage.SudoKuImageView;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.AuctionHeadStateView;
import com.torbenia.wwdz.product.view.AuctionItemRecordView;
import com.torbenia.wwdz.product.view.RedBtnView;

/**
 * Implements ViewBinding; its getRoot is met by the ConstraintLayout return type below, which
 * narrows the interface's View.
 */
public final class ProductViewAuctionDetailHeadBinding implements ViewBinding {
  /**
   * The view bind received, cast once; getRoot returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuctionHeadStateView ahsvState;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clPriceLayout;

  /**
   * flEmpty, ivEmptyBg and tvEmptyText are bound with no condition like the rest, so all three
   * must exist in the layout.
   */
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final CollapsibleTextView ivContent;

  @NonNull
  public final ImageView ivDetailHead;

  @NonNull
  public final ImageView ivEmptyBg;

  @NonNull
  public final LinearLayout llEnsureContainer;

  @NonNull
  public final MedalView medalView;

  @NonNull
  public final RedBtnView rbvBid;

  @NonNull
  public final TextView tvAuctionFree;

  @NonNull
  public final TextView tvAuctionHot;

  @NonNull
  public final TextView tvAuctionShare;

  @NonNull
  public final TextView tvCurPrice;

  @NonNull
  public final TextView tvCurText;

  @NonNull
  public final TextView tvDetailFollow;

  @NonNull
  public final TextView tvDetailIm;

  @NonNull
  public final TextView tvDetailNickname;

  @NonNull
  public final TextView tvDetailTitle;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvEnsurePrice;

  @NonNull
  public final TextView tvEnsureSy;

  @NonNull
  public final TextView tvEnsureText;

  @NonNull
  public final TextView tvSortValue;

  @NonNull
  public final TextView tvSy;

  /**
   * Typed as plain View, so any widget class under view_bottom satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final CertificationIconView viewDetailCertification;

  @NonNull
  public final CircleFlow viewDetailCircle;

  @NonNull
  public final SudoKuImageView viewImage;

  @NonNull
  public final AuctionItemRecordView viewRecord;

  /**
   * Private and reached only from bind; its thirty-one parameters must stay in the same order as
   * the arguments in bind's call, since many adjacent ones share the TextView type and a swap
   * would still compile.
   */
  private ProductViewAuctionDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuctionHeadStateView ahsvState, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clPriceLayout, @NonNull FrameLayout flEmpty,
      @NonNull CollapsibleTextView ivContent, @NonNull ImageView ivDetailHead,
      @NonNull ImageView ivEmptyBg, @NonNull LinearLayout llEnsureContainer,
      @NonNull MedalView medalView, @NonNull RedBtnView rbvBid, @NonNull TextView tvAuctionFree,
      @NonNull TextView tvAuctionHot, @NonNull TextView tvAuctionShare, @NonNull TextView tvCurPrice,
      @NonNull TextView tvCurText, @NonNull TextView tvDetailFollow, @NonNull TextView tvDetailIm,
      @NonNull TextView tvDetailNickname, @NonNull TextView tvDetailTitle,
      @NonNull TextView tvEmptyText, @NonNull TextView tvEnsurePrice, @NonNull TextView tvEnsureSy,
      @NonNull TextView tvEnsureText, @NonNull TextView tvSortValue, @NonNull TextView tvSy,
      @NonNull View viewBottom, @NonNull CertificationIconView viewDetailCertification,
      @NonNull CircleFlow viewDetailCircle, @NonNull SudoKuImageView viewImage,
      @NonNull AuctionItemRecordView viewRecord) {
    this.rootView = rootView;
    this.ahsvState = ahsvState;
    this.clContent = clContent;
    this.clPriceLayout = clPriceLayout;
    this.flEmpty = flEmpty;
    this.ivContent = ivContent;
    this.ivDetailHead = ivDetailHead;
    this.ivEmptyBg = ivEmptyBg;
    this.llEnsureContainer = llEnsureContainer;
    this.medalView = medalView;
    this.rbvBid = rbvBid;
    this.tvAuctionFree = tvAuctionFree;
    this.tvAuctionHot = tvAuctionHot;
    this.tvAuctionShare = tvAuctionShare;
    this.tvCurPrice = tvCurPrice;
    this.tvCurText = tvCurText;
    this.tvDetailFollow = tvDetailFollow;
    this.tvDetailIm = tvDetailIm;
    this.tvDetailNickname = tvDetailNickname;
    this.tvDetailTitle = tvDetailTitle;
    this.tvEmptyText = tvEmptyText;
    this.tvEnsurePrice = tvEnsurePrice;
    this.tvEnsureSy = tvEnsureSy;
    this.tvEnsureText = tvEnsureText;
    this.tvSortValue = tvSortValue;
    this.tvSy = tvSy;
    this.viewBottom = viewBottom;
    this.viewDetailCertification = viewDetailCertification;
    this.viewDetailCircle = viewDetailCircle;
    this.viewImage = viewImage;
    this.viewRecord = viewRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewAuctionDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewAuctionDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off at inflation so the returned view is the layout's own root, which
    // bind needs; when asked, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.product_view_auction_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths go through the same
    // missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ProductViewAuctionDetailHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Each lookup sets id first, so whichever lookup breaks out leaves its own id for the
      // message; keep that pairing when adding or reordering views.
      id = R.id.ahsv_state;
      AuctionHeadStateView ahsvState = rootView.findViewById(id);
      if (ahsvState == null) {
        break missingId;
      }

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

      // Order here follows the field order, not the layout order; it only decides which id is
      // reported when more than one is absent.
      id = R.id.fl_empty;
      FrameLayout flEmpty = rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findViewById is generic, so this assignment casts to CollapsibleTextView; if the layout
      // holds another view type under iv_content, a ClassCastException is thrown here instead of
      // the missing-view message.
      CollapsibleTextView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_detail_head;
      ImageView ivDetailHead = rootView.findViewById(id);
      if (ivDetailHead == null) {
        break missingId;
      }

      id = R.id.iv_empty_bg;
      ImageView ivEmptyBg = rootView.findViewById(id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.ll_ensure_container;
      LinearLayout llEnsureContainer = rootView.findViewById(id);
      if (llEnsureContainer == null) {
        break missingId;
      }

      id = R.id.medal_view;
      MedalView medalView = rootView.findViewById(id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.rbv_bid;
      // Custom views such as RedBtnView are checked like platform widgets: the id must exist and
      // the view there must be an instance of the declared type.
      RedBtnView rbvBid = rootView.findViewById(id);
      if (rbvBid == null) {
        break missingId;
      }

      id = R.id.tv_auction_free;
      TextView tvAuctionFree = rootView.findViewById(id);
      if (tvAuctionFree == null) {
        break missingId;
      }

      id = R.id.tv_auction_hot;
      TextView tvAuctionHot = rootView.findViewById(id);
      if (tvAuctionHot == null) {
        break missingId;
      }

      id = R.id.tv_auction_share;
      TextView tvAuctionShare = rootView.findViewById(id);
      if (tvAuctionShare == null) {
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

      id = R.id.tv_detail_follow;
      TextView tvDetailFollow = rootView.findViewById(id);
      if (tvDetailFollow == null) {
        break missingId;
      }

      id = R.id.tv_detail_im;
      TextView tvDetailIm = rootView.findViewById(id);
      if (tvDetailIm == null) {
        break missingId;
      }

      id = R.id.tv_detail_nickname;
      TextView tvDetailNickname = rootView.findViewById(id);
      if (tvDetailNickname == null) {
        break missingId;
      }

      id = R.id.tv_detail_title;
      TextView tvDetailTitle = rootView.findViewById(id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_text;
      TextView tvEmptyText = rootView.findViewById(id);
      if (tvEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_ensure_price;
      TextView tvEnsurePrice = rootView.findViewById(id);
      if (tvEnsurePrice == null) {
        break missingId;
      }

      id = R.id.tv_ensure_sy;
      TextView tvEnsureSy = rootView.findViewById(id);
      if (tvEnsureSy == null) {
        break missingId;
      }

      id = R.id.tv_ensure_text;
      TextView tvEnsureText = rootView.findViewById(id);
      if (tvEnsureText == null) {
        break missingId;
      }

      id = R.id.tv_sort_value;
      TextView tvSortValue = rootView.findViewById(id);
      if (tvSortValue == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // No cast beyond View happens here, so this check can fail only when view_bottom is absent.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_detail_certification;
      CertificationIconView viewDetailCertification = rootView.findViewById(id);
      if (viewDetailCertification == null) {
        break missingId;
      }

      id = R.id.view_detail_circle;
      CircleFlow viewDetailCircle = rootView.findViewById(id);
      if (viewDetailCircle == null) {
        break missingId;
      }

      id = R.id.view_image;
      // Like ivContent, a view of the wrong class under view_image fails in the assignment, before
      // the null check runs.
      SudoKuImageView viewImage = rootView.findViewById(id);
      if (viewImage == null) {
        break missingId;
      }

      id = R.id.view_record;
      AuctionItemRecordView viewRecord = rootView.findViewById(id);
      if (viewRecord == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeed; the root cast requires the layout's top
      // view to be a ConstraintLayout, else ClassCastException.
      return new ProductViewAuctionDetailHeadBinding((ConstraintLayout) rootView, ahsvState,
          clContent, clPriceLayout, flEmpty, ivContent, ivDetailHead, ivEmptyBg, llEnsureContainer,
          medalView, rbvBid, tvAuctionFree, tvAuctionHot, tvAuctionShare, tvCurPrice, tvCurText,
          tvDetailFollow, tvDetailIm, tvDetailNickname, tvDetailTitle, tvEmptyText, tvEnsurePrice,
          tvEnsureSy, tvEnsureText, tvSortValue, tvSy, viewBottom, viewDetailCertification,
          viewDetailCircle, viewImage, viewRecord);
    }
    // id still names the first lookup that came back null; e.g. if everything through tv_sy is
    // found but view_bottom is absent, the message reports view_bottom's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
