/*
 * Binds the base_dialog_common layout, a LinearLayout whose ten referenced children make up a
 * title area, a scrollable content area, a no-tips CheckBox and an action row with two text
 * actions and a divider. The inflate overloads inflate the layout, attach it only on request, and
 * delegate to bind. bind resolves each child in a fixed order and returns a binding only when all
 * ten are present. Otherwise it throws naming the first id it could not find. Fields are final, so
 * the references stay tied to the tree passed to bind.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.MaxHeightScrollView;

public final class BaseDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final CheckBox cbNoTips;

  @NonNull
  public final MaxHeightScrollView contentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tvActionCommon;

  @NonNull
  public final TextView tvActionLeft;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewActionLine;

  private BaseDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull CheckBox cbNoTips,
      @NonNull MaxHeightScrollView contentContainer, @NonNull ImageView ivClose,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tvActionCommon,
      @NonNull TextView tvActionLeft, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull View viewActionLine) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.cbNoTips = cbNoTips;
    this.contentContainer = contentContainer;
    this.ivClose = ivClose;
    this.titleContainer = titleContainer;
    this.tvActionCommon = tvActionCommon;
    this.tvActionLeft = tvActionLeft;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewActionLine = viewActionLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, supplies layout params for the root. Attaching happens only through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogCommonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. For example, if iv_close and
      // tv_title are both absent, action_container, cb_no_tips and content_container are found, id
      // is left at R.id.iv_close, and only iv_close is reported.
      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.cb_no_tips;
      // The generic findViewById result is cast at this assignment, so a view with this id that is
      // not a CheckBox throws ClassCastException instead of the missing-view exception.
      CheckBox cbNoTips = rootView.findViewById(id);
      if (cbNoTips == null) {
        break missingId;
      }

      id = R.id.content_container;
      MaxHeightScrollView contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_action_line;
      // Because the target type is View, no cast can fail here; only a missing id stops binding.
      View viewActionLine = rootView.findViewById(id);
      if (viewActionLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException after all ten lookups have already succeeded.
      return new BaseDialogCommonBinding((LinearLayout) rootView, actionContainer, cbNoTips,
          contentContainer, ivClose, titleContainer, tvActionCommon, tvActionLeft, tvContent,
          tvTitle, viewActionLine);
    }
    // getResourceName yields the full package:id/entry name, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
