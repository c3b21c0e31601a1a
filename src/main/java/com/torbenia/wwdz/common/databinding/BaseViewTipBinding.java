/*
 * Binds the tip layout: `inflate` turns `R.layout.base_view_tip` into views and `bind` picks out a
 * close image and two text views by id. It returns a binding only when all three are present. The
 * root, which `bind` casts to `LinearLayout`, is kept for `getRoot`.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imClose;

  @NonNull
  public final TextView tvResTip;

  @NonNull
  public final TextView tvUnderstand;

  private BaseViewTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView imClose,
      @NonNull TextView tvResTip, @NonNull TextView tvUnderstand) {
    this.rootView = rootView;
    this.imClose = imClose;
    this.tvResTip = tvResTip;
    this.tvUnderstand = tvUnderstand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root's layout params come
    // only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent. With `attachToParent` true, `parent` must be non-null for `addView`.
    View root = inflater.inflate(R.layout.base_view_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order `im_close`, `tv_res_tip`, `tv_understand`. If only `tv_res_tip`
    // is absent, `imClose` is found, `id` becomes `R.id.tv_res_tip`, and `tv_understand` is never
    // searched.
    missingId: {
      id = R.id.im_close;
      ImageView imClose = rootView.findViewById(id);
      if (imClose == null) {
        break missingId;
      }

      id = R.id.tv_res_tip;
      TextView tvResTip = rootView.findViewById(id);
      if (tvResTip == null) {
        break missingId;
      }

      id = R.id.tv_understand;
      TextView tvUnderstand = rootView.findViewById(id);
      if (tvUnderstand == null) {
        break missingId;
      }

      return new BaseViewTipBinding((LinearLayout) rootView, imClose, tvResTip, tvUnderstand);
    }
    // The message carries the resource name in package:id/entry form, looked up from the same
    // resources the view uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
