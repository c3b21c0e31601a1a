/*
 * Wraps a view tree inflated from the social_dialog_live_share layout and holds typed references
 * to its children, so callers do not look them up by id. Both inflate overloads create the tree
 * and pass it to bind. bind resolves each child and stops at the first one that is absent. bind
 * can also be called directly on a tree inflated elsewhere. Every reference is final, is set once
 * in the private constructor, and stays tied to that one tree.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;

public final class SocialDialogLiveShareBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to RelativeLayout, so a layout whose root is another
   * type fails with ClassCastException before any binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView clItyLayout;

  /**
   * Not a separate child: bind stores the root view itself here, so clPost and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout clPost;

  @NonNull
  public final ConstraintLayout cvIty;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivLiveHead;

  @NonNull
  public final ImageView ivLiveImage;

  @NonNull
  public final ImageView ivLiveQrcode;

  @NonNull
  public final TextView tvLiveContent;

  @NonNull
  public final TextView tvLiveNickName;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final ShareBottomView viewBottom;

  private SocialDialogLiveShareBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView clItyLayout, @NonNull RelativeLayout clPost,
      @NonNull ConstraintLayout cvIty, @NonNull ImageView ivGuideImage,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveHead, @NonNull ImageView ivLiveImage,
      @NonNull ImageView ivLiveQrcode, @NonNull TextView tvLiveContent,
      @NonNull TextView tvLiveNickName, @NonNull TextView tvLiveTitle,
      @NonNull ShareBottomView viewBottom) {
    this.rootView = rootView;
    this.clItyLayout = clItyLayout;
    this.clPost = clPost;
    this.cvIty = cvIty;
    this.ivGuideImage = ivGuideImage;
    this.ivLiveClose = ivLiveClose;
    this.ivLiveHead = ivLiveHead;
    this.ivLiveImage = ivLiveImage;
    this.ivLiveQrcode = ivLiveQrcode;
    this.tvLiveContent = tvLiveContent;
    this.tvLiveNickName = tvLiveNickName;
    this.tvLiveTitle = tvLiveTitle;
    this.viewBottom = viewBottom;
  }

  /**
   * Returns the root as a RelativeLayout, narrower than the View type the ViewBinding interface
   * declares, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. Use the
   * three-argument overload when the tree will go into a known parent.
   */
  @NonNull
  public static SocialDialogLiveShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogLiveShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit that parent without adding the view. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.social_dialog_live_share, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The view is attached before bind runs, so if bind throws, the view
    // stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogLiveShareBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its resource name.
    int id;
    // In this labeled block, each failed lookup breaks out while id still holds the resource that
    // was not found. Only the path where every lookup succeeds reaches the return inside the
    // block.
    missingId: {
      id = R.id.cl_ity_layout;
      // findViewById checks the root and its descendants and returns the first match. A view of a
      // different class under this id throws ClassCastException at the assignment instead of
      // reaching the null check.
      NestedScrollView clItyLayout = rootView.findViewById(id);
      if (clItyLayout == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and sets no id.
      RelativeLayout clPost = (RelativeLayout) rootView;

      id = R.id.cv_ity;
      ConstraintLayout cvIty = rootView.findViewById(id);
      if (cvIty == null) {
        break missingId;
      }

      id = R.id.iv_guide_image;
      ImageView ivGuideImage = rootView.findViewById(id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.iv_live_close;
      ImageView ivLiveClose = rootView.findViewById(id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_live_head;
      ImageView ivLiveHead = rootView.findViewById(id);
      if (ivLiveHead == null) {
        break missingId;
      }

      id = R.id.iv_live_image;
      ImageView ivLiveImage = rootView.findViewById(id);
      if (ivLiveImage == null) {
        break missingId;
      }

      id = R.id.iv_live_qrcode;
      ImageView ivLiveQrcode = rootView.findViewById(id);
      if (ivLiveQrcode == null) {
        break missingId;
      }

      id = R.id.tv_live_content;
      TextView tvLiveContent = rootView.findViewById(id);
      if (tvLiveContent == null) {
        break missingId;
      }

      id = R.id.tv_live_nick_name;
      TextView tvLiveNickName = rootView.findViewById(id);
      if (tvLiveNickName == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShareBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new SocialDialogLiveShareBinding((RelativeLayout) rootView, clItyLayout,
          clPost, cvIty, ivGuideImage, ivLiveClose, ivLiveHead, ivLiveImage, ivLiveQrcode,
          tvLiveContent, tvLiveNickName, tvLiveTitle, viewBottom);
    }
    // getResourceName returns the qualified package:type/entry form, so a missing iv_live_close
    // gives a message ending in :id/iv_live_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
