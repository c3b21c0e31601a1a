/*
 * Inflates the personal_activity_user_setting layout and holds its ConstraintLayout root and six
 * SettingChildView rows in final fields. The two inflate overloads meet in the three-argument
 * form, which hands the root to bind; bind finds all six rows by ID before calling the private
 * constructor, so a returned binding never has a null field.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.view.SettingChildView;

public final class PersonalActivityUserSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingChildView viewHead;

  @NonNull
  public final SettingChildView viewNickname;

  @NonNull
  public final SettingChildView viewPersonality;

  @NonNull
  public final SettingChildView viewPhone;

  @NonNull
  public final SettingChildView viewSignature;

  @NonNull
  public final SettingChildView viewUpdateBg;

  private PersonalActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingChildView viewHead, @NonNull SettingChildView viewNickname,
      @NonNull SettingChildView viewPersonality, @NonNull SettingChildView viewPhone,
      @NonNull SettingChildView viewSignature, @NonNull SettingChildView viewUpdateBg) {
    this.rootView = rootView;
    this.viewHead = viewHead;
    this.viewNickname = viewNickname;
    this.viewPersonality = viewPersonality;
    this.viewPhone = viewPhone;
    this.viewSignature = viewSignature;
    this.viewUpdateBg = viewUpdateBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call so that adding to parent is decided only by
    // attachToParent, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.personal_activity_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityUserSettingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be reported by resource name.
    int id;
    // The labelled block exits early on the first null lookup; id then still holds that lookup's
    // ID, which the code after the block turns into a resource name, and a full pass falls through
    // to the return inside the block.
    missingId: {
      id = R.id.view_head;
      SettingChildView viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_nickname;
      SettingChildView viewNickname = rootView.findViewById(id);
      if (viewNickname == null) {
        break missingId;
      }

      id = R.id.view_personality;
      SettingChildView viewPersonality = rootView.findViewById(id);
      if (viewPersonality == null) {
        break missingId;
      }

      id = R.id.view_phone;
      SettingChildView viewPhone = rootView.findViewById(id);
      if (viewPhone == null) {
        break missingId;
      }

      id = R.id.view_signature;
      SettingChildView viewSignature = rootView.findViewById(id);
      if (viewSignature == null) {
        break missingId;
      }

      id = R.id.view_update_bg;
      // view_update_bg is checked last, so it is reported only when all five earlier rows are
      // present.
      SettingChildView viewUpdateBg = rootView.findViewById(id);
      if (viewUpdateBg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout whose root is another class throws
      // ClassCastException here.
      return new PersonalActivityUserSettingBinding((ConstraintLayout) rootView, viewHead,
          viewNickname, viewPersonality, viewPhone, viewSignature, viewUpdateBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
