/*
 * Binds the base_suspension_layout layout, a LinearLayout whose children include another
 * LinearLayout, a ProgressBar and a TextView, to typed fields. The inflate overloads produce the
 * root and hand it to bind; bind looks up all three views by id in order and builds the binding
 * only when each is present. llExamine comes from a lookup by id rather than from the root.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseSuspensionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExamine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvVotes;

  private BaseSuspensionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExamine, @NonNull ProgressBar progressBar,
      @NonNull TextView tvVotes) {
    this.rootView = rootView;
    this.llExamine = llExamine;
    this.progressBar = progressBar;
    this.tvVotes = tvVotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSuspensionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSuspensionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the inflated view rather than the parent, which
    // LayoutInflater returns when attaching; the view is then added by hand if asked.
    View root = inflater.inflate(R.layout.base_suspension_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSuspensionLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.ll_examine;
      LinearLayout llExamine = rootView.findViewById(id);
      if (llExamine == null) {
        break missingId;
      }

      // A missing view at any step skips the remaining lookups, so only the first absent id is
      // reported.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_votes;
      TextView tvVotes = rootView.findViewById(id);
      if (tvVotes == null) {
        break missingId;
      }

      return new BaseSuspensionLayoutBinding((LinearLayout) rootView, llExamine, progressBar,
          tvVotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
