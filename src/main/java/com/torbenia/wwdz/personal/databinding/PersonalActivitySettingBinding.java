/*
 * Inflates the personal_activity_setting layout and holds its ConstraintLayout root, one TextView
 * and seven SettingChildView rows in final fields. Both inflate overloads end in bind, which finds
 * each required view under the root by ID and hands them to the private constructor, so an
 * instance exists only when all eight were found. Every field is set once in the constructor, so
 * callers keep the same view objects for as long as they hold the binding.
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
import com.torbenia.wwdz.personal.my.view.SettingChildView;

public final class PersonalActivitySettingBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as ConstraintLayout
   * rather than the plain View that ViewBinding declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final SettingChildView viewAbout;

  @NonNull
  public final SettingChildView viewCancelAccount;

  @NonNull
  public final SettingChildView viewCheckVersion;

  @NonNull
  public final SettingChildView viewExceptionUpload;

  @NonNull
  public final SettingChildView viewPrivacyPolicy;

  @NonNull
  public final SettingChildView viewUser;

  @NonNull
  public final SettingChildView viewUserAgreement;

  private PersonalActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLogout, @NonNull SettingChildView viewAbout,
      @NonNull SettingChildView viewCancelAccount, @NonNull SettingChildView viewCheckVersion,
      @NonNull SettingChildView viewExceptionUpload, @NonNull SettingChildView viewPrivacyPolicy,
      @NonNull SettingChildView viewUser, @NonNull SettingChildView viewUserAgreement) {
    this.rootView = rootView;
    this.tvLogout = tvLogout;
    this.viewAbout = viewAbout;
    this.viewCancelAccount = viewCancelAccount;
    this.viewCheckVersion = viewCheckVersion;
    this.viewExceptionUpload = viewExceptionUpload;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewUser = viewUser;
    this.viewUserAgreement = viewUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root has no parent-derived layout params and
    // is in no hierarchy until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params of the parent's type
    // while the add below stays conditional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // Lookups run in order and the first null breaks out of the labelled block with id still set
    // to that view's ID, so only the first missing view is named; for example, a layout lacking
    // view_about leaves id at R.id.view_about.
    missingId: {
      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.view_about;
      SettingChildView viewAbout = rootView.findViewById(id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.view_cancel_account;
      SettingChildView viewCancelAccount = rootView.findViewById(id);
      if (viewCancelAccount == null) {
        break missingId;
      }

      id = R.id.view_check_version;
      SettingChildView viewCheckVersion = rootView.findViewById(id);
      if (viewCheckVersion == null) {
        break missingId;
      }

      id = R.id.view_exception_upload;
      SettingChildView viewExceptionUpload = rootView.findViewById(id);
      if (viewExceptionUpload == null) {
        break missingId;
      }

      id = R.id.view_privacy_policy;
      SettingChildView viewPrivacyPolicy = rootView.findViewById(id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_user;
      SettingChildView viewUser = rootView.findViewById(id);
      if (viewUser == null) {
        break missingId;
      }

      id = R.id.view_user_agreement;
      SettingChildView viewUserAgreement = rootView.findViewById(id);
      if (viewUserAgreement == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new PersonalActivitySettingBinding((ConstraintLayout) rootView, tvLogout, viewAbout,
          viewCancelAccount, viewCheckVersion, viewExceptionUpload, viewPrivacyPolicy, viewUser,
          viewUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
