/*
 * Binding for live_fragment_home_page: a ConstraintLayout root holding a LivePlayerPageView with
 * id view_home_page, which bind looks up and keeps as viewHomePage. inflate and bind are the only
 * ways to obtain an instance, because the constructor is private.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.player.LivePlayerPageView;

public final class LiveFragmentHomePageBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The player page view; it is non-null in any binding because bind throws before construction
   * when it is missing.
   */
  @NonNull
  public final LivePlayerPageView viewHomePage;

  private LiveFragmentHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivePlayerPageView viewHomePage) {
    this.rootView = rootView;
    this.viewHomePage = viewHomePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the fragment's root, not the parent. A
    // parent is attached manually and must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentHomePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When the lookup fails, the break skips the return and leaves id at view_home_page for the
    // error message.
    missingId: {
      id = R.id.view_home_page;
      LivePlayerPageView viewHomePage = rootView.findViewById(id);
      if (viewHomePage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new LiveFragmentHomePageBinding((ConstraintLayout) rootView, viewHomePage);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
