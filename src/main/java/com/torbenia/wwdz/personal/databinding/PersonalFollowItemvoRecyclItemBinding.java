/*
 * Binds one follow-list item layout: an image and a PriceTextStateView inside a ConstraintLayout
 * root. inflate loads the layout and optionally attaches it to a parent before handing the root to
 * bind. bind resolves both children by id, in declaration order, and fails fast with a
 * NullPointerException when either is absent.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.personal.R;

public final class PersonalFollowItemvoRecyclItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFollowItemvoImage;

  @NonNull
  public final PriceTextStateView viewPrice;

  /**
   * Fields are set only here and are final, so a holder keeps the same view references for its
   * whole life.
   */
  private PersonalFollowItemvoRecyclItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFollowItemvoImage, @NonNull PriceTextStateView viewPrice) {
    this.rootView = rootView;
    this.ivFollowItemvoImage = ivFollowItemvoImage;
    this.viewPrice = viewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalFollowItemvoRecyclItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalFollowItemvoRecyclItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params sized for that
    // parent, which matters when items are added to a list container.
    View root = inflater.inflate(R.layout.personal_follow_itemvo_recycl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalFollowItemvoRecyclItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this image is missing, the break happens before id changes, so the error names this id
      // rather than view_price.
      id = R.id.iv_follow_itemvo_image;
      ImageView ivFollowItemvoImage = rootView.findViewById(id);
      if (ivFollowItemvoImage == null) {
        break missingId;
      }

      id = R.id.view_price;
      // Assigning to the declared type casts the found view, so a view of another class under this
      // id throws ClassCastException.
      PriceTextStateView viewPrice = rootView.findViewById(id);
      if (viewPrice == null) {
        break missingId;
      }

      // Both children exist by this point; the root cast assumes a ConstraintLayout root.
      return new PersonalFollowItemvoRecyclItemBinding((ConstraintLayout) rootView,
          ivFollowItemvoImage, viewPrice);
    }
    // getResourceName formats id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
