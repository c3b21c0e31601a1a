/*
 * Binds the personal auction layout's four required views: a RecyclerView, an empty-state view, a
 * refresh layout and a selection view. inflate builds the view tree from the layout and hands it
 * to bind. bind checks each view in turn and throws on the first one absent, naming it, so a
 * returned binding always has every field set.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.RVEmptyView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.PersonalAuctionSelectView;

/**
 * The fields are final and only the static factories can build an instance, so a binding never
 * changes which views it points to.
 */
public final class ProductFragmentPersonalAuctionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvPersonalData;

    @NonNull
    public final RVEmptyView viewEmpty;

    @NonNull
    public final WwdzRefreshLayout viewPersonalRefresh;

    @NonNull
    public final PersonalAuctionSelectView viewSelect;

    /**
     * Only bind calls this constructor, after each argument has passed its null check.
     */
    private ProductFragmentPersonalAuctionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvPersonalData, @NonNull RVEmptyView viewEmpty,
            @NonNull WwdzRefreshLayout viewPersonalRefresh, @NonNull PersonalAuctionSelectView viewSelect) {
        this.rootView = rootView;
        this.rvPersonalData = rvPersonalData;
        this.viewEmpty = viewEmpty;
        this.viewPersonalRefresh = viewPersonalRefresh;
        this.viewSelect = viewSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root detached and without parent layout params; attaching it is the caller's job.
     */
    @NonNull
    public static ProductFragmentPersonalAuctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductFragmentPersonalAuctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent, which is what bind expects.
        View root = inflater.inflate(R.layout.product_fragment_personal_auction, parent, false);
        // A true attachToParent with a null parent throws NullPointerException from addView before
        // any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductFragmentPersonalAuctionBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be named in the exception.
        int id;
        // Lookups run in the order rv_personal_data, view_empty, view_personal_refresh,
        // view_select. The first null breaks out, so for example a missing view_empty stops the
        // method before view_personal_refresh is even searched.
        missingId: {
            id = R.id.rv_personal_data;
            RecyclerView rvPersonalData = rootView.findViewById(id);
            if (rvPersonalData == null) {
                break missingId;
            }

            id = R.id.view_empty;
            RVEmptyView viewEmpty = rootView.findViewById(id);
            if (viewEmpty == null) {
                break missingId;
            }

            id = R.id.view_personal_refresh;
            WwdzRefreshLayout viewPersonalRefresh = rootView.findViewById(id);
            if (viewPersonalRefresh == null) {
                break missingId;
            }

            id = R.id.view_select;
            PersonalAuctionSelectView viewSelect = rootView.findViewById(id);
            if (viewSelect == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ProductFragmentPersonalAuctionBinding((ConstraintLayout) rootView, rvPersonalData, viewEmpty,
                    viewPersonalRefresh, viewSelect);
        }
        // id still holds the lookup that failed, so its resource name identifies exactly which
        // view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
