/*
 * Binds the payment-income layout, whose root is a WwdzRefreshLayout with a RecyclerView of id
 * rv_list in its subtree. bind performs a single id lookup and reuses the root itself for the
 * refresh field.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.personal.R;

public final class PersonalFragmentPaymentIncomeBinding implements ViewBinding {
    @NonNull
    private final WwdzRefreshLayout rootView;

    @NonNull
    public final RecyclerView rvList;

    /**
     * Same object as rootView; it is never looked up by id.
     */
    @NonNull
    public final WwdzRefreshLayout viewRefresh;

    private PersonalFragmentPaymentIncomeBinding(@NonNull WwdzRefreshLayout rootView,
            @NonNull RecyclerView rvList, @NonNull WwdzRefreshLayout viewRefresh) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.viewRefresh = viewRefresh;
    }

    @Override
    @NonNull
    public WwdzRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentPaymentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentPaymentIncomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_fragment_payment_income, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentPaymentIncomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // view_refresh is not searched for, because the refresh layout is the root itself, so
            // bind casts rootView instead; only rv_list can trigger the missing-view error.
            WwdzRefreshLayout viewRefresh = (WwdzRefreshLayout) rootView;

            // Both casts throw ClassCastException if the root is not a WwdzRefreshLayout. Since
            // rootView and viewRefresh are one object, getRoot() and viewRefresh always refer to
            // the same view.
            return new PersonalFragmentPaymentIncomeBinding((WwdzRefreshLayout) rootView, rvList,
                    viewRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
