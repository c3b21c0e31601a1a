/*
 * Binds a list item layout whose LinearLayout root wraps one CommonCircleView. Both inflate
 * overloads route through bind, which finds the circle view by ID and throws a
 * NullPointerException naming the ID if it is absent. Otherwise bind returns a binding whose
 * getRoot gives back the same root view it was given.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.CommonCircleView;

public final class BaseItemCircleChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonCircleView viewCircle;

  private BaseItemCircleChildBinding(@NonNull LinearLayout rootView,
      @NonNull CommonCircleView viewCircle) {
    this.rootView = rootView;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemCircleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemCircleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so parent only supplies layout params here.
    // With attachToParent true, the root is then added by addView, which appends it after any
    // existing children.
    View root = inflater.inflate(R.layout.base_item_circle_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemCircleChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_circle;
      CommonCircleView viewCircle = (CommonCircleView) rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      return new BaseItemCircleChildBinding((LinearLayout) rootView, viewCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
