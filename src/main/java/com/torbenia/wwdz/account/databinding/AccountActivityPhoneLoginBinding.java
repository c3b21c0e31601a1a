/*
 * Wraps the phone-login layout as final typed fields: a RelativeLayout holding the phone and code
 * inputs, a clear icon, the get-code and login text views, a logo, an edit container and the
 * protocol view. Inflation and binding follow one path. inflate creates
 * account_activity_phone_login and passes the root to bind, which fetches the eight children one
 * by one. bind either returns a fully populated binding or throws, naming the first absent id. No
 * field can be null once the constructor runs, so callers need no null checks.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.view.LoginProtocolView;

public final class AccountActivityPhoneLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etInputMsgCode;

    @NonNull
    public final EditText etInputPhone;

    @NonNull
    public final ImageView ivAppLogo;

    @NonNull
    public final ImageView ivClearIcon;

    @NonNull
    public final LinearLayout llEditContainer;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView tvPhoneLogin;

    @NonNull
    public final LoginProtocolView viewProtocol;

    /**
     * The constructor is private, so bind is the only way to create an instance, and every
     * argument has already passed its null check.
     */
    private AccountActivityPhoneLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etInputMsgCode, @NonNull EditText etInputPhone,
            @NonNull ImageView ivAppLogo, @NonNull ImageView ivClearIcon,
            @NonNull LinearLayout llEditContainer, @NonNull TextView tvGetCode,
            @NonNull TextView tvPhoneLogin, @NonNull LoginProtocolView viewProtocol) {
        this.rootView = rootView;
        this.etInputMsgCode = etInputMsgCode;
        this.etInputPhone = etInputPhone;
        this.ivAppLogo = ivAppLogo;
        this.ivClearIcon = ivClearIcon;
        this.llEditContainer = llEditContainer;
        this.tvGetCode = tvGetCode;
        this.tvPhoneLogin = tvPhoneLogin;
        this.viewProtocol = viewProtocol;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root is created standalone and receives no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs; the optional attach is done next.
        View root = inflater.inflate(R.layout.account_activity_phone_login, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityPhoneLoginBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups share id so that the failure path after the block can name whichever
        // one broke out. When all are found, the return inside the block skips that path.
        missingId: {
            id = R.id.et_input_msg_code;
            EditText etInputMsgCode = (EditText) rootView.findViewById(id);
            if (etInputMsgCode == null) {
                break missingId;
            }

            id = R.id.et_input_phone;
            EditText etInputPhone = (EditText) rootView.findViewById(id);
            if (etInputPhone == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            ImageView ivAppLogo = (ImageView) rootView.findViewById(id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_clear_icon;
            ImageView ivClearIcon = (ImageView) rootView.findViewById(id);
            if (ivClearIcon == null) {
                break missingId;
            }

            id = R.id.ll_edit_container;
            LinearLayout llEditContainer = (LinearLayout) rootView.findViewById(id);
            if (llEditContainer == null) {
                break missingId;
            }

            id = R.id.tv_get_code;
            TextView tvGetCode = (TextView) rootView.findViewById(id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.tv_phone_login;
            TextView tvPhoneLogin = (TextView) rootView.findViewById(id);
            if (tvPhoneLogin == null) {
                break missingId;
            }

            id = R.id.view_protocol;
            // The cast requires view_protocol to be inflated as a LoginProtocolView; a different
            // class throws ClassCastException before the null check runs.
            LoginProtocolView viewProtocol = (LoginProtocolView) rootView.findViewById(id);
            if (viewProtocol == null) {
                break missingId;
            }

            return new AccountActivityPhoneLoginBinding((RelativeLayout) rootView, etInputMsgCode,
                    etInputPhone, ivAppLogo, ivClearIcon, llEditContainer, tvGetCode, tvPhoneLogin,
                    viewProtocol);
        }
        // Reached only via a break. If the phone input is the first missing view, the message ends
        // with a name such as package:id/et_input_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
