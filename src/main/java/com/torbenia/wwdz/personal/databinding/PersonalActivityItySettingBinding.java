/*
 * Binds the personal_activity_ity_setting layout: a NestedScrollView root holding two
 * SettingChildView rows and one ViewStub. Both inflate methods pass the new root to bind, which
 * looks up the three ids in order and throws NullPointerException naming the first one absent, so
 * a returned binding never has a null field.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.my.view.SettingChildView;

public final class PersonalActivityItySettingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingChildView viewCover;

  @NonNull
  public final SettingChildView viewEntrance;

  /**
   * Refers to the stub itself. ViewStub.inflate replaces the stub in its parent with the inflated
   * layout, so this field never points at the inflated content, and the stub can be inflated at
   * most once.
   */
  @NonNull
  public final ViewStub vsPreview;

  private PersonalActivityItySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingChildView viewCover, @NonNull SettingChildView viewEntrance,
      @NonNull ViewStub vsPreview) {
    this.rootView = rootView;
    this.viewCover = viewCover;
    this.viewEntrance = viewEntrance;
    this.vsPreview = vsPreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityItySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityItySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_activity_ity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityItySettingBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id that is missing.
    int id;
    missingId: {
      id = R.id.view_cover;
      // The result of findViewById is implicitly cast to SettingChildView, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-id path.
      SettingChildView viewCover = rootView.findViewById(id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.view_entrance;
      SettingChildView viewEntrance = rootView.findViewById(id);
      if (viewEntrance == null) {
        break missingId;
      }

      // bind has to run while the stub is still in the hierarchy. Once the stub is inflated it is
      // detached, and this lookup then fails unless another view carries the same id.
      id = R.id.vs_preview;
      ViewStub vsPreview = rootView.findViewById(id);
      if (vsPreview == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView; a root of another class throws ClassCastException
      // here.
      return new PersonalActivityItySettingBinding((NestedScrollView) rootView, viewCover,
          viewEntrance, vsPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
