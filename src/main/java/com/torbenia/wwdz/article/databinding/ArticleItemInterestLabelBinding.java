/*
 * Binds the interest label item layout, whose root is a RelativeLayout, to typed references for
 * three image views and two text views. inflate produces the tree and delegates to bind, which
 * searches children by id in order and throws on the first one missing, so a returned binding has
 * every field non-null.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemInterestLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgInterestIcon;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView ivGetIdentifyIcon;

  /**
   * The same object as rootView: bind assigns the root itself here rather than looking up a child.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  private ArticleItemInterestLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgInterestIcon, @NonNull ImageView imgSelect,
      @NonNull ImageView ivGetIdentifyIcon, @NonNull RelativeLayout llRoot,
      @NonNull TextView tvName, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.imgInterestIcon = imgInterestIcon;
    this.imgSelect = imgSelect;
    this.ivGetIdentifyIcon = ivGetIdentifyIcon;
    this.llRoot = llRoot;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView; the inflater itself is always
   * told not to attach, so the view is added at most once.
   */
  @NonNull
  public static ArticleItemInterestLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_item_interest_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemInterestLabelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.img_interest_icon;
      ImageView imgInterestIcon = (ImageView) rootView.findViewById(id);
      if (imgInterestIcon == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = (ImageView) rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.iv_get_identify_icon;
      ImageView ivGetIdentifyIcon = (ImageView) rootView.findViewById(id);
      if (ivGetIdentifyIcon == null) {
        break missingId;
      }

      // No lookup and no id update happen here, so this step can never trigger the missing-id
      // error; a root that is not a RelativeLayout fails with ClassCastException instead.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same view, so both fields point to one object.
      return new ArticleItemInterestLabelBinding((RelativeLayout) rootView, imgInterestIcon,
          imgSelect, ivGetIdentifyIcon, llRoot, tvName, tvPosition);
    }
    // Example: if img_select is absent, id equals R.id.img_select when the block is left, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
