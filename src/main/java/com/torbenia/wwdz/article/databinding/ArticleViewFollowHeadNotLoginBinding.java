/*
 * Binds the not-logged-in header layout: three text views under a ConstraintLayout root, resolved
 * once and kept in final fields. Both inflate paths end in bind. It checks tv_not_login,
 * tv_not_login_hint1 and tv_not_login_hint2 in that order and throws on the first one that is
 * absent, naming it by resource name.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewFollowHeadNotLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final TextView tvNotLoginHint1;

  @NonNull
  public final TextView tvNotLoginHint2;

  private ArticleViewFollowHeadNotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNotLogin, @NonNull TextView tvNotLoginHint1,
      @NonNull TextView tvNotLoginHint2) {
    this.rootView = rootView;
    this.tvNotLogin = tvNotLogin;
    this.tvNotLoginHint1 = tvNotLoginHint1;
    this.tvNotLoginHint2 = tvNotLoginHint2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewFollowHeadNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewFollowHeadNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root's layout attributes be resolved against that container
    // even when the view is not attached here.
    View root = inflater.inflate(R.layout.article_view_follow_head_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewFollowHeadNotLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so its last assigned value survives the break and
    // can be turned into a readable name below.
    missingId: {
      id = R.id.tv_not_login;
      TextView tvNotLogin = rootView.findViewById(id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_not_login_hint1;
      TextView tvNotLoginHint1 = rootView.findViewById(id);
      if (tvNotLoginHint1 == null) {
        break missingId;
      }

      id = R.id.tv_not_login_hint2;
      TextView tvNotLoginHint2 = rootView.findViewById(id);
      if (tvNotLoginHint2 == null) {
        break missingId;
      }

      // The root view is cast rather than looked up. A layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException even though every child was found.
      return new ArticleViewFollowHeadNotLoginBinding((ConstraintLayout) rootView, tvNotLogin,
          tvNotLoginHint1, tvNotLoginHint2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
