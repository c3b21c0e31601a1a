/*
 * View binding for the splash activity layout. It holds an ad image, an ad video with its
 * container and button, a countdown row with its text, and a guide image. The inflate overloads
 * funnel into bind, which resolves all seven children by id in declaration order. bind throws with
 * the first missing id's resource name, so any binding it returns has every field set.
 */
package com.torbenia.wwdz.b2b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.b2b.R;

public final class AppActivitySplashBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideoBtn;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final LinearLayout rlCount;

  @NonNull
  public final ImageView rlGuideView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final VideoView videoAd;

  /**
   * Private, so instances come only from bind, which checks every child for null before calling
   * it.
   */
  private AppActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgVideoBtn, @NonNull ImageView ivAd, @NonNull FrameLayout layoutVideo,
      @NonNull LinearLayout rlCount, @NonNull ImageView rlGuideView, @NonNull TextView tvCount,
      @NonNull VideoView videoAd) {
    this.rootView = rootView;
    this.imgVideoBtn = imgVideoBtn;
    this.ivAd = ivAd;
    this.layoutVideo = layoutVideo;
    this.rlCount = rlCount;
    this.rlGuideView = rlGuideView;
    this.tvCount = tvCount;
    this.videoAd = videoAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches explicitly only if requested, so the returned binding
    // always wraps the layout root.
    View root = inflater.inflate(R.layout.app_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivitySplashBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in a fixed order. If two views are missing, for example iv_ad and
    // tv_count, only iv_ad is reported, because the block exits at the first null.
    missingId: {
      id = R.id.img_video_btn;
      ImageView imgVideoBtn = rootView.findViewById(id);
      if (imgVideoBtn == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.rl_count;
      LinearLayout rlCount = rootView.findViewById(id);
      if (rlCount == null) {
        break missingId;
      }

      id = R.id.rl_guide_view;
      ImageView rlGuideView = rootView.findViewById(id);
      if (rlGuideView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.video_ad;
      VideoView videoAd = rootView.findViewById(id);
      if (videoAd == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to ConstraintLayout here.
      return new AppActivitySplashBinding((ConstraintLayout) rootView, imgVideoBtn, ivAd,
          layoutVideo, rlCount, rlGuideView, tvCount, videoAd);
    }
    // The message names the resource of the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
