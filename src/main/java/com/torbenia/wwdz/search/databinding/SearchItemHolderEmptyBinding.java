/*
 * Holds typed references to the ConstraintLayout root and five child views of the
 * search_item_holder_empty layout: an image, three text views and a plain view. inflate builds the
 * tree and passes its root to bind, which finds each child by ID in field order and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.search.R;

public final class SearchItemHolderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemEmpty;

  @NonNull
  public final TextView tvItemEmptySubtitle;

  @NonNull
  public final TextView tvItemEmptyText;

  @NonNull
  public final TextView tvItemEmptyTitle;

  @NonNull
  public final View vItemEmpty;

  private SearchItemHolderEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemEmpty, @NonNull TextView tvItemEmptySubtitle,
      @NonNull TextView tvItemEmptyText, @NonNull TextView tvItemEmptyTitle,
      @NonNull View vItemEmpty) {
    this.rootView = rootView;
    this.ivItemEmpty = ivItemEmpty;
    this.tvItemEmptySubtitle = tvItemEmptySubtitle;
    this.tvItemEmptyText = tvItemEmptyText;
    this.tvItemEmptyTitle = tvItemEmptyTitle;
    this.vItemEmpty = vItemEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Used without a parent, so the root returns detached and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns this layout's root, not parent; the manual
    // addView that follows needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHolderEmptyBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // Example: if iv_item_empty and tv_item_empty_subtitle resolve but tv_item_empty_text does
    // not, id holds tv_item_empty_text at the break, and the title and plain view are never looked
    // up.
    missingId: {
      id = R.id.iv_item_empty;
      ImageView ivItemEmpty = rootView.findViewById(id);
      if (ivItemEmpty == null) {
        break missingId;
      }

      id = R.id.tv_item_empty_subtitle;
      TextView tvItemEmptySubtitle = rootView.findViewById(id);
      if (tvItemEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_empty_text;
      TextView tvItemEmptyText = rootView.findViewById(id);
      if (tvItemEmptyText == null) {
        break missingId;
      }

      id = R.id.tv_item_empty_title;
      TextView tvItemEmptyTitle = rootView.findViewById(id);
      if (tvItemEmptyTitle == null) {
        break missingId;
      }

      id = R.id.v_item_empty;
      View vItemEmpty = rootView.findViewById(id);
      if (vItemEmpty == null) {
        break missingId;
      }

      // All five children were found; the root cast can still throw ClassCastException for a root
      // of another type.
      return new SearchItemHolderEmptyBinding((ConstraintLayout) rootView, ivItemEmpty,
          tvItemEmptySubtitle, tvItemEmptyText, tvItemEmptyTitle, vItemEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
