/*
 * View binding for social_dialog_goods_share, holding the root ConstraintLayout and twelve child
 * views. The inflate overloads always inflate without attaching, add the root to the parent only
 * on request, and then pass it to bind. bind resolves each required view by id in a fixed order,
 * and creates the binding only when all twelve exist. The first missing id stops the lookups and
 * is reported through a NullPointerException carrying its resource name. Callers should reach
 * views through these final fields rather than finding them again.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.BottomSortTipView;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;
import com.torbenia.wwdz.social.view.WxContentCardView;

/**
 * Typed holder for R.layout.social_dialog_goods_share: the goods poster (layoutGoodsHeader), the mini-program card and the share bottom.
 */
public final class SocialDialogGoodsShareBinding implements ViewBinding {
  /**
   * Private; getRoot is the only way out for the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSortTipView dialogBottomTip;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LinearLayout layoutGoodsHeader;

  @NonNull
  public final RelativeLayout rlAuctionLast;

  @NonNull
  public final TextView textGoodsName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView tvAuctionLastTime;

  @NonNull
  public final TextView tvAuctionLastTimeHint;

  @NonNull
  public final TextView tvCurText;

  @NonNull
  public final ShareBottomView viewBottom;

  @NonNull
  public final WxContentCardView viewCard;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private SocialDialogGoodsShareBinding(@NonNull ConstraintLayout rootView, @NonNull BottomSortTipView dialogBottomTip, @NonNull ImageView imgCode, @NonNull ImageView imgGoods, @NonNull LinearLayout layoutGoodsHeader, @NonNull RelativeLayout rlAuctionLast, @NonNull TextView textGoodsName, @NonNull TextView textPrice, @NonNull TextView tvAuctionLastTime, @NonNull TextView tvAuctionLastTimeHint, @NonNull TextView tvCurText, @NonNull ShareBottomView viewBottom, @NonNull WxContentCardView viewCard) {
    this.rootView = rootView;
    this.dialogBottomTip = dialogBottomTip;
    this.imgCode = imgCode;
    this.imgGoods = imgGoods;
    this.layoutGoodsHeader = layoutGoodsHeader;
    this.rlAuctionLast = rlAuctionLast;
    this.textGoodsName = textGoodsName;
    this.textPrice = textPrice;
    this.tvAuctionLastTime = tvAuctionLastTime;
    this.tvAuctionLastTimeHint = tvAuctionLastTimeHint;
    this.tvCurText = tvCurText;
    this.viewBottom = viewBottom;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogGoodsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root itself, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.social_dialog_goods_share, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogGoodsShareBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a view is missing it still holds that view's id for the
    // error message.
    int id;
    // Leaving this labeled block by break bypasses the return and reaches the throw below.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one in this
      // sequence is reported.
      id = R.id.dialog_bottom_tip;
      BottomSortTipView dialogBottomTip = rootView.findViewById(id);
      if (dialogBottomTip == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = rootView.findViewById(id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = rootView.findViewById(id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.layout_goods_header;
      LinearLayout layoutGoodsHeader = rootView.findViewById(id);
      if (layoutGoodsHeader == null) {
        break missingId;
      }

      id = R.id.rl_auction_last;
      RelativeLayout rlAuctionLast = rootView.findViewById(id);
      if (rlAuctionLast == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      TextView textGoodsName = rootView.findViewById(id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.tv_auction_last_time;
      TextView tvAuctionLastTime = rootView.findViewById(id);
      if (tvAuctionLastTime == null) {
        break missingId;
      }

      id = R.id.tv_auction_last_time_hint;
      TextView tvAuctionLastTimeHint = rootView.findViewById(id);
      if (tvAuctionLastTimeHint == null) {
        break missingId;
      }

      id = R.id.tv_cur_text;
      TextView tvCurText = rootView.findViewById(id);
      if (tvCurText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShareBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_card;
      WxContentCardView viewCard = rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new SocialDialogGoodsShareBinding((ConstraintLayout) rootView, dialogBottomTip, imgCode, imgGoods, layoutGoodsHeader, rlAuctionLast, textGoodsName, textPrice, tvAuctionLastTime, tvAuctionLastTimeHint, tvCurText, viewBottom, viewCard);
    }
    // The full resource name, package:type/name, is used so the exception points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
