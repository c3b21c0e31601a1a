/*
 * Wraps the social_dialog_shop_share layout, rooted at a ConstraintLayout, in an object exposing
 * sixteen typed view references, including ShareBottomView and WxContentCardView children. Both
 * inflate overloads inflate the layout and hand its root to bind, which may also receive a root
 * inflated elsewhere. bind checks fifteen child ids in a fixed order and throws for the first
 * absent one, so a returned binding never holds a null field. clLayout is not a child lookup: it
 * is the root itself under a second name, so code using clLayout and getRoot touches the same
 * view.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;
import com.torbenia.wwdz.social.view.WxContentCardView;

public final class SocialDialogShopShareBinding implements ViewBinding {
  /**
   * Returned by getRoot with the ViewBinding return type narrowed to ConstraintLayout; the same
   * object is also stored in clLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPostersClose;

  @NonNull
  public final ImageView ivShopHead;

  @NonNull
  public final LinearLayout layoutGoodsHeader;

  @NonNull
  public final TextView textGoodsName;

  @NonNull
  public final TextView tvCodeHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShopText;

  @NonNull
  public final TextView tvUserShareCopy;

  @NonNull
  public final View vLine;

  @NonNull
  public final ShareBottomView viewBottom;

  @NonNull
  public final WxContentCardView viewCard;

  private SocialDialogShopShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView imgCode, @NonNull ImageView imgGoods,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivHead, @NonNull ImageView ivPostersClose,
      @NonNull ImageView ivShopHead, @NonNull LinearLayout layoutGoodsHeader,
      @NonNull TextView textGoodsName, @NonNull TextView tvCodeHint, @NonNull TextView tvNickname,
      @NonNull TextView tvShopText, @NonNull TextView tvUserShareCopy, @NonNull View vLine,
      @NonNull ShareBottomView viewBottom, @NonNull WxContentCardView viewCard) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.imgCode = imgCode;
    this.imgGoods = imgGoods;
    this.ivBottomBg = ivBottomBg;
    this.ivHead = ivHead;
    this.ivPostersClose = ivPostersClose;
    this.ivShopHead = ivShopHead;
    this.layoutGoodsHeader = layoutGoodsHeader;
    this.textGoodsName = textGoodsName;
    this.tvCodeHint = tvCodeHint;
    this.tvNickname = tvNickname;
    this.tvShopText = tvShopText;
    this.tvUserShareCopy = tvUserShareCopy;
    this.vLine = vLine;
    this.viewBottom = viewBottom;
    this.viewCard = viewCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogShopShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are generated for the root, so its layout_
    // attributes take effect only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogShopShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: the root is added to parent below when requested,
    // which requires parent to be non-null, and bind always gets the inflated root.
    View root = inflater.inflate(R.layout.social_dialog_shop_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogShopShareBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the exception names the first of the fifteen
    // child ids that was not found.
    int id;
    missingId: {
      // Taken from the root by cast rather than by findViewById, so it can never trigger the
      // missing-id path. A root that is not a ConstraintLayout throws ClassCastException here,
      // before any child is checked.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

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

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_posters_close;
      ImageView ivPostersClose = rootView.findViewById(id);
      if (ivPostersClose == null) {
        break missingId;
      }

      id = R.id.iv_shop_head;
      ImageView ivShopHead = rootView.findViewById(id);
      if (ivShopHead == null) {
        break missingId;
      }

      id = R.id.layout_goods_header;
      LinearLayout layoutGoodsHeader = rootView.findViewById(id);
      if (layoutGoodsHeader == null) {
        break missingId;
      }

      id = R.id.text_goods_name;
      TextView textGoodsName = rootView.findViewById(id);
      if (textGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_code_hint;
      TextView tvCodeHint = rootView.findViewById(id);
      if (tvCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_shop_text;
      TextView tvShopText = rootView.findViewById(id);
      if (tvShopText == null) {
        break missingId;
      }

      id = R.id.tv_user_share_copy;
      TextView tvUserShareCopy = rootView.findViewById(id);
      if (tvUserShareCopy == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Looked up as a plain View, so the v_line element may be of any view class.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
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

      // rootView and clLayout receive the same object, cast again here.
      return new SocialDialogShopShareBinding((ConstraintLayout) rootView, clLayout, imgCode,
          imgGoods, ivBottomBg, ivHead, ivPostersClose, ivShopHead, layoutGoodsHeader,
          textGoodsName, tvCodeHint, tvNickname, tvShopText, tvUserShareCopy, vLine, viewBottom,
          viewCard);
    }
    // Reached only through a break; resolves the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
