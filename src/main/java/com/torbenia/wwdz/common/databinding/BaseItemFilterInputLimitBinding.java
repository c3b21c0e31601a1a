/*
 * Binds a filter row for entering a range: a LinearLayout root with min and max EditTexts, a
 * FlowLayout and a TextView. inflate creates the hierarchy from base_item_filter_input_limit and
 * passes the root to bind. bind fetches the four children by ID in a fixed order and builds the
 * binding only when every one is present. Fields are final and assigned once in the private
 * constructor, so a binding stays tied to the hierarchy it was made from, and entered values are
 * read or written directly through the EditText fields.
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
import com.torbenia.wwdz.common.view.FlowLayout;

public final class BaseItemFilterInputLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText filterInputLimitEdtMax;

  @NonNull
  public final EditText filterInputLimitEdtMin;

  @NonNull
  public final FlowLayout filterInputLimitFl;

  @NonNull
  public final TextView filterInputLimitTv;

  private BaseItemFilterInputLimitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText filterInputLimitEdtMax, @NonNull EditText filterInputLimitEdtMin,
      @NonNull FlowLayout filterInputLimitFl, @NonNull TextView filterInputLimitTv) {
    this.rootView = rootView;
    this.filterInputLimitEdtMax = filterInputLimitEdtMax;
    this.filterInputLimitEdtMin = filterInputLimitEdtMin;
    this.filterInputLimitFl = filterInputLimitFl;
    this.filterInputLimitTv = filterInputLimitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemFilterInputLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemFilterInputLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_item_filter_input_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemFilterInputLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The max field is looked up before the min field, so if both were absent the exception
      // would report filter_input_limit_edt_max.
      id = R.id.filter_input_limit_edt_max;
      EditText filterInputLimitEdtMax = (EditText) rootView.findViewById(id);
      if (filterInputLimitEdtMax == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_edt_min;
      EditText filterInputLimitEdtMin = (EditText) rootView.findViewById(id);
      if (filterInputLimitEdtMin == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_fl;
      // The cast throws ClassCastException if the view under this ID is not a FlowLayout.
      FlowLayout filterInputLimitFl = (FlowLayout) rootView.findViewById(id);
      if (filterInputLimitFl == null) {
        break missingId;
      }

      id = R.id.filter_input_limit_tv;
      TextView filterInputLimitTv = (TextView) rootView.findViewById(id);
      if (filterInputLimitTv == null) {
        break missingId;
      }

      return new BaseItemFilterInputLimitBinding((LinearLayout) rootView, filterInputLimitEdtMax,
          filterInputLimitEdtMin, filterInputLimitFl, filterInputLimitTv);
    }
    // This point is reached only via break, so id is the last ID assigned: the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
