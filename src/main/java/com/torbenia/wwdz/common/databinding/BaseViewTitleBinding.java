/*
 * Binds a title bar layout: `inflate` builds `R.layout.base_view_title` and `bind` finds an option
 * image, two `LinearLayout` containers, a `RelativeLayout` title area, the title text and a plain
 * view by id. Every one of the six must exist or `bind` throws, so the public fields are never
 * null on a returned binding. `getRoot` hands back the `LinearLayout` root given to `bind`.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOpt;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llOpt;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared only as `View`, so anything beyond `View` methods needs a cast by the caller.
   */
  @NonNull
  public final View vBar;

  private BaseViewTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOpt,
      @NonNull LinearLayout llClose, @NonNull LinearLayout llOpt,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull View vBar) {
    this.rootView = rootView;
    this.ivOpt = ivOpt;
    this.llClose = llClose;
    this.llOpt = llOpt;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root without attaching it; attaching, when
    // requested, happens through `addView`, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_view_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Six lookups run in order `iv_opt`, `ll_close`, `ll_opt`, `rl_title`, `tv_title`, `v_bar`. If
    // `rl_title` is missing, the first three are found, `id` is set to `R.id.rl_title`, and
    // `tv_title` and `v_bar` are skipped.
    missingId: {
      id = R.id.iv_opt;
      // Assigning the generic `findViewById` result to a typed local casts it, so a view of
      // another class under this id throws `ClassCastException` here rather than returning null.
      ImageView ivOpt = rootView.findViewById(id);
      if (ivOpt == null) {
        break missingId;
      }

      id = R.id.ll_close;
      LinearLayout llClose = rootView.findViewById(id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.ll_opt;
      LinearLayout llOpt = rootView.findViewById(id);
      if (llOpt == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bar;
      View vBar = rootView.findViewById(id);
      if (vBar == null) {
        break missingId;
      }

      // The root must be a `LinearLayout`; any other root type fails this cast after all six views
      // were found.
      return new BaseViewTitleBinding((LinearLayout) rootView, ivOpt, llClose, llOpt, rlTitle,
          tvTitle, vBar);
    }
    // The resource name gives the message a readable id, such as one ending in ":id/rl_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
