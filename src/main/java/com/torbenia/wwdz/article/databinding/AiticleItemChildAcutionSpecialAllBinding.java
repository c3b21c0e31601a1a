package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

/**
 * Target layout file(s) for this ViewBinding:
 * <ul>
 * <li>{@code layout/aiticle_item_child_acution_special_all.xml}
 * </ul>
 * <p>
 * To access a view by id, you can use the field of the ViewBinding.
 * <p>
 * To get a binding for a View that already exists, {@link #bind} is a method to use.
 */
public final class AiticleItemChildAcutionSpecialAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpecialImage;

  @NonNull
  public final ImageView ivSpecialImageAll;

  @NonNull
  public final TextView tvSpecialImageCount;

  private AiticleItemChildAcutionSpecialAllBinding(@NonNull ConstraintLayout rootView,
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
  public static AiticleItemChildAcutionSpecialAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiticleItemChildAcutionSpecialAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added below only when asked. Passing
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.aiticle_item_child_acution_special_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in a fixed order and the first one not found ends the binding with an
   * exception.
   */
  @NonNull
  public static AiticleItemChildAcutionSpecialAllBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and throw with its resource name.
    int id;
    missingId: {
      // The layout root itself is this view, so it needs no lookup; a root that is not a
      // ConstraintLayout makes the cast throw.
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

      return new AiticleItemChildAcutionSpecialAllBinding((ConstraintLayout) rootView,
          clSpecialImage, ivSpecialImageAll, tvSpecialImageCount);
    }
    // id still holds the last lookup, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
