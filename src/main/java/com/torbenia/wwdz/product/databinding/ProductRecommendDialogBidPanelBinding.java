/*
 * Binds a ConstraintLayout-rooted panel with twelve required children: four custom views from the
 * product view package, a nested ConstraintLayout, an EditText, a RelativeLayout, a RecyclerView
 * and four text views. inflate creates the tree and passes it to bind, which resolves each child
 * by id in field order and throws on the first one not found. After creation the holder only hands
 * out these references. It sets no listeners, text or adapter, so anything the views show must be
 * set through the fields.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.AuctionHeadStateView;
import com.torbenia.wwdz.product.view.AuctionRulesView;
import com.torbenia.wwdz.product.view.PanelLeadingPriceView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductRecommendDialogBidPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AuctionHeadStateView ahsvState;

  @NonNull
  public final AuctionRulesView arvRules;

  @NonNull
  public final ConstraintLayout clDefault;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final PanelLeadingPriceView plpvPrice;

  @NonNull
  public final RedBtnView rbvSubmit;

  @NonNull
  public final RelativeLayout rlOther;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSy;

  /**
   * Only bind constructs this, after confirming that each of the twelve children is non-null, so
   * every final public field stays non-null for the holder's lifetime.
   */
  private ProductRecommendDialogBidPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AuctionHeadStateView ahsvState, @NonNull AuctionRulesView arvRules,
      @NonNull ConstraintLayout clDefault, @NonNull EditText etMoney,
      @NonNull PanelLeadingPriceView plpvPrice, @NonNull RedBtnView rbvSubmit,
      @NonNull RelativeLayout rlOther, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull TextView tvOther, @NonNull TextView tvSy) {
    this.rootView = rootView;
    this.ahsvState = ahsvState;
    this.arvRules = arvRules;
    this.clDefault = clDefault;
    this.etMoney = etMoney;
    this.plpvPrice = plpvPrice;
    this.rbvSubmit = rbvSubmit;
    this.rlOther = rlOther;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvOther = tvOther;
    this.tvSy = tvSy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendDialogBidPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a free-standing root with no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendDialogBidPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; a true attachToParent adds the root below
    // and then requires a non-null parent, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_recommend_dialog_bid_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendDialogBidPanelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are missing the message names the
      // earliest; with ahsv_state present but arv_rules and tv_sy both absent, the break after
      // arv_rules reports arv_rules.
      id = R.id.ahsv_state;
      AuctionHeadStateView ahsvState = rootView.findViewById(id);
      if (ahsvState == null) {
        break missingId;
      }

      id = R.id.arv_rules;
      AuctionRulesView arvRules = rootView.findViewById(id);
      if (arvRules == null) {
        break missingId;
      }

      id = R.id.cl_default;
      ConstraintLayout clDefault = rootView.findViewById(id);
      if (clDefault == null) {
        break missingId;
      }

      id = R.id.et_money;
      // The generic findViewById infers EditText from this variable, so a plain TextView under
      // et_money throws ClassCastException here rather than the missing-view error.
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.plpv_price;
      PanelLeadingPriceView plpvPrice = rootView.findViewById(id);
      if (plpvPrice == null) {
        break missingId;
      }

      id = R.id.rbv_submit;
      RedBtnView rbvSubmit = rootView.findViewById(id);
      if (rbvSubmit == null) {
        break missingId;
      }

      id = R.id.rl_other;
      RelativeLayout rlOther = rootView.findViewById(id);
      if (rlOther == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_sy;
      TextView tvSy = rootView.findViewById(id);
      if (tvSy == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a ConstraintLayout
      // fails with ClassCastException even though every lookup passed.
      return new ProductRecommendDialogBidPanelBinding((ConstraintLayout) rootView, ahsvState,
          arvRules, clDefault, etMoney, plpvPrice, rbvSubmit, rlOther, rvList, tvCancel, tvHint,
          tvOther, tvSy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name comes from the root's Resources in the package:id/entry form, for example
    // package:id/tv_sy when tv_sy alone is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
