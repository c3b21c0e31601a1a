/*
 * Gives typed access to the views of the permission tip layout. inflate builds the layout and
 * passes its root to bind, which looks up each required view by id and throws, naming the first
 * one missing. A layout that lacks one of the ids therefore fails when the binding is made, not
 * when a field is used.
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

/**
 * Binding for base_dialog_permission_tip: the permission help text and the exit and settings buttons.
 */
public final class BaseDialogPermissionTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvHelpText;

  @NonNull
  public final TextView tvPrivacy;

  private BaseDialogPermissionTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvExit, @NonNull TextView tvHelpText, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvHelpText = tvHelpText;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attributes on the root that need a parent's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand so the root passed to bind is the layout itself;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.base_dialog_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPermissionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_help_text;
      TextView tvHelpText = rootView.findViewById(id);
      if (tvHelpText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BaseDialogPermissionTipBinding((ConstraintLayout) rootView, tvExit, tvHelpText, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
