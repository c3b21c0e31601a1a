/*
 * Binds the article_view_video_content layout to a holder of ten child views, mixing platform
 * widgets with app views such as CertificationIconView, TheSuffixTitleView,
 * ContinuousLoginContentView, MyFollowView and NewCircleIView. inflate creates the view tree from
 * the layout and passes its root to bind, which resolves every child by id before any instance
 * exists, so a holder is never built with a null field. Callers get the typed references and the
 * ConstraintLayout root through getRoot.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.MyFollowView;
import com.torbenia.wwdz.article.view.NewCircleIView;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.ContinuousLoginContentView;
import com.torbenia.wwdz.common.view.elementstv.TheSuffixTitleView;

public final class ArticleViewVideoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final CertificationIconView ivTag;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TheSuffixTitleView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ContinuousLoginContentView tvSignLogin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MyFollowView viewFollow;

  @NonNull
  public final NewCircleIView viewNewCircle;

  /**
   * Private, so bind is the only way to get an instance; the parameter order must match the call
   * at the end of bind.
   */
  private ArticleViewVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivItemIcon,
      @NonNull CertificationIconView ivTag, @NonNull LinearLayout llName,
      @NonNull TheSuffixTitleView tvDesc, @NonNull TextView tvName,
      @NonNull ContinuousLoginContentView tvSignLogin, @NonNull TextView tvTime,
      @NonNull MyFollowView viewFollow, @NonNull NewCircleIView viewNewCircle) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivItemIcon = ivItemIcon;
    this.ivTag = ivTag;
    this.llName = llName;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSignLogin = tvSignLogin;
    this.tvTime = tvTime;
    this.viewFollow = viewFollow;
    this.viewNewCircle = viewNewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below through addView, and
    // attachToParent true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.article_view_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewVideoContentBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      // Ten lookups run in declared order; if ll_name and tv_time are both missing, the block is
      // left at ll_name and only that id reaches the message.
      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      // The generic findViewById takes CertificationIconView from the variable type; a view under
      // this id of another class throws ClassCastException instead of reaching the null check.
      CertificationIconView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TheSuffixTitleView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sign_login;
      ContinuousLoginContentView tvSignLogin = rootView.findViewById(id);
      if (tvSignLogin == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_follow;
      MyFollowView viewFollow = rootView.findViewById(id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.view_new_circle;
      NewCircleIView viewNewCircle = rootView.findViewById(id);
      if (viewNewCircle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; bind given a root of any other type
      // throws ClassCastException.
      return new ArticleViewVideoContentBinding((ConstraintLayout) rootView, ivHead, ivItemIcon,
          ivTag, llName, tvDesc, tvName, tvSignLogin, tvTime, viewFollow, viewNewCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
