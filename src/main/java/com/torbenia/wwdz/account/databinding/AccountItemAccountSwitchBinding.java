/*
 * Binds one row of the account-switch list under a ConstraintLayout: two images and three text
 * views. Rows are produced either through inflate or by calling bind on an existing view. Both
 * routes converge on bind, which verifies the five children and returns the holder.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;

public final class AccountItemAccountSwitchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSwitchHead;

    @NonNull
    public final ImageView ivSwitchSelect;

    @NonNull
    public final TextView tvSwitchCur;

    @NonNull
    public final TextView tvSwitchName;

    @NonNull
    public final TextView tvSwitchPhone;

    private AccountItemAccountSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSwitchHead, @NonNull ImageView ivSwitchSelect,
            @NonNull TextView tvSwitchCur, @NonNull TextView tvSwitchName,
            @NonNull TextView tvSwitchPhone) {
        this.rootView = rootView;
        this.ivSwitchHead = ivSwitchHead;
        this.ivSwitchSelect = ivSwitchSelect;
        this.tvSwitchCur = tvSwitchCur;
        this.tvSwitchName = tvSwitchName;
        this.tvSwitchPhone = tvSwitchPhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the row root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemAccountSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, and the flag is applied afterwards, so the view
        // returned by the inflater is the row itself.
        View root = inflater.inflate(R.layout.account_item_account_switch, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemAccountSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. A break on the first null leaves id set to that view, and
        // later views are not searched.
        missingId: {
            id = R.id.iv_switch_head;
            ImageView ivSwitchHead = (ImageView) rootView.findViewById(id);
            if (ivSwitchHead == null) {
                break missingId;
            }

            id = R.id.iv_switch_select;
            ImageView ivSwitchSelect = (ImageView) rootView.findViewById(id);
            if (ivSwitchSelect == null) {
                break missingId;
            }

            id = R.id.tv_switch_cur;
            TextView tvSwitchCur = (TextView) rootView.findViewById(id);
            if (tvSwitchCur == null) {
                break missingId;
            }

            id = R.id.tv_switch_name;
            TextView tvSwitchName = (TextView) rootView.findViewById(id);
            if (tvSwitchName == null) {
                break missingId;
            }

            id = R.id.tv_switch_phone;
            TextView tvSwitchPhone = (TextView) rootView.findViewById(id);
            if (tvSwitchPhone == null) {
                break missingId;
            }

            // The holder is built only after all five children were found, so none of its fields
            // is null.
            return new AccountItemAccountSwitchBinding((ConstraintLayout) rootView, ivSwitchHead,
                    ivSwitchSelect, tvSwitchCur, tvSwitchName, tvSwitchPhone);
        }
        // Converts the stored int id to its resource name so the exception states which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
