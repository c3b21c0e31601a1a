/*
 * Gives typed access to the login screen's close image, phone-login and logo images, the
 * tvLoginByWechat container and the LoginProtocolView, all under a ConstraintLayout root. inflate
 * builds the account_activity_login layout and hands its root to bind. bind checks the five
 * children in field order and constructs the holder only once every one is present. Each lookup
 * also casts, so a view with the right id but a different class raises ClassCastException rather
 * than the missing-view error.
 */
package com.torbenia.wwdz.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.view.LoginProtocolView;

public final class AccountActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivLoginByPhone;

    @NonNull
    public final ImageView ivLoginLogo;

    /**
     * Declared as a LinearLayout despite its tv prefix; bind casts the looked-up view to
     * LinearLayout, so the layout must keep that type.
     */
    @NonNull
    public final LinearLayout tvLoginByWechat;

    @NonNull
    public final LoginProtocolView viewProtocol;

    private AccountActivityLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivLoginByPhone,
            @NonNull ImageView ivLoginLogo, @NonNull LinearLayout tvLoginByWechat,
            @NonNull LoginProtocolView viewProtocol) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivLoginByPhone = ivLoginByPhone;
        this.ivLoginLogo = ivLoginLogo;
        this.tvLoginByWechat = tvLoginByWechat;
        this.viewProtocol = viewProtocol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the inflated root. Attaching
        // manually afterwards means bind gets the same input either way.
        View root = inflater.inflate(R.layout.account_activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block skips construction. id then holds the first missing view's id,
        // which becomes the exception message.
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_login_by_phone;
            ImageView ivLoginByPhone = (ImageView) rootView.findViewById(id);
            if (ivLoginByPhone == null) {
                break missingId;
            }

            id = R.id.iv_login_logo;
            ImageView ivLoginLogo = (ImageView) rootView.findViewById(id);
            if (ivLoginLogo == null) {
                break missingId;
            }

            id = R.id.tv_login_by_wechat;
            LinearLayout tvLoginByWechat = (LinearLayout) rootView.findViewById(id);
            if (tvLoginByWechat == null) {
                break missingId;
            }

            id = R.id.view_protocol;
            // view_protocol's runtime type must be the custom LoginProtocolView for this cast to
            // succeed.
            LoginProtocolView viewProtocol = (LoginProtocolView) rootView.findViewById(id);
            if (viewProtocol == null) {
                break missingId;
            }

            return new AccountActivityLoginBinding((ConstraintLayout) rootView, ivClose,
                    ivLoginByPhone, ivLoginLogo, tvLoginByWechat, viewProtocol);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
