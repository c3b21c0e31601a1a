/*
 * Wraps the social_view_bottom_follow_public layout in an object holding its ConstraintLayout
 * root, one ImageView and two TextViews. The inflate overloads inflate the layout and delegate to
 * bind, which checks the three child ids in order and throws on the first absent one, so a
 * returned binding has no null field.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;

public final class SocialViewBottomFollowPublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPublicClose;

  @NonNull
  public final TextView tvPublicFollow;

  @NonNull
  public final TextView tvPublicText;

  private SocialViewBottomFollowPublicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPublicClose, @NonNull TextView tvPublicFollow,
      @NonNull TextView tvPublicText) {
    this.rootView = rootView;
    this.ivPublicClose = ivPublicClose;
    this.tvPublicFollow = tvPublicFollow;
    this.tvPublicText = tvPublicText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialViewBottomFollowPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialViewBottomFollowPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below rather than in the inflater, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_view_bottom_follow_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialViewBottomFollowPublicBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so after a break the message names the first missing child; e.g.
    // tv_public_text if only the first two resolve.
    int id;
    missingId: {
      id = R.id.iv_public_close;
      ImageView ivPublicClose = rootView.findViewById(id);
      if (ivPublicClose == null) {
        break missingId;
      }

      id = R.id.tv_public_follow;
      TextView tvPublicFollow = rootView.findViewById(id);
      if (tvPublicFollow == null) {
        break missingId;
      }

      id = R.id.tv_public_text;
      TextView tvPublicText = rootView.findViewById(id);
      if (tvPublicText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SocialViewBottomFollowPublicBinding((ConstraintLayout) rootView, ivPublicClose,
          tvPublicFollow, tvPublicText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
