/*
 * Binds the panel leading-price layout: a FrameLayout root with eight required children, namely
 * two RelativeLayouts, two LeadingPriceViews, three TextViews and one ImageView. bind resolves all
 * eight with findViewById in a fixed order and stops at the first one missing. inflate only builds
 * the tree and delegates to bind. Every field is final and set once by the private constructor, so
 * callers read child views through the fields and the root through getRoot.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.LeadingPriceView;

public final class ProductRecommendViewPanelLeadingPriceBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose covariant return type gives
   * callers the FrameLayout without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout leadingPriceAlready;

  /**
   * Typed as this module's LeadingPriceView, so the layout must declare that class or a subclass
   * under this ID, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LeadingPriceView leadingPriceAlreadyLpv;

  @NonNull
  public final TextView leadingPriceAlreadyText;

  @NonNull
  public final ImageView leadingPriceHead;

  @NonNull
  public final RelativeLayout leadingPriceNot;

  @NonNull
  public final LeadingPriceView leadingPriceNotLpv;

  @NonNull
  public final TextView leadingPriceNotText;

  @NonNull
  public final TextView tvLayoutNickname;

  private ProductRecommendViewPanelLeadingPriceBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout leadingPriceAlready,
      @NonNull LeadingPriceView leadingPriceAlreadyLpv, @NonNull TextView leadingPriceAlreadyText,
      @NonNull ImageView leadingPriceHead, @NonNull RelativeLayout leadingPriceNot,
      @NonNull LeadingPriceView leadingPriceNotLpv, @NonNull TextView leadingPriceNotText,
      @NonNull TextView tvLayoutNickname) {
    this.rootView = rootView;
    this.leadingPriceAlready = leadingPriceAlready;
    this.leadingPriceAlreadyLpv = leadingPriceAlreadyLpv;
    this.leadingPriceAlreadyText = leadingPriceAlreadyText;
    this.leadingPriceHead = leadingPriceHead;
    this.leadingPriceNot = leadingPriceNot;
    this.leadingPriceNotLpv = leadingPriceNotLpv;
    this.leadingPriceNotText = leadingPriceNotText;
    this.tvLayoutNickname = tvLayoutNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewPanelLeadingPriceBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so it survives the break, and it always holds the
    // last ID tried, which is the one that came back null.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the list is
      // reported. For example, with leading_price_head and tv_layout_nickname both absent, the
      // exception names leading_price_head.
      id = R.id.leading_price_already;
      RelativeLayout leadingPriceAlready = (RelativeLayout) rootView.findViewById(id);
      if (leadingPriceAlready == null) {
        break missingId;
      }

      id = R.id.leading_price_already_lpv;
      LeadingPriceView leadingPriceAlreadyLpv = (LeadingPriceView) rootView.findViewById(id);
      if (leadingPriceAlreadyLpv == null) {
        break missingId;
      }

      id = R.id.leading_price_already_text;
      TextView leadingPriceAlreadyText = (TextView) rootView.findViewById(id);
      if (leadingPriceAlreadyText == null) {
        break missingId;
      }

      id = R.id.leading_price_head;
      ImageView leadingPriceHead = (ImageView) rootView.findViewById(id);
      if (leadingPriceHead == null) {
        break missingId;
      }

      id = R.id.leading_price_not;
      RelativeLayout leadingPriceNot = (RelativeLayout) rootView.findViewById(id);
      if (leadingPriceNot == null) {
        break missingId;
      }

      id = R.id.leading_price_not_lpv;
      LeadingPriceView leadingPriceNotLpv = (LeadingPriceView) rootView.findViewById(id);
      if (leadingPriceNotLpv == null) {
        break missingId;
      }

      id = R.id.leading_price_not_text;
      TextView leadingPriceNotText = (TextView) rootView.findViewById(id);
      if (leadingPriceNotText == null) {
        break missingId;
      }

      id = R.id.tv_layout_nickname;
      TextView tvLayoutNickname = (TextView) rootView.findViewById(id);
      if (tvLayoutNickname == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout. A different root type throws
      // ClassCastException here, not the NullPointerException used for missing children.
      return new ProductRecommendViewPanelLeadingPriceBinding((FrameLayout) rootView,
          leadingPriceAlready, leadingPriceAlreadyLpv, leadingPriceAlreadyText, leadingPriceHead,
          leadingPriceNot, leadingPriceNotLpv, leadingPriceNotText, tvLayoutNickname);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // points at the layout entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the caller must attach
   * the returned root itself.
   */
  @NonNull
  public static ProductRecommendViewPanelLeadingPriceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewPanelLeadingPriceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets layout params be resolved against the parent
    // type. Attaching is done separately below and requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.product_recommend_view_panel_leading_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
