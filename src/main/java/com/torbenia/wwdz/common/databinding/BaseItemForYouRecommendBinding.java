/*
 * Binds the views of the base_item_for_you_recommend layout, rooted in a ConstraintLayout, to
 * typed fields. One field is a nested BaseViewLineBinding for the line view. inflate builds the
 * view tree and passes its root to bind. bind looks up the children in a fixed order and wraps the
 * line view in its own binding. It throws a NullPointerException naming the first id it cannot
 * find, so the constructor only receives non-null views.
 */
package com.torbenia.wwdz.common.databinding;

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

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.CertificationIconView;

public final class BaseItemForYouRecommendBinding implements ViewBinding {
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
   * Holds a binding rather than a view. Its own getRoot gives the view found under
   * view_item_recommend_line.
   */
  @NonNull
  public final BaseViewLineBinding viewItemRecommendLine;

  @NonNull
  public final CheckBox viewItemRecommendSelect;

  private BaseItemForYouRecommendBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseItemForYouRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemForYouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate. The view is added by hand afterwards, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_item_for_you_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemForYouRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed. Only that first missing id
    // reaches the message below, even if later views are also absent.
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
      // Kept as a plain View because it is only handed to BaseViewLineBinding.bind, not stored.
      // Checking for null first means a missing line view is reported by this binding's own id.
      View viewItemRecommendLine = rootView.findViewById(id);
      if (viewItemRecommendLine == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the line view and can throw by itself. That
      // happens before view_item_recommend_select is ever checked.
      BaseViewLineBinding binding_viewItemRecommendLine = BaseViewLineBinding.bind(viewItemRecommendLine);

      id = R.id.view_item_recommend_select;
      CheckBox viewItemRecommendSelect = rootView.findViewById(id);
      if (viewItemRecommendSelect == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseItemForYouRecommendBinding((ConstraintLayout) rootView, ivItemRecommendHead,
          tvItemRecommendDesc, tvItemRecommendName, viewItemRecommendIcon,
          binding_viewItemRecommendLine, viewItemRecommendSelect);
    }
    // Builds the message from the full resource name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
