/*
 * Binds the pull-to-refresh header layout: a LinearLayout root holding a WwdzLottieAnimationView
 * and a text view. Both inflate overloads end in bind, which resolves both children by id before
 * building the holder. As a result, a holder exists only when both views were found.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.WwdzLottieAnimationView;

public final class BaseViewPullToRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WwdzLottieAnimationView refreshLottie;

  @NonNull
  public final TextView refreshTv;

  private BaseViewPullToRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull WwdzLottieAnimationView refreshLottie, @NonNull TextView refreshTv) {
    this.rootView = rootView;
    this.refreshLottie = refreshLottie;
    this.refreshTv = refreshTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewPullToRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewPullToRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added with addView only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.base_view_pull_to_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewPullToRefreshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refresh_lottie is missing, the block exits before refresh_tv is searched, so id still
    // holds refresh_lottie's id and the message names it.
    missingId: {
      id = R.id.refresh_lottie;
      WwdzLottieAnimationView refreshLottie = rootView.findViewById(id);
      if (refreshLottie == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after both
      // lookups have succeeded.
      return new BaseViewPullToRefreshBinding((LinearLayout) rootView, refreshLottie, refreshTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
