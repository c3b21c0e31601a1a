/*
 * Binds the personal_activity_ity_index layout, whose ConstraintLayout root must contain one
 * ViewPager2 with id view_ity_index. inflate creates the layout and hands its root to bind, which
 * looks up the pager and throws NullPointerException naming the id when it is absent.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torbenia.wwdz.personal.R;

public final class PersonalActivityItyIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The pager is bound without an adapter and shows no pages until a caller sets one.
   */
  @NonNull
  public final ViewPager2 viewItyIndex;

  private PersonalActivityItyIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewItyIndex) {
    this.rootView = rootView;
    this.viewItyIndex = viewItyIndex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityItyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityItyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned view is the layout root; attaching,
    // when requested, is done by addView below.
    View root = inflater.inflate(R.layout.personal_activity_ity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityItyIndexBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id that is missing.
    int id;
    missingId: {
      id = R.id.view_ity_index;
      ViewPager2 viewItyIndex = rootView.findViewById(id);
      if (viewItyIndex == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PersonalActivityItyIndexBinding((ConstraintLayout) rootView, viewItyIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
