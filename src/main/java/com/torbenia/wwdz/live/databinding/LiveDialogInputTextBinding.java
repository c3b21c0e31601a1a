/*
 * Binding for the live_dialog_input_text dialog. bind looks up the confirm area, the confirm
 * button, the message EditText and the input panel by id, in that order, and keeps the root both
 * as rootView and as rlOutsideView. Every reference is typed and non-null once bind returns. A
 * missing view ends in a NullPointerException naming the first id not found.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveDialogInputTextBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * 确定按钮区域
   */
  @NonNull
  public final LinearLayout confirmArea;

  /**
   * 确定按钮
   */
  @NonNull
  public final Button confrimBtn;

  /**
   * The EditText where the message is typed.
   */
  @NonNull
  public final EditText etInputMessage;

  /**
   * 输入界面
   */
  @NonNull
  public final LinearLayout rlInputdlgView;

  /**
   * 外部弹框布局
   */
  @NonNull
  public final RelativeLayout rlOutsideView;

  /**
   * Private; reached only from bind after all four lookups succeeded.
   */
  private LiveDialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout confirmArea, @NonNull Button confrimBtn,
      @NonNull EditText etInputMessage, @NonNull LinearLayout rlInputdlgView,
      @NonNull RelativeLayout rlOutsideView) {
    this.rootView = rootView;
    this.confirmArea = confirmArea;
    this.confrimBtn = confrimBtn;
    this.etInputMessage = etInputMessage;
    this.rlInputdlgView = rlInputdlgView;
    this.rlOutsideView = rlOutsideView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog root, not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.live_dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogInputTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so the break carries the id that failed. For example, if
    // confirm_area is found but confrim_btn is not, the message names confrim_btn, and
    // et_input_message and rl_inputdlg_view are never looked up.
    missingId: {
      id = R.id.confirm_area;
      LinearLayout confirmArea = rootView.findViewById(id);
      if (confirmArea == null) {
        break missingId;
      }

      id = R.id.confrim_btn;
      Button confrimBtn = rootView.findViewById(id);
      if (confrimBtn == null) {
        break missingId;
      }

      id = R.id.et_input_message;
      EditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.rl_inputdlg_view;
      LinearLayout rlInputdlgView = rootView.findViewById(id);
      if (rlInputdlgView == null) {
        break missingId;
      }

      // The outside area is the root view itself, so it needs no lookup and rlOutsideView is the
      // same object as rootView.
      RelativeLayout rlOutsideView = (RelativeLayout) rootView;

      return new LiveDialogInputTextBinding((RelativeLayout) rootView, confirmArea, confrimBtn,
          etInputMessage, rlInputdlgView, rlOutsideView);
    }
    // Reached only through a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
