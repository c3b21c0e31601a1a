/*
 * Inflates the personal_activity_setting_pay_code layout and holds its LinearLayout root plus nine
 * child views: three EditTexts, a LinearLayout, a RelativeLayout and four TextViews. Calls flow
 * from inflate to bind to the private constructor, and bind checks every view before construction,
 * so no field of a returned binding is null. The binding holds no other state and does not read or
 * write the views' contents.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivitySettingPayCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPayPwd1;

  @NonNull
  public final EditText etPayPwd2;

  @NonNull
  public final EditText etPayPwdCode;

  @NonNull
  public final LinearLayout llPayPwdMsgCode;

  /**
   * The type comes from the lookup in bind, not from the ID's prefix; if the layout changes this
   * element's class, this field and that lookup must change together.
   */
  @NonNull
  public final RelativeLayout llPayPwdPhone;

  @NonNull
  public final TextView tvPayPwdCode;

  @NonNull
  public final TextView tvPayPwdCommit;

  @NonNull
  public final TextView tvPayPwdPhone;

  @NonNull
  public final TextView tvPhone;

  private PersonalActivitySettingPayCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPayPwd1, @NonNull EditText etPayPwd2, @NonNull EditText etPayPwdCode,
      @NonNull LinearLayout llPayPwdMsgCode, @NonNull RelativeLayout llPayPwdPhone,
      @NonNull TextView tvPayPwdCode, @NonNull TextView tvPayPwdCommit,
      @NonNull TextView tvPayPwdPhone, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etPayPwd1 = etPayPwd1;
    this.etPayPwd2 = etPayPwd2;
    this.etPayPwdCode = etPayPwdCode;
    this.llPayPwdMsgCode = llPayPwdMsgCode;
    this.llPayPwdPhone = llPayPwdPhone;
    this.tvPayPwdCode = tvPayPwdCode;
    this.tvPayPwdCommit = tvPayPwdCommit;
    this.tvPayPwdPhone = tvPayPwdPhone;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivitySettingPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivitySettingPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attachment happens below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_setting_pay_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivitySettingPayCodeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // Each found view is a local that is in scope only inside the labelled block, so the
    // constructor call must sit at its end; any null breaks past it to the error path with id
    // naming the failed lookup.
    missingId: {
      id = R.id.et_pay_pwd1;
      EditText etPayPwd1 = rootView.findViewById(id);
      if (etPayPwd1 == null) {
        break missingId;
      }

      id = R.id.et_pay_pwd2;
      EditText etPayPwd2 = rootView.findViewById(id);
      if (etPayPwd2 == null) {
        break missingId;
      }

      id = R.id.et_pay_pwd_code;
      EditText etPayPwdCode = rootView.findViewById(id);
      if (etPayPwdCode == null) {
        break missingId;
      }

      id = R.id.ll_pay_pwd_msg_code;
      LinearLayout llPayPwdMsgCode = rootView.findViewById(id);
      if (llPayPwdMsgCode == null) {
        break missingId;
      }

      id = R.id.ll_pay_pwd_phone;
      RelativeLayout llPayPwdPhone = rootView.findViewById(id);
      if (llPayPwdPhone == null) {
        break missingId;
      }

      id = R.id.tv_pay_pwd_code;
      TextView tvPayPwdCode = rootView.findViewById(id);
      if (tvPayPwdCode == null) {
        break missingId;
      }

      id = R.id.tv_pay_pwd_commit;
      TextView tvPayPwdCommit = rootView.findViewById(id);
      if (tvPayPwdCommit == null) {
        break missingId;
      }

      id = R.id.tv_pay_pwd_phone;
      TextView tvPayPwdPhone = rootView.findViewById(id);
      if (tvPayPwdPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several adjacent
      // parameters share a type and a swap would still compile; the cast expects a LinearLayout
      // root.
      return new PersonalActivitySettingPayCodeBinding((LinearLayout) rootView, etPayPwd1,
          etPayPwd2, etPayPwdCode, llPayPwdMsgCode, llPayPwdPhone, tvPayPwdCode, tvPayPwdCommit,
          tvPayPwdPhone, tvPhone);
    }
    // For a missing tv_phone, id is R.id.tv_phone and getResourceName yields its
    // package:id/tv_phone form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
