/*
 * Holds typed references to the album item layout's views. inflate loads the layout and hands its
 * root to bind, or bind can be called on a root that is already inflated. bind looks up the one
 * required text view and builds the holder, or throws a NullPointerException naming the missing
 * id.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalAlbumItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAlbumItem;

  private PersonalAlbumItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAlbumItem) {
    this.rootView = rootView;
    this.tvAlbumItem = tvAlbumItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // attaching is left to the addView call below. So parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.personal_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalAlbumItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_album_item;
      TextView tvAlbumItem = rootView.findViewById(id);
      if (tvAlbumItem == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new PersonalAlbumItemBinding((LinearLayout) rootView, tvAlbumItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
