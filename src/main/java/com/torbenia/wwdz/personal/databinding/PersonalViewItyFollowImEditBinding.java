/*
 * Keeps typed references to the six child views of the personal_view_ity_follow_im_edit layout, so
 * callers do not have to look them up again. Callers either use inflate, which builds the tree and
 * passes it to bind, or call bind on a tree that already exists. bind checks every child id in a
 * fixed order and builds an instance only when all of them are found. Every field is final, so an
 * instance stays tied to the single tree it was bound against.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewItyFollowImEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItyOthers;

  @NonNull
  public final TextView tvCertificationTag;

  @NonNull
  public final TextView tvGoIm;

  @NonNull
  public final TextView tvItyFollow;

  @NonNull
  public final FrameLayout tvItyUnFollow;

  @NonNull
  public final TextView tvSelfEdit;

  /**
   * Private, so instances come only from bind, which has already rejected a null for each of these
   * arguments.
   */
  private PersonalViewItyFollowImEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItyOthers, @NonNull TextView tvCertificationTag,
      @NonNull TextView tvGoIm, @NonNull TextView tvItyFollow, @NonNull FrameLayout tvItyUnFollow,
      @NonNull TextView tvSelfEdit) {
    this.rootView = rootView;
    this.clItyOthers = clItyOthers;
    this.tvCertificationTag = tvCertificationTag;
    this.tvGoIm = tvGoIm;
    this.tvItyFollow = tvItyFollow;
    this.tvItyUnFollow = tvItyUnFollow;
    this.tvSelfEdit = tvSelfEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewItyFollowImEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root is detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewItyFollowImEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens only through the explicit
    // addView below. Passing parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.personal_view_ity_follow_im_edit, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewItyFollowImEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the search. A break therefore leaves id holding the
    // first id that was not found. For example, if tv_go_im is absent, the block exits there and
    // tv_ity_follow and the later ids are never searched.
    missingId: {
      id = R.id.cl_ity_others;
      ConstraintLayout clItyOthers = rootView.findViewById(id);
      if (clItyOthers == null) {
        break missingId;
      }

      id = R.id.tv_certification_tag;
      TextView tvCertificationTag = rootView.findViewById(id);
      if (tvCertificationTag == null) {
        break missingId;
      }

      id = R.id.tv_go_im;
      TextView tvGoIm = rootView.findViewById(id);
      if (tvGoIm == null) {
        break missingId;
      }

      id = R.id.tv_ity_follow;
      TextView tvItyFollow = rootView.findViewById(id);
      if (tvItyFollow == null) {
        break missingId;
      }

      id = R.id.tv_ity_un_follow;
      FrameLayout tvItyUnFollow = rootView.findViewById(id);
      if (tvItyUnFollow == null) {
        break missingId;
      }

      id = R.id.tv_self_edit;
      TextView tvSelfEdit = rootView.findViewById(id);
      if (tvSelfEdit == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the given view is not a ConstraintLayout.
      return new PersonalViewItyFollowImEditBinding((ConstraintLayout) rootView, clItyOthers,
          tvCertificationTag, tvGoIm, tvItyFollow, tvItyUnFollow, tvSelfEdit);
    }
    // Turns the failing id into its resource name, so the exception message names the view that is
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
