/*
 * Binds the views of the base_item_filter_time_limit layout to typed final fields: a LinearLayout
 * root holding a FlowLayout, three TextViews and an ImageView. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each child by id and throws on the first one it
 * cannot find. It calls the private constructor only after all five are found, so no field of a
 * built instance is null.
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
import com.torbenia.wwdz.common.view.FlowLayout;

public final class BaseItemFilterTimeLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout filterInputLimitFl;

  @NonNull
  public final TextView filterInputLimitTv;

  @NonNull
  public final TextView filterInputLimitTvMax;

  @NonNull
  public final TextView filterInputLimitTvMin;

  @NonNull
  public final ImageView ivTip;

  private BaseItemFilterTimeLimitBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout filterInputLimitFl, @NonNull TextView filterInputLimitTv,
      @NonNull TextView filterInputLimitTvMax, @NonNull TextView filterInputLimitTvMin,
      @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.filterInputLimitFl = filterInputLimitFl;
    this.filterInputLimitTv = filterInputLimitTv;
    this.filterInputLimitTvMax = filterInputLimitTvMax;
    this.filterInputLimitTvMin = filterInputLimitTvMin;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFilterTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFilterTimeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. parent only supplies the root's layout params, and
    // attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_item_filter_time_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFilterTimeLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id.
    // Reaching the return means all five lookups succeeded. Checks run in this order, so only the
    // first missing id is reported.
    missingId: {
      id = R.id.filter_input_limit_fl;
      FlowLayout filterInputLimitFl = rootView.findViewById(id);
      if (filterInputLimitFl == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_tv;
      TextView filterInputLimitTv = rootView.findViewById(id);
      if (filterInputLimitTv == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_tv_max;
      TextView filterInputLimitTvMax = rootView.findViewById(id);
      if (filterInputLimitTvMax == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_tv_min;
      TextView filterInputLimitTvMin = rootView.findViewById(id);
      if (filterInputLimitTvMin == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaseItemFilterTimeLimitBinding((LinearLayout) rootView, filterInputLimitFl,
          filterInputLimitTv, filterInputLimitTvMax, filterInputLimitTvMin, ivTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
