/*
 * Wraps the social_view_share_bottom layout, a ConstraintLayout root with a RecyclerView and a
 * TextView, in an object exposing both as typed fields. The inflate overloads inflate the layout
 * and pass the root to bind, which throws if either child id is absent.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;

public final class SocialViewShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBottomList;

  @NonNull
  public final TextView tvBottomHint;

  private SocialViewShareBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBottomList, @NonNull TextView tvBottomHint) {
    this.rootView = rootView;
    this.rvBottomList = rvBottomList;
    this.tvBottomHint = tvBottomHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialViewShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialViewShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_view_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialViewShareBottomBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception names rv_bottom_list or tv_bottom_hint, whichever
    // failed first.
    int id;
    missingId: {
      id = R.id.rv_bottom_list;
      RecyclerView rvBottomList = rootView.findViewById(id);
      if (rvBottomList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_hint;
      TextView tvBottomHint = rootView.findViewById(id);
      if (tvBottomHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root given to bind is not a ConstraintLayout.
      return new SocialViewShareBottomBinding((ConstraintLayout) rootView, rvBottomList,
          tvBottomHint);
    }
    // Reached only by a break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
