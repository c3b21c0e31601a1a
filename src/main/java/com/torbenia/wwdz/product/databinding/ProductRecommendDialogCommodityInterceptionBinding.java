/*
 * Wraps the commodity interception dialog layout,
 * R.layout.product_recommend_dialog_commodity_interception. inflate creates the tree and passes
 * its root to bind, which finds the title, the shop button and the content text by id and builds
 * the instance. All fields are final and set once in the private constructor.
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

public final class ProductRecommendDialogCommodityInterceptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvTitle;

  @NonNull
  public final RedBtnView rbvShop;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind, after every lookup has returned non-null.
   */
  private ProductRecommendDialogCommodityInterceptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvTitle, @NonNull RedBtnView rbvShop, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.dtvTitle = dtvTitle;
    this.rbvShop = rbvShop;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendDialogCommodityInterceptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root must be a ConstraintLayout, since bind casts it to that type. Attaching
   * through addView rather than through the inflater keeps the returned view the layout's own
   * root.
   */
  @NonNull
  public static ProductRecommendDialogCommodityInterceptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_recommend_dialog_commodity_interception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductRecommendDialogCommodityInterceptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups run in the order dtv_title, rbv_shop, tv_content. The first null skips the
    // rest and leaves its id for the error below.
    missingId: {
      id = R.id.dtv_title;
      DialogTitleView dtvTitle = rootView.findViewById(id);
      if (dtvTitle == null) {
        break missingId;
      }

      id = R.id.rbv_shop;
      RedBtnView rbvShop = rootView.findViewById(id);
      if (rbvShop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ProductRecommendDialogCommodityInterceptionBinding((ConstraintLayout) rootView,
          dtvTitle, rbvShop, tvContent);
    }
    // On failure the exception carries the resource name, for example of the form
    // package:id/tv_content when the content text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
