/*
 * Holds typed references to the pay-way section's title text and list, found once under a
 * LinearLayout root. Either inflate overload builds the layout using the given parent for layout
 * parameters, optionally adds it, then hands it to bind. bind looks up each required child in a
 * fixed order and either builds the binding or throws naming the first absent id.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewPayWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPayWay;

  @NonNull
  public final TextView tvTitle;

  private PersonalViewPayWayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPayWay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPayWay = rvPayWay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the returned root is this layout's
    // own root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_view_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewPayWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_pay_way;
      RecyclerView rvPayWay = (RecyclerView) rootView.findViewById(id);
      if (rvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type fails this cast with
      // ClassCastException even when both children were found.
      return new PersonalViewPayWayBinding((LinearLayout) rootView, rvPayWay, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
