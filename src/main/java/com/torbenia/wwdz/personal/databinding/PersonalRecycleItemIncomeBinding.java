/*
 * Binds the personal_recycle_item_income layout, giving typed references to its RelativeLayout
 * root, a header RelativeLayout and four TextViews. The root is exposed twice: privately as
 * rootView, returned by getRoot, and publicly as llRoot. Both inflate overloads end in bind, which
 * checks child IDs in a fixed order and throws, naming the first one it cannot find.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalRecycleItemIncomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView. bind assigns the root itself rather than searching for it,
   * so this field can never be the missing view.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final TextView tvIncomeName;

  @NonNull
  public final TextView tvIncomePrice;

  @NonNull
  public final TextView tvIncomeStatus;

  @NonNull
  public final TextView tvIncomeTime;

  private PersonalRecycleItemIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llRoot, @NonNull RelativeLayout rlHeader,
      @NonNull TextView tvIncomeName, @NonNull TextView tvIncomePrice,
      @NonNull TextView tvIncomeStatus, @NonNull TextView tvIncomeTime) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.rlHeader = rlHeader;
    this.tvIncomeName = tvIncomeName;
    this.tvIncomePrice = tvIncomePrice;
    this.tvIncomeStatus = tvIncomeStatus;
    this.tvIncomeTime = tvIncomeTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalRecycleItemIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalRecycleItemIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the returned view the item root, which
    // bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.personal_recycle_item_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalRecycleItemIncomeBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      // Throws ClassCastException if the layout root is not a RelativeLayout. It runs before any
      // lookup, so that failure comes before any missing-ID report.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_income_name;
      TextView tvIncomeName = rootView.findViewById(id);
      if (tvIncomeName == null) {
        break missingId;
      }

      id = R.id.tv_income_price;
      TextView tvIncomePrice = rootView.findViewById(id);
      if (tvIncomePrice == null) {
        break missingId;
      }

      id = R.id.tv_income_status;
      TextView tvIncomeStatus = rootView.findViewById(id);
      if (tvIncomeStatus == null) {
        break missingId;
      }

      id = R.id.tv_income_time;
      TextView tvIncomeTime = rootView.findViewById(id);
      if (tvIncomeTime == null) {
        break missingId;
      }

      return new PersonalRecycleItemIncomeBinding((RelativeLayout) rootView, llRoot, rlHeader,
          tvIncomeName, tvIncomePrice, tvIncomeStatus, tvIncomeTime);
    }
    // Every break above lands here with id naming the failed lookup. For example, a layout lacking
    // tv_income_status, after rl_header, tv_income_name and tv_income_price were found, yields a
    // message ending in the resource name of R.id.tv_income_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
