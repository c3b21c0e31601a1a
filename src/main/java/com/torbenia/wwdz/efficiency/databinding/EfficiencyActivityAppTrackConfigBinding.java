/*
 * View binding for the efficiency_activity_app_track_config layout, exposing the configEtIp and
 * configEtPort EditTexts and the configBtnApply Button alongside the LinearLayout root. Both
 * inflate overloads funnel into bind, which resolves the three children by id in a fixed order and
 * either builds the binding or throws for the first id not found.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityAppTrackConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText configEtIp;

  @NonNull
  public final EditText configEtPort;

  @NonNull
  public final Button configBtnApply;

  private EfficiencyActivityAppTrackConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText configEtIp, @NonNull EditText configEtPort, @NonNull Button configBtnApply) {
    this.rootView = rootView;
    this.configEtIp = configEtIp;
    this.configEtPort = configEtPort;
    this.configBtnApply = configBtnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficiencyActivityAppTrackConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityAppTrackConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efficiency_activity_app_track_config, parent, false);
    // attachToParent true needs a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityAppTrackConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.config_et_ip;
      EditText configEtIp = rootView.findViewById(id);
      if (configEtIp == null) {
        break missingId;
      }

      id = R.id.config_et_port;
      EditText configEtPort = rootView.findViewById(id);
      if (configEtPort == null) {
        break missingId;
      }

      id = R.id.config_btn_apply;
      Button configBtnApply = rootView.findViewById(id);
      if (configBtnApply == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails with
      // ClassCastException rather than the missing-id error.
      return new EfficiencyActivityAppTrackConfigBinding((LinearLayout) rootView, configEtIp, configEtPort, configBtnApply);
    }
    // Resource name of the id where lookup stopped, e.g. the port field when only the IP field was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
