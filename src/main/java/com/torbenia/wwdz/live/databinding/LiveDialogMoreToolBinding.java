/*
 * Binding for live_dialog_more_tool: a RelativeLayout root holding the RecyclerView rv_tool.
 * inflate builds the views, and bind checks that rv_tool is present, throwing a
 * NullPointerException with its resource name otherwise.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

public final class LiveDialogMoreToolBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTool;

  /**
   * Private, so bind is the only way an instance is created, and rvTool is always the found view.
   */
  private LiveDialogMoreToolBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTool) {
    this.rootView = rootView;
    this.rvTool = rvTool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogMoreToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogMoreToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_more_tool, parent, false);
    // The root is added after inflating with attachToRoot false, so bind receives the dialog root,
    // not the parent. parent must not be null when this runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogMoreToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The break jumps past the return to the exception, with id still set to rv_tool.
    missingId: {
      id = R.id.rv_tool;
      RecyclerView rvTool = rootView.findViewById(id);
      if (rvTool == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LiveDialogMoreToolBinding((RelativeLayout) rootView, rvTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
