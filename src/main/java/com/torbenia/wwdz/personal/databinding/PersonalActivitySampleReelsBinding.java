/*
 * Gives typed access to six children of a FrameLayout-rooted layout: a custom horizontal scroll
 * view, three LinearLayouts, a RecyclerView and a TextView. Inflating always ends in bind. bind
 * resolves each id once, in declaration order, and throws for the first absent one, so a returned
 * holder never has a null field.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.view.MyHorizontalScrollView;

public final class PersonalActivitySampleReelsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The lookup casts to MyHorizontalScrollView, so the layout must use that class for this id or
   * bind throws ClassCastException.
   */
  @NonNull
  public final MyHorizontalScrollView horizontalSview;

  @NonNull
  public final LinearLayout llCreateNew;

  @NonNull
  public final LinearLayout moreLl;

  @NonNull
  public final LinearLayout myselfLl;

  @NonNull
  public final RecyclerView recycleviewAlbum;

  @NonNull
  public final TextView tvNew;

  private PersonalActivitySampleReelsBinding(@NonNull FrameLayout rootView,
      @NonNull MyHorizontalScrollView horizontalSview, @NonNull LinearLayout llCreateNew,
      @NonNull LinearLayout moreLl, @NonNull LinearLayout myselfLl,
      @NonNull RecyclerView recycleviewAlbum, @NonNull TextView tvNew) {
    this.rootView = rootView;
    this.horizontalSview = horizontalSview;
    this.llCreateNew = llCreateNew;
    this.moreLl = moreLl;
    this.myselfLl = myselfLl;
    this.recycleviewAlbum = recycleviewAlbum;
    this.tvNew = tvNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivitySampleReelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivitySampleReelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false so the returned view is the FrameLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.personal_activity_sample_reels, parent, false);
    // parent must be non-null here. If bind then throws, the root remains attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind records each id before searching for it. Example: if recycleview_album is absent, four
   * lookups succeed, the fifth breaks out, and tv_new is never checked.
   */
  @NonNull
  public static PersonalActivitySampleReelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_sview;
      MyHorizontalScrollView horizontalSview = rootView.findViewById(id);
      if (horizontalSview == null) {
        break missingId;
      }

      id = R.id.ll_create_new;
      LinearLayout llCreateNew = rootView.findViewById(id);
      if (llCreateNew == null) {
        break missingId;
      }

      id = R.id.more_ll;
      LinearLayout moreLl = rootView.findViewById(id);
      if (moreLl == null) {
        break missingId;
      }

      id = R.id.myself_ll;
      LinearLayout myselfLl = rootView.findViewById(id);
      if (myselfLl == null) {
        break missingId;
      }

      id = R.id.recycleview_album;
      RecyclerView recycleviewAlbum = rootView.findViewById(id);
      if (recycleviewAlbum == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. A root that is not a FrameLayout
      // throws ClassCastException here.
      return new PersonalActivitySampleReelsBinding((FrameLayout) rootView, horizontalSview,
          llCreateNew, moreLl, myselfLl, recycleviewAlbum, tvNew);
    }
    // The message carries the full resource name of the first missing id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
