/*
 * Turns the message_fragment_face layout into a view tree and keeps typed references to its
 * LinearLayout root and four child views, so callers can reach them without repeated lookups. Both
 * inflate overloads build the tree and pass it to bind, and bind can also be called alone on a
 * tree that was inflated elsewhere. bind creates a binding only when every child is found.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.torbenia.wwdz.common.view.emoji.EmojiIndicatorView;
import com.torbenia.wwdz.common.view.emoji.FaceGroupIcon;
import com.torbenia.wwdz.message.R;

public final class MessageFragmentFaceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts whatever root it receives to LinearLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FaceGroupIcon faceFirstSet;

  @NonNull
  public final EmojiIndicatorView faceIndicator;

  @NonNull
  public final LinearLayout faceViewGroup;

  @NonNull
  public final ViewPager faceViewPager;

  private MessageFragmentFaceBinding(@NonNull LinearLayout rootView,
      @NonNull FaceGroupIcon faceFirstSet, @NonNull EmojiIndicatorView faceIndicator,
      @NonNull LinearLayout faceViewGroup, @NonNull ViewPager faceViewPager) {
    this.rootView = rootView;
    this.faceFirstSet = faceFirstSet;
    this.faceIndicator = faceIndicator;
    this.faceViewGroup = faceViewGroup;
    this.faceViewPager = faceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageFragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageFragmentFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is done below instead, so a true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.message_fragment_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageFragmentFaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID that was not found.
    // The order is face_first_set, face_indicator, face_view_group, then face_viewPager.
    missingId: {
      id = R.id.face_first_set;
      FaceGroupIcon faceFirstSet = rootView.findViewById(id);
      if (faceFirstSet == null) {
        break missingId;
      }

      id = R.id.face_indicator;
      EmojiIndicatorView faceIndicator = rootView.findViewById(id);
      if (faceIndicator == null) {
        break missingId;
      }

      id = R.id.face_view_group;
      LinearLayout faceViewGroup = rootView.findViewById(id);
      if (faceViewGroup == null) {
        break missingId;
      }

      id = R.id.face_viewPager;
      ViewPager faceViewPager = rootView.findViewById(id);
      if (faceViewPager == null) {
        break missingId;
      }

      return new MessageFragmentFaceBinding((LinearLayout) rootView, faceFirstSet, faceIndicator,
          faceViewGroup, faceViewPager);
    }
    // getResourceName gives a string of the form package:type/entry, so a missing face_indicator
    // produces a message ending in id/face_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
