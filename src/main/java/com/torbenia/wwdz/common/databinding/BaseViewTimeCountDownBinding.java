/*
 * Wraps the count-down layout: `inflate` builds the view tree from
 * `R.layout.base_view_time_count_down` and hands its root to `bind`, which finds the hour, minute
 * and second text views plus three divider image views and three divider text views by id. It
 * stores them as final fields. A binding is returned only when all nine are found; otherwise
 * `bind` throws. `getRoot` gives back the same root view that `bind` received, so callers add that
 * view to their own hierarchy.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewTimeCountDownBinding implements ViewBinding {
  /**
   * This is the view passed to `bind`, cast to `LinearLayout` there, so a layout whose root is
   * another type fails with `ClassCastException` inside `bind`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDivideMm;

  @NonNull
  public final ImageView ivDivideMs;

  @NonNull
  public final ImageView ivDivideSs;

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

  private BaseViewTimeCountDownBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDivideMm,
      @NonNull ImageView ivDivideMs, @NonNull ImageView ivDivideSs, @NonNull TextView tvDivideMm,
      @NonNull TextView tvDivideMs, @NonNull TextView tvDivideSs, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond) {
    this.rootView = rootView;
    this.ivDivideMm = ivDivideMm;
    this.ivDivideMs = ivDivideMs;
    this.ivDivideSs = ivDivideSs;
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
  public static BaseViewTimeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTimeCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with `attachToRoot` false so the root can still take layout
    // params from it, while adding is done just below and only on request. With `attachToParent`
    // true the parent must be non-null, since `addView` is called on it.
    View root = inflater.inflate(R.layout.base_view_time_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTimeCountDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // `findViewById` searches the root and all its descendants, and the lookups stop at the first
    // miss. For example, if only `tv_divide_ms` is absent, the three image views and `tvDivideMm`
    // are found, `id` ends as `R.id.tv_divide_ms`, and the last four ids are never searched.
    missingId: {
      id = R.id.iv_divide_mm;
      ImageView ivDivideMm = rootView.findViewById(id);
      if (ivDivideMm == null) {
        break missingId;
      }

      id = R.id.iv_divide_ms;
      ImageView ivDivideMs = rootView.findViewById(id);
      if (ivDivideMs == null) {
        break missingId;
      }

      id = R.id.iv_divide_ss;
      ImageView ivDivideSs = rootView.findViewById(id);
      if (ivDivideSs == null) {
        break missingId;
      }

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

      // The nine views are passed in the same order as the constructor parameters, which is also
      // the order they were looked up.
      return new BaseViewTimeCountDownBinding((LinearLayout) rootView, ivDivideMm, ivDivideMs,
          ivDivideSs, tvDivideMm, tvDivideMs, tvDivideSs, tvTimeHour, tvTimeMinute, tvTimeSecond);
    }
    // `getResourceName` returns the full package:type/entry form, so the message ends in text like
    // ":id/tv_divide_ms" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
