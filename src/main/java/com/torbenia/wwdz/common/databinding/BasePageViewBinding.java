/*
 * Inflates or binds a FrameLayout that wraps a single PageView. inflate inflates unattached,
 * attaches by hand when asked, and passes the root to bind. bind finds the PageView by ID, or
 * throws a NullPointerException naming that ID.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.page.PageView;

public final class BasePageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PageView pageView;

  private BasePageViewBinding(@NonNull FrameLayout rootView, @NonNull PageView pageView) {
    this.rootView = rootView;
    this.pageView = pageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.base_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // page_view is the only required child, so it is the only ID the message below can ever
      // name.
      id = R.id.page_view;
      PageView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the PageView has been found.
      return new BasePageViewBinding((FrameLayout) rootView, pageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
