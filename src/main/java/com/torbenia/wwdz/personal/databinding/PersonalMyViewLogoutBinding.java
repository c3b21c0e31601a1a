/*
 * Binds the personal_my_view_logout layout, whose LinearLayout root holds a child with ID
 * index_tool_view that carries the tools layout. Instead of exposing that child as a plain view,
 * bind wraps it in a PersonalMyViewIndexToolsBinding, so callers reach the nested views through
 * indexToolView.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its getRoot returns the index_tool_view child, not this binding's LinearLayout root.
   */
  @NonNull
  public final PersonalMyViewIndexToolsBinding indexToolView;

  private PersonalMyViewLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull PersonalMyViewIndexToolsBinding indexToolView) {
    this.rootView = rootView;
    this.indexToolView = indexToolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_my_view_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewLogoutBinding bind(@NonNull View rootView) {
    // Reports the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.index_tool_view;
      // Typed as View because only its presence is checked here; the nested bind does the typed
      // lookups.
      View indexToolView = rootView.findViewById(id);
      if (indexToolView == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing inner child. The message
      // may then name an ID such as tv_name from the tools layout rather than index_tool_view.
      PersonalMyViewIndexToolsBinding binding_indexToolView = PersonalMyViewIndexToolsBinding.bind(indexToolView);

      return new PersonalMyViewLogoutBinding((LinearLayout) rootView, binding_indexToolView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
