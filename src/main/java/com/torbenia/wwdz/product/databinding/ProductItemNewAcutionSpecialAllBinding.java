/*
 * Binds the layout for one item whose ConstraintLayout root is exposed again as clSpecialImage,
 * along with one image view and one text view. inflate builds the view tree and hands it to bind,
 * which resolves the two children by id and throws with the name of the first one not found.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductItemNewAcutionSpecialAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecialImage;

  @NonNull
  public final ImageView ivSpecialImageAll;

  @NonNull
  public final TextView tvSpecialImageCount;

  private ProductItemNewAcutionSpecialAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpecialImage, @NonNull ImageView ivSpecialImageAll,
      @NonNull TextView tvSpecialImageCount) {
    this.rootView = rootView;
    this.clSpecialImage = clSpecialImage;
    this.ivSpecialImageAll = ivSpecialImageAll;
    this.tvSpecialImageCount = tvSpecialImageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemNewAcutionSpecialAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding happens below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_new_acution_special_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialAllBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // Aliasing the root means clSpecialImage and getRoot return one object; a root of any other
      // type throws ClassCastException here.
      ConstraintLayout clSpecialImage = (ConstraintLayout) rootView;

      id = R.id.iv_special_image_all;
      ImageView ivSpecialImageAll = rootView.findViewById(id);
      if (ivSpecialImageAll == null) {
        break missingId;
      }

      id = R.id.tv_special_image_count;
      TextView tvSpecialImageCount = rootView.findViewById(id);
      if (tvSpecialImageCount == null) {
        break missingId;
      }

      return new ProductItemNewAcutionSpecialAllBinding((ConstraintLayout) rootView, clSpecialImage,
          ivSpecialImageAll, tvSpecialImageCount);
    }
    // If both children are absent, the message names iv_special_image_all, since it is checked
    // first and the break stops any further lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
