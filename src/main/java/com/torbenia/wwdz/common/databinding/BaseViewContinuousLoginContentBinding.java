/*
 * Wraps an inflated base_view_continuous_login_content layout and exposes one ImageView and two
 * TextView children as typed fields. The one-argument inflate delegates to the three-argument form
 * with no parent. That form inflates the root, optionally attaches it, then hands it to bind. bind
 * resolves the three children in field order and alone calls the private constructor, so a
 * returned binding never holds a null child.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewContinuousLoginContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContinuousIcon;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final TextView tvContinuousRank;

  private BaseViewContinuousLoginContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinuousIcon, @NonNull TextView tvContinuousDays,
      @NonNull TextView tvContinuousRank) {
    this.rootView = rootView;
    this.ivContinuousIcon = ivContinuousIcon;
    this.tvContinuousDays = tvContinuousDays;
    this.tvContinuousRank = tvContinuousRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewContinuousLoginContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and attachToParent false
    // keeps addView from being called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewContinuousLoginContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_view_continuous_login_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewContinuousLoginContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_continuous_icon;
      ImageView ivContinuousIcon = rootView.findViewById(id);
      if (ivContinuousIcon == null) {
        break missingId;
      }

      // findViewById searches the whole subtree under rootView, so the view need not be a direct
      // child; the first match found is used.
      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = rootView.findViewById(id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.tv_continuous_rank;
      TextView tvContinuousRank = rootView.findViewById(id);
      if (tvContinuousRank == null) {
        break missingId;
      }

      return new BaseViewContinuousLoginContentBinding((ConstraintLayout) rootView, ivContinuousIcon,
          tvContinuousDays, tvContinuousRank);
    }
    // id still holds the last id tried, so the message names exactly the missing child, e.g.
    // tv_continuous_days when the icon was found but that TextView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
