/*
 * View binding for the efficiency_activity_app_doctor layout: inflate creates the layout, and bind
 * looks up its scroll_view and text_message children by id and holds them as final fields with the
 * LinearLayout root. Every path ends in bind, which either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityAppDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textMessage;

  private EfficiencyActivityAppDoctorBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EfficiencyActivityAppDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityAppDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; the root is
    // added to parent by hand afterwards.
    View root = inflater.inflate(R.layout.efficiency_activity_app_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityAppDoctorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id, so the single throw below
    // names the first missing view.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      return new EfficiencyActivityAppDoctorBinding((LinearLayout) rootView, scrollView, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
