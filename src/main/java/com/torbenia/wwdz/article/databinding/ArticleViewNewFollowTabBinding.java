/*
 * Binds the follow-tab layout, whose root is a RadioGroup, to its four RadioButtons: all, auction,
 * bargaining and post. Callers reach the group through getRoot and each button through its field.
 * Both inflate paths end in bind, which finds the buttons in that order and throws
 * NullPointerException naming the first id it cannot find.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewNewFollowTabBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbtTabAll;

  @NonNull
  public final RadioButton rbtTabAuction;

  @NonNull
  public final RadioButton rbtTabBargaining;

  @NonNull
  public final RadioButton rbtTabPost;

  /**
   * The constructor is private and only bind calls it, after every button has been found, so all
   * fields are non-null.
   */
  private ArticleViewNewFollowTabBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbtTabAll, @NonNull RadioButton rbtTabAuction,
      @NonNull RadioButton rbtTabBargaining, @NonNull RadioButton rbtTabPost) {
    this.rootView = rootView;
    this.rbtTabAll = rbtTabAll;
    this.rbtTabAuction = rbtTabAuction;
    this.rbtTabBargaining = rbtTabBargaining;
    this.rbtTabPost = rbtTabPost;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewNewFollowTabBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the parentless form. The RadioGroup gets no LayoutParams from its layout_
    // attributes, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewNewFollowTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates unattached, then adds the root itself when asked. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.article_view_new_follow_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewNewFollowTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The id variable is updated before each lookup, so after a break it names exactly the button
    // that was missing.
    missingId: {
      id = R.id.rbt_tab_all;
      RadioButton rbtTabAll = (RadioButton) rootView.findViewById(id);
      if (rbtTabAll == null) {
        break missingId;
      }

      id = R.id.rbt_tab_auction;
      RadioButton rbtTabAuction = (RadioButton) rootView.findViewById(id);
      if (rbtTabAuction == null) {
        break missingId;
      }

      id = R.id.rbt_tab_bargaining;
      RadioButton rbtTabBargaining = (RadioButton) rootView.findViewById(id);
      if (rbtTabBargaining == null) {
        break missingId;
      }

      id = R.id.rbt_tab_post;
      RadioButton rbtTabPost = (RadioButton) rootView.findViewById(id);
      if (rbtTabPost == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RadioGroup.
      return new ArticleViewNewFollowTabBinding((RadioGroup) rootView, rbtTabAll, rbtTabAuction,
          rbtTabBargaining, rbtTabPost);
    }
    // For example, if rbt_tab_bargaining is absent, the two earlier lookups pass and rbt_tab_post
    // is never tried. The message then names package:id/rbt_tab_bargaining.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
