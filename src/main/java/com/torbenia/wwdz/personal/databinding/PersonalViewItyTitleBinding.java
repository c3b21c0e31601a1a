/*
 * Binds the personal_view_ity_title layout. Its root is the clIty container, and the binding
 * covers image buttons, text views, a Barrier, and an included line layout. inflate builds the
 * tree and hands it to bind. bind casts the root, looks up each child in turn, and for the
 * included view builds a nested BaseViewLineBinding from the view it found. The first id that is
 * absent ends bind with a NullPointerException naming it.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.personal.R;

public final class PersonalViewItyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind assigns both from the view it receives.
   */
  @NonNull
  public final ConstraintLayout clIty;

  @NonNull
  public final ImageView ivItyBack;

  @NonNull
  public final ImageView ivItyHead;

  @NonNull
  public final ImageView ivItyMore;

  @NonNull
  public final ImageView ivItyShare;

  @NonNull
  public final TextView tvItyTitle;

  @NonNull
  public final TextView tvItyTopFollow;

  @NonNull
  public final TextView tvItyTopIm;

  /**
   * A nested binding rather than a plain view. It is built by calling BaseViewLineBinding.bind on
   * the view found under v_ity_line.
   */
  @NonNull
  public final BaseViewLineBinding vItyLine;

  /**
   * Declared as a Barrier, so the view with id view_ity_bar must be a Barrier or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Barrier viewItyBar;

  private PersonalViewItyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIty, @NonNull ImageView ivItyBack, @NonNull ImageView ivItyHead,
      @NonNull ImageView ivItyMore, @NonNull ImageView ivItyShare, @NonNull TextView tvItyTitle,
      @NonNull TextView tvItyTopFollow, @NonNull TextView tvItyTopIm,
      @NonNull BaseViewLineBinding vItyLine, @NonNull Barrier viewItyBar) {
    this.rootView = rootView;
    this.clIty = clIty;
    this.ivItyBack = ivItyBack;
    this.ivItyHead = ivItyHead;
    this.ivItyMore = ivItyMore;
    this.ivItyShare = ivItyShare;
    this.tvItyTitle = tvItyTitle;
    this.tvItyTopFollow = tvItyTopFollow;
    this.tvItyTopIm = tvItyTopIm;
    this.vItyLine = vItyLine;
    this.viewItyBar = viewItyBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewItyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewItyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.personal_view_ity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewItyTitleBinding bind(@NonNull View rootView) {
    // The root cast comes before the labelled block, so a root that is not a ConstraintLayout
    // fails before any child is searched.
    ConstraintLayout clIty = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_ity_back;
      ImageView ivItyBack = rootView.findViewById(id);
      if (ivItyBack == null) {
        break missingId;
      }

      id = R.id.iv_ity_head;
      ImageView ivItyHead = rootView.findViewById(id);
      if (ivItyHead == null) {
        break missingId;
      }

      id = R.id.iv_ity_more;
      ImageView ivItyMore = rootView.findViewById(id);
      if (ivItyMore == null) {
        break missingId;
      }

      id = R.id.iv_ity_share;
      ImageView ivItyShare = rootView.findViewById(id);
      if (ivItyShare == null) {
        break missingId;
      }

      id = R.id.tv_ity_title;
      TextView tvItyTitle = rootView.findViewById(id);
      if (tvItyTitle == null) {
        break missingId;
      }

      id = R.id.tv_ity_top_follow;
      TextView tvItyTopFollow = rootView.findViewById(id);
      if (tvItyTopFollow == null) {
        break missingId;
      }

      id = R.id.tv_ity_top_im;
      TextView tvItyTopIm = rootView.findViewById(id);
      if (tvItyTopIm == null) {
        break missingId;
      }

      id = R.id.v_ity_line;
      // Found as a plain View, because only the nested binding below needs its concrete type.
      View vItyLine = rootView.findViewById(id);
      if (vItyLine == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the included view. Any failure it raises comes
      // from BaseViewLineBinding, not from this method's error path.
      BaseViewLineBinding binding_vItyLine = BaseViewLineBinding.bind(vItyLine);

      // Searched only after the line view and its nested binding succeeded. If v_ity_line is
      // absent, view_ity_bar is never looked up.
      id = R.id.view_ity_bar;
      Barrier viewItyBar = rootView.findViewById(id);
      if (viewItyBar == null) {
        break missingId;
      }

      // The nested binding, not the raw line view, is what gets stored in vItyLine.
      return new PersonalViewItyTitleBinding((ConstraintLayout) rootView, clIty, ivItyBack,
          ivItyHead, ivItyMore, ivItyShare, tvItyTitle, tvItyTopFollow, tvItyTopIm,
          binding_vItyLine, viewItyBar);
    }
    // id is the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
