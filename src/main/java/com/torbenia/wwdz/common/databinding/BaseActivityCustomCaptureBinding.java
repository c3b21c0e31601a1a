/*
 * Binds the base_activity_custom_capture layout, which is inflated straight into a caller-supplied
 * parent that then serves as the binding's root. bind looks up ten views in a fixed order: the
 * confirm button, the source-code input and its row, the back, torch and flag icons, the
 * SurfaceView, two text labels and the ViewfinderView. It fails on the first one missing. All
 * fields are final and set once in the private constructor, so each binding reflects the tree it
 * was built from.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.torbenia.wwdz.common.R;

import java.util.Objects;

public final class BaseActivityCustomCaptureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etSourceCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final ImageView ivTraceCodeFlag;

  @NonNull
  public final LinearLayout llSourceCode;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvSourceCodeHandOver;

  @NonNull
  public final TextView tvSourceCodeTip;

  @NonNull
  public final ViewfinderView viewfinderView;

  private BaseActivityCustomCaptureBinding(@NonNull View rootView, @NonNull TextView btnConfirm,
      @NonNull EditText etSourceCode, @NonNull ImageView ivBack, @NonNull ImageView ivTorch,
      @NonNull ImageView ivTraceCodeFlag, @NonNull LinearLayout llSourceCode,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvSourceCodeHandOver,
      @NonNull TextView tvSourceCodeTip, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSourceCode = etSourceCode;
    this.ivBack = ivBack;
    this.ivTorch = ivTorch;
    this.ivTraceCodeFlag = ivTraceCodeFlag;
    this.llSourceCode = llSourceCode;
    this.surfaceView = surfaceView;
    this.tvSourceCodeHandOver = tvSourceCodeHandOver;
    this.tvSourceCodeTip = tvSourceCodeTip;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityCustomCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, because the
    // inflated content is attached to parent and parent is then the view bind searches.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated content to parent; its
    // return value is not used because bind searches parent directly.
    inflater.inflate(R.layout.base_activity_custom_capture, parent);
    // findViewById covers parent's whole subtree, so views that parent already held before this
    // call are included in the search.
    return bind(parent);
  }

  @NonNull
  public static BaseActivityCustomCaptureBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if ivTorch is
      // absent, the three earlier lookups succeed, id is left at R.id.ivTorch, the exception names
      // that resource, and the six later views are never checked.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_source_code;
      EditText etSourceCode = rootView.findViewById(id);
      if (etSourceCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTorch;
      ImageView ivTorch = rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.iv_trace_code_flag;
      ImageView ivTraceCodeFlag = rootView.findViewById(id);
      if (ivTraceCodeFlag == null) {
        break missingId;
      }

      id = R.id.ll_source_code;
      LinearLayout llSourceCode = rootView.findViewById(id);
      if (llSourceCode == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_source_code_hand_over;
      TextView tvSourceCodeHandOver = rootView.findViewById(id);
      if (tvSourceCodeHandOver == null) {
        break missingId;
      }

      id = R.id.tv_source_code_tip;
      TextView tvSourceCodeTip = rootView.findViewById(id);
      if (tvSourceCodeTip == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root.
      return new BaseActivityCustomCaptureBinding(rootView, btnConfirm, etSourceCode, ivBack,
          ivTorch, ivTraceCodeFlag, llSourceCode, surfaceView, tvSourceCodeHandOver, tvSourceCodeTip,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
