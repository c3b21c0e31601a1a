/*
 * Binds the two text views of the personal_item_income_service_charge layout, whose root must be a
 * LinearLayout, into one holder. Callers either inflate the layout through inflate, which forwards
 * to bind, or call bind on a row that is already inflated. bind checks tv_income_service_charge
 * and then its title view, and throws a NullPointerException naming the first one that is absent.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalItemIncomeServiceChargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIncomeServiceCharge;

  @NonNull
  public final TextView tvIncomeServiceChargeTitle;

  private PersonalItemIncomeServiceChargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIncomeServiceCharge, @NonNull TextView tvIncomeServiceChargeTitle) {
    this.rootView = rootView;
    this.tvIncomeServiceCharge = tvIncomeServiceCharge;
    this.tvIncomeServiceChargeTitle = tvIncomeServiceChargeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalItemIncomeServiceChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemIncomeServiceChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout parameters; it is added to
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.personal_item_income_service_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemIncomeServiceChargeBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.tv_income_service_charge;
      TextView tvIncomeServiceCharge = rootView.findViewById(id);
      if (tvIncomeServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_income_service_charge_title;
      TextView tvIncomeServiceChargeTitle = rootView.findViewById(id);
      if (tvIncomeServiceChargeTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a missing child is reported
      // before a wrong root type would surface as ClassCastException.
      return new PersonalItemIncomeServiceChargeBinding((LinearLayout) rootView,
          tvIncomeServiceCharge, tvIncomeServiceChargeTitle);
    }
    // Resolves the numeric id to its resource name for the message; when only the title view is
    // missing, for instance, id equals R.id.tv_income_service_charge_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
