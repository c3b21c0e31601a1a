/*
 * Holds the face item layout, a FrameLayout with one ImageView, and resolves that image once in
 * bind. Both inflate paths create the view detached from any parent, add it to the parent only if
 * asked, then hand it to bind.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageItemFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceImage;

  private MessageItemFaceBinding(@NonNull FrameLayout rootView, @NonNull ImageView faceImage) {
    this.rootView = rootView;
    this.faceImage = faceImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.message_item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemFaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If face_image is absent, the break skips construction and the exception reports this ID's
      // resource name.
      id = R.id.face_image;
      ImageView faceImage = (ImageView) rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given view is not a FrameLayout.
      return new MessageItemFaceBinding((FrameLayout) rootView, faceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
