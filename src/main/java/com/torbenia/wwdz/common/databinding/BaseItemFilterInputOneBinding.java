/*
 * Binds a single-input filter row: a LinearLayout root holding one EditText and one TextView. Both
 * inflate overloads delegate to bind, which fetches the two children by ID, edit field first. If
 * either is missing, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemFilterInputOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText filterInputOneEdt;

  @NonNull
  public final TextView filterInputOneTv;

  private BaseItemFilterInputOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText filterInputOneEdt, @NonNull TextView filterInputOneTv) {
    this.rootView = rootView;
    this.filterInputOneEdt = filterInputOneEdt;
    this.filterInputOneTv = filterInputOneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFilterInputOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFilterInputOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams of the parent's type
    // for the root. With a null parent, as from the one-argument inflate, the root's layout
    // attributes get no parent params.
    View root = inflater.inflate(R.layout.base_item_filter_input_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFilterInputOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_input_one_edt;
      EditText filterInputOneEdt = (EditText) rootView.findViewById(id);
      if (filterInputOneEdt == null) {
        break missingId;
      }

      id = R.id.filter_input_one_tv;
      TextView filterInputOneTv = (TextView) rootView.findViewById(id);
      if (filterInputOneTv == null) {
        break missingId;
      }

      return new BaseItemFilterInputOneBinding((LinearLayout) rootView, filterInputOneEdt,
          filterInputOneTv);
    }
    // For example, a layout lacking filter_input_one_tv yields the message Missing required view
    // with ID: followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
