/*
 * ViewBinding for the post-publishing screen layout. It resolves the back button, title, auto-save
 * label, guide image, bottom container and bar, relevance view, rich text editor and video upload
 * view, and exposes them as final fields beside getRoot. Both inflate overloads funnel into bind,
 * which checks each id in order and throws on the first one missing. So a returned binding never
 * holds a null field.
 */
package com.torbenia.wwdz.article.databinding;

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

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.publish.view.PublishBottomView;
import com.torbenia.wwdz.article.publish.view.PublishRelevanceView;
import com.torbenia.wwdz.common.view.richtext.RichTextEditor;
import com.torbenia.wwdz.common.view.richtext.UploadVideoView;

/**
 * Target layout file(s) for this ViewBinding:
 * <ul>
 * <li>{@code layout/article_activity_publish_post.xml}
 * </ul>
 * <p>
 * To access a view by id, you can use the field of the ViewBinding.
 * <p>
 * To get a binding for a View that already exists, {@link #bind} is a method to use.
 */
public final class ArticleActivityPublishPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ImageView postGuideView;

  /**
   * Same object as rootView: the layout root is also exposed under its own field.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAutoSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final PublishBottomView viewBottom;

  @NonNull
  public final PublishRelevanceView viewRelevance;

  @NonNull
  public final RichTextEditor viewRichText;

  @NonNull
  public final UploadVideoView viewVideo;

  /**
   * Parameters follow the field order; only bind calls this, after every lookup has succeeded.
   */
  private ArticleActivityPublishPostBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBottom, @NonNull ImageView postGuideView,
      @NonNull RelativeLayout root, @NonNull TextView tvAutoSave, @NonNull TextView tvTitle,
      @NonNull PublishBottomView viewBottom, @NonNull PublishRelevanceView viewRelevance,
      @NonNull RichTextEditor viewRichText, @NonNull UploadVideoView viewVideo) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.postGuideView = postGuideView;
    this.root = root;
    this.tvAutoSave = tvAutoSave;
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
    this.viewRelevance = viewRelevance;
    this.viewRichText = viewRichText;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityPublishPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; it is added to the parent below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.article_activity_publish_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityPublishPostBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and throw with its resource name.
    int id;
    // Example: if ll_bottom is missing, ivBack passes, id is left at R.id.ll_bottom, the break
    // skips the rest, and the exception names that resource.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.post_guide_view;
      ImageView postGuideView = rootView.findViewById(id);
      if (postGuideView == null) {
        break missingId;
      }

      // The root is taken from rootView directly instead of being looked up, so it needs no null
      // check; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_auto_save;
      TextView tvAutoSave = rootView.findViewById(id);
      if (tvAutoSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      PublishBottomView viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_relevance;
      PublishRelevanceView viewRelevance = rootView.findViewById(id);
      if (viewRelevance == null) {
        break missingId;
      }

      id = R.id.view_rich_text;
      RichTextEditor viewRichText = rootView.findViewById(id);
      if (viewRichText == null) {
        break missingId;
      }

      id = R.id.view_video;
      UploadVideoView viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // rootView is cast again for the private field, so rootView and root refer to the same view.
      return new ArticleActivityPublishPostBinding((RelativeLayout) rootView, ivBack, llBottom,
          postGuideView, root, tvAutoSave, tvTitle, viewBottom, viewRelevance, viewRichText,
          viewVideo);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
