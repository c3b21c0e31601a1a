/*
 * Binds the auction home layout's nine required child views into one object so callers reach them
 * through typed final fields instead of repeated lookups. Callers either pass an already inflated
 * root to bind, or call inflate, which inflates the layout, optionally attaches it to a parent,
 * and then calls bind. bind looks up each view in a fixed order and stops at the first one that is
 * absent. It then throws with that view's resource name, so a half-filled binding is never
 * returned.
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
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.AuctionCommonHeadView;
import com.torbenia.wwdz.product.view.newauction.AuctionTopBidBtnView;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind
 * or from inflate through bind.
 */
public final class ProductFragmentParentAuctionHomeBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root view to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablAuctionHeader;

    @NonNull
    public final CollapsingToolbarLayout ctlAuctionTitle;

    /**
     * Holds the included view's own binding rather than a bare View, so its children are reached
     * through BaseViewLineBinding.
     */
    @NonNull
    public final BaseViewLineBinding line;

    @NonNull
    public final TextView tvAuctionTitle;

    @NonNull
    public final AuctionTopBidBtnView viewBidLayout;

    @NonNull
    public final AuctionCommonHeadView viewCommonHead;

    @NonNull
    public final CustomViewPager viewPage;

    @NonNull
    public final WTablayout viewTab;

    @NonNull
    public final WwdzRefreshLayout wrlAuctionRefresh;

    private ProductFragmentParentAuctionHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout ablAuctionHeader, @NonNull CollapsingToolbarLayout ctlAuctionTitle,
            @NonNull BaseViewLineBinding line, @NonNull TextView tvAuctionTitle,
            @NonNull AuctionTopBidBtnView viewBidLayout, @NonNull AuctionCommonHeadView viewCommonHead,
            @NonNull CustomViewPager viewPage, @NonNull WTablayout viewTab,
            @NonNull WwdzRefreshLayout wrlAuctionRefresh) {
        this.rootView = rootView;
        this.ablAuctionHeader = ablAuctionHeader;
        this.ctlAuctionTitle = ctlAuctionTitle;
        this.line = line;
        this.tvAuctionTitle = tvAuctionTitle;
        this.viewBidLayout = viewBidLayout;
        this.viewCommonHead = viewCommonHead;
        this.viewPage = viewPage;
        this.viewTab = viewTab;
        this.wrlAuctionRefresh = wrlAuctionRefresh;
    }

    /**
     * Returns the very object that was passed to bind, so the caller uses this view instead of
     * inflating the layout again.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated root gets no parent-derived layout params and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ProductFragmentParentAuctionHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductFragmentParentAuctionHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // the parent's type while leaving attachment to the next step.
        View root = inflater.inflate(R.layout.product_fragment_parent_auction_home, parent, false);
        // parent must be non-null when attachToParent is true; otherwise addView on null throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductFragmentParentAuctionHomeBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be named in the exception.
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the remaining
        // lookups; only a run where all nine views are found reaches the return inside it.
        missingId: {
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

            // The included view is fetched as a plain View first, so the null check works the same
            // way as for the other views.
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }
            // The found view is handed to BaseViewLineBinding.bind, so the line field exposes that
            // binding instead of the raw view.
            BaseViewLineBinding binding_line = BaseViewLineBinding.bind(line);

            id = R.id.tv_auction_title;
            TextView tvAuctionTitle = rootView.findViewById(id);
            if (tvAuctionTitle == null) {
                break missingId;
            }

            id = R.id.view_bid_layout;
            AuctionTopBidBtnView viewBidLayout = rootView.findViewById(id);
            if (viewBidLayout == null) {
                break missingId;
            }

            id = R.id.view_common_head;
            AuctionCommonHeadView viewCommonHead = rootView.findViewById(id);
            if (viewCommonHead == null) {
                break missingId;
            }

            id = R.id.view_page;
            CustomViewPager viewPage = rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            id = R.id.view_tab;
            WTablayout viewTab = rootView.findViewById(id);
            if (viewTab == null) {
                break missingId;
            }

            id = R.id.wrl_auction_refresh;
            WwdzRefreshLayout wrlAuctionRefresh = rootView.findViewById(id);
            if (wrlAuctionRefresh == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // every id was found under it.
            return new ProductFragmentParentAuctionHomeBinding((ConstraintLayout) rootView, ablAuctionHeader,
                    ctlAuctionTitle, binding_line, tvAuctionTitle, viewBidLayout, viewCommonHead, viewPage, viewTab,
                    wrlAuctionRefresh);
        }
        // Turns the int id into a readable name. For example, if abl_auction_header and
        // ctl_auction_title are found but line is not, id still holds R.id.line, so the message
        // names line and none of the later lookups run.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise on bind and on both
        // inflate methods.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
