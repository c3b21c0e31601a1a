/*
 * Binds the personal_my_view_index_tools layout, giving typed references to its ConstraintLayout
 * root and five required children. Callers use it on its own through inflate or bind.
 * PersonalMyViewLogoutBinding also calls this bind on the child it finds by index_tool_view, so a
 * child missing here surfaces through that binding too.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewIndexToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final View vLine;

  private PersonalMyViewIndexToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivNext, @NonNull TextView tvName,
      @NonNull TextView tvSubText, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivNext = ivNext;
    this.tvName = tvName;
    this.tvSubText = tvSubText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, the returned view is the inflated root, which bind needs. A true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_my_view_index_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexToolsBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // The lookup order decides which ID is reported. If iv_head and iv_next are found but tv_name
    // is not, id is R.id.tv_name when the block exits, and tv_sub_text and v_line are never
    // searched.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_text;
      TextView tvSubText = rootView.findViewById(id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // When called from PersonalMyViewLogoutBinding, the view passed in is the index_tool_view
      // child. That child, not the outer root, must then be a ConstraintLayout for this cast to
      // succeed.
      return new PersonalMyViewIndexToolsBinding((ConstraintLayout) rootView, ivHead, ivNext,
          tvName, tvSubText, vLine);
    }
    // Converts the failing ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
