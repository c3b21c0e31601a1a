/*
 * Inflates or binds the post title layout, with a title EditText, two length text views and a
 * nested line layout. bind finds the three direct children by ID. It then finds the view_line view
 * and wraps it through BaseViewLineBinding.bind, so the nested binding is built from the view
 * found here. Any child that cannot be found stops binding with a NullPointerException naming its
 * ID.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BasePostTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTitleLength;

  /**
   * This is a nested binding, not a plain view. Its root is the view found at view_line in this
   * layout.
   */
  @NonNull
  public final BaseViewLineBinding viewLine;

  private BasePostTitleBinding(@NonNull RelativeLayout rootView, @NonNull EditText etTitle,
      @NonNull TextView tvLength, @NonNull TextView tvTitleLength,
      @NonNull BaseViewLineBinding viewLine) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.tvLength = tvLength;
    this.tvTitleLength = tvTitleLength;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_post_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePostTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_title_length;
      TextView tvTitleLength = rootView.findViewById(id);
      if (tvTitleLength == null) {
        break missingId;
      }

      // The view is fetched as a plain View, because its own binding class checks its children and
      // type in the next step.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }
      // Runs only after view_line was found, so the nested bind never receives null from this
      // method.
      BaseViewLineBinding binding_viewLine = BaseViewLineBinding.bind(viewLine);

      return new BasePostTitleBinding((RelativeLayout) rootView, etTitle, tvLength, tvTitleLength,
          binding_viewLine);
    }
    // Reached by any of the four breaks. The message names whichever of the four lookups came back
    // null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
