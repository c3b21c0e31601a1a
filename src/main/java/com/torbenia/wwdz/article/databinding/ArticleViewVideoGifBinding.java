/*
 * Binds the article_view_video_gif layout, three ImageViews and a RelativeLayout under a
 * ConstraintLayout root. inflate produces the tree from the layout and hands it to bind, which
 * looks each child up by id and either returns a complete holder or throws, naming the first id it
 * could not find.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleViewVideoGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by bind and never reassigned; these are the same view objects that stay in the
   * inflated tree, so changes made through the fields apply to the views on screen.
   */
  @NonNull
  public final ImageView ivNewPlay;

  @NonNull
  public final ImageView ivNewVideo;

  @NonNull
  public final ImageView ivNewVideoGif;

  @NonNull
  public final RelativeLayout rlNewVideo;

  private ArticleViewVideoGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewPlay, @NonNull ImageView ivNewVideo, @NonNull ImageView ivNewVideoGif,
      @NonNull RelativeLayout rlNewVideo) {
    this.rootView = rootView;
    this.ivNewPlay = ivNewPlay;
    this.ivNewVideo = ivNewVideo;
    this.ivNewVideoGif = ivNewVideoGif;
    this.rlNewVideo = rlNewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleViewVideoGifBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleViewVideoGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_view_video_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleViewVideoGifBinding bind(@NonNull View rootView) {
    // id holds the view id that was looked up last, so it names the missing one.
    int id;
    missingId: {
      id = R.id.iv_new_play;
      ImageView ivNewPlay = rootView.findViewById(id);
      if (ivNewPlay == null) {
        break missingId;
      }

      id = R.id.iv_new_video;
      ImageView ivNewVideo = rootView.findViewById(id);
      if (ivNewVideo == null) {
        break missingId;
      }

      id = R.id.iv_new_video_gif;
      ImageView ivNewVideoGif = rootView.findViewById(id);
      if (ivNewVideoGif == null) {
        break missingId;
      }

      // rl_new_video is checked last, after the three images; if only it is missing, the message
      // names <package>:id/rl_new_video.
      id = R.id.rl_new_video;
      RelativeLayout rlNewVideo = rootView.findViewById(id);
      if (rlNewVideo == null) {
        break missingId;
      }

      return new ArticleViewVideoGifBinding((ConstraintLayout) rootView, ivNewPlay, ivNewVideo,
          ivNewVideoGif, rlNewVideo);
    }
    // A NullPointerException carrying the resolved name is thrown in place of a partly bound
    // holder, so callers never see a holder with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
