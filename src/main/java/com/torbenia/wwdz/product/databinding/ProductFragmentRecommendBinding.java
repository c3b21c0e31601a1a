/*
 * Binds the recommend layout's eleven required views, among them an app bar, a drawer layout, a
 * search view, a pager, a tab layout and a refresh layout. inflate creates the view tree,
 * optionally adds it to a parent, and always finishes by calling bind. bind searches the tree for
 * each id in a fixed order and leaves a labeled block at the first miss. It then throws with the
 * missing view's resource name, so a returned binding has every field set and never null.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbenia.wwdz.common.view.CommonSearchView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.CustomDrawerLayout;
import com.torbenia.wwdz.product.view.SearchFilterView;
import com.torbenia.wwdz.product.view.ShopHeadBgView;
import com.torbenia.wwdz.product.view.ShopHomeBottomView;
import com.torbenia.wwdz.product.view.TabTitleBarView;

/**
 * All eleven view fields plus the root are final, set once, and reachable only through an instance
 * built by bind.
 */
public final class ProductFragmentRecommendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout ablHeader;

    @NonNull
    public final CustomDrawerLayout cdlLayout;

    @NonNull
    public final CommonSearchView csvSearch;

    @NonNull
    public final CollapsingToolbarLayout ctlTitle;

    @NonNull
    public final CustomViewPager cvpPage;

    @NonNull
    public final SearchFilterView sfvFilter;

    @NonNull
    public final ShopHomeBottomView shbvBottom;

    @NonNull
    public final ShopHeadBgView thbvHeadBg;

    @NonNull
    public final TabTitleBarView ttbvTitle;

    @NonNull
    public final WwdzRefreshLayout wrlRefresh;

    @NonNull
    public final WTablayout wtlTab;

    /**
     * Takes views already proven non-null by bind; nothing else in the code creates this object.
     */
    private ProductFragmentRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout ablHeader,
            @NonNull CustomDrawerLayout cdlLayout, @NonNull CommonSearchView csvSearch,
            @NonNull CollapsingToolbarLayout ctlTitle, @NonNull CustomViewPager cvpPage,
            @NonNull SearchFilterView sfvFilter, @NonNull ShopHomeBottomView shbvBottom,
            @NonNull ShopHeadBgView thbvHeadBg, @NonNull TabTitleBarView ttbvTitle,
            @NonNull WwdzRefreshLayout wrlRefresh, @NonNull WTablayout wtlTab) {
        this.rootView = rootView;
        this.ablHeader = ablHeader;
        this.cdlLayout = cdlLayout;
        this.csvSearch = csvSearch;
        this.ctlTitle = ctlTitle;
        this.cvpPage = cvpPage;
        this.sfvFilter = sfvFilter;
        this.shbvBottom = shbvBottom;
        this.thbvHeadBg = thbvHeadBg;
        this.ttbvTitle = ttbvTitle;
        this.wrlRefresh = wrlRefresh;
        this.wtlTab = wtlTab;
    }

    /**
     * Gives back the ConstraintLayout that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated detached and without parent-derived
     * layout params.
     */
    @NonNull
    public static ProductFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductFragmentRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attachToRoot
        // stays false so the returned view is the layout root, not the parent.
        View root = inflater.inflate(R.layout.product_fragment_recommend, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, but it searches only under root, so the parent's other
        // children never satisfy a lookup.
        return bind(root);
    }

    @NonNull
    public static ProductFragmentRecommendBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be named in the exception.
        int id;
        // Each check breaks out of this block on null. For example, if the first ten views exist
        // but wtl_tab does not, all ten lookups succeed, then id is R.id.wtl_tab when the break
        // happens.
        missingId: {
            id = R.id.abl_header;
            AppBarLayout ablHeader = rootView.findViewById(id);
            if (ablHeader == null) {
                break missingId;
            }

            id = R.id.cdl_layout;
            CustomDrawerLayout cdlLayout = rootView.findViewById(id);
            if (cdlLayout == null) {
                break missingId;
            }

            // Views are typed by the local variable's class; the lookup result is assigned to that
            // type, so a view with the right id but an incompatible class fails with
            // ClassCastException rather than a null.
            id = R.id.csv_search;
            CommonSearchView csvSearch = rootView.findViewById(id);
            if (csvSearch == null) {
                break missingId;
            }

            id = R.id.ctl_title;
            CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
            if (ctlTitle == null) {
                break missingId;
            }

            id = R.id.cvp_page;
            CustomViewPager cvpPage = rootView.findViewById(id);
            if (cvpPage == null) {
                break missingId;
            }

            id = R.id.sfv_filter;
            SearchFilterView sfvFilter = rootView.findViewById(id);
            if (sfvFilter == null) {
                break missingId;
            }

            id = R.id.shbv_bottom;
            ShopHomeBottomView shbvBottom = rootView.findViewById(id);
            if (shbvBottom == null) {
                break missingId;
            }

            id = R.id.thbv_head_bg;
            ShopHeadBgView thbvHeadBg = rootView.findViewById(id);
            if (thbvHeadBg == null) {
                break missingId;
            }

            id = R.id.ttbv_title;
            TabTitleBarView ttbvTitle = rootView.findViewById(id);
            if (ttbvTitle == null) {
                break missingId;
            }

            id = R.id.wrl_refresh;
            WwdzRefreshLayout wrlRefresh = rootView.findViewById(id);
            if (wrlRefresh == null) {
                break missingId;
            }

            id = R.id.wtl_tab;
            WTablayout wtlTab = rootView.findViewById(id);
            if (wtlTab == null) {
                break missingId;
            }

            // Reached only after all eleven checks pass; the cast to ConstraintLayout throws
            // ClassCastException for any other root type.
            return new ProductFragmentRecommendBinding((ConstraintLayout) rootView, ablHeader, cdlLayout, csvSearch,
                    ctlTitle, cvpPage, sfvFilter, shbvBottom, thbvHeadBg, ttbvTitle, wrlRefresh, wtlTab);
        }
        // getResourceName converts the failing id into its package, type and entry name, which
        // makes the exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
