/*
 * Binds the personal_view_income_head layout: a LinearLayout root holding five LinearLayouts, two
 * RelativeLayouts, two plain Views and ten TextViews. Both inflate overloads inflate without
 * attaching and hand the root to bind. bind finds all nineteen children by id in a fixed order.
 * The first id not found ends the search and is reported by resource name in a
 * NullPointerException. Only a complete set reaches the private constructor, so every public field
 * is non-null for the life of the binding.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewIncomeHeadBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is typed LinearLayout because bind casts the supplied
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider and dividerTop are typed as plain View, so a view of any class carrying those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llAccountEntry;

  @NonNull
  public final LinearLayout llCashWithdrawal;

  @NonNull
  public final LinearLayout llCumulativeIncome;

  @NonNull
  public final LinearLayout llHeaderBottom;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvAccountEntryPrice;

  @NonNull
  public final TextView tvAccountEntryText;

  @NonNull
  public final TextView tvCashWithdrawalPrice;

  @NonNull
  public final TextView tvCashWithdrawalText;

  @NonNull
  public final TextView tvCumulativeIncome;

  @NonNull
  public final TextView tvCumulativeIncomeText;

  @NonNull
  public final TextView tvDoWithdrawal;

  @NonNull
  public final TextView tvIncomePrice;

  @NonNull
  public final TextView tvIncomeText;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Private, so instances come only from bind after every argument has been found. The fields are
   * assigned one to one.
   */
  private PersonalViewIncomeHeadBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull View dividerTop, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llAccountEntry, @NonNull LinearLayout llCashWithdrawal,
      @NonNull LinearLayout llCumulativeIncome, @NonNull LinearLayout llHeaderBottom,
      @NonNull LinearLayout llIncome, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvAccountEntryPrice, @NonNull TextView tvAccountEntryText,
      @NonNull TextView tvCashWithdrawalPrice, @NonNull TextView tvCashWithdrawalText,
      @NonNull TextView tvCumulativeIncome, @NonNull TextView tvCumulativeIncomeText,
      @NonNull TextView tvDoWithdrawal, @NonNull TextView tvIncomePrice,
      @NonNull TextView tvIncomeText, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.divider = divider;
    this.dividerTop = dividerTop;
    this.layoutTop = layoutTop;
    this.llAccountEntry = llAccountEntry;
    this.llCashWithdrawal = llCashWithdrawal;
    this.llCumulativeIncome = llCumulativeIncome;
    this.llHeaderBottom = llHeaderBottom;
    this.llIncome = llIncome;
    this.rlHeader = rlHeader;
    this.tvAccountEntryPrice = tvAccountEntryPrice;
    this.tvAccountEntryText = tvAccountEntryText;
    this.tvCashWithdrawalPrice = tvCashWithdrawalPrice;
    this.tvCashWithdrawalText = tvCashWithdrawalText;
    this.tvCumulativeIncome = tvCumulativeIncome;
    this.tvCumulativeIncomeText = tvCumulativeIncomeText;
    this.tvDoWithdrawal = tvDoWithdrawal;
    this.tvIncomePrice = tvIncomePrice;
    this.tvIncomeText = tvIncomeText;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against a container and nothing
   * is attached.
   */
  @NonNull
  public static PersonalViewIncomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewIncomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Otherwise LayoutInflater would return the
    // parent, and bind would search the wrong view and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.personal_view_income_head, parent, false);
    // A null parent cannot be attached to, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewIncomeHeadBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break it identifies the view that was
    // absent.
    int id;
    missingId: {
      id = R.id.divider;
      // findViewById takes its type from the variable. For the typed lookups below, a view with
      // the right id but an unrelated class throws ClassCastException at assignment instead of
      // being reported as missing.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // layout_top must be a RelativeLayout or a subclass. Any other class fails here with
      // ClassCastException, not with the missing-id message.
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_account_entry;
      LinearLayout llAccountEntry = rootView.findViewById(id);
      if (llAccountEntry == null) {
        break missingId;
      }

      id = R.id.ll_cash_withdrawal;
      LinearLayout llCashWithdrawal = rootView.findViewById(id);
      if (llCashWithdrawal == null) {
        break missingId;
      }

      id = R.id.ll_cumulative_income;
      LinearLayout llCumulativeIncome = rootView.findViewById(id);
      if (llCumulativeIncome == null) {
        break missingId;
      }

      id = R.id.ll_header_bottom;
      LinearLayout llHeaderBottom = rootView.findViewById(id);
      if (llHeaderBottom == null) {
        break missingId;
      }

      id = R.id.ll_income;
      LinearLayout llIncome = rootView.findViewById(id);
      if (llIncome == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_account_entry_price;
      TextView tvAccountEntryPrice = rootView.findViewById(id);
      if (tvAccountEntryPrice == null) {
        break missingId;
      }

      // For example, without tv_account_entry_text the ten lookups above succeed, id stays at
      // R.id.tv_account_entry_text, and the remaining eight lookups are never attempted.
      id = R.id.tv_account_entry_text;
      TextView tvAccountEntryText = rootView.findViewById(id);
      if (tvAccountEntryText == null) {
        break missingId;
      }

      id = R.id.tv_cash_withdrawal_price;
      TextView tvCashWithdrawalPrice = rootView.findViewById(id);
      if (tvCashWithdrawalPrice == null) {
        break missingId;
      }

      id = R.id.tv_cash_withdrawal_text;
      TextView tvCashWithdrawalText = rootView.findViewById(id);
      if (tvCashWithdrawalText == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_income;
      TextView tvCumulativeIncome = rootView.findViewById(id);
      if (tvCumulativeIncome == null) {
        break missingId;
      }

      id = R.id.tv_cumulative_income_text;
      TextView tvCumulativeIncomeText = rootView.findViewById(id);
      if (tvCumulativeIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_do_withdrawal;
      TextView tvDoWithdrawal = rootView.findViewById(id);
      if (tvDoWithdrawal == null) {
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

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The root cast throws ClassCastException
      // if the supplied view is not a LinearLayout.
      return new PersonalViewIncomeHeadBinding((LinearLayout) rootView, divider, dividerTop,
          layoutTop, llAccountEntry, llCashWithdrawal, llCumulativeIncome, llHeaderBottom,
          llIncome, rlHeader, tvAccountEntryPrice, tvAccountEntryText, tvCashWithdrawalPrice,
          tvCashWithdrawalText, tvCumulativeIncome, tvCumulativeIncomeText, tvDoWithdrawal,
          tvIncomePrice, tvIncomeText, tvRecharge);
    }
    // The name comes from the id the failing lookup left behind. Only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
