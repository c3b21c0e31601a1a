/*
 * Binds the confirm-withdrawal layout, rooted at a ConstraintLayout, to four CustomWithdrawalView
 * rows held in the cwvWithdrawal fields, a confirm text and a separator line view. Instances come
 * from inflate, which inflates and then calls bind, or from bind alone on an already inflated
 * view. bind checks the six ids in a fixed order and only calls the private constructor once all
 * are found, so every field of a returned holder refers to a view inside the root.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.view.CustomWithdrawalView;

public final class PersonalActivityConfirmWithdrawalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomWithdrawalView cwvWithdrawalCard;

  @NonNull
  public final CustomWithdrawalView cwvWithdrawalPaymentDate;

  @NonNull
  public final CustomWithdrawalView cwvWithdrawalPrice;

  @NonNull
  public final CustomWithdrawalView cwvWithdrawalServiceCharge;

  @NonNull
  public final TextView tvConfirmWithdrawal;

  @NonNull
  public final View vWithdrawalServiceLine;

  private PersonalActivityConfirmWithdrawalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomWithdrawalView cwvWithdrawalCard,
      @NonNull CustomWithdrawalView cwvWithdrawalPaymentDate,
      @NonNull CustomWithdrawalView cwvWithdrawalPrice,
      @NonNull CustomWithdrawalView cwvWithdrawalServiceCharge,
      @NonNull TextView tvConfirmWithdrawal, @NonNull View vWithdrawalServiceLine) {
    this.rootView = rootView;
    this.cwvWithdrawalCard = cwvWithdrawalCard;
    this.cwvWithdrawalPaymentDate = cwvWithdrawalPaymentDate;
    this.cwvWithdrawalPrice = cwvWithdrawalPrice;
    this.cwvWithdrawalServiceCharge = cwvWithdrawalServiceCharge;
    this.tvConfirmWithdrawal = tvConfirmWithdrawal;
    this.vWithdrawalServiceLine = vWithdrawalServiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityConfirmWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityConfirmWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; it gets the root as a child only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_confirm_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityConfirmWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that, after a break, it still names the view that was
      // missing; for example, a missing cwv_withdrawal_price row leaves id equal to
      // R.id.cwv_withdrawal_price.
      id = R.id.cwv_withdrawal_card;
      // The cast means the layout must declare CustomWithdrawalView at this id and the next three;
      // another class there throws ClassCastException.
      CustomWithdrawalView cwvWithdrawalCard = (CustomWithdrawalView) rootView.findViewById(id);
      if (cwvWithdrawalCard == null) {
        break missingId;
      }

      id = R.id.cwv_withdrawal_payment_date;
      CustomWithdrawalView cwvWithdrawalPaymentDate = (CustomWithdrawalView) rootView.findViewById(id);
      if (cwvWithdrawalPaymentDate == null) {
        break missingId;
      }

      id = R.id.cwv_withdrawal_price;
      CustomWithdrawalView cwvWithdrawalPrice = (CustomWithdrawalView) rootView.findViewById(id);
      if (cwvWithdrawalPrice == null) {
        break missingId;
      }

      id = R.id.cwv_withdrawal_service_charge;
      CustomWithdrawalView cwvWithdrawalServiceCharge = (CustomWithdrawalView) rootView.findViewById(id);
      if (cwvWithdrawalServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_confirm_withdrawal;
      TextView tvConfirmWithdrawal = (TextView) rootView.findViewById(id);
      if (tvConfirmWithdrawal == null) {
        break missingId;
      }

      id = R.id.v_withdrawal_service_line;
      // Kept as a plain View with no cast, so the separator may be any view class.
      View vWithdrawalServiceLine = rootView.findViewById(id);
      if (vWithdrawalServiceLine == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new PersonalActivityConfirmWithdrawalBinding((ConstraintLayout) rootView,
          cwvWithdrawalCard, cwvWithdrawalPaymentDate, cwvWithdrawalPrice,
          cwvWithdrawalServiceCharge, tvConfirmWithdrawal, vWithdrawalServiceLine);
    }
    // getResourceName converts the saved id into a name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
