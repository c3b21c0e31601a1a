/*
 * Holds typed references to the views of the irregular-images layout: a RelativeLayout root with
 * three image views, a play icon inside a frame, and two ImageCountView instances. Both inflate
 * overloads end in bind, and callers can also call bind directly on a tree they already inflated.
 * bind looks up every child by id and builds the holder. The fields are final and set once in the
 * private constructor, so a binding never changes which views it points at.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;

public final class BaseViewIrregularImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIconPlay;

  @NonNull
  public final ImageView ivCusImage1;

  @NonNull
  public final ImageView ivCusImage2;

  @NonNull
  public final ImageView ivCusImage3;

  @NonNull
  public final ImageView ivIconPlay;

  @NonNull
  public final ImageCountView viewCount;

  @NonNull
  public final ImageCountView viewSortValue;

  private BaseViewIrregularImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIconPlay, @NonNull ImageView ivCusImage1,
      @NonNull ImageView ivCusImage2, @NonNull ImageView ivCusImage3,
      @NonNull ImageView ivIconPlay, @NonNull ImageCountView viewCount,
      @NonNull ImageCountView viewSortValue) {
    this.rootView = rootView;
    this.flIconPlay = flIconPlay;
    this.ivCusImage1 = ivCusImage1;
    this.ivCusImage2 = ivCusImage2;
    this.ivCusImage3 = ivCusImage3;
    this.ivIconPlay = ivIconPlay;
    this.viewCount = viewCount;
    this.viewSortValue = viewSortValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewIrregularImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewIrregularImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so parent only supplies layout params here;
    // the attaching is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_irregular_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewIrregularImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first view
    // not found; for example, if iv_cus_image2 is absent, the play frame and image1 lookups
    // succeed, id holds R.id.iv_cus_image2, and the exception below names that resource.
    missingId: {
      id = R.id.fl_icon_play;
      FrameLayout flIconPlay = rootView.findViewById(id);
      if (flIconPlay == null) {
        break missingId;
      }

      id = R.id.iv_cus_image1;
      ImageView ivCusImage1 = rootView.findViewById(id);
      if (ivCusImage1 == null) {
        break missingId;
      }

      id = R.id.iv_cus_image2;
      ImageView ivCusImage2 = rootView.findViewById(id);
      if (ivCusImage2 == null) {
        break missingId;
      }

      id = R.id.iv_cus_image3;
      ImageView ivCusImage3 = rootView.findViewById(id);
      if (ivCusImage3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_play;
      ImageView ivIconPlay = rootView.findViewById(id);
      if (ivIconPlay == null) {
        break missingId;
      }

      id = R.id.view_count;
      ImageCountView viewCount = rootView.findViewById(id);
      if (viewCount == null) {
        break missingId;
      }

      id = R.id.view_sort_value;
      ImageCountView viewSortValue = rootView.findViewById(id);
      if (viewSortValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a tree whose root is another type fails with
      // ClassCastException even when every id is found.
      return new BaseViewIrregularImagesBinding((RelativeLayout) rootView, flIconPlay,
          ivCusImage1, ivCusImage2, ivCusImage3, ivIconPlay, viewCount, viewSortValue);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
