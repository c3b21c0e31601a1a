/*
 * Binds the follow-list row layout: a header section with avatar, name and count texts, a nested
 * RecyclerView, and two separator views. inflate loads the layout and delegates to bind. bind
 * resolves the children by id in a fixed order and returns the holder only if every lookup
 * succeeds. One field is not looked up at all: tabFollowItem is the root view itself, so it and
 * getRoot() return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalFollowRecyclItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFollowHead;

  @NonNull
  public final TextView ivGoShow;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Refers to the same ConstraintLayout as rootView rather than a separate child.
   */
  @NonNull
  public final ConstraintLayout tabFollowItem;

  @NonNull
  public final TextView tabFollowItemCountTv;

  @NonNull
  public final ImageView tabFollowItemHead;

  @NonNull
  public final TextView tabFollowItemNameTv;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * The constructor trusts that bind has already null-checked every view passed in.
   */
  private PersonalFollowRecyclItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFollowHead, @NonNull TextView ivGoShow,
      @NonNull RecyclerView rvItem, @NonNull ConstraintLayout tabFollowItem,
      @NonNull TextView tabFollowItemCountTv, @NonNull ImageView tabFollowItemHead,
      @NonNull TextView tabFollowItemNameTv, @NonNull View vLine1, @NonNull View vLine2) {
    this.rootView = rootView;
    this.clFollowHead = clFollowHead;
    this.ivGoShow = ivGoShow;
    this.rvItem = rvItem;
    this.tabFollowItem = tabFollowItem;
    this.tabFollowItemCountTv = tabFollowItemCountTv;
    this.tabFollowItemHead = tabFollowItemHead;
    this.tabFollowItemNameTv = tabFollowItemNameTv;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFollowRecyclItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes have no container to be resolved against
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFollowRecyclItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately by addView, and only when attachToParent is true. parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.personal_follow_recycl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFollowRecyclItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a failed lookup breaks out with id naming the view that was
    // missing.
    missingId: {
      id = R.id.cl_follow_head;
      ConstraintLayout clFollowHead = rootView.findViewById(id);
      if (clFollowHead == null) {
        break missingId;
      }

      id = R.id.iv_go_show;
      TextView ivGoShow = rootView.findViewById(id);
      if (ivGoShow == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      // The root is reused for this field without a findViewById or null check, so id is not
      // updated here. A failure in the next lookup still reports that next id. The cast requires a
      // ConstraintLayout root.
      ConstraintLayout tabFollowItem = (ConstraintLayout) rootView;

      // findViewById searches the whole subtree, so these header children may be nested inside
      // cl_follow_head.
      id = R.id.tab_follow_item_count_tv;
      TextView tabFollowItemCountTv = rootView.findViewById(id);
      if (tabFollowItemCountTv == null) {
        break missingId;
      }

      id = R.id.tab_follow_item_head;
      ImageView tabFollowItemHead = rootView.findViewById(id);
      if (tabFollowItemHead == null) {
        break missingId;
      }

      id = R.id.tab_follow_item_name_tv;
      TextView tabFollowItemNameTv = rootView.findViewById(id);
      if (tabFollowItemNameTv == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once, through tabFollowItem, as a named
      // field, so both refer to the same view.
      return new PersonalFollowRecyclItemBinding((ConstraintLayout) rootView, clFollowHead, ivGoShow,
          rvItem, tabFollowItem, tabFollowItemCountTv, tabFollowItemHead, tabFollowItemNameTv,
          vLine1, vLine2);
    }
    // Reached only through a break; getResourceName gives the readable name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
