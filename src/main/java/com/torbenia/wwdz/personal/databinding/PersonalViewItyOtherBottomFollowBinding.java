/*
 * Binds the layout personal_view_ity_other_bottom_follow, whose root is itself the clItyFollow
 * container, plus two children: an image and a text view. inflate creates the tree and passes it
 * to bind. bind casts the root and then requires both child ids to be present, throwing
 * NullPointerException with the missing resource name otherwise.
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

import com.torbenia.wwdz.personal.R;

public final class PersonalViewItyOtherBottomFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. bind assigns both from the single view it receives.
   */
  @NonNull
  public final ConstraintLayout clItyFollow;

  @NonNull
  public final ImageView ivItyBottomHead;

  @NonNull
  public final TextView tvItyBottomFollow;

  private PersonalViewItyOtherBottomFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItyFollow, @NonNull ImageView ivItyBottomHead,
      @NonNull TextView tvItyBottomFollow) {
    this.rootView = rootView;
    this.clItyFollow = clItyFollow;
    this.ivItyBottomHead = ivItyBottomHead;
    this.tvItyBottomFollow = tvItyBottomFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewItyOtherBottomFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewItyOtherBottomFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent is handled by the addView call, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.personal_view_ity_other_bottom_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewItyOtherBottomFollowBinding bind(@NonNull View rootView) {
    // The container is taken as the root itself, not through findViewById. This cast happens
    // before any child lookup, so a root of the wrong type fails before any id is checked.
    ConstraintLayout clItyFollow = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_ity_bottom_head;
      ImageView ivItyBottomHead = rootView.findViewById(id);
      if (ivItyBottomHead == null) {
        break missingId;
      }

      id = R.id.tv_ity_bottom_follow;
      TextView tvItyBottomFollow = rootView.findViewById(id);
      if (tvItyBottomFollow == null) {
        break missingId;
      }

      // Runs only after both children were found. The root is passed twice, once as rootView and
      // once as clItyFollow.
      return new PersonalViewItyOtherBottomFollowBinding((ConstraintLayout) rootView, clItyFollow,
          ivItyBottomHead, tvItyBottomFollow);
    }
    // id holds whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
