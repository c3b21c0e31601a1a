/*
 * Binding for live_activity_pusher, whose root view is itself a LivePusherPageView. No child is
 * looked up, so getRoot() and viewPusherPage return the same object.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.view.pusher.LivePusherPageView;

public final class LiveActivityPusherBinding implements ViewBinding {

  @NonNull
  private final LivePusherPageView rootView;

  @NonNull
  public final LivePusherPageView viewPusherPage;

  private LiveActivityPusherBinding(@NonNull LivePusherPageView rootView,
      @NonNull LivePusherPageView viewPusherPage) {
    this.rootView = rootView;
    this.viewPusherPage = viewPusherPage;
  }

  @Override
  @NonNull
  public LivePusherPageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityPusherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityPusherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the page view itself, so the
    // cast in bind applies to it even when a parent is given.
    View root = inflater.inflate(R.layout.live_activity_pusher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityPusherBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The cast throws ClassCastException if the layout's root is any other view type.
    LivePusherPageView viewPusherPage = (LivePusherPageView) rootView;

    return new LiveActivityPusherBinding((LivePusherPageView) rootView, viewPusherPage);
  }
}
