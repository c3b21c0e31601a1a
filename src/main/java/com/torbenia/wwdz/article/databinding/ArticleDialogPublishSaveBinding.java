/*
 * Binds the article_dialog_publish_save layout: three text views that act as choices, a hint text
 * view and a divider view, under a ConstraintLayout root. inflate builds the tree and passes it to
 * bind. bind checks five ids in order and throws with the name of the first one missing, or casts
 * the root and builds the binding.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleDialogPublishSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNotSave;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveHint;

  /**
   * Bound as a plain View, so any view type with id view_line2 satisfies the lookup. The text
   * views above, by contrast, must be TextView instances.
   */
  @NonNull
  public final View viewLine2;

  private ArticleDialogPublishSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvNotSave, @NonNull TextView tvSave,
      @NonNull TextView tvSaveHint, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvNotSave = tvNotSave;
    this.tvSave = tvSave;
    this.tvSaveHint = tvSaveHint;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDialogPublishSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDialogPublishSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root, not the parent, is returned. The parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.article_dialog_publish_save, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDialogPublishSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing id stops the checks. If tv_cancel and tv_save were both absent, the
      // exception would name tv_cancel.
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_not_save;
      TextView tvNotSave = rootView.findViewById(id);
      if (tvNotSave == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_save_hint;
      TextView tvSaveHint = rootView.findViewById(id);
      if (tvSaveHint == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all four text views were found.
      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-ConstraintLayout root then
      // fails with ClassCastException.
      return new ArticleDialogPublishSaveBinding((ConstraintLayout) rootView, tvCancel, tvNotSave,
          tvSave, tvSaveHint, viewLine2);
    }
    // Resolves the failed id to its package:type/entry name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
