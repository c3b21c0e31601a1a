/*
 * Binds the views of the article_dialog_comment layout to typed fields, so callers can reach them
 * without repeating lookups. inflate builds the view tree from the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each required child by id in a fixed order,
 * then either constructs the binding or throws with the name of the first id it could not find.
 * The root must be a RelativeLayout, and that one object serves both as getRoot() and as the
 * clAllLayout field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.comment.view.CommentEmojiView;
import com.torbenia.wwdz.common.view.richtext.DIalogREditText;

/**
 * Holds one final reference per bound view, each set once in the private constructor, so instances
 * come only from bind or inflate.
 */
public final class ArticleDialogCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is the same object as clAllLayout, because bind passes the root for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clAllLayout;

  @NonNull
  public final LinearLayout clCommentInput;

  @NonNull
  public final ConstraintLayout clInputText;

  @NonNull
  public final ImageView ivSelectImageClose;

  @NonNull
  public final ImageView ivSelectImageResult;

  @NonNull
  public final LinearLayout llCommentGuide;

  @NonNull
  public final RecyclerView rvQuickComment;

  @NonNull
  public final TextView tvCommentGuideText;

  @NonNull
  public final TextView tvCommentInputSend;

  @NonNull
  public final TextView tvCommentKnow;

  @NonNull
  public final TextView tvCommentSelectEmoji;

  @NonNull
  public final TextView tvCommentSelectFriend;

  @NonNull
  public final TextView tvCommentSelectImage;

  /**
   * findViewById is generic, so if the view with id view_emoji is not a CommentEmojiView, the
   * assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final CommentEmojiView viewEmoji;

  /**
   * The same type rule applies here: the view_input_text element must be a DIalogREditText, or
   * bind fails on assignment.
   */
  @NonNull
  public final DIalogREditText viewInputText;

  /**
   * Private and reached only from bind, after every lookup has returned non-null, which is what
   * makes the NonNull parameters hold.
   */
  private ArticleDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clAllLayout, @NonNull LinearLayout clCommentInput,
      @NonNull ConstraintLayout clInputText, @NonNull ImageView ivSelectImageClose,
      @NonNull ImageView ivSelectImageResult, @NonNull LinearLayout llCommentGuide,
      @NonNull RecyclerView rvQuickComment, @NonNull TextView tvCommentGuideText,
      @NonNull TextView tvCommentInputSend, @NonNull TextView tvCommentKnow,
      @NonNull TextView tvCommentSelectEmoji, @NonNull TextView tvCommentSelectFriend,
      @NonNull TextView tvCommentSelectImage, @NonNull CommentEmojiView viewEmoji,
      @NonNull DIalogREditText viewInputText) {
    this.rootView = rootView;
    this.clAllLayout = clAllLayout;
    this.clCommentInput = clCommentInput;
    this.clInputText = clInputText;
    this.ivSelectImageClose = ivSelectImageClose;
    this.ivSelectImageResult = ivSelectImageResult;
    this.llCommentGuide = llCommentGuide;
    this.rvQuickComment = rvQuickComment;
    this.tvCommentGuideText = tvCommentGuideText;
    this.tvCommentInputSend = tvCommentInputSend;
    this.tvCommentKnow = tvCommentKnow;
    this.tvCommentSelectEmoji = tvCommentSelectEmoji;
    this.tvCommentSelectFriend = tvCommentSelectFriend;
    this.tvCommentSelectImage = tvCommentSelectImage;
    this.viewEmoji = viewEmoji;
    this.viewInputText = viewInputText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the layout root's layout attributes
    // into LayoutParams, so the caller gets an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent. Passing the parent still lets the root's
    // layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.article_dialog_comment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A null lookup breaks out of this block, which skips the return and falls through to the
    // throw, with id still holding the id that failed.
    missingId: {
      // The root is cast rather than looked up, and it becomes clAllLayout. A root of any other
      // type throws ClassCastException here, before any id is checked.
      RelativeLayout rlLayout = (RelativeLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both cl_comment_input and
      // view_emoji were absent, only cl_comment_input would be reported.
      id = R.id.cl_comment_input;
      LinearLayout clCommentInput = rootView.findViewById(id);
      if (clCommentInput == null) {
        break missingId;
      }

      id = R.id.cl_input_text;
      ConstraintLayout clInputText = rootView.findViewById(id);
      if (clInputText == null) {
        break missingId;
      }

      id = R.id.iv_select_image_close;
      ImageView ivSelectImageClose = rootView.findViewById(id);
      if (ivSelectImageClose == null) {
        break missingId;
      }

      id = R.id.iv_select_image_result;
      ImageView ivSelectImageResult = rootView.findViewById(id);
      if (ivSelectImageResult == null) {
        break missingId;
      }

      id = R.id.ll_comment_guide;
      LinearLayout llCommentGuide = rootView.findViewById(id);
      if (llCommentGuide == null) {
        break missingId;
      }

      id = R.id.rv_quick_comment;
      RecyclerView rvQuickComment = rootView.findViewById(id);
      if (rvQuickComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_guide_text;
      TextView tvCommentGuideText = rootView.findViewById(id);
      if (tvCommentGuideText == null) {
        break missingId;
      }

      id = R.id.tv_comment_input_send;
      TextView tvCommentInputSend = rootView.findViewById(id);
      if (tvCommentInputSend == null) {
        break missingId;
      }

      id = R.id.tv_comment_know;
      TextView tvCommentKnow = rootView.findViewById(id);
      if (tvCommentKnow == null) {
        break missingId;
      }

      id = R.id.tv_comment_select_emoji;
      TextView tvCommentSelectEmoji = rootView.findViewById(id);
      if (tvCommentSelectEmoji == null) {
        break missingId;
      }

      id = R.id.tv_comment_select_friend;
      TextView tvCommentSelectFriend = rootView.findViewById(id);
      if (tvCommentSelectFriend == null) {
        break missingId;
      }

      id = R.id.tv_comment_select_image;
      TextView tvCommentSelectImage = rootView.findViewById(id);
      if (tvCommentSelectImage == null) {
        break missingId;
      }

      id = R.id.view_emoji;
      CommentEmojiView viewEmoji = rootView.findViewById(id);
      if (viewEmoji == null) {
        break missingId;
      }

      id = R.id.view_input_text;
      DIalogREditText viewInputText = rootView.findViewById(id);
      if (viewInputText == null) {
        break missingId;
      }

      // The root is cast again and appears twice in the call, once as rootView and once, through
      // rlLayout, as clAllLayout.
      return new ArticleDialogCommentBinding((RelativeLayout) rootView, rlLayout, clCommentInput,
          clInputText, ivSelectImageClose, ivSelectImageResult, llCommentGuide, rvQuickComment,
          tvCommentGuideText, tvCommentInputSend, tvCommentKnow, tvCommentSelectEmoji,
          tvCommentSelectFriend, tvCommentSelectImage, viewEmoji, viewInputText);
    }
    // Turns the numeric id into its package:type/entry resource name, so a missing view_input_text
    // yields a name ending in id/view_input_text.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly bound object is ever returned: any missing view ends here as a
    // NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
