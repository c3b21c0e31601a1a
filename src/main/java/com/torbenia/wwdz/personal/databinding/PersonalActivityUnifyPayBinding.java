/*
 * Inflates the personal_activity_unify_pay layout and holds its NestedScrollView root, a
 * PayWayView and four TextViews in final fields. inflate always hands the new root to bind, and
 * bind builds the binding only after all five lookups succeed, otherwise throwing with the missing
 * view's resource name.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.pay.view.PayWayView;

public final class PersonalActivityUnifyPayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up as PayWayView, so a view of another class under this ID throws ClassCastException in
   * bind rather than reaching this field.
   */
  @NonNull
  public final PayWayView payWayView;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvPriceSymbol;

  private PersonalActivityUnifyPayBinding(@NonNull NestedScrollView rootView,
      @NonNull PayWayView payWayView, @NonNull TextView tvConfirmPay,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvPriceSymbol) {
    this.rootView = rootView;
    this.payWayView = payWayView;
    this.tvConfirmPay = tvConfirmPay;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvPriceSymbol = tvPriceSymbol;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityUnifyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityUnifyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; the add below happens only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.personal_activity_unify_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityUnifyPayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // A null from any lookup breaks out with id holding that ID and skips the lookups after it, so
    // a layout missing both tv_goods_name and tv_price_symbol reports only tv_goods_name.
    missingId: {
      id = R.id.pay_way_view;
      PayWayView payWayView = rootView.findViewById(id);
      if (payWayView == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = rootView.findViewById(id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_price;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = rootView.findViewById(id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new PersonalActivityUnifyPayBinding((NestedScrollView) rootView, payWayView,
          tvConfirmPay, tvGoodsName, tvGoodsPrice, tvPriceSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
