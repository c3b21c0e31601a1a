/*
 * Holds the six text views of the countdown layout under a LinearLayout root: three time fields
 * for hour, minute and second, and three divider text views. Either inflate overload produces the
 * root view and passes it to bind. bind resolves each child by id in a fixed order and returns a
 * holder whose fields are all non-null, or throws naming the first id not found. Callers then
 * update the time fields through the public fields and add getRoot() to their own hierarchy.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductViewAuctionListCountDowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDivideMm;

  @NonNull
  public final TextView tvDivideMs;

  @NonNull
  public final TextView tvDivideSs;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  private ProductViewAuctionListCountDowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDivideMm, @NonNull TextView tvDivideMs, @NonNull TextView tvDivideSs,
      @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute,
      @NonNull TextView tvTimeSecond) {
    this.rootView = rootView;
    this.tvDivideMm = tvDivideMm;
    this.tvDivideMs = tvDivideMs;
    this.tvDivideSs = tvDivideSs;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewAuctionListCountDowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout
    // attributes from XML are not applied. The caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewAuctionListCountDowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that bind runs on the layout's own root rather than on
    // parent. Attaching is done by hand afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.product_view_auction_list_count_dow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewAuctionListCountDowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in the order written, and id always holds the one just tried. If
    // tv_divide_mm and tv_time_hour were both missing, the break happens at tv_divide_mm, and only
    // that id is reported.
    missingId: {
      id = R.id.tv_divide_mm;
      TextView tvDivideMm = rootView.findViewById(id);
      if (tvDivideMm == null) {
        break missingId;
      }

      id = R.id.tv_divide_ms;
      TextView tvDivideMs = rootView.findViewById(id);
      if (tvDivideMs == null) {
        break missingId;
      }

      id = R.id.tv_divide_ss;
      TextView tvDivideSs = rootView.findViewById(id);
      if (tvDivideSs == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = rootView.findViewById(id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      return new ProductViewAuctionListCountDowBinding((LinearLayout) rootView, tvDivideMm,
          tvDivideMs, tvDivideSs, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message reads
    // "Missing required view with ID: " followed by that entry. This is easier to trace than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
