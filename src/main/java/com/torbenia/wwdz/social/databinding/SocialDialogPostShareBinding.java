/*
 * Wraps a view tree inflated from the social_dialog_post_share layout and exposes its children as
 * typed final fields. Two of those fields are nested bindings for included sub-layouts rather than
 * views. The inflate overloads create the tree and pass it to bind. bind resolves each child in
 * turn and wraps the two included roots with their own bind methods. The first absent child ends
 * the process before the private constructor runs.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.databinding.BaseViewShareSlideBinding;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;

public final class SocialDialogPostShareBinding implements ViewBinding {
  /**
   * The root cast to RelativeLayout in bind. The same object is also stored as clPost.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView clItyLayout;

  /**
   * Refers to the root itself, not to a child. Changing the layout's root class breaks both this
   * cast and the one on rootView.
   */
  @NonNull
  public final RelativeLayout clPost;

  @NonNull
  public final LinearLayout cvIty;

  @NonNull
  public final ImageView ivBargainingIcon;

  @NonNull
  public final ImageView ivBottomBg;

  @NonNull
  public final ImageView ivItyQrcode;

  @NonNull
  public final ImageView ivItyZhiwen;

  @NonNull
  public final ImageView ivShareHead;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final ImageView ivSharePlay;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvShareDesc;

  @NonNull
  public final TextView tvShareName;

  @NonNull
  public final TextView tvShareTitle;

  @NonNull
  public final ShareBottomView viewBottom;

  @NonNull
  public final CommonCircleView viewCircleIcon;

  /**
   * Holds the binding for the included view_line sub-layout, not the view. Reach the view through
   * its getRoot().
   */
  @NonNull
  public final BaseViewLineBinding viewLine;

  /**
   * Like viewLine, a nested binding for the included view_slide sub-layout. Its children are
   * reached through its own fields.
   */
  @NonNull
  public final BaseViewShareSlideBinding viewSlide;

  @NonNull
  public final CertificationIconView viewTag;

  private SocialDialogPostShareBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView clItyLayout, @NonNull RelativeLayout clPost,
      @NonNull LinearLayout cvIty, @NonNull ImageView ivBargainingIcon,
      @NonNull ImageView ivBottomBg, @NonNull ImageView ivItyQrcode, @NonNull ImageView ivItyZhiwen,
      @NonNull ImageView ivShareHead, @NonNull ImageView ivShareImage,
      @NonNull ImageView ivSharePlay, @NonNull ImageView ivTopBg, @NonNull TextView tvShareDesc,
      @NonNull TextView tvShareName, @NonNull TextView tvShareTitle,
      @NonNull ShareBottomView viewBottom, @NonNull CommonCircleView viewCircleIcon,
      @NonNull BaseViewLineBinding viewLine, @NonNull BaseViewShareSlideBinding viewSlide,
      @NonNull CertificationIconView viewTag) {
    this.rootView = rootView;
    this.clItyLayout = clItyLayout;
    this.clPost = clPost;
    this.cvIty = cvIty;
    this.ivBargainingIcon = ivBargainingIcon;
    this.ivBottomBg = ivBottomBg;
    this.ivItyQrcode = ivItyQrcode;
    this.ivItyZhiwen = ivItyZhiwen;
    this.ivShareHead = ivShareHead;
    this.ivShareImage = ivShareImage;
    this.ivSharePlay = ivSharePlay;
    this.ivTopBg = ivTopBg;
    this.tvShareDesc = tvShareDesc;
    this.tvShareName = tvShareName;
    this.tvShareTitle = tvShareTitle;
    this.viewBottom = viewBottom;
    this.viewCircleIcon = viewCircleIcon;
    this.viewLine = viewLine;
    this.viewSlide = viewSlide;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogPostShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogPostShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned. A non-null parent only supplies
    // suitable layout params.
    View root = inflater.inflate(R.layout.social_dialog_post_share, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this throws
      // NullPointerException. The view is attached before bind, so a bind failure leaves it in the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogPostShareBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing aborts with its resource name.
    int id;
    // Each null lookup breaks out of this labeled block with id naming that resource. Exceptions
    // thrown inside, such as ClassCastException or failures from the nested bind calls, skip the
    // message built below.
    missingId: {
      id = R.id.cl_ity_layout;
      NestedScrollView clItyLayout = rootView.findViewById(id);
      if (clItyLayout == null) {
        break missingId;
      }

      // Taken directly from the root with no lookup or null check. A root that is not a
      // RelativeLayout throws ClassCastException here, right after the first lookup.
      RelativeLayout clPost = (RelativeLayout) rootView;

      id = R.id.cv_ity;
      LinearLayout cvIty = rootView.findViewById(id);
      if (cvIty == null) {
        break missingId;
      }

      id = R.id.iv_bargaining_icon;
      ImageView ivBargainingIcon = rootView.findViewById(id);
      if (ivBargainingIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      ImageView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.iv_ity_qrcode;
      ImageView ivItyQrcode = rootView.findViewById(id);
      if (ivItyQrcode == null) {
        break missingId;
      }

      id = R.id.iv_ity_zhiwen;
      ImageView ivItyZhiwen = rootView.findViewById(id);
      if (ivItyZhiwen == null) {
        break missingId;
      }

      id = R.id.iv_share_head;
      ImageView ivShareHead = rootView.findViewById(id);
      if (ivShareHead == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.iv_share_play;
      ImageView ivSharePlay = rootView.findViewById(id);
      if (ivSharePlay == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_share_desc;
      TextView tvShareDesc = rootView.findViewById(id);
      if (tvShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_share_name;
      TextView tvShareName = rootView.findViewById(id);
      if (tvShareName == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = rootView.findViewById(id);
      if (tvShareTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      ShareBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_circle_icon;
      CommonCircleView viewCircleIcon = rootView.findViewById(id);
      if (viewCircleIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Looked up as a plain View because the field keeps a binding. The null check only covers
      // the included root's presence.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // Wraps the included root in its own binding. Anything that bind throws propagates out of
      // this method unchanged, without this method's message.
      BaseViewLineBinding binding_viewLine = BaseViewLineBinding.bind(viewLine);

      id = R.id.view_slide;
      View viewSlide = rootView.findViewById(id);
      if (viewSlide == null) {
        break missingId;
      }
      // Same pattern as viewLine. It runs before the view_tag lookup, so a failure inside the
      // nested bind is raised even when view_tag is also missing.
      BaseViewShareSlideBinding binding_viewSlide = BaseViewShareSlideBinding.bind(viewSlide);

      // The last lookup. A missing view_tag is reported only if every earlier step, including both
      // nested bind calls, succeeded.
      id = R.id.view_tag;
      CertificationIconView viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // Receives the two nested bindings rather than the raw included views, and the root twice:
      // once as the root and once as clPost.
      return new SocialDialogPostShareBinding((RelativeLayout) rootView, clItyLayout, clPost,
          cvIty, ivBargainingIcon, ivBottomBg, ivItyQrcode, ivItyZhiwen, ivShareHead, ivShareImage,
          ivSharePlay, ivTopBg, tvShareDesc, tvShareName, tvShareTitle, viewBottom, viewCircleIcon,
          binding_viewLine, binding_viewSlide, viewTag);
    }
    // id holds the last lookup that returned null, and getResourceName gives its qualified
    // package:id/name form. For example, a missing iv_share_play produces a message ending in
    // :id/iv_share_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
