/*
 * Collects the views of the personal_my_view_head_follow layout, four LinearLayout children and
 * four TextView children under a ConstraintLayout root, into one holder. inflate produces the
 * views and hands the root to bind. bind first takes the root itself as clFollowLayout, then finds
 * the four LinearLayouts followed by the four TextViews, in that order. The first child not found
 * stops the search and yields a NullPointerException naming it; otherwise every field is set once
 * and never reassigned.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewHeadFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root to it, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clFollowLayout;

  @NonNull
  public final LinearLayout llMineFans;

  @NonNull
  public final LinearLayout llMineFollow;

  @NonNull
  public final LinearLayout llMineMedal;

  @NonNull
  public final LinearLayout llMinePraise;

  @NonNull
  public final TextView tvMineFans;

  @NonNull
  public final TextView tvMineFollow;

  @NonNull
  public final TextView tvMineMedal;

  @NonNull
  public final TextView tvMinePraise;

  private PersonalMyViewHeadFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollowLayout, @NonNull LinearLayout llMineFans,
      @NonNull LinearLayout llMineFollow, @NonNull LinearLayout llMineMedal,
      @NonNull LinearLayout llMinePraise, @NonNull TextView tvMineFans,
      @NonNull TextView tvMineFollow, @NonNull TextView tvMineMedal, @NonNull TextView tvMinePraise) {
    this.rootView = rootView;
    this.clFollowLayout = clFollowLayout;
    this.llMineFans = llMineFans;
    this.llMineFollow = llMineFollow;
    this.llMineMedal = llMineMedal;
    this.llMinePraise = llMinePraise;
    this.tvMineFans = tvMineFans;
    this.tvMineFollow = tvMineFollow;
    this.tvMineMedal = tvMineMedal;
    this.tvMinePraise = tvMinePraise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewHeadFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewHeadFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only shapes layout parameters; the root is added to parent just
    // below, when attachToParent asks for it.
    View root = inflater.inflate(R.layout.personal_my_view_head_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewHeadFollowBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before a missing child can be reported. id is still unassigned at this point, which
      // compiles because no break can occur before the first lookup assigns it.
      ConstraintLayout clFollowLayout = (ConstraintLayout) rootView;

      id = R.id.ll_mine_fans;
      LinearLayout llMineFans = rootView.findViewById(id);
      if (llMineFans == null) {
        break missingId;
      }

      id = R.id.ll_mine_follow;
      LinearLayout llMineFollow = rootView.findViewById(id);
      if (llMineFollow == null) {
        break missingId;
      }

      id = R.id.ll_mine_medal;
      LinearLayout llMineMedal = rootView.findViewById(id);
      if (llMineMedal == null) {
        break missingId;
      }

      id = R.id.ll_mine_praise;
      LinearLayout llMinePraise = rootView.findViewById(id);
      if (llMinePraise == null) {
        break missingId;
      }

      // The text views are searched only after all four LinearLayouts are found, so a layout
      // lacking both ll_mine_fans and tv_mine_fans reports ll_mine_fans.
      id = R.id.tv_mine_fans;
      TextView tvMineFans = rootView.findViewById(id);
      if (tvMineFans == null) {
        break missingId;
      }

      id = R.id.tv_mine_follow;
      TextView tvMineFollow = rootView.findViewById(id);
      if (tvMineFollow == null) {
        break missingId;
      }

      id = R.id.tv_mine_medal;
      TextView tvMineMedal = rootView.findViewById(id);
      if (tvMineMedal == null) {
        break missingId;
      }

      id = R.id.tv_mine_praise;
      TextView tvMinePraise = rootView.findViewById(id);
      if (tvMinePraise == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clFollowLayout.
      return new PersonalMyViewHeadFollowBinding((ConstraintLayout) rootView, clFollowLayout,
          llMineFans, llMineFollow, llMineMedal, llMinePraise, tvMineFans, tvMineFollow,
          tvMineMedal, tvMinePraise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
