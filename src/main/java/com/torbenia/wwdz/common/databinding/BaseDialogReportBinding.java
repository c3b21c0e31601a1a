/*
 * Binds the base_dialog_report layout, exposing two TextViews and a plain View under a
 * ConstraintLayout root. Both inflate overloads inflate the layout and hand it to bind, which
 * checks all three ids before building the binding. If one is absent, bind throws an exception
 * naming it.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseDialogReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogReport;

  @NonNull
  public final View vDialogReport;

  private BaseDialogReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogReport,
      @NonNull View vDialogReport) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogReport = tvDialogReport;
    this.vDialogReport = vDialogReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. attachToRoot stays false, so root is the layout's
    // own root view.
    View root = inflater.inflate(R.layout.base_dialog_report, parent, false);
    // addView requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break reports exactly the view that was
    // missing. The order is cancel, report, then v_dialog_report.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_report;
      TextView tvDialogReport = rootView.findViewById(id);
      if (tvDialogReport == null) {
        break missingId;
      }

      id = R.id.v_dialog_report;
      View vDialogReport = rootView.findViewById(id);
      if (vDialogReport == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BaseDialogReportBinding((ConstraintLayout) rootView, tvDialogCancel,
          tvDialogReport, vDialogReport);
    }
    // getResourceName turns the failed id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
