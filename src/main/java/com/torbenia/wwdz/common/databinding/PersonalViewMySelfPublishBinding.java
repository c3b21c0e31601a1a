/*
 * Gives typed access to the views of the personal_view_my_self_publish layout. inflate builds the
 * layout, and bind looks up the four required views and throws with the name of the first one
 * missing. A layout without one of these ids fails as soon as the binding is made.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

/**
 * Binding for personal_view_my_self_publish: the open button and the panel with the publish entries and its close button.
 */
public final class PersonalViewMySelfPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPublishChild;

  @NonNull
  public final ImageView ivPublishClose;

  @NonNull
  public final ImageView ivPublishOpen;

  @NonNull
  public final RecyclerView rvPublishData;

  private PersonalViewMySelfPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPublishChild, @NonNull ImageView ivPublishClose, @NonNull ImageView ivPublishOpen, @NonNull RecyclerView rvPublishData) {
    this.rootView = rootView;
    this.clPublishChild = clPublishChild;
    this.ivPublishClose = ivPublishClose;
    this.ivPublishOpen = ivPublishOpen;
    this.rvPublishData = rvPublishData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewMySelfPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, root attributes that depend on a parent's layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewMySelfPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind gets the layout's own root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_view_my_self_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewMySelfPublishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids are checked in this order, so with several missing the message names the first of
      // cl_publish_child, iv_publish_close, iv_publish_open and rv_publish_data.
      id = R.id.cl_publish_child;
      ConstraintLayout clPublishChild = rootView.findViewById(id);
      if (clPublishChild == null) {
        break missingId;
      }

      id = R.id.iv_publish_close;
      ImageView ivPublishClose = rootView.findViewById(id);
      if (ivPublishClose == null) {
        break missingId;
      }

      id = R.id.iv_publish_open;
      ImageView ivPublishOpen = rootView.findViewById(id);
      if (ivPublishOpen == null) {
        break missingId;
      }

      id = R.id.rv_publish_data;
      RecyclerView rvPublishData = rootView.findViewById(id);
      if (rvPublishData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PersonalViewMySelfPublishBinding((ConstraintLayout) rootView, clPublishChild, ivPublishClose, ivPublishOpen, rvPublishData);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
