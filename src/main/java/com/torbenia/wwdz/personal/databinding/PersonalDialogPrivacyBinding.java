/*
 * Binds the privacy dialog layout to a holder exposing its close image, two linear containers, six
 * text views and a divider. inflate loads the layout and passes the root to bind. bind searches
 * that root for each of the ten children in a fixed order and stops at the first one absent. Only
 * a fully populated holder is ever returned. Otherwise a NullPointerException reports the resource
 * name of the view that could not be found.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalDialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyKnow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * All parameters are non-null by contract because bind checks each one before calling here.
   */
  private PersonalDialogPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2, @NonNull TextView tvExit,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPrivacyKnow, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAgreement = llAgreement;
    this.llPrivacy = llPrivacy;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvExit = tvExit;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyKnow = tvPrivacyKnow;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves; no parent means no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout attributes, and attaching
    // stays under the caller's control through the flag.
    View root = inflater.inflate(R.layout.personal_dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalDialogPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies exactly the child that was
    // missing. Lookups run in the same order as the fields are declared.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = rootView.findViewById(id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement_1;
      TextView tvAgreement1 = rootView.findViewById(id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement_2;
      TextView tvAgreement2 = rootView.findViewById(id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so this child may sit inside
      // either container.
      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_privacy_know;
      TextView tvPrivacyKnow = rootView.findViewById(id);
      if (tvPrivacyKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Six arguments share the TextView type, so the compiler would not catch two of them being
      // swapped. The order here must match the constructor's parameter list.
      return new PersonalDialogPrivacyBinding((RelativeLayout) rootView, ivClose, llAgreement,
          llPrivacy, tvAgreement1, tvAgreement2, tvExit, tvPrivacy, tvPrivacyKnow, tvTitle,
          viewDivider);
    }
    // Reached only via a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
