/*
 * Binds the product_dialog_earnest_money layout: a DialogTitleView, a RedBtnView and two TextViews
 * under a ConstraintLayout root. inflate builds the layout and hands the root to bind. bind checks
 * the four ids in field order and either builds an instance with all four references or throws,
 * naming the first absent id.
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

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.DialogTitleView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductDialogEarnestMoneyBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose override narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvTitle;

  @NonNull
  public final RedBtnView rbvPayMoney;

  @NonNull
  public final TextView tvMoneyContent;

  @NonNull
  public final TextView tvMoneyTitle;

  private ProductDialogEarnestMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvTitle, @NonNull RedBtnView rbvPayMoney,
      @NonNull TextView tvMoneyContent, @NonNull TextView tvMoneyTitle) {
    this.rootView = rootView;
    this.dtvTitle = dtvTitle;
    this.rbvPayMoney = rbvPayMoney;
    this.tvMoneyContent = tvMoneyContent;
    this.tvMoneyTitle = tvMoneyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes give no layout params until it is
    // added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogEarnestMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_dialog_earnest_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogEarnestMoneyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // If tv_money_content is absent, dtv_title and rbv_pay_money are found, id ends at
    // R.id.tv_money_content, and tv_money_title is not searched.
    missingId: {
      id = R.id.dtv_title;
      DialogTitleView dtvTitle = rootView.findViewById(id);
      if (dtvTitle == null) {
        break missingId;
      }

      id = R.id.rbv_pay_money;
      RedBtnView rbvPayMoney = rootView.findViewById(id);
      if (rbvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_content;
      TextView tvMoneyContent = rootView.findViewById(id);
      if (tvMoneyContent == null) {
        break missingId;
      }

      id = R.id.tv_money_title;
      TextView tvMoneyTitle = rootView.findViewById(id);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new ProductDialogEarnestMoneyBinding((ConstraintLayout) rootView, dtvTitle, rbvPayMoney,
          tvMoneyContent, tvMoneyTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
