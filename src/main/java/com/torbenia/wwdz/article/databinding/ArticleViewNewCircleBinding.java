/*
 * Binds the new-circle layout, a ConstraintLayout root holding one WwdzCenterTextView, to a typed
 * reference. inflate builds the tree and hands its root to bind, which looks up the text view by
 * id and throws NullPointerException naming that id if it is absent.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.view.WwdzCenterTextView;

public final class ArticleViewNewCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WwdzCenterTextView tvNewCircleContent;

  private ArticleViewNewCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull WwdzCenterTextView tvNewCircleContent) {
    this.rootView = rootView;
    this.tvNewCircleContent = tvNewCircleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewNewCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the caller attaches the root and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewNewCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding happens below so that bind sees the same root either
    // way. A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.article_view_new_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewNewCircleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_new_circle_content;
      WwdzCenterTextView tvNewCircleContent = (WwdzCenterTextView) rootView.findViewById(id);
      if (tvNewCircleContent == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ArticleViewNewCircleBinding((ConstraintLayout) rootView, tvNewCircleContent);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
