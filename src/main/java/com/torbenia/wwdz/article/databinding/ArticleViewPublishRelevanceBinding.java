/*
 * Binds the publish-relevance layout, a ConstraintLayout root holding one FlowLayout, to a typed
 * reference. Both inflate overloads pass the root to bind, which looks up view_relevance_flow and
 * throws NullPointerException naming that id if it is absent.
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
import com.torbenia.wwdz.common.view.FlowLayout;

public final class ArticleViewPublishRelevanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout viewRelevanceFlow;

  private ArticleViewPublishRelevanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout viewRelevanceFlow) {
    this.rootView = rootView;
    this.viewRelevanceFlow = viewRelevanceFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewPublishRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the root's layout_ attributes give no LayoutParams and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewPublishRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached and adds the root below only when asked. A null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.article_view_publish_relevance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewPublishRelevanceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.view_relevance_flow;
      FlowLayout viewRelevanceFlow = (FlowLayout) rootView.findViewById(id);
      if (viewRelevanceFlow == null) {
        break missingId;
      }

      // Both casts must hold: the root must be a ConstraintLayout and the found view a FlowLayout,
      // or ClassCastException is thrown.
      return new ArticleViewPublishRelevanceBinding((ConstraintLayout) rootView, viewRelevanceFlow);
    }
    // view_relevance_flow is the only id this layout requires, so it is always the one named in
    // this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
