/*
 * Inflates message_view_service_child, a ConstraintLayout holding one ImageView and one TextView,
 * and binds those two children into final fields. inflate delegates to bind, which looks both up
 * by id. If either is missing, bind throws a NullPointerException naming the first one it could
 * not find.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewServiceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServiceChildSelect;

  @NonNull
  public final TextView tvServiceChildText;

  private MessageViewServiceChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivServiceChildSelect, @NonNull TextView tvServiceChildText) {
    this.rootView = rootView;
    this.ivServiceChildSelect = ivServiceChildSelect;
    this.tvServiceChildText = tvServiceChildText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewServiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewServiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. The root is attached below
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.message_view_service_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewServiceChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_service_child_select is absent, id keeps that value and the text lookup never runs, so
    // the error names that first missing view.
    missingId: {
      id = R.id.iv_service_child_select;
      ImageView ivServiceChildSelect = rootView.findViewById(id);
      if (ivServiceChildSelect == null) {
        break missingId;
      }

      id = R.id.tv_service_child_text;
      TextView tvServiceChildText = rootView.findViewById(id);
      if (tvServiceChildText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new MessageViewServiceChildBinding((ConstraintLayout) rootView, ivServiceChildSelect,
          tvServiceChildText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
