/*
 * Binds the views of the account-switch layout to typed fields. Both inflate overloads lead into
 * bind, which looks up each required child by id. It builds the holder only if all three children
 * exist; otherwise it throws with the name of the missing id.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;

public final class AccountActivityAppAccountSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAccountList;

    @NonNull
    public final TextView tvGoSwitch;

    @NonNull
    public final TextView tvSwitchDesc;

    private AccountActivityAppAccountSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAccountList, @NonNull TextView tvGoSwitch,
            @NonNull TextView tvSwitchDesc) {
        this.rootView = rootView;
        this.rvAccountList = rvAccountList;
        this.tvGoSwitch = tvGoSwitch;
        this.tvSwitchDesc = tvSwitchDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityAppAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityAppAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. Attaching is done by
        // hand below so that bind receives the inflated root, because inflating with attach true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.account_activity_app_account_switch, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityAppAccountSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes id before its lookup, so breaking out of this block leaves id pointing
        // at the first absent view.
        missingId: {
            id = R.id.rv_account_list;
            RecyclerView rvAccountList = (RecyclerView) rootView.findViewById(id);
            if (rvAccountList == null) {
                break missingId;
            }

            id = R.id.tv_go_switch;
            TextView tvGoSwitch = (TextView) rootView.findViewById(id);
            if (tvGoSwitch == null) {
                break missingId;
            }

            id = R.id.tv_switch_desc;
            TextView tvSwitchDesc = (TextView) rootView.findViewById(id);
            if (tvSwitchDesc == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new AccountActivityAppAccountSwitchBinding((ConstraintLayout) rootView,
                    rvAccountList, tvGoSwitch, tvSwitchDesc);
        }
        // getResourceName turns the int id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
