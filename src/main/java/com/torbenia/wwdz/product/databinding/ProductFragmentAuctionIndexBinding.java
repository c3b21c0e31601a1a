/*
 * Binds the auction index layout: a ConstraintLayout root holding an app bar header with a
 * collapsing title, a pager, a title text, a divider view, a banner, a search view, a float view,
 * a refresh layout and a tab layout. inflate creates the view tree, attaches it if asked, and
 * delegates to bind, which resolves all ten children by id in one pass. The first lookup that
 * returns null stops the pass, and that id's name becomes the message of the thrown
 * NullPointerException, so the lookup order decides which id is reported. Fields are final and
 * assigned once, so they keep the views found at bind time.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbenia.wwdz.common.view.CommonSearchView;
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.banner.WheelBannerView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.product.R;

public final class ProductFragmentAuctionIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablAuctionHeader;

  @NonNull
  public final CollapsingToolbarLayout ctlAuctionTitle;

  @NonNull
  public final CustomViewPager cvpAuctionPage;

  @NonNull
  public final TextView tvAuctionTitle;

  /**
   * Typed as plain View, so any view class carrying the v_line id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final WheelBannerView viewAuctionBanner;

  @NonNull
  public final CommonSearchView viewAuctionSearch;

  @NonNull
  public final FloatWindowBundleView viewFloat;

  @NonNull
  public final WwdzRefreshLayout wrlAuctionRefresh;

  @NonNull
  public final WTablayout wtlAuctionTab;

  private ProductFragmentAuctionIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablAuctionHeader,
      @NonNull CollapsingToolbarLayout ctlAuctionTitle, @NonNull CustomViewPager cvpAuctionPage,
      @NonNull TextView tvAuctionTitle, @NonNull View vLine,
      @NonNull WheelBannerView viewAuctionBanner, @NonNull CommonSearchView viewAuctionSearch,
      @NonNull FloatWindowBundleView viewFloat, @NonNull WwdzRefreshLayout wrlAuctionRefresh,
      @NonNull WTablayout wtlAuctionTab) {
    this.rootView = rootView;
    this.ablAuctionHeader = ablAuctionHeader;
    this.ctlAuctionTitle = ctlAuctionTitle;
    this.cvpAuctionPage = cvpAuctionPage;
    this.tvAuctionTitle = tvAuctionTitle;
    this.vLine = vLine;
    this.viewAuctionBanner = viewAuctionBanner;
    this.viewAuctionSearch = viewAuctionSearch;
    this.viewFloat = viewFloat;
    this.wrlAuctionRefresh = wrlAuctionRefresh;
    this.wtlAuctionTab = wtlAuctionTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentAuctionIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentAuctionIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the returned view is the layout's own root rather than
    // parent, and that root is what bind needs. Attaching happens separately below, and a null
    // parent with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_fragment_auction_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentAuctionIndexBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Lookups run top to bottom in this fixed order. For example, if both view_auction_banner
      // and wtl_auction_tab were absent, id holds R.id.view_auction_banner when the break happens,
      // and that name is reported.
      id = R.id.abl_auction_header;
      AppBarLayout ablAuctionHeader = rootView.findViewById(id);
      if (ablAuctionHeader == null) {
        break missingId;
      }

      id = R.id.ctl_auction_title;
      CollapsingToolbarLayout ctlAuctionTitle = rootView.findViewById(id);
      if (ctlAuctionTitle == null) {
        break missingId;
      }

      id = R.id.cvp_auction_page;
      CustomViewPager cvpAuctionPage = rootView.findViewById(id);
      if (cvpAuctionPage == null) {
        break missingId;
      }

      id = R.id.tv_auction_title;
      TextView tvAuctionTitle = rootView.findViewById(id);
      if (tvAuctionTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.view_auction_banner;
      WheelBannerView viewAuctionBanner = rootView.findViewById(id);
      if (viewAuctionBanner == null) {
        break missingId;
      }

      id = R.id.view_auction_search;
      CommonSearchView viewAuctionSearch = rootView.findViewById(id);
      if (viewAuctionSearch == null) {
        break missingId;
      }

      id = R.id.view_float;
      FloatWindowBundleView viewFloat = rootView.findViewById(id);
      if (viewFloat == null) {
        break missingId;
      }

      id = R.id.wrl_auction_refresh;
      WwdzRefreshLayout wrlAuctionRefresh = rootView.findViewById(id);
      if (wrlAuctionRefresh == null) {
        break missingId;
      }

      id = R.id.wtl_auction_tab;
      WTablayout wtlAuctionTab = rootView.findViewById(id);
      if (wtlAuctionTab == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The ConstraintLayout cast throws
      // ClassCastException if the layout root is some other type.
      return new ProductFragmentAuctionIndexBinding((ConstraintLayout) rootView, ablAuctionHeader,
          ctlAuctionTitle, cvpAuctionPage, tvAuctionTitle, vLine, viewAuctionBanner,
          viewAuctionSearch, viewFloat, wrlAuctionRefresh, wtlAuctionTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
