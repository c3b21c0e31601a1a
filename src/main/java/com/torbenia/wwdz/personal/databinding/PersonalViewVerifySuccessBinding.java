/*
 * Exposes the image and two text views of the verification-success layout under a LinearLayout
 * root. The inflate overloads inflate the layout, optionally add it to the parent, and delegate to
 * bind. bind finds the three children in turn and throws a NullPointerException naming the first
 * one missing instead of returning a partly filled binding.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewVerifySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVerifySuccess;

  @NonNull
  public final TextView tvToHome;

  @NonNull
  public final TextView tvWithdrawalImmediately;

  private PersonalViewVerifySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgVerifySuccess, @NonNull TextView tvToHome,
      @NonNull TextView tvWithdrawalImmediately) {
    this.rootView = rootView;
    this.imgVerifySuccess = imgVerifySuccess;
    this.tvToHome = tvToHome;
    this.tvWithdrawalImmediately = tvWithdrawalImmediately;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewVerifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewVerifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater returns this layout's root, not the parent.
    // Attaching is done by hand afterwards, which requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.personal_view_verify_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewVerifySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_verify_success;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // repeated id binds whichever view is found first.
      ImageView imgVerifySuccess = (ImageView) rootView.findViewById(id);
      if (imgVerifySuccess == null) {
        break missingId;
      }

      id = R.id.tv_to_home;
      TextView tvToHome = (TextView) rootView.findViewById(id);
      if (tvToHome == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_immediately;
      TextView tvWithdrawalImmediately = (TextView) rootView.findViewById(id);
      if (tvWithdrawalImmediately == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child is found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-view error.
      return new PersonalViewVerifySuccessBinding((LinearLayout) rootView, imgVerifySuccess,
          tvToHome, tvWithdrawalImmediately);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
