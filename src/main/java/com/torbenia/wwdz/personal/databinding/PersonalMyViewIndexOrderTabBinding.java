/*
 * Binds the personal_my_view_index_order_tab layout to typed references for its ConstraintLayout
 * root, an ImageView, two TextViews and a Barrier. Instances come only from bind, which both
 * inflate overloads call after inflating. bind checks the four IDs in a fixed order and throws on
 * the first one missing, naming it by resource name.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewIndexOrderTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final TextView tvToolbarNum;

  @NonNull
  public final TextView tvToolbarText;

  /**
   * A ConstraintLayout helper rather than a drawn widget. bind still requires it like any other
   * child, so removing it from the layout breaks every bind call.
   */
  @NonNull
  public final Barrier viewBar;

  private PersonalMyViewIndexOrderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToolbarIcon, @NonNull TextView tvToolbarNum,
      @NonNull TextView tvToolbarText, @NonNull Barrier viewBar) {
    this.rootView = rootView;
    this.ivToolbarIcon = ivToolbarIcon;
    this.tvToolbarNum = tvToolbarNum;
    this.tvToolbarText = tvToolbarText;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexOrderTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root's layout_ attributes are not applied, and the caller must
    // add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_my_view_index_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexOrderTabBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // This labeled block is the only way to reach the throw below. Each successful lookup moves
    // on, and a null result jumps out with id still set to the ID searched for.
    missingId: {
      id = R.id.iv_toolbar_icon;
      ImageView ivToolbarIcon = rootView.findViewById(id);
      if (ivToolbarIcon == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_num;
      TextView tvToolbarNum = rootView.findViewById(id);
      if (tvToolbarNum == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_text;
      TextView tvToolbarText = rootView.findViewById(id);
      if (tvToolbarText == null) {
        break missingId;
      }

      id = R.id.view_bar;
      // findViewById is generic, so a view with ID view_bar that is not a Barrier fails here with
      // ClassCastException rather than reaching the missing-view path.
      Barrier viewBar = rootView.findViewById(id);
      if (viewBar == null) {
        break missingId;
      }

      return new PersonalMyViewIndexOrderTabBinding((ConstraintLayout) rootView, ivToolbarIcon,
          tvToolbarNum, tvToolbarText, viewBar);
    }
    // For example, if tv_toolbar_num is absent, id is R.id.tv_toolbar_num here, and the message
    // ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
