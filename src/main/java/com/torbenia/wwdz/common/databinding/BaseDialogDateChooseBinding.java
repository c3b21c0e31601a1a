/*
 * Binds the base_dialog_date_choose layout: a LinearLayout root holding four WheelView fields and
 * two TextViews. Both inflate overloads turn the layout into a view tree and pass it to bind,
 * which finds each required view by id and then calls the private constructor. If any view is
 * absent, bind throws with that view's resource name.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.wheelview.WheelView;

public final class BaseDialogDateChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView dateWv;

  @NonNull
  public final WheelView hourWv;

  @NonNull
  public final WheelView minuteWv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDetermine;

  @NonNull
  public final WheelView yearWv;

  private BaseDialogDateChooseBinding(@NonNull LinearLayout rootView, @NonNull WheelView dateWv,
      @NonNull WheelView hourWv, @NonNull WheelView minuteWv, @NonNull TextView tvCancel,
      @NonNull TextView tvDetermine, @NonNull WheelView yearWv) {
    this.rootView = rootView;
    this.dateWv = dateWv;
    this.hourWv = hourWv;
    this.minuteWv = minuteWv;
    this.tvCancel = tvCancel;
    this.tvDetermine = tvDetermine;
    this.yearWv = yearWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogDateChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument default: no parent, no attach, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogDateChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than through inflate, so the view passed to bind is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.base_dialog_date_choose, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogDateChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves id on the failed view. Lookups run date,
    // hour, minute, cancel, determine, year; with hour_wv and year_wv both absent, hour_wv is
    // reported.
    missingId: {
      id = R.id.date_wv;
      WheelView dateWv = rootView.findViewById(id);
      if (dateWv == null) {
        break missingId;
      }

      id = R.id.hour_wv;
      WheelView hourWv = rootView.findViewById(id);
      if (hourWv == null) {
        break missingId;
      }

      id = R.id.minute_wv;
      WheelView minuteWv = rootView.findViewById(id);
      if (minuteWv == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_determine;
      TextView tvDetermine = rootView.findViewById(id);
      if (tvDetermine == null) {
        break missingId;
      }

      id = R.id.year_wv;
      WheelView yearWv = rootView.findViewById(id);
      if (yearWv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new BaseDialogDateChooseBinding((LinearLayout) rootView, dateWv, hourWv, minuteWv,
          tvCancel, tvDetermine, yearWv);
    }
    // Reached only by a break; resolves the numeric id to its full resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
