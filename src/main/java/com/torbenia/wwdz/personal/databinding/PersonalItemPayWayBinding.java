/*
 * Holds the views of one row from the personal_item_pay_way layout, rooted in a RelativeLayout.
 * inflate turns the layout into views and passes the root to bind. bind searches for seven
 * required children in field order and stops at the first one not found, throwing a
 * NullPointerException that carries its resource name. Otherwise it returns a holder whose fields
 * never change. rlRoot is not looked up but is the root itself, so rlRoot and getRoot return the
 * same view.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalItemPayWayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPayWayIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final LinearLayout llPayWayName;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPayWayName;

  @NonNull
  public final TextView tvPayWayTips;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;

  private PersonalItemPayWayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPayWayIcon,
      @NonNull ImageView ivSelectIcon, @NonNull LinearLayout llPayWayName,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvPayWayName, @NonNull TextView tvPayWayTips,
      @NonNull TextView tvRecommend, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivPayWayIcon = ivPayWayIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.llPayWayName = llPayWayName;
    this.rlRoot = rlRoot;
    this.tvPayWayName = tvPayWayName;
    this.tvPayWayTips = tvPayWayTips;
    this.tvRecommend = tvRecommend;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemPayWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies only layout parameters; the root joins
    // parent just below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.personal_item_pay_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemPayWayBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pay_way_icon;
      ImageView ivPayWayIcon = rootView.findViewById(id);
      if (ivPayWayIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.ll_pay_way_name;
      LinearLayout llPayWayName = rootView.findViewById(id);
      if (llPayWayName == null) {
        break missingId;
      }

      // Taken from the root by cast between lookups; a root that is not a RelativeLayout throws
      // ClassCastException here, so tv_pay_way_name and the later children are never checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_pay_way_name;
      TextView tvPayWayName = rootView.findViewById(id);
      if (tvPayWayName == null) {
        break missingId;
      }

      id = R.id.tv_pay_way_tips;
      TextView tvPayWayTips = rootView.findViewById(id);
      if (tvPayWayTips == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView and rlRoot both receive the same RelativeLayout instance.
      return new PersonalItemPayWayBinding((RelativeLayout) rootView, ivPayWayIcon, ivSelectIcon,
          llPayWayName, rlRoot, tvPayWayName, tvPayWayTips, tvRecommend, viewDivider);
    }
    // If the first three lookups succeed and tv_pay_way_name is absent, id still holds
    // R.id.tv_pay_way_name, so that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
