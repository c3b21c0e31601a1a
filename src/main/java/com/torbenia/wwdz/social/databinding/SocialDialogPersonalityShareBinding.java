/*
 * Wraps a view tree inflated from the social_dialog_personality_share layout, whose root is a
 * ConstraintLayout, and exposes its children as typed final fields. The inflate overloads create
 * the tree and pass it to bind. bind resolves all nineteen children, stops at the first absent
 * one, and only then calls the private constructor. Because every field is set once from one tree,
 * the binding is only valid for the tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.MedalView;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;
import com.torbenia.wwdz.social.view.WxContentCardView;

public final class SocialDialogPersonalityShareBinding implements ViewBinding {
  /**
   * The root cast to ConstraintLayout in bind. A layout with any other root class throws
   * ClassCastException after every child lookup has already succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView clItyLayout;

  @NonNull
  public final ConstraintLayout clItyNum;

  /**
   * In this layout cv_ity binds as a CardView, while the live-share binding uses the same id as a
   * ConstraintLayout. The field type follows this layout's own declaration.
   */
  @NonNull
  public final CardView cvIty;

  @NonNull
  public final ImageView ivItyHead;

  @NonNull
  public final ImageView ivItyImageBg;

  @NonNull
  public final ImageView ivItyImageBottom;

  @NonNull
  public final ImageView ivItyQrcode;

  @NonNull
  public final ImageView ivItyZhiwen;

  @NonNull
  public final MedalView medalView;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView tvItyDesc;

  @NonNull
  public final TextView tvItyFansHotNum;

  @NonNull
  public final TextView tvItyFansNum;

  @NonNull
  public final TextView tvItyFansSaleNum;

  @NonNull
  public final TextView tvItyFansSaleText;

  @NonNull
  public final TextView tvItyNickname;

  /**
   * Typed as a plain View, so any class under v_ity_sale passes the lookup and only its absence
   * fails.
   */
  @NonNull
  public final View vItySale;

  @NonNull
  public final ShareBottomView viewBottom;

  /**
   * A project view class found under view_card. Like medalView and viewBottom, it goes through the
   * same null check as the platform widgets.
   */
  @NonNull
  public final WxContentCardView viewCard;

  private SocialDialogPersonalityShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView clItyLayout, @NonNull ConstraintLayout clItyNum,
      @NonNull CardView cvIty, @NonNull ImageView ivItyHead, @NonNull ImageView ivItyImageBg,
      @NonNull ImageView ivItyImageBottom, @NonNull ImageView ivItyQrcode,
      @NonNull ImageView ivItyZhiwen, @NonNull MedalView medalView,
      @NonNull LinearLayout nameLayout, @NonNull TextView tvItyDesc,
      @NonNull TextView tvItyFansHotNum, @NonNull TextView tvItyFansNum,
      @NonNull TextView tvItyFansSaleNum, @NonNull TextView tvItyFansSaleText,
      @NonNull TextView tvItyNickname, @NonNull View vItySale, @NonNull ShareBottomView viewBottom,
      @NonNull WxContentCardView viewCard) {
    this.rootView = rootView;
    this.clItyLayout = clItyLayout;
    this.clItyNum = clItyNum;
    this.cvIty = cvIty;
    this.ivItyHead = ivItyHead;
    this.ivItyImageBg = ivItyImageBg;
    this.ivItyImageBottom = ivItyImageBottom;
    this.ivItyQrcode = ivItyQrcode;
    this.ivItyZhiwen = ivItyZhiwen;
    this.medalView = medalView;
    this.nameLayout = nameLayout;
    this.tvItyDesc = tvItyDesc;
    this.tvItyFansHotNum = tvItyFansHotNum;
    this.tvItyFansNum = tvItyFansNum;
    this.tvItyFansSaleNum = tvItyFansSaleNum;
    this.tvItyFansSaleText = tvItyFansSaleText;
    this.tvItyNickname = tvItyNickname;
    this.vItySale = vItySale;
    this.viewBottom = viewBottom;
    this.viewCard = viewCard;
  }

  /**
   * Returns the root as a ConstraintLayout, narrower than the View type the ViewBinding interface
   * declares, so callers avoid a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout params are not fitted to
   * any container.
   */
  @NonNull
  public static SocialDialogPersonalityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogPersonalityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. With a parent given, that parent is used only to build suitable layout params.
    View root = inflater.inflate(R.layout.social_dialog_personality_share, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // Attaching happens before bind, so a bind failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogPersonalityShareBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its resource name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out of this block. If several ids
    // are missing, only the earliest is reported. For example, if both medal_view and tv_ity_desc
    // are absent, the message names medal_view.
    missingId: {
      id = R.id.cl_ity_layout;
      // findViewById searches the root and its descendants and returns the first match. A view of
      // another class under the id throws ClassCastException here instead of being reported as
      // missing.
      NestedScrollView clItyLayout = rootView.findViewById(id);
      if (clItyLayout == null) {
        break missingId;
      }

      id = R.id.cl_ity_num;
      ConstraintLayout clItyNum = rootView.findViewById(id);
      if (clItyNum == null) {
        break missingId;
      }

      id = R.id.cv_ity;
      CardView cvIty = rootView.findViewById(id);
      if (cvIty == null) {
        break missingId;
      }

      id = R.id.iv_ity_head;
      ImageView ivItyHead = rootView.findViewById(id);
      if (ivItyHead == null) {
        break missingId;
      }

      id = R.id.iv_ity_image_bg;
      ImageView ivItyImageBg = rootView.findViewById(id);
      if (ivItyImageBg == null) {
        break missingId;
      }

      id = R.id.iv_ity_image_bottom;
      ImageView ivItyImageBottom = rootView.findViewById(id);
      if (ivItyImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_ity_qrcode;
      ImageView ivItyQrcode = rootView.findViewById(id);
      if (ivItyQrcode == null) {
        break missingId;
      }

      id = R.id.iv_ity_zhiwen;
      ImageView ivItyZhiwen = rootView.findViewById(id);
      if (ivItyZhiwen == null) {
        break missingId;
      }

      id = R.id.medal_view;
      MedalView medalView = rootView.findViewById(id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.tv_ity_desc;
      TextView tvItyDesc = rootView.findViewById(id);
      if (tvItyDesc == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_hot_num;
      TextView tvItyFansHotNum = rootView.findViewById(id);
      if (tvItyFansHotNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_num;
      TextView tvItyFansNum = rootView.findViewById(id);
      if (tvItyFansNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_sale_num;
      TextView tvItyFansSaleNum = rootView.findViewById(id);
      if (tvItyFansSaleNum == null) {
        break missingId;
      }

      id = R.id.tv_ity_fans_sale_text;
      TextView tvItyFansSaleText = rootView.findViewById(id);
      if (tvItyFansSaleText == null) {
        break missingId;
      }

      id = R.id.tv_ity_nickname;
      TextView tvItyNickname = rootView.findViewById(id);
      if (tvItyNickname == null) {
        break missingId;
      }

      id = R.id.v_ity_sale;
      // Because the target type is View, this assignment cannot fail on class. A null result is
      // the only way this step breaks out.
      View vItySale = rootView.findViewById(id);
      if (vItySale == null) {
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

      // Reached only when all nineteen lookups returned non-null. The root is cast here, not
      // earlier, so a wrong root class is detected last.
      return new SocialDialogPersonalityShareBinding((ConstraintLayout) rootView, clItyLayout,
          clItyNum, cvIty, ivItyHead, ivItyImageBg, ivItyImageBottom, ivItyQrcode, ivItyZhiwen,
          medalView, nameLayout, tvItyDesc, tvItyFansHotNum, tvItyFansNum, tvItyFansSaleNum,
          tvItyFansSaleText, tvItyNickname, vItySale, viewBottom, viewCard);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the qualified
    // package:id/name form for the message. An id unknown to these resources would make
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
