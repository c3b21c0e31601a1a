/*
 * Wraps the pay keyboard dialog layout in a holder with one final field per required child view.
 * inflate loads the layout and delegates to bind, which finds each of the seven children by id in
 * a fixed order. The holder is constructed only when all seven are present. Fields are set once in
 * the private constructor, so callers read views through the holder instead of calling
 * findViewById repeatedly.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.PasswordInputView;
import com.torbenia.wwdz.common.view.xnumberkeyboard.XNumberKeyboardView;
import com.torbenia.wwdz.personal.R;

public final class PersonalDialogPayKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPasswordError;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final XNumberKeyboardView viewKeyboard;

  @NonNull
  public final PasswordInputView viewPasswordInput;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private PersonalDialogPayKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgClose, @NonNull RelativeLayout rlPassword,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvPasswordError, @NonNull View viewDivider,
      @NonNull XNumberKeyboardView viewKeyboard, @NonNull PasswordInputView viewPasswordInput) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlPassword = rlPassword;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPasswordError = tvPasswordError;
    this.viewDivider = viewDivider;
    this.viewKeyboard = viewKeyboard;
    this.viewPasswordInput = viewPasswordInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogPayKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogPayKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params fit that container; it is attached by
    // addView, and only when asked.
    View root = inflater.inflate(R.layout.personal_dialog_pay_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogPayKeyboardBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path. id always holds the
    // id last tried, so the message names the first missing view in lookup order. For example, if
    // img_close is found but rl_password is not, the message names rl_password.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_password_error;
      TextView tvPasswordError = rootView.findViewById(id);
      if (tvPasswordError == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException rather than counting as missing.
      XNumberKeyboardView viewKeyboard = rootView.findViewById(id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.view_password_input;
      PasswordInputView viewPasswordInput = rootView.findViewById(id);
      if (viewPasswordInput == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the layout root to be a
      // RelativeLayout.
      return new PersonalDialogPayKeyboardBinding((RelativeLayout) rootView, imgClose, rlPassword,
          tvForgetPwd, tvPasswordError, viewDivider, viewKeyboard, viewPasswordInput);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
