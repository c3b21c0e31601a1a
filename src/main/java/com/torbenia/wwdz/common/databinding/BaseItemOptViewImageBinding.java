/*
 * Binds the base_item_opt_view_image layout, a FrameLayout root holding two ImageViews and a
 * TextView, to typed fields. inflate passes the inflated root to bind. bind finds
 * app_item_opt_image_iv, badge and tv_item_opt_text in that order and throws a
 * NullPointerException naming the first missing id. Otherwise it builds the binding.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseItemOptViewImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appItemOptImageIv;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView tvItemOptText;

  private BaseItemOptViewImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appItemOptImageIv, @NonNull ImageView badge,
      @NonNull TextView tvItemOptText) {
    this.rootView = rootView;
    this.appItemOptImageIv = appItemOptImageIv;
    this.badge = badge;
    this.tvItemOptText = tvItemOptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemOptViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemOptViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. Attaching happens by hand afterwards, so a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.base_item_opt_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemOptViewImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id set to the view that was not found. Only that first failure is reported,
    // in the lookup order below.
    missingId: {
      id = R.id.app_item_opt_image_iv;
      ImageView appItemOptImageIv = rootView.findViewById(id);
      if (appItemOptImageIv == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tv_item_opt_text;
      TextView tvItemOptText = rootView.findViewById(id);
      if (tvItemOptText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new BaseItemOptViewImageBinding((FrameLayout) rootView, appItemOptImageIv, badge,
          tvItemOptText);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
