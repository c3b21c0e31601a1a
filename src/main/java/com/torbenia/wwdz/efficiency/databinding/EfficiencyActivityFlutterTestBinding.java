/*
 * View binding for the efficiency_activity_flutter_test layout: two Buttons, an EditText and a
 * ListView are found by id under a LinearLayout root and held as final fields. inflate(inflater)
 * inflates with no parent, while the three-argument form inflates against parent, optionally adds
 * the root to it, and in both cases hands the root to bind. bind checks each child in declaration
 * order and throws NullPointerException naming the first one that is absent, so a returned binding
 * never holds a null view.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityFlutterTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFlutterPage;

  @NonNull
  public final Button btnFlutterTestPage;

  @NonNull
  public final EditText etFlutterRoute;

  @NonNull
  public final ListView lvFlutterRouteList;

  private EfficiencyActivityFlutterTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlutterPage, @NonNull Button btnFlutterTestPage, @NonNull EditText etFlutterRoute, @NonNull ListView lvFlutterRouteList) {
    this.rootView = rootView;
    this.btnFlutterPage = btnFlutterPage;
    this.btnFlutterTestPage = btnFlutterTestPage;
    this.etFlutterRoute = etFlutterRoute;
    this.lvFlutterRouteList = lvFlutterRouteList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficiencyActivityFlutterTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityFlutterTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent, while the
    // call still returns the root rather than parent.
    View root = inflater.inflate(R.layout.efficiency_activity_flutter_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityFlutterTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies exactly which of the
    // four views was missing.
    missingId: {
      id = R.id.btn_flutter_page;
      Button btnFlutterPage = rootView.findViewById(id);
      if (btnFlutterPage == null) {
        break missingId;
      }

      id = R.id.btn_flutter_test_page;
      Button btnFlutterTestPage = rootView.findViewById(id);
      if (btnFlutterTestPage == null) {
        break missingId;
      }

      id = R.id.et_flutter_route;
      EditText etFlutterRoute = rootView.findViewById(id);
      if (etFlutterRoute == null) {
        break missingId;
      }

      id = R.id.lv_flutter_route_list;
      ListView lvFlutterRouteList = rootView.findViewById(id);
      if (lvFlutterRouteList == null) {
        break missingId;
      }

      // Only reached when all four lookups have succeeded, so every field passed in is non-null.
      return new EfficiencyActivityFlutterTestBinding((LinearLayout) rootView, btnFlutterPage, btnFlutterTestPage, etFlutterRoute, lvFlutterRouteList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
