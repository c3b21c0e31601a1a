/*
 * Binds the text-resource item layout, whose only required child is a LinearLayout. The inflate
 * overloads create the root and pass it to bind, and a caller with an existing root can call bind
 * directly. bind returns a holder with both references fixed, or throws naming the missing child.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderTextResourceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id anywhere under the root, since findViewById searches the root and all its
   * descendants.
   */
  @NonNull
  public final LinearLayout llTextResource;

  private ArticleItemHolderTextResourceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTextResource) {
    this.rootView = rootView;
    this.llTextResource = llTextResource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderTextResourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderTextResourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below, not by the inflater. parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.article_item_holder_text_resource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderTextResourceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.ll_text_resource;
      LinearLayout llTextResource = rootView.findViewById(id);
      if (llTextResource == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top element is a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new ArticleItemHolderTextResourceBinding((ConstraintLayout) rootView, llTextResource);
    }
    // Runs only after the lookup failed, so id is the list container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
