/*
 * Binds the home head item: an icon ImageView and a TextView under a ConstraintLayout root.
 * inflate builds the tree, and bind finds both children, icon first. bind returns a holder
 * exposing them or throws a NullPointerException naming whichever required id was missing first.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderHomeHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadIcon;

  @NonNull
  public final TextView tvHeadText;

  private ArticleItemHolderHomeHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadIcon, @NonNull TextView tvHeadText) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvHeadText = tvHeadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets layout params come from the parent while attachment stays
    // under the attachToParent flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.article_item_holder_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderHomeHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the icon is missing the text view is never searched, so the message names the icon id
    // even when both are absent.
    missingId: {
      id = R.id.iv_head_icon;
      ImageView ivHeadIcon = rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_head_text;
      TextView tvHeadText = rootView.findViewById(id);
      if (tvHeadText == null) {
        break missingId;
      }

      // Throws a ClassCastException when the layout root is not a ConstraintLayout.
      return new ArticleItemHolderHomeHeadBinding((ConstraintLayout) rootView, ivHeadIcon,
          tvHeadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
