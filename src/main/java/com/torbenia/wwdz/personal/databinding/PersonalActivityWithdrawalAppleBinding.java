/*
 * Inflates the personal_activity_withdrawal_apple layout and holds its ConstraintLayout root and
 * sixteen child views in final fields: three RelativeLayouts, one EditText, one LinearLayout, ten
 * TextViews and one plain View. inflate creates the view tree and passes its root to bind, which
 * resolves the sixteen IDs in a fixed order and calls the private constructor only when all are
 * present. A missing ID ends bind with a NullPointerException naming that resource, so a layout
 * and this class that disagree fail at binding time rather than at first use of a field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityWithdrawalAppleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout by the lookup in bind; the field type and that lookup must change
   * together if the layout element's class changes.
   */
  @NonNull
  public final RelativeLayout cwvWithdrawalCard;

  @NonNull
  public final EditText etWithdrawalPrice;

  @NonNull
  public final LinearLayout lyC2cHint;

  @NonNull
  public final RelativeLayout rlWithdrawalLayout;

  @NonNull
  public final RelativeLayout rlWithdrawalPrice;

  @NonNull
  public final TextView tvAllWithdraw;

  @NonNull
  public final TextView tvApplyWithdrawal;

  @NonNull
  public final TextView tvC2cFeerate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvToOpenShop;

  @NonNull
  public final TextView tvWithdrawalCustomTitle;

  @NonNull
  public final TextView tvWithdrawalDesc;

  @NonNull
  public final TextView tvWithdrawalIdCard;

  @NonNull
  public final TextView tvWithdrawalPrice;

  @NonNull
  public final TextView txtPrice;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup and no cast can fail
   * for it.
   */
  @NonNull
  public final View vWithdrawal;

  /**
   * Only stores references; parameters are positional and many share the TextView type, so the
   * call in bind must keep the same order or fields would point at the wrong views without any
   * compile error.
   */
  private PersonalActivityWithdrawalAppleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cwvWithdrawalCard, @NonNull EditText etWithdrawalPrice,
      @NonNull LinearLayout lyC2cHint, @NonNull RelativeLayout rlWithdrawalLayout,
      @NonNull RelativeLayout rlWithdrawalPrice, @NonNull TextView tvAllWithdraw,
      @NonNull TextView tvApplyWithdrawal, @NonNull TextView tvC2cFeerate,
      @NonNull TextView tvDesc, @NonNull TextView tvToOpenShop,
      @NonNull TextView tvWithdrawalCustomTitle, @NonNull TextView tvWithdrawalDesc,
      @NonNull TextView tvWithdrawalIdCard, @NonNull TextView tvWithdrawalPrice,
      @NonNull TextView txtPrice, @NonNull View vWithdrawal) {
    this.rootView = rootView;
    this.cwvWithdrawalCard = cwvWithdrawalCard;
    this.etWithdrawalPrice = etWithdrawalPrice;
    this.lyC2cHint = lyC2cHint;
    this.rlWithdrawalLayout = rlWithdrawalLayout;
    this.rlWithdrawalPrice = rlWithdrawalPrice;
    this.tvAllWithdraw = tvAllWithdraw;
    this.tvApplyWithdrawal = tvApplyWithdrawal;
    this.tvC2cFeerate = tvC2cFeerate;
    this.tvDesc = tvDesc;
    this.tvToOpenShop = tvToOpenShop;
    this.tvWithdrawalCustomTitle = tvWithdrawalCustomTitle;
    this.tvWithdrawalDesc = tvWithdrawalDesc;
    this.tvWithdrawalIdCard = tvWithdrawalIdCard;
    this.tvWithdrawalPrice = tvWithdrawalPrice;
    this.txtPrice = txtPrice;
    this.vWithdrawal = vWithdrawal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityWithdrawalAppleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityWithdrawalAppleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params of the parent's type while
    // keeping the add conditional; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_withdrawal_apple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityWithdrawalAppleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // Sixteen lookups run in the order below; the first null breaks out with id set to its ID, so
    // only one missing view is reported per call even if several are absent.
    missingId: {
      id = R.id.cwv_withdrawal_card;
      RelativeLayout cwvWithdrawalCard = rootView.findViewById(id);
      if (cwvWithdrawalCard == null) {
        break missingId;
      }

      id = R.id.et_withdrawal_price;
      // Typed as EditText, so a view of another class under et_withdrawal_price throws
      // ClassCastException here rather than a NullPointerException.
      EditText etWithdrawalPrice = rootView.findViewById(id);
      if (etWithdrawalPrice == null) {
        break missingId;
      }

      id = R.id.ly_c2c_hint;
      LinearLayout lyC2cHint = rootView.findViewById(id);
      if (lyC2cHint == null) {
        break missingId;
      }

      id = R.id.rl_withdrawal_layout;
      RelativeLayout rlWithdrawalLayout = rootView.findViewById(id);
      if (rlWithdrawalLayout == null) {
        break missingId;
      }

      id = R.id.rl_withdrawal_price;
      RelativeLayout rlWithdrawalPrice = rootView.findViewById(id);
      if (rlWithdrawalPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_withdraw;
      TextView tvAllWithdraw = rootView.findViewById(id);
      if (tvAllWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_apply_withdrawal;
      TextView tvApplyWithdrawal = rootView.findViewById(id);
      if (tvApplyWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_c2c_feerate;
      TextView tvC2cFeerate = rootView.findViewById(id);
      if (tvC2cFeerate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_to_open_shop;
      TextView tvToOpenShop = rootView.findViewById(id);
      if (tvToOpenShop == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_custom_title;
      TextView tvWithdrawalCustomTitle = rootView.findViewById(id);
      if (tvWithdrawalCustomTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_desc;
      TextView tvWithdrawalDesc = rootView.findViewById(id);
      if (tvWithdrawalDesc == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_id_card;
      TextView tvWithdrawalIdCard = rootView.findViewById(id);
      if (tvWithdrawalIdCard == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_price;
      TextView tvWithdrawalPrice = rootView.findViewById(id);
      if (tvWithdrawalPrice == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all sixteen views were found under
      // rootView.
      id = R.id.v_withdrawal;
      View vWithdrawal = rootView.findViewById(id);
      if (vWithdrawal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new PersonalActivityWithdrawalAppleBinding((ConstraintLayout) rootView, cwvWithdrawalCard,
          etWithdrawalPrice, lyC2cHint, rlWithdrawalLayout, rlWithdrawalPrice, tvAllWithdraw,
          tvApplyWithdrawal, tvC2cFeerate, tvDesc, tvToOpenShop, tvWithdrawalCustomTitle,
          tvWithdrawalDesc, tvWithdrawalIdCard, tvWithdrawalPrice, txtPrice, vWithdrawal);
    }
    // getResourceName turns the failed id into its package:id/name form; for example, a missing
    // txt_price gives a message ending in id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
