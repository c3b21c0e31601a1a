/*
 * Holds typed references to the ConstraintLayout root of the search_item_holder_hot_topic layout
 * and its two text views and one plain view. bind resolves the three children by ID, stopping at
 * the first missing one, and reports that one by resource name in a NullPointerException.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.search.R;

public final class SearchItemHolderHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHotTopicPosition;

  @NonNull
  public final TextView tvHotTopicText;

  @NonNull
  public final View vHotTopicLine;

  private SearchItemHolderHotTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHotTopicPosition, @NonNull TextView tvHotTopicText,
      @NonNull View vHotTopicLine) {
    this.rootView = rootView;
    this.tvHotTopicPosition = tvHotTopicPosition;
    this.tvHotTopicText = tvHotTopicText;
    this.vHotTopicLine = vHotTopicLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHolderHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHolderHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent depends on passing false here; attaching
    // happens afterwards through addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.search_item_holder_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHolderHotTopicBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // With tv_hot_topic_position missing, the first break fires with id still at that ID, so the
    // other two lookups never run.
    missingId: {
      id = R.id.tv_hot_topic_position;
      TextView tvHotTopicPosition = rootView.findViewById(id);
      if (tvHotTopicPosition == null) {
        break missingId;
      }

      id = R.id.tv_hot_topic_text;
      TextView tvHotTopicText = rootView.findViewById(id);
      if (tvHotTopicText == null) {
        break missingId;
      }

      id = R.id.v_hot_topic_line;
      View vHotTopicLine = rootView.findViewById(id);
      if (vHotTopicLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SearchItemHolderHotTopicBinding((ConstraintLayout) rootView, tvHotTopicPosition,
          tvHotTopicText, vHotTopicLine);
    }
    // getResourceName expands the int ID to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
