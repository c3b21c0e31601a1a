/*
 * Binds the eleven child views of the personal_view_ity_head layout to final fields, including
 * several of the app's own view classes. inflate creates the tree from
 * R.layout.personal_view_ity_head, optionally adds it to a parent, and always finishes through
 * bind. bind finds each view by id and stops at the first one that is absent, so an instance
 * exists only when the full set is present. Callers reach the views through the public fields and
 * the root through getRoot.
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
import com.torbenia.wwdz.common.view.MedalView;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityFollowORImView;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityNumInfoView;
import com.torbenia.wwdz.personal.selfdom.view.SampleReelsView;

/**
 * Each instance matches exactly one inflated or supplied tree. Binding a second tree produces a
 * second object and does not update the first.
 */
public final class PersonalViewItyHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItyHead;

  @NonNull
  public final ImageView ivItyImage;

  /**
   * Declared with a custom view type. findViewById returns it through a generic type parameter, so
   * a view in the layout with this id but a different class fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final CertificationIconView ivItyUserTag;

  @NonNull
  public final SampleReelsView llPortfolio;

  @NonNull
  public final MedalView medalView;

  @NonNull
  public final TextView tvItyNickname;

  @NonNull
  public final TextView tvItySignature;

  @NonNull
  public final TextView tvItyUserDesc;

  @NonNull
  public final ContinuousLoginContentView tvSignInLoginContent;

  @NonNull
  public final PersonalityNumInfoView viewNumInfo;

  @NonNull
  public final PersonalityFollowORImView viewRightState;

  /**
   * Argument order must match the call at the end of bind: root first, then the children in the
   * same order they are searched.
   */
  private PersonalViewItyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItyHead, @NonNull ImageView ivItyImage,
      @NonNull CertificationIconView ivItyUserTag, @NonNull SampleReelsView llPortfolio,
      @NonNull MedalView medalView, @NonNull TextView tvItyNickname,
      @NonNull TextView tvItySignature, @NonNull TextView tvItyUserDesc,
      @NonNull ContinuousLoginContentView tvSignInLoginContent,
      @NonNull PersonalityNumInfoView viewNumInfo,
      @NonNull PersonalityFollowORImView viewRightState) {
    this.rootView = rootView;
    this.ivItyHead = ivItyHead;
    this.ivItyImage = ivItyImage;
    this.ivItyUserTag = ivItyUserTag;
    this.llPortfolio = llPortfolio;
    this.medalView = medalView;
    this.tvItyNickname = tvItyNickname;
    this.tvItySignature = tvItySignature;
    this.tvItyUserDesc = tvItyUserDesc;
    this.tvSignInLoginContent = tvSignInLoginContent;
    this.viewNumInfo = viewNumInfo;
    this.viewRightState = viewRightState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewItyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload for callers that attach the root themselves, for example by passing
    // getRoot to setContentView or to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewItyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here, whatever the caller asked for. The inflater therefore never attaches
    // the root, and the single attach happens in the addView branch below.
    View root = inflater.inflate(R.layout.personal_view_ity_head, parent, false);
    // Precondition: parent cannot be null when attachToParent is true, since addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewItyHeadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the only error path. A break jumps past the constructor call to the
    // exception, and id still holds the id that failed.
    missingId: {
      id = R.id.iv_ity_head;
      ImageView ivItyHead = rootView.findViewById(id);
      if (ivItyHead == null) {
        break missingId;
      }

      id = R.id.iv_ity_image;
      ImageView ivItyImage = rootView.findViewById(id);
      if (ivItyImage == null) {
        break missingId;
      }

      id = R.id.iv_ity_user_tag;
      CertificationIconView ivItyUserTag = rootView.findViewById(id);
      if (ivItyUserTag == null) {
        break missingId;
      }

      // Lookups run in declaration order. With both ll_portfolio and medal_view absent, the error
      // names ll_portfolio, because medal_view is never searched.
      id = R.id.ll_portfolio;
      SampleReelsView llPortfolio = rootView.findViewById(id);
      if (llPortfolio == null) {
        break missingId;
      }

      id = R.id.medal_view;
      MedalView medalView = rootView.findViewById(id);
      if (medalView == null) {
        break missingId;
      }

      id = R.id.tv_ity_nickname;
      TextView tvItyNickname = rootView.findViewById(id);
      if (tvItyNickname == null) {
        break missingId;
      }

      id = R.id.tv_ity_signature;
      TextView tvItySignature = rootView.findViewById(id);
      if (tvItySignature == null) {
        break missingId;
      }

      id = R.id.tv_ity_user_desc;
      TextView tvItyUserDesc = rootView.findViewById(id);
      if (tvItyUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_login_content;
      ContinuousLoginContentView tvSignInLoginContent = rootView.findViewById(id);
      if (tvSignInLoginContent == null) {
        break missingId;
      }

      id = R.id.view_num_info;
      PersonalityNumInfoView viewNumInfo = rootView.findViewById(id);
      if (viewNumInfo == null) {
        break missingId;
      }

      id = R.id.view_right_state;
      PersonalityFollowORImView viewRightState = rootView.findViewById(id);
      if (viewRightState == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root cast fails with ClassCastException if
      // the view handed to bind is not a ConstraintLayout.
      return new PersonalViewItyHeadBinding((ConstraintLayout) rootView, ivItyHead, ivItyImage,
          ivItyUserTag, llPortfolio, medalView, tvItyNickname, tvItySignature, tvItyUserDesc,
          tvSignInLoginContent, viewNumInfo, viewRightState);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
