/*
 * Binds the base_recycl_item_image layout, a RelativeLayout holding two ImageViews and an
 * ImageCountView, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind, which looks each child up by id and fails on the first one it cannot find.
 * itemImageContentRl is the root view itself, so that field and getRoot give the same object.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;

public final class BaseRecyclItemImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImageContentIv;

  @NonNull
  public final RelativeLayout itemImageContentRl;

  @NonNull
  public final ImageView itemImagePlayIconIv;

  @NonNull
  public final ImageCountView tvItemImageCount;

  private BaseRecyclItemImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemImageContentIv, @NonNull RelativeLayout itemImageContentRl,
      @NonNull ImageView itemImagePlayIconIv, @NonNull ImageCountView tvItemImageCount) {
    this.rootView = rootView;
    this.itemImageContentIv = itemImageContentIv;
    this.itemImageContentRl = itemImageContentRl;
    this.itemImagePlayIconIv = itemImagePlayIconIv;
    this.tvItemImageCount = tvItemImageCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseRecyclItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRecyclItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent shape only the layout parameters; the view joins the parent
    // below just when attachToParent is true.
    View root = inflater.inflate(R.layout.base_recycl_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRecyclItemImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.item_image_content_iv;
      ImageView itemImageContentIv = rootView.findViewById(id);
      if (itemImageContentIv == null) {
        break missingId;
      }

      // This view is the root itself, so no lookup is made; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout itemImageContentRl = (RelativeLayout) rootView;

      id = R.id.item_image_play_icon_iv;
      ImageView itemImagePlayIconIv = rootView.findViewById(id);
      if (itemImagePlayIconIv == null) {
        break missingId;
      }

      id = R.id.tv_item_image_count;
      ImageCountView tvItemImageCount = rootView.findViewById(id);
      if (tvItemImageCount == null) {
        break missingId;
      }

      return new BaseRecyclItemImageBinding((RelativeLayout) rootView, itemImageContentIv,
          itemImageContentRl, itemImagePlayIconIv, tvItemImageCount);
    }
    // getResourceName turns the id into its full name in package:type/entry form, such as one
    // ending in id/tv_item_image_count, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
