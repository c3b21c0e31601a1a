/*
 * Binds the common head layout of the new auction screen, rooted in a LinearLayout, to two
 * LinearLayouts, a RecyclerView and two custom views. These are an AuctionBannerOrResourceView and
 * an AuctionSpecialView. inflate creates the root without attaching it, adds it to parent when
 * requested, and passes it to bind. bind resolves the five children by id in the order written. It
 * returns a holder whose fields are all non-null, or throws a NullPointerException naming the
 * first missing id. Callers reach the custom views through the public fields to configure them
 * after binding.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.newauction.AuctionBannerOrResourceView;
import com.torbenia.wwdz.product.view.newauction.AuctionSpecialView;

public final class ProductViewNewAuctionCommonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kingkongLayout;

  @NonNull
  public final LinearLayout llAuctionSearch;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds the custom banner view directly, so callers can configure it without a cast. bind fails
   * with ClassCastException if view_common_banner is another class.
   */
  @NonNull
  public final AuctionBannerOrResourceView viewCommonBanner;

  /**
   * Same rule as the banner field: the view under view_common_special must be an
   * AuctionSpecialView or the assignment in bind throws.
   */
  @NonNull
  public final AuctionSpecialView viewCommonSpecial;

  private ProductViewNewAuctionCommonHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kingkongLayout, @NonNull LinearLayout llAuctionSearch,
      @NonNull RecyclerView recycleView, @NonNull AuctionBannerOrResourceView viewCommonBanner,
      @NonNull AuctionSpecialView viewCommonSpecial) {
    this.rootView = rootView;
    this.kingkongLayout = kingkongLayout;
    this.llAuctionSearch = llAuctionSearch;
    this.recycleView = recycleView;
    this.viewCommonBanner = viewCommonBanner;
    this.viewCommonSpecial = viewCommonSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewNewAuctionCommonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewNewAuctionCommonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while
    // keeping the returned view as the root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.product_view_new_auction_common_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewNewAuctionCommonHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups stop at the first missing id, and id still holds it. For example, if
    // recycle_view is absent, the message names recycle_view and the two custom views are never
    // looked up.
    missingId: {
      id = R.id.kingkong_layout;
      LinearLayout kingkongLayout = rootView.findViewById(id);
      if (kingkongLayout == null) {
        break missingId;
      }

      id = R.id.ll_auction_search;
      LinearLayout llAuctionSearch = rootView.findViewById(id);
      if (llAuctionSearch == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.view_common_banner;
      AuctionBannerOrResourceView viewCommonBanner = rootView.findViewById(id);
      if (viewCommonBanner == null) {
        break missingId;
      }

      id = R.id.view_common_special;
      AuctionSpecialView viewCommonSpecial = rootView.findViewById(id);
      if (viewCommonSpecial == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all five children are found, so
      // a wrong root type surfaces as ClassCastException, not as a missing-view error.
      return new ProductViewNewAuctionCommonHeadBinding((LinearLayout) rootView, kingkongLayout,
          llAuctionSearch, recycleView, viewCommonBanner, viewCommonSpecial);
    }
    // The error reports getResourceName's package:type/entry string for the failing id rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
