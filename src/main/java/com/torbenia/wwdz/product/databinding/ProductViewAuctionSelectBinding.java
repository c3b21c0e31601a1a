/*
 * Binds the auction selection layout, whose root is a RadioGroup, to its four RadioButtons so
 * callers can read or set the selected option without looking views up. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind. bind
 * checks each button id in turn and throws a NullPointerException with the missing id's resource
 * name, or casts the root to RadioGroup and returns the holder.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductViewAuctionSelectBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbtAuctionComplex;

  @NonNull
  public final RadioButton rbtAuctionJjjp;

  @NonNull
  public final RadioButton rbtAuctionNew;

  @NonNull
  public final RadioButton rbtAuctionPrice;

  private ProductViewAuctionSelectBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbtAuctionComplex, @NonNull RadioButton rbtAuctionJjjp,
      @NonNull RadioButton rbtAuctionNew, @NonNull RadioButton rbtAuctionPrice) {
    this.rootView = rootView;
    this.rbtAuctionComplex = rbtAuctionComplex;
    this.rbtAuctionJjjp = rbtAuctionJjjp;
    this.rbtAuctionNew = rbtAuctionNew;
    this.rbtAuctionPrice = rbtAuctionPrice;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewAuctionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewAuctionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the RadioGroup itself and not parent. Passing
    // parent only supplies layout params, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.product_view_auction_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewAuctionSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight past the return to the shared error path.
    // Because id is updated before each lookup, the error names the first missing button, e.g.
    // rbt_auction_new when the first two are found.
    missingId: {
      id = R.id.rbt_auction_complex;
      RadioButton rbtAuctionComplex = rootView.findViewById(id);
      if (rbtAuctionComplex == null) {
        break missingId;
      }

      id = R.id.rbt_auction_jjjp;
      RadioButton rbtAuctionJjjp = rootView.findViewById(id);
      if (rbtAuctionJjjp == null) {
        break missingId;
      }

      id = R.id.rbt_auction_new;
      RadioButton rbtAuctionNew = rootView.findViewById(id);
      if (rbtAuctionNew == null) {
        break missingId;
      }

      id = R.id.rbt_auction_price;
      RadioButton rbtAuctionPrice = rootView.findViewById(id);
      if (rbtAuctionPrice == null) {
        break missingId;
      }

      // A root that is not a RadioGroup throws ClassCastException here, even when all four buttons
      // were found.
      return new ProductViewAuctionSelectBinding((RadioGroup) rootView, rbtAuctionComplex,
          rbtAuctionJjjp, rbtAuctionNew, rbtAuctionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
