/*
 * Wraps the personal_my_view_index_head layout so callers get typed references to its
 * ConstraintLayout root and eleven required child views. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or call bind on a view tree they
 * already inflated. bind looks up each child by ID in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws, naming the first ID it could not find. All
 * fields are final and set once in the private constructor, so a binding keeps the views it found
 * when it was created.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.ContinuousLoginContentView;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.view.MyIndexHeadFollowView;

public final class PersonalMyViewIndexHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivMineBg;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final CertificationIconView ivUserTag;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvMyHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ContinuousLoginContentView tvSignInLoginContent;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final View vEmpty;

  @NonNull
  public final MyIndexHeadFollowView viewFollows;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PersonalMyViewIndexHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivMineBg, @NonNull ImageView ivMineSetting,
      @NonNull CertificationIconView ivUserTag, @NonNull TextView tvCopy,
      @NonNull TextView tvMyHome, @NonNull TextView tvName,
      @NonNull ContinuousLoginContentView tvSignInLoginContent, @NonNull TextView tvSignature,
      @NonNull View vEmpty, @NonNull MyIndexHeadFollowView viewFollows) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMineBg = ivMineBg;
    this.ivMineSetting = ivMineSetting;
    this.ivUserTag = ivUserTag;
    this.tvCopy = tvCopy;
    this.tvMyHome = tvMyHome;
    this.tvName = tvName;
    this.tvSignInLoginContent = tvSignInLoginContent;
    this.tvSignature = tvSignature;
    this.vEmpty = vEmpty;
    this.viewFollows = viewFollows;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not applied and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always false here. Adding the view separately keeps the returned view the
    // inflated root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.personal_my_view_index_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexHeadBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // Each lookup writes id before searching, so breaking out of this labeled block leaves id
    // holding the lookup that failed. For example, if iv_image is present but iv_mine_bg is
    // absent, the block exits with id equal to R.id.iv_mine_bg and no later lookups run.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_mine_bg;
      ImageView ivMineBg = rootView.findViewById(id);
      if (ivMineBg == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = rootView.findViewById(id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_user_tag;
      CertificationIconView ivUserTag = rootView.findViewById(id);
      if (ivUserTag == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_my_home;
      TextView tvMyHome = rootView.findViewById(id);
      if (tvMyHome == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_login_content;
      // findViewById is generic, so a view that has this ID but is not a
      // ContinuousLoginContentView fails at this assignment with ClassCastException instead of
      // reaching the missing-view path.
      ContinuousLoginContentView tvSignInLoginContent = rootView.findViewById(id);
      if (tvSignInLoginContent == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.view_follows;
      MyIndexHeadFollowView viewFollows = rootView.findViewById(id);
      if (viewFollows == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PersonalMyViewIndexHeadBinding((ConstraintLayout) rootView, ivImage, ivMineBg,
          ivMineSetting, ivUserTag, tvCopy, tvMyHome, tvName, tvSignInLoginContent, tvSignature,
          vEmpty, viewFollows);
    }
    // Resolves the numeric ID to its full resource name, of the form package:id/entry, so the
    // message names the view. When several views are missing, the order of the lookups above
    // decides which one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
