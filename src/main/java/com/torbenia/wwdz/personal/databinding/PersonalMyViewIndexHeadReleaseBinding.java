/*
 * Binds the personal_my_view_index_head_release layout, giving typed access to its
 * ConstraintLayout root and one required LinearLayout. Both inflate overloads end in bind, which
 * throws with the resource name of ll_forum_data if that view is absent from the tree.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewIndexHeadReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llForumData;

  private PersonalMyViewIndexHeadReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llForumData) {
    this.rootView = rootView;
    this.llForumData = llForumData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexHeadReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexHeadReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets the inflater apply the root's layout params while
    // still returning the inflated root, not the parent.
    View root = inflater.inflate(R.layout.personal_my_view_index_head_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexHeadReleaseBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_forum_data;
      LinearLayout llForumData = rootView.findViewById(id);
      if (llForumData == null) {
        break missingId;
      }

      // Reached only when the lookup found the view. The root cast fails with ClassCastException
      // for a layout whose root is not a ConstraintLayout.
      return new PersonalMyViewIndexHeadReleaseBinding((ConstraintLayout) rootView, llForumData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
