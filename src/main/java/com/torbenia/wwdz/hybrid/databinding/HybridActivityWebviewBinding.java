/*
 * Binds the hybrid web layout's views into typed fields: inflate builds the view tree from
 * R.layout.hybrid_activity_webview, and bind looks up the progress bar and X5 web view by id and
 * wraps them with the root. The root is returned by getRoot() and is also exposed as llWeb. If a
 * required child is absent, bind throws instead of returning a partial binding.
 */
package com.torbenia.wwdz.hybrid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.SmoothProgressBar;
import com.torbenia.wwdz.hybrid.R;
import com.torbenia.wwdz.hybrid.x5.X5WebView;

public final class HybridActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llWeb;

  @NonNull
  public final SmoothProgressBar pbWeb;

  @NonNull
  public final X5WebView x5Web;

  private HybridActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llWeb, @NonNull SmoothProgressBar pbWeb,
      @NonNull X5WebView x5Web) {
    this.rootView = rootView;
    this.llWeb = llWeb;
    this.pbWeb = pbWeb;
    this.x5Web = x5Web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HybridActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HybridActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params; attaching is
    // done by the addView below when requested.
    View root = inflater.inflate(R.layout.hybrid_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HybridActivityWebviewBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, and it is reused as llWeb rather than found by id.
    ConstraintLayout llWeb = (ConstraintLayout) rootView;

    int id;
    // id always holds the last id looked up, so breaking out names the view that was absent; e.g.
    // if pb_web is found but x5_web is not, the exception message carries the resource name of
    // R.id.x5_web.
    missingId: {
      id = R.id.pb_web;
      SmoothProgressBar pbWeb = rootView.findViewById(id);
      if (pbWeb == null) {
        break missingId;
      }

      id = R.id.x5_web;
      X5WebView x5Web = rootView.findViewById(id);
      if (x5Web == null) {
        break missingId;
      }

      return new HybridActivityWebviewBinding((ConstraintLayout) rootView, llWeb, pbWeb, x5Web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
