/*
 * Wraps the viewstub preview layout, exposing its ConstraintLayout root and the view_preview child
 * of type PersonaltySettingPreviewView. inflate creates the layout and hands it to bind, which
 * looks up that single child directly, without a labelled block. If the child is absent, bind
 * throws with its resource name.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.view.PersonaltySettingPreviewView;

public final class PersonalViewstubViewPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PersonaltySettingPreviewView viewPreview;

  private PersonalViewstubViewPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PersonaltySettingPreviewView viewPreview) {
    this.rootView = rootView;
    this.viewPreview = viewPreview;
  }

  @NonNull
  public static PersonalViewstubViewPreviewBinding bind(@NonNull View view) {
    // With one required child there is no search order. A missing view_preview is the only lookup
    // failure; a root that is not a ConstraintLayout fails the cast below instead.
    int id = R.id.view_preview;
    PersonaltySettingPreviewView viewPreview =
        (PersonaltySettingPreviewView) view.findViewById(id);
    if (viewPreview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          view.getResources().getResourceName(id)));
    }

    return new PersonalViewstubViewPreviewBinding((ConstraintLayout) view, viewPreview);
  }

  @NonNull
  public static PersonalViewstubViewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewstubViewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws on addView. Otherwise the caller adds the
    // returned root itself.
    View root = inflater.inflate(R.layout.personal_viewstub_view_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
