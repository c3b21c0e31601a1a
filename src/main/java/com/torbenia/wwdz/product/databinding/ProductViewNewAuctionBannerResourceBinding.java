/*
 * Binds the auction banner resource layout, rooted in a ConstraintLayout, to a CardView, a
 * LinearLayout, a WheelBannerView and a plain View. Both inflate overloads inflate without
 * attaching, add the root to parent when asked, and call bind. bind finds each of the four
 * children by id, in the order written, and builds the holder. If any one is absent, it throws a
 * NullPointerException whose message carries that id's resource name. Callers use the public
 * fields to fill the banner and show or hide the other parts.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.banner.WheelBannerView;
import com.torbenia.wwdz.product.R;

public final class ProductViewNewAuctionBannerResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clBanner;

  @NonNull
  public final LinearLayout llNewAuctionResource;

  @NonNull
  public final WheelBannerView viewNewAuctionBanner;

  /**
   * Typed as plain View, so any view class under view_special_line is accepted. Only its absence
   * makes bind fail.
   */
  @NonNull
  public final View viewSpecialLine;

  private ProductViewNewAuctionBannerResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clBanner, @NonNull LinearLayout llNewAuctionResource,
      @NonNull WheelBannerView viewNewAuctionBanner, @NonNull View viewSpecialLine) {
    this.rootView = rootView;
    this.clBanner = clBanner;
    this.llNewAuctionResource = llNewAuctionResource;
    this.viewNewAuctionBanner = viewNewAuctionBanner;
    this.viewSpecialLine = viewSpecialLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionBannerResourceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionBannerResourceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and its params still come from
    // parent. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_view_new_auction_banner_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionBannerResourceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves the failing id in it. For example, if
    // cl_banner is found but ll_new_auction_resource is not, the error names
    // ll_new_auction_resource.
    missingId: {
      id = R.id.cl_banner;
      CardView clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.ll_new_auction_resource;
      LinearLayout llNewAuctionResource = rootView.findViewById(id);
      if (llNewAuctionResource == null) {
        break missingId;
      }

      id = R.id.view_new_auction_banner;
      // findViewById's result is cast to WheelBannerView on assignment, so a view of another class
      // under this id throws ClassCastException rather than a missing-view error.
      WheelBannerView viewNewAuctionBanner = rootView.findViewById(id);
      if (viewNewAuctionBanner == null) {
        break missingId;
      }

      id = R.id.view_special_line;
      View viewSpecialLine = rootView.findViewById(id);
      if (viewSpecialLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Another root type throws ClassCastException only
      // after all four lookups succeed.
      return new ProductViewNewAuctionBannerResourceBinding((ConstraintLayout) rootView, clBanner,
          llNewAuctionResource, viewNewAuctionBanner, viewSpecialLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
