/*
 * Binds the bargain-area item layout, whose root is a CardView rather than a ConstraintLayout, to
 * twenty-two child references. inflate creates the tree, and bind looks up each child by id in
 * field order and passes them all to the private constructor. One child, the line section, is kept
 * as a nested BaseViewLineBinding built from its found view. Because every lookup must succeed
 * before construction, a binding always has all its references filled; the first absent id ends
 * bind with a NullPointerException naming that resource.
 */
package com.torbenia.wwdz.article.databinding;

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
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.CommonCircleView;

public final class ArticleItemHolderBargainAreaBinding implements ViewBinding {
  /**
   * Typed CardView, so getRoot returns a CardView and the cast in bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clItemBottom;

  /**
   * Declared as LinearLayout, and the lookup in bind assigns to that type, so a different view
   * class under cl_name_tag throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clNameTag;

  @NonNull
  public final LinearLayout flItemBargainPrice;

  @NonNull
  public final ImageView ivItemBargainHead;

  @NonNull
  public final ImageView ivItemBargainImage;

  @NonNull
  public final ImageView ivItemBargainPlay;

  /**
   * Typed as TextView, so it takes text rather than a drawable, and its lookup in bind expects
   * that class.
   */
  @NonNull
  public final TextView ivItemTopSortValue;

  @NonNull
  public final ImageView ivItemTopTag;

  @NonNull
  public final ImageView ivSoldOut;

  @NonNull
  public final LinearLayout llHeat;

  @NonNull
  public final TextView tvHeatNum;

  @NonNull
  public final TextView tvItemBargainDesc;

  @NonNull
  public final TextView tvItemBargainName;

  @NonNull
  public final TextView tvItemBargainNegotiable;

  @NonNull
  public final TextView tvItemBargainObuy;

  @NonNull
  public final TextView tvItemBargainPrice;

  @NonNull
  public final TextView tvItemBargainSy;

  @NonNull
  public final TextView tvItemBargainTitle;

  @NonNull
  public final CommonCircleView viewItemCircle;

  /**
   * A plain View, so any view class found under view_item_empty satisfies the lookup.
   */
  @NonNull
  public final View viewItemEmpty;

  @NonNull
  public final CertificationIconView viewItemTag;

  /**
   * A nested binding for the included line section, not a View.
   */
  @NonNull
  public final BaseViewLineBinding viewLine;

  /**
   * Private, with parameters in the same order as the fields. Only bind calls it, and only after
   * all twenty-two lookups succeed.
   */
  private ArticleItemHolderBargainAreaBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clItemBottom, @NonNull LinearLayout clNameTag,
      @NonNull LinearLayout flItemBargainPrice, @NonNull ImageView ivItemBargainHead,
      @NonNull ImageView ivItemBargainImage, @NonNull ImageView ivItemBargainPlay,
      @NonNull TextView ivItemTopSortValue, @NonNull ImageView ivItemTopTag,
      @NonNull ImageView ivSoldOut, @NonNull LinearLayout llHeat, @NonNull TextView tvHeatNum,
      @NonNull TextView tvItemBargainDesc, @NonNull TextView tvItemBargainName,
      @NonNull TextView tvItemBargainNegotiable, @NonNull TextView tvItemBargainObuy,
      @NonNull TextView tvItemBargainPrice, @NonNull TextView tvItemBargainSy,
      @NonNull TextView tvItemBargainTitle, @NonNull CommonCircleView viewItemCircle,
      @NonNull View viewItemEmpty, @NonNull CertificationIconView viewItemTag,
      @NonNull BaseViewLineBinding viewLine) {
    this.rootView = rootView;
    this.clItemBottom = clItemBottom;
    this.clNameTag = clNameTag;
    this.flItemBargainPrice = flItemBargainPrice;
    this.ivItemBargainHead = ivItemBargainHead;
    this.ivItemBargainImage = ivItemBargainImage;
    this.ivItemBargainPlay = ivItemBargainPlay;
    this.ivItemTopSortValue = ivItemTopSortValue;
    this.ivItemTopTag = ivItemTopTag;
    this.ivSoldOut = ivSoldOut;
    this.llHeat = llHeat;
    this.tvHeatNum = tvHeatNum;
    this.tvItemBargainDesc = tvItemBargainDesc;
    this.tvItemBargainName = tvItemBargainName;
    this.tvItemBargainNegotiable = tvItemBargainNegotiable;
    this.tvItemBargainObuy = tvItemBargainObuy;
    this.tvItemBargainPrice = tvItemBargainPrice;
    this.tvItemBargainSy = tvItemBargainSy;
    this.tvItemBargainTitle = tvItemBargainTitle;
    this.viewItemCircle = viewItemCircle;
    this.viewItemEmpty = viewItemEmpty;
    this.viewItemTag = viewItemTag;
    this.viewLine = viewLine;
  }

  /**
   * Returns the CardView that bind received; when inflating without attaching, the caller adds
   * this view to a container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderBargainAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderBargainAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only a source of layout params here. Attach is always false and the add below
    // is conditional, so passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.article_item_holder_bargain_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderBargainAreaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    // With twenty-two lookups, this order decides which id is reported when several are missing:
    // only the first absent one, in field order, is named.
    missingId: {
      id = R.id.cl_item_bottom;
      ConstraintLayout clItemBottom = rootView.findViewById(id);
      if (clItemBottom == null) {
        break missingId;
      }

      id = R.id.cl_name_tag;
      LinearLayout clNameTag = rootView.findViewById(id);
      if (clNameTag == null) {
        break missingId;
      }

      id = R.id.fl_item_bargain_price;
      LinearLayout flItemBargainPrice = rootView.findViewById(id);
      if (flItemBargainPrice == null) {
        break missingId;
      }

      id = R.id.iv_item_bargain_head;
      ImageView ivItemBargainHead = rootView.findViewById(id);
      if (ivItemBargainHead == null) {
        break missingId;
      }

      id = R.id.iv_item_bargain_image;
      ImageView ivItemBargainImage = rootView.findViewById(id);
      if (ivItemBargainImage == null) {
        break missingId;
      }

      id = R.id.iv_item_bargain_play;
      ImageView ivItemBargainPlay = rootView.findViewById(id);
      if (ivItemBargainPlay == null) {
        break missingId;
      }

      // Assigned to TextView, so the view under this id must be a TextView or a subclass;
      // otherwise a ClassCastException is thrown.
      id = R.id.iv_item_top_sortValue;
      TextView ivItemTopSortValue = rootView.findViewById(id);
      if (ivItemTopSortValue == null) {
        break missingId;
      }

      id = R.id.iv_item_top_tag;
      ImageView ivItemTopTag = rootView.findViewById(id);
      if (ivItemTopTag == null) {
        break missingId;
      }

      id = R.id.iv_sold_out;
      ImageView ivSoldOut = rootView.findViewById(id);
      if (ivSoldOut == null) {
        break missingId;
      }

      id = R.id.ll_heat;
      LinearLayout llHeat = rootView.findViewById(id);
      if (llHeat == null) {
        break missingId;
      }

      id = R.id.tv_heat_num;
      TextView tvHeatNum = rootView.findViewById(id);
      if (tvHeatNum == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_desc;
      TextView tvItemBargainDesc = rootView.findViewById(id);
      if (tvItemBargainDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_name;
      TextView tvItemBargainName = rootView.findViewById(id);
      if (tvItemBargainName == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_negotiable;
      TextView tvItemBargainNegotiable = rootView.findViewById(id);
      if (tvItemBargainNegotiable == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_obuy;
      TextView tvItemBargainObuy = rootView.findViewById(id);
      if (tvItemBargainObuy == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_price;
      TextView tvItemBargainPrice = rootView.findViewById(id);
      if (tvItemBargainPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_sy;
      TextView tvItemBargainSy = rootView.findViewById(id);
      if (tvItemBargainSy == null) {
        break missingId;
      }

      id = R.id.tv_item_bargain_title;
      TextView tvItemBargainTitle = rootView.findViewById(id);
      if (tvItemBargainTitle == null) {
        break missingId;
      }

      id = R.id.view_item_circle;
      CommonCircleView viewItemCircle = rootView.findViewById(id);
      if (viewItemCircle == null) {
        break missingId;
      }

      id = R.id.view_item_empty;
      View viewItemEmpty = rootView.findViewById(id);
      if (viewItemEmpty == null) {
        break missingId;
      }

      id = R.id.view_item_tag;
      CertificationIconView viewItemTag = rootView.findViewById(id);
      if (viewItemTag == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Found as a plain View and then wrapped, since the stored field is the nested binding
      // rather than the view itself.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // view_line is the last lookup, so once this succeeds, construction follows with no further
      // checks.
      BaseViewLineBinding binding_viewLine = BaseViewLineBinding.bind(viewLine);

      // Cast to CardView here; if the layout's root were another class, this throws
      // ClassCastException before any binding exists.
      return new ArticleItemHolderBargainAreaBinding((CardView) rootView, clItemBottom, clNameTag,
          flItemBargainPrice, ivItemBargainHead, ivItemBargainImage, ivItemBargainPlay,
          ivItemTopSortValue, ivItemTopTag, ivSoldOut, llHeat, tvHeatNum, tvItemBargainDesc,
          tvItemBargainName, tvItemBargainNegotiable, tvItemBargainObuy, tvItemBargainPrice,
          tvItemBargainSy, tvItemBargainTitle, viewItemCircle, viewItemEmpty, viewItemTag,
          binding_viewLine);
    }
    // For example, if all views through iv_item_bargain_image exist but iv_item_bargain_play does
    // not, six lookups run, id stays at R.id.iv_item_bargain_play, and the resource name from
    // getResourceName goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
