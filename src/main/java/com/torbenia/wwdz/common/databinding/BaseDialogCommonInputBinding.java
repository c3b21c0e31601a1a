/*
 * Holds typed references to the root LinearLayout and nine child views of the
 * base_dialog_common_input layout, so callers never need their own findViewById calls. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every required child by
 * id and fails with an exception naming the first one it cannot find. All fields are final and set
 * once in the private constructor, so a binding always reflects the single tree it was bound to.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseDialogCommonInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvActionCommon;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewActionLine;

  private BaseDialogCommonInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull EditText etInput, @NonNull ImageView ivClose,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvActionCommon,
      @NonNull TextView tvActionLeft, @NonNull TextView tvTextNum, @NonNull TextView tvTitle,
      @NonNull View viewActionLine) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.titleContainer = titleContainer;
    this.tvActionCommon = tvActionCommon;
    this.tvActionLeft = tvActionLeft;
    this.tvTextNum = tvTextNum;
    this.tvTitle = tvTitle;
    this.viewActionLine = viewActionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and not the parent. The parent is still passed so the root's layout params are
    // created for that container.
    View root = inflater.inflate(R.layout.base_dialog_common_input, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCommonInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the lookup, so a break out of this labeled block leaves id
    // holding the first child not found. Lookups run in the listed order: if et_input and tv_title
    // were both absent, the error would name et_input.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_action_common;
      TextView tvActionCommon = rootView.findViewById(id);
      if (tvActionCommon == null) {
        break missingId;
      }

      id = R.id.tv_action_left;
      TextView tvActionLeft = rootView.findViewById(id);
      if (tvActionLeft == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = rootView.findViewById(id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action_line;
      View viewActionLine = rootView.findViewById(id);
      if (viewActionLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new BaseDialogCommonInputBinding((LinearLayout) rootView, actionContainer, etInput,
          ivClose, titleContainer, tvActionCommon, tvActionLeft, tvTextNum, tvTitle,
          viewActionLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
