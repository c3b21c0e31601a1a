/*
 * Exposes the real-name hint dialog layout as a holder with three text views under a
 * ConstraintLayout root. inflate either leaves the root detached or adds it to the given parent,
 * then calls bind. bind looks up each text view by id and returns the holder only when all three
 * exist.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalDialogRealNameHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRealNameCancel;

  @NonNull
  public final TextView tvRealNameDetermine;

  @NonNull
  public final TextView tvRealNameHint;

  /**
   * Called only from bind once every reference is known to be non-null; the fields never change
   * afterwards.
   */
  private PersonalDialogRealNameHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRealNameCancel, @NonNull TextView tvRealNameDetermine,
      @NonNull TextView tvRealNameHint) {
    this.rootView = rootView;
    this.tvRealNameCancel = tvRealNameCancel;
    this.tvRealNameDetermine = tvRealNameDetermine;
    this.tvRealNameHint = tvRealNameHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogRealNameHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogRealNameHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.personal_dialog_real_name_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogRealNameHintBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure; because id is updated before each search, the error names
    // that specific view.
    missingId: {
      id = R.id.tv_real_name_cancel;
      TextView tvRealNameCancel = rootView.findViewById(id);
      if (tvRealNameCancel == null) {
        break missingId;
      }

      id = R.id.tv_real_name_determine;
      TextView tvRealNameDetermine = rootView.findViewById(id);
      if (tvRealNameDetermine == null) {
        break missingId;
      }

      id = R.id.tv_real_name_hint;
      TextView tvRealNameHint = rootView.findViewById(id);
      if (tvRealNameHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type would throw
      // ClassCastException here.
      return new PersonalDialogRealNameHintBinding((ConstraintLayout) rootView, tvRealNameCancel,
          tvRealNameDetermine, tvRealNameHint);
    }
    // Converting id to its resource name makes the message readable instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
