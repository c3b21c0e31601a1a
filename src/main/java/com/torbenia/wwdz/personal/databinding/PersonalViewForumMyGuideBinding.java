/*
 * Binds the personal_view_forum_my_guide layout, whose root is a GuideLightView holding one
 * required ImageView, gui_img. Both inflate overloads pass through bind, which returns a binding
 * with both references set or throws naming the missing id.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.GuideLightView;
import com.torbenia.wwdz.personal.R;

public final class PersonalViewForumMyGuideBinding implements ViewBinding {
  @NonNull
  private final GuideLightView rootView;

  @NonNull
  public final ImageView guiImg;

  private PersonalViewForumMyGuideBinding(@NonNull GuideLightView rootView,
      @NonNull ImageView guiImg) {
    this.rootView = rootView;
    this.guiImg = guiImg;
  }

  @Override
  @NonNull
  public GuideLightView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewForumMyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewForumMyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when asked to, so that bind receives the layout's own root.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.personal_view_forum_my_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewForumMyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gui_img;
      ImageView guiImg = rootView.findViewById(id);
      if (guiImg == null) {
        break missingId;
      }

      // The root is cast only after gui_img is found. A root of another class throws
      // ClassCastException instead of the missing-id exception.
      return new PersonalViewForumMyGuideBinding((GuideLightView) rootView, guiImg);
    }
    // Only gui_img can be named here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
