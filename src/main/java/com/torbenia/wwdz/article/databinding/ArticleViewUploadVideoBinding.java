/*
 * Binds the article_view_upload_video layout, whose root is a NestedScrollView, by finding six
 * required child views by ID and exposing them as final fields. Callers either use inflate, which
 * builds the view tree and then binds it, or call bind on a tree that already exists. Every lookup
 * must succeed. The first ID that is not found stops the binding with an exception that names that
 * resource.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewUploadVideoBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etVideoContent;

  @NonNull
  public final ImageView ivVideoClose;

  @NonNull
  public final ImageView ivVideoImage;

  @NonNull
  public final ConstraintLayout rlVideo;

  @NonNull
  public final TextView tvVideoDru;

  @NonNull
  public final View vVideoBg;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private ArticleViewUploadVideoBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText etVideoContent, @NonNull ImageView ivVideoClose,
      @NonNull ImageView ivVideoImage, @NonNull ConstraintLayout rlVideo,
      @NonNull TextView tvVideoDru, @NonNull View vVideoBg) {
    this.rootView = rootView;
    this.etVideoContent = etVideoContent;
    this.ivVideoClose = ivVideoClose;
    this.ivVideoImage = ivVideoImage;
    this.rlVideo = rlVideo;
    this.tvVideoDru = tvVideoDru;
    this.vVideoBg = vVideoBg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and then added by hand, so parent must be
   * non-null when attachToParent is true, or addView throws.
   */
  @NonNull
  public static ArticleViewUploadVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_upload_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewUploadVideoBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Any break out of this labelled block skips the return and falls through to the throw below
    // it.
    missingId: {
      id = R.id.et_video_content;
      EditText etVideoContent = rootView.findViewById(id);
      if (etVideoContent == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView ivVideoClose = rootView.findViewById(id);
      if (ivVideoClose == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      ImageView ivVideoImage = rootView.findViewById(id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.rl_video;
      ConstraintLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_dru;
      TextView tvVideoDru = rootView.findViewById(id);
      if (tvVideoDru == null) {
        break missingId;
      }

      id = R.id.v_video_bg;
      View vVideoBg = rootView.findViewById(id);
      if (vVideoBg == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so binding a view of another type throws a
      // ClassCastException even when all children are present.
      return new ArticleViewUploadVideoBinding((NestedScrollView) rootView, etVideoContent,
          ivVideoClose, ivVideoImage, rlVideo, tvVideoDru, vVideoBg);
    }
    // getResourceName turns the numeric ID into a readable name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
