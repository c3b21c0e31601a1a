/*
 * Binds the follow tab layout: a ConstraintLayout root containing a search view, a RecyclerView, a
 * plain View and a WwdzRefreshLayout, all found by id in bind. inflate builds the hierarchy and
 * delegates to bind. bind either returns an instance with all four fields set or throws, naming
 * the first id it could not find.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CommonSearchView;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.personal.R;

public final class PersonalFragmentTabFollowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonSearchView csvSearch;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Typed as plain View, so any widget with id v_line satisfies the lookup.
     */
    @NonNull
    public final View vLine;

    /**
     * Unlike in the payment-income binding, the refresh layout here is a child found by id, not
     * the root.
     */
    @NonNull
    public final WwdzRefreshLayout wrlRefresh;

    private PersonalFragmentTabFollowBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonSearchView csvSearch, @NonNull RecyclerView rvList, @NonNull View vLine,
            @NonNull WwdzRefreshLayout wrlRefresh) {
        this.rootView = rootView;
        this.csvSearch = csvSearch;
        this.rvList = rvList;
        this.vLine = vLine;
        this.wrlRefresh = wrlRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentTabFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentTabFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_fragment_tab_follow, parent, false);
        // attachToParent true requires a non-null parent; the root is added before bind runs, so
        // it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentTabFollowBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run csv_search, rv_list, v_line, then wrl_refresh. If rv_list and wrl_refresh
        // were both absent, the message would name only rv_list, since the first break ends the
        // search.
        missingId: {
            id = R.id.csv_search;
            CommonSearchView csvSearch = rootView.findViewById(id);
            if (csvSearch == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.wrl_refresh;
            WwdzRefreshLayout wrlRefresh = rootView.findViewById(id);
            if (wrlRefresh == null) {
                break missingId;
            }

            // The root cast comes after all four lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException only once every child was found.
            return new PersonalFragmentTabFollowBinding((ConstraintLayout) rootView, csvSearch,
                    rvList, vLine, wrlRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
