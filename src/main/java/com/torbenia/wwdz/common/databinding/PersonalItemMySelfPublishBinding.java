/*
 * Binds a layout that is one `ImageView` and nothing else. `bind` does no id lookup: the root view
 * itself serves as both the root and `ivItemImage`. `inflate` builds
 * `R.layout.personal_item_my_self_publish` and passes the result to `bind`.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class PersonalItemMySelfPublishBinding implements ViewBinding {
  /**
   * Holds the same object as `ivItemImage`; both refer to the inflated root.
   */
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivItemImage;

  private PersonalItemMySelfPublishBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemImage) {
    this.rootView = rootView;
    this.ivItemImage = ivItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalItemMySelfPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalItemMySelfPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the root get layout params from it; attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_item_my_self_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalItemMySelfPublishBinding bind(@NonNull View rootView) {
    // With no child to search for, a null root is the only failure reported by name, as the text
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image view itself, so this cast throws `ClassCastException` if the view
    // passed in is any other class.
    ImageView ivItemImage = (ImageView) rootView;

    // Both constructor arguments are the same view, so changes through `getRoot()` and through
    // `ivItemImage` affect one object.
    return new PersonalItemMySelfPublishBinding((ImageView) rootView, ivItemImage);
  }
}
