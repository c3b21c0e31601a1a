/*
 * Holds typed references to the ConstraintLayout root and five child views of the
 * search_fragment_result_auction layout. inflate builds that tree and hands the root to bind,
 * which resolves each child by ID and fails with a NullPointerException naming the first ID it
 * cannot find; bind also accepts a tree inflated elsewhere. The private constructor sets every
 * final field once, so each binding it returns is complete.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.AuctionTabSelectView;
import com.torbenia.wwdz.common.view.FloatWindowBundleView;
import com.torbenia.wwdz.common.view.ListGoTopView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.search.R;

public final class SearchFragmentResultAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView viewAuctionDate;

  @NonNull
  public final WwdzRefreshLayout viewAuctionRefresh;

  @NonNull
  public final FloatWindowBundleView viewFloat;

  @NonNull
  public final AuctionTabSelectView viewTabSelect;

  @NonNull
  public final ListGoTopView viewTop;

  private SearchFragmentResultAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView viewAuctionDate, @NonNull WwdzRefreshLayout viewAuctionRefresh,
      @NonNull FloatWindowBundleView viewFloat, @NonNull AuctionTabSelectView viewTabSelect,
      @NonNull ListGoTopView viewTop) {
    this.rootView = rootView;
    this.viewAuctionDate = viewAuctionDate;
    this.viewAuctionRefresh = viewAuctionRefresh;
    this.viewFloat = viewFloat;
    this.viewTabSelect = viewTabSelect;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentResultAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back unattached, and the root's own layout_
    // attributes have no container to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentResultAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.search_fragment_result_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentResultAuctionBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // Order matters for the error only: with view_auction_date present and view_auction_refresh
    // absent, id stays at view_auction_refresh, the break skips the last three lookups and the
    // constructor is not reached.
    missingId: {
      id = R.id.view_auction_date;
      RecyclerView viewAuctionDate = rootView.findViewById(id);
      if (viewAuctionDate == null) {
        break missingId;
      }

      id = R.id.view_auction_refresh;
      WwdzRefreshLayout viewAuctionRefresh = rootView.findViewById(id);
      if (viewAuctionRefresh == null) {
        break missingId;
      }

      id = R.id.view_float;
      FloatWindowBundleView viewFloat = rootView.findViewById(id);
      if (viewFloat == null) {
        break missingId;
      }

      id = R.id.view_tab_select;
      AuctionTabSelectView viewTabSelect = rootView.findViewById(id);
      if (viewTabSelect == null) {
        break missingId;
      }

      id = R.id.view_top;
      ListGoTopView viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new SearchFragmentResultAuctionBinding((ConstraintLayout) rootView, viewAuctionDate,
          viewAuctionRefresh, viewFloat, viewTabSelect, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
