/*
 * Binds the app debug screen's layout to typed fields: twenty-one views plus the LinearLayout
 * root. inflate builds the view tree from efficiency_activity_app_debug and passes it to bind.
 * bind looks up every required view by id and hands all of them to the private constructor. If any
 * id is absent, bind throws instead of returning a partial object, so every public field of a
 * returned binding is non-null. The fields are final and are set only once, in the constructor.
 */
package com.torbenia.wwdz.efficiency.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.efficiency.R;

public final class EfficiencyActivityAppDebugBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to LinearLayout, so the layout's root has
   * to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnGoIm;

  @NonNull
  public final Button btnGoLink;

  @NonNull
  public final Button btnTest;

  /**
   * The three text inputs are bound only once here; reading their text is left to the screen that
   * holds this binding.
   */
  @NonNull
  public final EditText etInputImUserid;

  @NonNull
  public final EditText etInputImUsername;

  @NonNull
  public final EditText etInputLink;

  @NonNull
  public final LinearLayout llGoIm;

  @NonNull
  public final LinearLayout llLink;

  @NonNull
  public final RadioButton rbAppOnline;

  @NonNull
  public final RadioButton rbAppPre;

  @NonNull
  public final RadioButton rbAppTest;

  @NonNull
  public final RadioButton rbH5Online;

  @NonNull
  public final RadioButton rbH5Pre;

  @NonNull
  public final RadioButton rbH5Test;

  @NonNull
  public final RadioButton rbtXcxPreview;

  @NonNull
  public final RadioButton rbtXcxRelease;

  @NonNull
  public final RadioButton rbtXcxTest;

  @NonNull
  public final RadioGroup rgAppEnv;

  @NonNull
  public final RadioGroup rgH5Env;

  @NonNull
  public final RadioGroup rgXcxType;

  /**
   * Private, so bind is the only way to create an instance, and it passes every view already
   * resolved.
   */
  private EfficiencyActivityAppDebugBinding(@NonNull LinearLayout rootView, @NonNull Button btnEdit,
      @NonNull Button btnGoIm, @NonNull Button btnGoLink, @NonNull Button btnTest,
      @NonNull EditText etInputImUserid, @NonNull EditText etInputImUsername,
      @NonNull EditText etInputLink, @NonNull LinearLayout llGoIm, @NonNull LinearLayout llLink,
      @NonNull RadioButton rbAppOnline, @NonNull RadioButton rbAppPre,
      @NonNull RadioButton rbAppTest, @NonNull RadioButton rbH5Online, @NonNull RadioButton rbH5Pre,
      @NonNull RadioButton rbH5Test, @NonNull RadioButton rbtXcxPreview,
      @NonNull RadioButton rbtXcxRelease, @NonNull RadioButton rbtXcxTest,
      @NonNull RadioGroup rgAppEnv, @NonNull RadioGroup rgH5Env, @NonNull RadioGroup rgXcxType) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnGoIm = btnGoIm;
    this.btnGoLink = btnGoLink;
    this.btnTest = btnTest;
    this.etInputImUserid = etInputImUserid;
    this.etInputImUsername = etInputImUsername;
    this.etInputLink = etInputLink;
    this.llGoIm = llGoIm;
    this.llLink = llLink;
    this.rbAppOnline = rbAppOnline;
    this.rbAppPre = rbAppPre;
    this.rbAppTest = rbAppTest;
    this.rbH5Online = rbH5Online;
    this.rbH5Pre = rbH5Pre;
    this.rbH5Test = rbH5Test;
    this.rbtXcxPreview = rbtXcxPreview;
    this.rbtXcxRelease = rbtXcxRelease;
    this.rbtXcxTest = rbtXcxTest;
    this.rgAppEnv = rgAppEnv;
    this.rgH5Env = rgH5Env;
    this.rgXcxType = rgXcxType;
  }

  /**
   * Returns the root that was passed into bind, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static EfficiencyActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfficiencyActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only for layout params;
    // attaching is done by hand below, which means attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.efficiency_activity_app_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a missing view fails here as well.
    return bind(root);
  }

  @NonNull
  public static EfficiencyActivityAppDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id; on a null result the break leaves the block with id
    // still naming that view, and the code after the block reports it. For example, if rb_h5_pre
    // is absent, the lookups stop there and the message names rb_h5_pre.
    missingId: {
      id = R.id.btn_edit;
      // findViewById searches the root and all its descendants, so the views may sit at any depth.
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_go_im;
      Button btnGoIm = rootView.findViewById(id);
      if (btnGoIm == null) {
        break missingId;
      }

      id = R.id.btn_go_link;
      Button btnGoLink = rootView.findViewById(id);
      if (btnGoLink == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = rootView.findViewById(id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_input_im_userid;
      EditText etInputImUserid = rootView.findViewById(id);
      if (etInputImUserid == null) {
        break missingId;
      }

      id = R.id.et_input_im_username;
      EditText etInputImUsername = rootView.findViewById(id);
      if (etInputImUsername == null) {
        break missingId;
      }

      id = R.id.et_input_link;
      EditText etInputLink = rootView.findViewById(id);
      if (etInputLink == null) {
        break missingId;
      }

      id = R.id.ll_go_im;
      LinearLayout llGoIm = rootView.findViewById(id);
      if (llGoIm == null) {
        break missingId;
      }

      id = R.id.ll_link;
      LinearLayout llLink = rootView.findViewById(id);
      if (llLink == null) {
        break missingId;
      }

      id = R.id.rb_app_online;
      RadioButton rbAppOnline = rootView.findViewById(id);
      if (rbAppOnline == null) {
        break missingId;
      }

      id = R.id.rb_app_pre;
      RadioButton rbAppPre = rootView.findViewById(id);
      if (rbAppPre == null) {
        break missingId;
      }

      id = R.id.rb_app_test;
      RadioButton rbAppTest = rootView.findViewById(id);
      if (rbAppTest == null) {
        break missingId;
      }

      id = R.id.rb_h5_online;
      RadioButton rbH5Online = rootView.findViewById(id);
      if (rbH5Online == null) {
        break missingId;
      }

      id = R.id.rb_h5_pre;
      RadioButton rbH5Pre = rootView.findViewById(id);
      if (rbH5Pre == null) {
        break missingId;
      }

      id = R.id.rb_h5_test;
      RadioButton rbH5Test = rootView.findViewById(id);
      if (rbH5Test == null) {
        break missingId;
      }

      id = R.id.rbt_xcx_preview;
      RadioButton rbtXcxPreview = rootView.findViewById(id);
      if (rbtXcxPreview == null) {
        break missingId;
      }

      id = R.id.rbt_xcx_release;
      RadioButton rbtXcxRelease = rootView.findViewById(id);
      if (rbtXcxRelease == null) {
        break missingId;
      }

      id = R.id.rbt_xcx_test;
      RadioButton rbtXcxTest = rootView.findViewById(id);
      if (rbtXcxTest == null) {
        break missingId;
      }

      id = R.id.rg_app_env;
      RadioGroup rgAppEnv = rootView.findViewById(id);
      if (rgAppEnv == null) {
        break missingId;
      }

      id = R.id.rg_h5_env;
      RadioGroup rgH5Env = rootView.findViewById(id);
      if (rgH5Env == null) {
        break missingId;
      }

      id = R.id.rg_xcx_type;
      RadioGroup rgXcxType = rootView.findViewById(id);
      if (rgXcxType == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new EfficiencyActivityAppDebugBinding((LinearLayout) rootView, btnEdit, btnGoIm,
          btnGoLink, btnTest, etInputImUserid, etInputImUsername, etInputLink, llGoIm, llLink,
          rbAppOnline, rbAppPre, rbAppTest, rbH5Online, rbH5Pre, rbH5Test, rbtXcxPreview,
          rbtXcxRelease, rbtXcxTest, rgAppEnv, rgH5Env, rgXcxType);
    }
    // getResourceName turns the failing id into its full resource name for the message, and the
    // NullPointerException ends the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
