/*
 * Binds the for-you recommendation item layout. inflate creates the tree, and bind collects six
 * children: three plain widget views, a certification icon, a checkbox and one included line
 * section. The line section is not stored as a view. Its view is found here and passed to
 * BaseViewLineBinding.bind, and the resulting nested binding is kept, so callers reach the section
 * through that object. Lookups run in a fixed order, and the first missing one throws a
 * NullPointerException with that id's resource name.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.CertificationIconView;

public final class ArticleItemForYouRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemRecommendHead;

  @NonNull
  public final TextView tvItemRecommendDesc;

  @NonNull
  public final TextView tvItemRecommendName;

  @NonNull
  public final CertificationIconView viewItemRecommendIcon;

  /**
   * Holds a nested binding, not a View; the included section is reached through this object.
   */
  @NonNull
  public final BaseViewLineBinding viewItemRecommendLine;

  @NonNull
  public final CheckBox viewItemRecommendSelect;

  /**
   * Private; only bind calls it, after every lookup has passed.
   */
  private ArticleItemForYouRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemRecommendHead, @NonNull TextView tvItemRecommendDesc,
      @NonNull TextView tvItemRecommendName, @NonNull CertificationIconView viewItemRecommendIcon,
      @NonNull BaseViewLineBinding viewItemRecommendLine,
      @NonNull CheckBox viewItemRecommendSelect) {
    this.rootView = rootView;
    this.ivItemRecommendHead = ivItemRecommendHead;
    this.tvItemRecommendDesc = tvItemRecommendDesc;
    this.tvItemRecommendName = tvItemRecommendName;
    this.viewItemRecommendIcon = viewItemRecommendIcon;
    this.viewItemRecommendLine = viewItemRecommendLine;
    this.viewItemRecommendSelect = viewItemRecommendSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemForYouRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemForYouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below only when requested, and
    // in that case the parent must not be null.
    View root = inflater.inflate(R.layout.article_item_for_you_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemForYouRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      id = R.id.iv_item_recommend_head;
      ImageView ivItemRecommendHead = rootView.findViewById(id);
      if (ivItemRecommendHead == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_desc;
      TextView tvItemRecommendDesc = rootView.findViewById(id);
      if (tvItemRecommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_recommend_name;
      TextView tvItemRecommendName = rootView.findViewById(id);
      if (tvItemRecommendName == null) {
        break missingId;
      }

      id = R.id.view_item_recommend_icon;
      CertificationIconView viewItemRecommendIcon = rootView.findViewById(id);
      if (viewItemRecommendIcon == null) {
        break missingId;
      }

      id = R.id.view_item_recommend_line;
      // Looked up as a plain View because typed access comes from the nested binding built right
      // after.
      View viewItemRecommendLine = rootView.findViewById(id);
      if (viewItemRecommendLine == null) {
        break missingId;
      }
      // The nested binding is built before the checkbox is looked up. If
      // view_item_recommend_select is missing, this object is discarded and the exception names
      // the checkbox id instead.
      BaseViewLineBinding binding_viewItemRecommendLine = BaseViewLineBinding.bind(viewItemRecommendLine);

      id = R.id.view_item_recommend_select;
      CheckBox viewItemRecommendSelect = rootView.findViewById(id);
      if (viewItemRecommendSelect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; other root types throw ClassCastException.
      return new ArticleItemForYouRecommendBinding((ConstraintLayout) rootView, ivItemRecommendHead,
          tvItemRecommendDesc, tvItemRecommendName, viewItemRecommendIcon,
          binding_viewItemRecommendLine, viewItemRecommendSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
