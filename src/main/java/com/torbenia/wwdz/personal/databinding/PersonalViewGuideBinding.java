/*
 * Binds the personal_view_guide layout: a ConstraintLayout root holding a checkbox, two images,
 * four texts and a plain view. bind looks each child up by id in order, stops at the first absent
 * one, and reports it by resource name in a NullPointerException. Only a complete set reaches the
 * private constructor. The clItyGuide field is never looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItyFirst;

  /**
   * Same object as rootView, so any change made through this field acts on the root view.
   */
  @NonNull
  public final ConstraintLayout clItyGuide;

  @NonNull
  public final ImageView ivItyGuideImage;

  @NonNull
  public final ImageView ivItyPreviewContinue;

  @NonNull
  public final TextView tvItyLeftDesc;

  @NonNull
  public final TextView tvItyLeftNickname;

  @NonNull
  public final TextView tvItyPreviewContinue;

  @NonNull
  public final TextView tvItyPreviewShare;

  @NonNull
  public final View viewItyPreviewEmpty;

  /**
   * Private, so only bind builds instances. Every argument has been checked non-null beforehand
   * or, in the case of clItyGuide, taken directly from the root.
   */
  private PersonalViewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbItyFirst,
      @NonNull ConstraintLayout clItyGuide, @NonNull ImageView ivItyGuideImage,
      @NonNull ImageView ivItyPreviewContinue, @NonNull TextView tvItyLeftDesc,
      @NonNull TextView tvItyLeftNickname, @NonNull TextView tvItyPreviewContinue,
      @NonNull TextView tvItyPreviewShare, @NonNull View viewItyPreviewEmpty) {
    this.rootView = rootView;
    this.cbItyFirst = cbItyFirst;
    this.clItyGuide = clItyGuide;
    this.ivItyGuideImage = ivItyGuideImage;
    this.ivItyPreviewContinue = ivItyPreviewContinue;
    this.tvItyLeftDesc = tvItyLeftDesc;
    this.tvItyLeftNickname = tvItyLeftNickname;
    this.tvItyPreviewContinue = tvItyPreviewContinue;
    this.tvItyPreviewShare = tvItyPreviewShare;
    this.viewItyPreviewEmpty = viewItyPreviewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the inflated root rather than the parent. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.personal_view_guide, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so the code after the block can name the one that
    // failed.
    int id;
    missingId: {
      id = R.id.cb_ity_first;
      CheckBox cbItyFirst = rootView.findViewById(id);
      if (cbItyFirst == null) {
        break missingId;
      }

      // The root layout itself is the guide container
      ConstraintLayout clItyGuide = (ConstraintLayout) rootView;

      // The root cast above has already run. A root that is not a ConstraintLayout fails with
      // ClassCastException as soon as cb_ity_first is found, before any later id is checked.
      id = R.id.iv_ity_guide_image;
      ImageView ivItyGuideImage = rootView.findViewById(id);
      if (ivItyGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_ity_preview_continue;
      ImageView ivItyPreviewContinue = rootView.findViewById(id);
      if (ivItyPreviewContinue == null) {
        break missingId;
      }

      id = R.id.tv_ity_left_desc;
      TextView tvItyLeftDesc = rootView.findViewById(id);
      if (tvItyLeftDesc == null) {
        break missingId;
      }

      id = R.id.tv_ity_left_nickname;
      TextView tvItyLeftNickname = rootView.findViewById(id);
      if (tvItyLeftNickname == null) {
        break missingId;
      }

      id = R.id.tv_ity_preview_continue;
      TextView tvItyPreviewContinue = rootView.findViewById(id);
      if (tvItyPreviewContinue == null) {
        break missingId;
      }

      id = R.id.tv_ity_preview_share;
      TextView tvItyPreviewShare = rootView.findViewById(id);
      if (tvItyPreviewShare == null) {
        break missingId;
      }

      id = R.id.view_ity_preview_empty;
      View viewItyPreviewEmpty = rootView.findViewById(id);
      if (viewItyPreviewEmpty == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. rootView is cast again and passed both as
      // the root and as clItyGuide.
      return new PersonalViewGuideBinding((ConstraintLayout) rootView, cbItyFirst, clItyGuide,
          ivItyGuideImage, ivItyPreviewContinue, tvItyLeftDesc, tvItyLeftNickname,
          tvItyPreviewContinue, tvItyPreviewShare, viewItyPreviewEmpty);
    }
    // For example, if tv_ity_preview_share is absent, the six lookups before it succeed, id is
    // left at R.id.tv_ity_preview_share, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
