/*
 * Binds a layout whose root is a RadioGroup holding four RadioButtons, and exposes each button as
 * a final field. Both inflate overloads lead to bind. bind looks up each button by id and builds
 * the binding, or throws with the name of the first id it cannot find. getRoot hands back the
 * RadioGroup so the caller can place it or read the checked button.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

/**
 * Binding for product_view_new_auction_tab_select: the four sort tabs in one RadioGroup.
 */
public final class ProductViewNewAuctionTabSelectBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbtNewAuctionJjjp;

  @NonNull
  public final RadioButton rbtNewAuctionNew;

  @NonNull
  public final RadioButton rbtNewAuctionPrice;

  @NonNull
  public final RadioButton rbtNewAuctionZonghe;

  private ProductViewNewAuctionTabSelectBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbtNewAuctionJjjp, @NonNull RadioButton rbtNewAuctionNew, @NonNull RadioButton rbtNewAuctionPrice, @NonNull RadioButton rbtNewAuctionZonghe) {
    this.rootView = rootView;
    this.rbtNewAuctionJjjp = rbtNewAuctionJjjp;
    this.rbtNewAuctionNew = rbtNewAuctionNew;
    this.rbtNewAuctionPrice = rbtNewAuctionPrice;
    this.rbtNewAuctionZonghe = rbtNewAuctionZonghe;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionTabSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unparented view that is not attached; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionTabSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_view_new_auction_tab_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionTabSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the labeled block, id
    // still holds the id that was not found. Only the first missing button is reported; later ones
    // are not checked.
    missingId: {
      id = R.id.rbt_new_auction_jjjp;
      RadioButton rbtNewAuctionJjjp = rootView.findViewById(id);
      if (rbtNewAuctionJjjp == null) {
        break missingId;
      }

      id = R.id.rbt_new_auction_new;
      RadioButton rbtNewAuctionNew = rootView.findViewById(id);
      if (rbtNewAuctionNew == null) {
        break missingId;
      }

      id = R.id.rbt_new_auction_price;
      RadioButton rbtNewAuctionPrice = rootView.findViewById(id);
      if (rbtNewAuctionPrice == null) {
        break missingId;
      }

      id = R.id.rbt_new_auction_zonghe;
      RadioButton rbtNewAuctionZonghe = rootView.findViewById(id);
      if (rbtNewAuctionZonghe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RadioGroup; any other root type throws
      // ClassCastException here.
      return new ProductViewNewAuctionTabSelectBinding((RadioGroup) rootView, rbtNewAuctionJjjp, rbtNewAuctionNew, rbtNewAuctionPrice, rbtNewAuctionZonghe);
    }
    // getResourceName gives the full "package:type/name" form, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
