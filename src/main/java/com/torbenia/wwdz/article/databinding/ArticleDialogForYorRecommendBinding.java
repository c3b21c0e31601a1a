/*
 * Binds the views of the article_dialog_for_yor_recommend layout: a ConstraintLayout root, a close
 * image, a RecyclerView list, four text views and a child binding for the view_not subtree.
 * inflate builds the tree and hands it to bind. bind checks eight ids in declaration order, passes
 * the last found view to BaseViewForYouRecommendNotBinding.bind, and throws with the resource name
 * of the first id it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.databinding.BaseViewForYouRecommendNotBinding;

public final class ArticleDialogForYorRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clForYorCenter;

  @NonNull
  public final ImageView ivForYouClose;

  @NonNull
  public final RecyclerView rvForYouList;

  @NonNull
  public final TextView tvForYouFollow;

  @NonNull
  public final TextView tvForYouSubTitle;

  @NonNull
  public final TextView tvForYouSwitch;

  @NonNull
  public final TextView tvForYouTitle;

  /**
   * Holds the binding produced from the view_not subtree, not the view itself, so this field's
   * type follows the nested binding class.
   */
  @NonNull
  public final BaseViewForYouRecommendNotBinding viewNot;

  /**
   * Private, so only bind creates instances, and only after all eight lookups and the nested bind
   * have completed.
   */
  private ArticleDialogForYorRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clForYorCenter, @NonNull ImageView ivForYouClose,
      @NonNull RecyclerView rvForYouList, @NonNull TextView tvForYouFollow,
      @NonNull TextView tvForYouSubTitle, @NonNull TextView tvForYouSwitch,
      @NonNull TextView tvForYouTitle, @NonNull BaseViewForYouRecommendNotBinding viewNot) {
    this.rootView = rootView;
    this.clForYorCenter = clForYorCenter;
    this.ivForYouClose = ivForYouClose;
    this.rvForYouList = rvForYouList;
    this.tvForYouFollow = tvForYouFollow;
    this.tvForYouSubTitle = tvForYouSubTitle;
    this.tvForYouSwitch = tvForYouSwitch;
    this.tvForYouTitle = tvForYouTitle;
    this.viewNot = viewNot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogForYorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogForYorRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the layout root. The parent only shapes
    // its layout params until addView below.
    View root = inflater.inflate(R.layout.article_dialog_for_yor_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogForYorRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first miss wins. If both cl_for_yor_center and
      // view_not were absent, the message would name cl_for_yor_center.
      id = R.id.cl_for_yor_center;
      ConstraintLayout clForYorCenter = rootView.findViewById(id);
      if (clForYorCenter == null) {
        break missingId;
      }

      id = R.id.iv_for_you_close;
      ImageView ivForYouClose = rootView.findViewById(id);
      if (ivForYouClose == null) {
        break missingId;
      }

      id = R.id.rv_for_you_list;
      RecyclerView rvForYouList = rootView.findViewById(id);
      if (rvForYouList == null) {
        break missingId;
      }

      id = R.id.tv_for_you_follow;
      TextView tvForYouFollow = rootView.findViewById(id);
      if (tvForYouFollow == null) {
        break missingId;
      }

      id = R.id.tv_for_you_sub_title;
      TextView tvForYouSubTitle = rootView.findViewById(id);
      if (tvForYouSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_for_you_switch;
      TextView tvForYouSwitch = rootView.findViewById(id);
      if (tvForYouSwitch == null) {
        break missingId;
      }

      id = R.id.tv_for_you_title;
      TextView tvForYouTitle = rootView.findViewById(id);
      if (tvForYouTitle == null) {
        break missingId;
      }

      id = R.id.view_not;
      // Looked up as a plain View: here only its presence is checked, and its contents are bound
      // by the call below.
      View viewNot = rootView.findViewById(id);
      if (viewNot == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates unchanged and does not pass through
      // the throw at the end of this method.
      BaseViewForYouRecommendNotBinding bindingViewNot = BaseViewForYouRecommendNotBinding.bind(viewNot);

      // The root cast comes after every lookup, so a missing id is reported first even if the root
      // type is also wrong.
      return new ArticleDialogForYorRecommendBinding((ConstraintLayout) rootView, clForYorCenter,
          ivForYouClose, rvForYouList, tvForYouFollow, tvForYouSubTitle, tvForYouSwitch,
          tvForYouTitle, bindingViewNot);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
