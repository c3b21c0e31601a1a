/*
 * Inflates or binds the medal dialog layout and keeps typed references to its container, close
 * icon, three button texts, medal icon, medal name and task description. inflate always ends in
 * bind. bind looks up seven children by ID, then takes the root itself, then looks up the task
 * description. The first missing ID aborts with a NullPointerException. The ConstraintLayout root
 * is held twice, once privately for getRoot and once in the public rootView field, and both refer
 * to the same object.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

/**
 * 勋章弹框
 */
public final class BaseMedalDialogBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field below.
   * getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout centerLl;

  @NonNull
  public final ImageView closeIm;

  @NonNull
  public final TextView dialogBtn1;

  @NonNull
  public final TextView dialogBtn2;

  @NonNull
  public final TextView dialogBtn3;

  @NonNull
  public final ImageView medalIcon;

  @NonNull
  public final TextView medalName;

  /**
   * This is not a child looked up by ID: bind fills it with the root view itself, so it is the
   * same object as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView taskDesc;

  private BaseMedalDialogBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout centerLl, @NonNull ImageView closeIm, @NonNull TextView dialogBtn1,
      @NonNull TextView dialogBtn2, @NonNull TextView dialogBtn3, @NonNull ImageView medalIcon,
      @NonNull TextView medalName, @NonNull ConstraintLayout rootView,
      @NonNull TextView taskDesc) {
    this.rootView_ = rootView_;
    this.centerLl = centerLl;
    this.closeIm = closeIm;
    this.dialogBtn1 = dialogBtn1;
    this.dialogBtn2 = dialogBtn2;
    this.dialogBtn3 = dialogBtn3;
    this.medalIcon = medalIcon;
    this.medalName = medalName;
    this.rootView = rootView;
    this.taskDesc = taskDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BaseMedalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMedalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added to parent afterwards when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.base_medal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMedalDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before calling findViewById. A break then leaves id set to the
    // first view in this order that is absent, and only that one is reported.
    missingId: {
      id = R.id.center_ll;
      LinearLayout centerLl = rootView.findViewById(id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.close_im;
      ImageView closeIm = rootView.findViewById(id);
      if (closeIm == null) {
        break missingId;
      }

      id = R.id.dialog_btn1;
      TextView dialogBtn1 = rootView.findViewById(id);
      if (dialogBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_btn2;
      TextView dialogBtn2 = rootView.findViewById(id);
      if (dialogBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_btn3;
      TextView dialogBtn3 = rootView.findViewById(id);
      if (dialogBtn3 == null) {
        break missingId;
      }

      id = R.id.medal_icon;
      ImageView medalIcon = rootView.findViewById(id);
      if (medalIcon == null) {
        break missingId;
      }

      id = R.id.medal_name;
      TextView medalName = rootView.findViewById(id);
      if (medalName == null) {
        break missingId;
      }

      // The root needs no lookup, only a cast. The cast throws ClassCastException if the layout
      // root is not a ConstraintLayout, before task_desc is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.task_desc;
      TextView taskDesc = rootView.findViewById(id);
      if (taskDesc == null) {
        break missingId;
      }

      // The first argument becomes the private rootView_ and the local rootView_ becomes the
      // public rootView field. Both are the same cast of the root, so the swap of names has no
      // effect on what either field holds.
      return new BaseMedalDialogBinding((ConstraintLayout) rootView, centerLl, closeIm, dialogBtn1,
          dialogBtn2, dialogBtn3, medalIcon, medalName, rootView_, taskDesc);
    }
    // The numeric id is turned into its resource name, so the message points at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
