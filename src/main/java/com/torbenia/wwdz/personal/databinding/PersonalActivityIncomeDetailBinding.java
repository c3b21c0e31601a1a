/*
 * Holds direct references to the views of the personal_activity_income_detail layout so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required id under the root in a fixed order and throws as soon as one
 * is absent, so a binding object only exists when all of its view fields are non-null. The fields
 * are final and set once in the private constructor, so the object never changes after
 * construction.
 */
package com.torbenia.wwdz.personal.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; every public field
 * is one view found by id beneath that root.
 */
public final class PersonalActivityIncomeDetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to LinearLayout; it is kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, the only input widget bound here; every other text field in this binding is
   * a plain TextView.
   */
  @NonNull
  public final EditText etMark;

  @NonNull
  public final ImageView ivServiceCharge;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final LinearLayout llServiceChargeDetail;

  @NonNull
  public final RelativeLayout rlDealMoney;

  @NonNull
  public final RelativeLayout rlDealNumber;

  @NonNull
  public final RelativeLayout rlDealSerialNumber;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final RelativeLayout rlRestCommission;

  @NonNull
  public final RelativeLayout rlServiceChargeDetailView;

  @NonNull
  public final RelativeLayout rlServiceChargeView;

  /**
   * Bound without an adapter or layout manager; whoever uses this binding must set both before the
   * list shows any rows.
   */
  @NonNull
  public final RecyclerView rvServiceCharge;

  @NonNull
  public final TextView tvCopyDealNumber;

  @NonNull
  public final TextView tvCopyDealSerialNumber;

  @NonNull
  public final TextView tvDealMoney;

  @NonNull
  public final TextView tvDealMoneyTip;

  @NonNull
  public final TextView tvDealNumber;

  @NonNull
  public final TextView tvDealNumberValue;

  @NonNull
  public final TextView tvDealSerialNumber;

  @NonNull
  public final TextView tvDealSerialNumberValue;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvDealTimeValue;

  @NonNull
  public final TextView tvDealType;

  @NonNull
  public final TextView tvDealTypeValue;

  @NonNull
  public final TextView tvIncomePrice;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayMethodValue;

  @NonNull
  public final TextView tvRestCommission;

  @NonNull
  public final TextView tvRestCommissionValue;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvServiceChargeTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Typed as plain View because bind only requires the id to exist; methods of a View subclass are
   * not reachable through this field without a cast.
   */
  @NonNull
  public final View viewServiceChargeDivider;

  /**
   * Receives each view already looked up by bind. The parameter order must match the argument
   * order in bind, since many parameters share a type and a swap would still compile yet store the
   * wrong view in a field.
   */
  private PersonalActivityIncomeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMark, @NonNull ImageView ivServiceCharge,
      @NonNull LinearLayout llIncome, @NonNull LinearLayout llServiceChargeDetail,
      @NonNull RelativeLayout rlDealMoney, @NonNull RelativeLayout rlDealNumber,
      @NonNull RelativeLayout rlDealSerialNumber, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlMark, @NonNull RelativeLayout rlPayMethod,
      @NonNull RelativeLayout rlRestCommission,
      @NonNull RelativeLayout rlServiceChargeDetailView,
      @NonNull RelativeLayout rlServiceChargeView, @NonNull RecyclerView rvServiceCharge,
      @NonNull TextView tvCopyDealNumber, @NonNull TextView tvCopyDealSerialNumber,
      @NonNull TextView tvDealMoney, @NonNull TextView tvDealMoneyTip,
      @NonNull TextView tvDealNumber, @NonNull TextView tvDealNumberValue,
      @NonNull TextView tvDealSerialNumber, @NonNull TextView tvDealSerialNumberValue,
      @NonNull TextView tvDealTime, @NonNull TextView tvDealTimeValue, @NonNull TextView tvDealType,
      @NonNull TextView tvDealTypeValue, @NonNull TextView tvIncomePrice,
      @NonNull TextView tvIncomeText, @NonNull TextView tvMark, @NonNull TextView tvPayMethod,
      @NonNull TextView tvPayMethodValue, @NonNull TextView tvRestCommission,
      @NonNull TextView tvRestCommissionValue, @NonNull TextView tvServiceCharge,
      @NonNull TextView tvServiceChargeTip, @NonNull TextView tvStatus,
      @NonNull View viewServiceChargeDivider) {
    this.rootView = rootView;
    this.etMark = etMark;
    this.ivServiceCharge = ivServiceCharge;
    this.llIncome = llIncome;
    this.llServiceChargeDetail = llServiceChargeDetail;
    this.rlDealMoney = rlDealMoney;
    this.rlDealNumber = rlDealNumber;
    this.rlDealSerialNumber = rlDealSerialNumber;
    this.rlHeader = rlHeader;
    this.rlMark = rlMark;
    this.rlPayMethod = rlPayMethod;
    this.rlRestCommission = rlRestCommission;
    this.rlServiceChargeDetailView = rlServiceChargeDetailView;
    this.rlServiceChargeView = rlServiceChargeView;
    this.rvServiceCharge = rvServiceCharge;
    this.tvCopyDealNumber = tvCopyDealNumber;
    this.tvCopyDealSerialNumber = tvCopyDealSerialNumber;
    this.tvDealMoney = tvDealMoney;
    this.tvDealMoneyTip = tvDealMoneyTip;
    this.tvDealNumber = tvDealNumber;
    this.tvDealNumberValue = tvDealNumberValue;
    this.tvDealSerialNumber = tvDealSerialNumber;
    this.tvDealSerialNumberValue = tvDealSerialNumberValue;
    this.tvDealTime = tvDealTime;
    this.tvDealTimeValue = tvDealTimeValue;
    this.tvDealType = tvDealType;
    this.tvDealTypeValue = tvDealTypeValue;
    this.tvIncomePrice = tvIncomePrice;
    this.tvIncomeText = tvIncomeText;
    this.tvMark = tvMark;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethodValue = tvPayMethodValue;
    this.tvRestCommission = tvRestCommission;
    this.tvRestCommissionValue = tvRestCommissionValue;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeTip = tvServiceChargeTip;
    this.tvStatus = tvStatus;
    this.viewServiceChargeDivider = viewServiceChargeDivider;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view a caller attaches to a
   * window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a layout with no parent yet: no parent layout params are applied and
   * nothing is attached, so the caller must add getRoot to a container for it to appear.
   */
  @NonNull
  public static PersonalActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityIncomeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, lets the inflater build layout params
    // from parent without attaching. The root is added explicitly below, so the returned view is
    // the layout root itself rather than the parent, which LayoutInflater.inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.personal_activity_income_detail, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root after any
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional attach, so if a required id is missing it throws while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, as long as it is a LinearLayout holding every
   * required id. findViewById searches the root and all of its descendants, so the ids may sit at
   * any depth.
   */
  @NonNull
  public static PersonalActivityIncomeDetailBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id that is missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path with id still
    // holding the id that failed. The return at the end of the block is reached only when all
    // thirty-seven lookups succeed.
    missingId: {
      // id is assigned before each lookup, not after, so that at a break it names the view just
      // found missing. Example: if et_mark is found but iv_service_charge is not, id equals
      // R.id.iv_service_charge when control leaves the block.
      id = R.id.et_mark;
      // The generic return type of findViewById lets the result be assigned without an explicit
      // cast. If the view under this id is of another class, the implicit cast throws
      // ClassCastException instead of taking the missing-id path.
      EditText etMark = rootView.findViewById(id);
      if (etMark == null) {
        break missingId;
      }

      id = R.id.iv_service_charge;
      ImageView ivServiceCharge = rootView.findViewById(id);
      if (ivServiceCharge == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.ll_service_charge_detail;
      LinearLayout llServiceChargeDetail = rootView.findViewById(id);
      if (llServiceChargeDetail == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name (et, iv, ll, rl, rv, tv, view). When
      // several ids are absent, only the first one in that order is reported.
      id = R.id.rl_deal_money;
      RelativeLayout rlDealMoney = rootView.findViewById(id);
      if (rlDealMoney == null) {
        break missingId;
      }

      id = R.id.rl_deal_number;
      RelativeLayout rlDealNumber = rootView.findViewById(id);
      if (rlDealNumber == null) {
        break missingId;
      }

      id = R.id.rl_deal_serial_number;
      RelativeLayout rlDealSerialNumber = rootView.findViewById(id);
      if (rlDealSerialNumber == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = rootView.findViewById(id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rl_pay_method;
      RelativeLayout rlPayMethod = rootView.findViewById(id);
      if (rlPayMethod == null) {
        break missingId;
      }

      id = R.id.rl_rest_commission;
      RelativeLayout rlRestCommission = rootView.findViewById(id);
      if (rlRestCommission == null) {
        break missingId;
      }

      id = R.id.rl_service_charge_detail_view;
      RelativeLayout rlServiceChargeDetailView = rootView.findViewById(id);
      if (rlServiceChargeDetailView == null) {
        break missingId;
      }

      id = R.id.rl_service_charge_view;
      RelativeLayout rlServiceChargeView = rootView.findViewById(id);
      if (rlServiceChargeView == null) {
        break missingId;
      }

      // A RecyclerView found here is returned as is, with whatever adapter state it already has,
      // which is none for a freshly inflated layout.
      id = R.id.rv_service_charge;
      RecyclerView rvServiceCharge = rootView.findViewById(id);
      if (rvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_copy_deal_number;
      TextView tvCopyDealNumber = rootView.findViewById(id);
      if (tvCopyDealNumber == null) {
        break missingId;
      }

      id = R.id.tv_copy_deal_serial_number;
      TextView tvCopyDealSerialNumber = rootView.findViewById(id);
      if (tvCopyDealSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_deal_money;
      TextView tvDealMoney = rootView.findViewById(id);
      if (tvDealMoney == null) {
        break missingId;
      }

      id = R.id.tv_deal_money_tip;
      TextView tvDealMoneyTip = rootView.findViewById(id);
      if (tvDealMoneyTip == null) {
        break missingId;
      }

      id = R.id.tv_deal_number;
      TextView tvDealNumber = rootView.findViewById(id);
      if (tvDealNumber == null) {
        break missingId;
      }

      id = R.id.tv_deal_number_value;
      TextView tvDealNumberValue = rootView.findViewById(id);
      if (tvDealNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_deal_serial_number;
      TextView tvDealSerialNumber = rootView.findViewById(id);
      if (tvDealSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_deal_serial_number_value;
      TextView tvDealSerialNumberValue = rootView.findViewById(id);
      if (tvDealSerialNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_deal_time;
      TextView tvDealTime = rootView.findViewById(id);
      if (tvDealTime == null) {
        break missingId;
      }

      id = R.id.tv_deal_time_value;
      TextView tvDealTimeValue = rootView.findViewById(id);
      if (tvDealTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_deal_type;
      TextView tvDealType = rootView.findViewById(id);
      if (tvDealType == null) {
        break missingId;
      }

      id = R.id.tv_deal_type_value;
      TextView tvDealTypeValue = rootView.findViewById(id);
      if (tvDealTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_income_price;
      TextView tvIncomePrice = rootView.findViewById(id);
      if (tvIncomePrice == null) {
        break missingId;
      }

      id = R.id.tv_income_text;
      TextView tvIncomeText = rootView.findViewById(id);
      if (tvIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_method_value;
      TextView tvPayMethodValue = rootView.findViewById(id);
      if (tvPayMethodValue == null) {
        break missingId;
      }

      id = R.id.tv_rest_commission;
      TextView tvRestCommission = rootView.findViewById(id);
      if (tvRestCommission == null) {
        break missingId;
      }

      id = R.id.tv_rest_commission_value;
      TextView tvRestCommissionValue = rootView.findViewById(id);
      if (tvRestCommissionValue == null) {
        break missingId;
      }

      id = R.id.tv_service_charge;
      TextView tvServiceCharge = rootView.findViewById(id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.tv_service_charge_tip;
      TextView tvServiceChargeTip = rootView.findViewById(id);
      if (tvServiceChargeTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // This is the last lookup; it only has to succeed as a View, so any view class carrying this
      // id satisfies it.
      id = R.id.view_service_charge_divider;
      View viewServiceChargeDivider = rootView.findViewById(id);
      if (viewServiceChargeDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another class throws
      // ClassCastException here, after every lookup has already succeeded.
      return new PersonalActivityIncomeDetailBinding((LinearLayout) rootView, etMark,
          ivServiceCharge, llIncome, llServiceChargeDetail, rlDealMoney, rlDealNumber,
          rlDealSerialNumber, rlHeader, rlMark, rlPayMethod, rlRestCommission,
          rlServiceChargeDetailView, rlServiceChargeView, rvServiceCharge, tvCopyDealNumber,
          tvCopyDealSerialNumber, tvDealMoney, tvDealMoneyTip, tvDealNumber, tvDealNumberValue,
          tvDealSerialNumber, tvDealSerialNumberValue, tvDealTime, tvDealTimeValue, tvDealType,
          tvDealTypeValue, tvIncomePrice, tvIncomeText, tvMark, tvPayMethod, tvPayMethodValue,
          tvRestCommission, tvRestCommissionValue, tvServiceCharge, tvServiceChargeTip, tvStatus,
          viewServiceChargeDivider);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying that name, so the failure
    // happens at bind time rather than as a later null dereference of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
