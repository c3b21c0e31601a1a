/*
 * Binds the base_dialog_cur_comments_input layout, whose root ConstraintLayout serves as both the
 * binding root and the clAllInput field. It also exposes seven descendants, including custom
 * comment-input views. Both inflate overloads build the view tree from the layout and hand it to
 * bind. bind checks that each required descendant exists before calling the private constructor,
 * which fills the final fields exactly once. A missing view ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.commentsinput.CommentsCusSelectResultView;
import com.torbenia.wwdz.common.view.commentsinput.CommentsCusSelectView;
import com.torbenia.wwdz.common.view.commentsinput.CommentsInputEditView;

public final class BaseDialogCurCommentsInputBinding implements ViewBinding {
  /**
   * Always the same instance as clAllInput, because bind uses the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllInput;

  @NonNull
  public final ConstraintLayout clCusInput;

  @NonNull
  public final ConstraintLayout clCusSelect;

  @NonNull
  public final CommentsInputEditView etCusInput;

  @NonNull
  public final RelativeLayout rlCusMore;

  @NonNull
  public final TextView tvInputSend;

  @NonNull
  public final CommentsCusSelectResultView viewCusResult;

  @NonNull
  public final CommentsCusSelectView viewCusSelect;

  private BaseDialogCurCommentsInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllInput, @NonNull ConstraintLayout clCusInput,
      @NonNull ConstraintLayout clCusSelect, @NonNull CommentsInputEditView etCusInput,
      @NonNull RelativeLayout rlCusMore, @NonNull TextView tvInputSend,
      @NonNull CommentsCusSelectResultView viewCusResult,
      @NonNull CommentsCusSelectView viewCusSelect) {
    this.rootView = rootView;
    this.clAllInput = clAllInput;
    this.clCusInput = clCusInput;
    this.clCusSelect = clCusSelect;
    this.etCusInput = etCusInput;
    this.rlCusMore = rlCusMore;
    this.tvInputSend = tvInputSend;
    this.viewCusResult = viewCusResult;
    this.viewCusSelect = viewCusSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCurCommentsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCurCommentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root itself. Attaching happens
    // manually below, which keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.base_dialog_cur_comments_input, parent, false);
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCurCommentsInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the root itself is this view. If the root is not a
      // ConstraintLayout, ClassCastException is thrown before any child is checked.
      ConstraintLayout clAllInput = (ConstraintLayout) rootView;

      // From here on, every id is stored before its lookup, so a break leaves id naming the view
      // that was absent. With several views missing, the earliest in this order is reported.
      id = R.id.cl_cus_input;
      ConstraintLayout clCusInput = rootView.findViewById(id);
      if (clCusInput == null) {
        break missingId;
      }

      id = R.id.cl_cus_select;
      ConstraintLayout clCusSelect = rootView.findViewById(id);
      if (clCusSelect == null) {
        break missingId;
      }

      id = R.id.et_cus_input;
      CommentsInputEditView etCusInput = rootView.findViewById(id);
      if (etCusInput == null) {
        break missingId;
      }

      id = R.id.rl_cus_more;
      RelativeLayout rlCusMore = rootView.findViewById(id);
      if (rlCusMore == null) {
        break missingId;
      }

      id = R.id.tv_input_send;
      TextView tvInputSend = rootView.findViewById(id);
      if (tvInputSend == null) {
        break missingId;
      }

      id = R.id.view_cus_result;
      CommentsCusSelectResultView viewCusResult = rootView.findViewById(id);
      if (viewCusResult == null) {
        break missingId;
      }

      id = R.id.view_cus_select;
      CommentsCusSelectView viewCusSelect = rootView.findViewById(id);
      if (viewCusSelect == null) {
        break missingId;
      }

      // Receives the root twice, once as the binding root and once as clAllInput.
      return new BaseDialogCurCommentsInputBinding((ConstraintLayout) rootView, clAllInput,
          clCusInput, clCusSelect, etCusInput, rlCusMore, tvInputSend, viewCusResult,
          viewCusSelect);
    }
    // Only a break reaches this point; the resource name makes the exception show which layout id
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
