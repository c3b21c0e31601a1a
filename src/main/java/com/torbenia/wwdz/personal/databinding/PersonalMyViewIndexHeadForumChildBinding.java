/*
 * Binds the personal_my_view_index_head_forum_child layout to typed references for its root and
 * five required child views. The root ConstraintLayout is also exposed as clRelease. The inflate
 * overloads inflate the layout and hand the root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind checks the children in a fixed order and throws on the first missing
 * ID, so an instance exists only when every field is non-null.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewIndexHeadForumChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here rather than looking it up, so
   * changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout clRelease;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivReleaseImage;

  @NonNull
  public final TextView tvReleaseRecord;

  @NonNull
  public final TextView tvReleaseText;

  @NonNull
  public final View vLine;

  private PersonalMyViewIndexHeadForumChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRelease, @NonNull ImageView ivNext,
      @NonNull ImageView ivReleaseImage, @NonNull TextView tvReleaseRecord,
      @NonNull TextView tvReleaseText, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRelease = clRelease;
    this.ivNext = ivNext;
    this.ivReleaseImage = ivReleaseImage;
    this.tvReleaseRecord = tvReleaseRecord;
    this.tvReleaseText = tvReleaseText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexHeadForumChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexHeadForumChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, the root is added
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.personal_my_view_index_head_forum_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexHeadForumChildBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so breaking out leaves the failing ID in id. If only v_line
    // were missing, the first four lookups succeed and id ends as R.id.v_line.
    missingId: {
      // No lookup or null check is needed because rootView is the root itself. This cast, and the
      // one passed to the constructor, throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clRelease = (ConstraintLayout) rootView;

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_release_image;
      ImageView ivReleaseImage = rootView.findViewById(id);
      if (ivReleaseImage == null) {
        break missingId;
      }

      id = R.id.tv_release_record;
      TextView tvReleaseRecord = rootView.findViewById(id);
      if (tvReleaseRecord == null) {
        break missingId;
      }

      id = R.id.tv_release_text;
      TextView tvReleaseText = rootView.findViewById(id);
      if (tvReleaseText == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new PersonalMyViewIndexHeadForumChildBinding((ConstraintLayout) rootView, clRelease,
          ivNext, ivReleaseImage, tvReleaseRecord, tvReleaseText, vLine);
    }
    // Reached only through a break; turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
