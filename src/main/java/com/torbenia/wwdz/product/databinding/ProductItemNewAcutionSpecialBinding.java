/*
 * Binds a ConstraintLayout-rooted item with an image view, two text views and a plain View, each
 * of which must exist somewhere under the root. Both inflate overloads end in bind, which looks
 * each child up in a fixed order and either builds the holder or throws with the resource name of
 * the first missing id. This root is not stored under a second field, so it is reachable only
 * through getRoot.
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

public final class ProductItemNewAcutionSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpecialImage;

  @NonNull
  public final TextView tvSpecialCount;

  @NonNull
  public final TextView tvSpecialPrice;

  /**
   * Typed only as View, so the lookup below accepts a widget of any class that carries this id.
   */
  @NonNull
  public final View vSpecialSmallShadow;

  private ProductItemNewAcutionSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSpecialImage, @NonNull TextView tvSpecialCount,
      @NonNull TextView tvSpecialPrice, @NonNull View vSpecialSmallShadow) {
    this.rootView = rootView;
    this.ivSpecialImage = ivSpecialImage;
    this.tvSpecialCount = tvSpecialCount;
    this.tvSpecialPrice = tvSpecialPrice;
    this.vSpecialSmallShadow = vSpecialSmallShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemNewAcutionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so inflation can still use the parent's layout parameters;
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.product_item_new_acution_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // findViewById infers its return type from the variable, so a child with this id but of a
      // class that is not an ImageView throws ClassCastException at the assignment instead of
      // reaching the break.
      id = R.id.iv_special_image;
      ImageView ivSpecialImage = rootView.findViewById(id);
      if (ivSpecialImage == null) {
        break missingId;
      }

      id = R.id.tv_special_count;
      TextView tvSpecialCount = rootView.findViewById(id);
      if (tvSpecialCount == null) {
        break missingId;
      }

      id = R.id.tv_special_price;
      TextView tvSpecialPrice = rootView.findViewById(id);
      if (tvSpecialPrice == null) {
        break missingId;
      }

      id = R.id.v_special_small_shadow;
      View vSpecialSmallShadow = rootView.findViewById(id);
      if (vSpecialSmallShadow == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as a
      // ClassCastException, not as the missing-view message.
      return new ProductItemNewAcutionSpecialBinding((ConstraintLayout) rootView, ivSpecialImage,
          tvSpecialCount, tvSpecialPrice, vSpecialSmallShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
