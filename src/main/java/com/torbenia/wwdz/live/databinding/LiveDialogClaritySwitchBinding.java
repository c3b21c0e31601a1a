/*
 * Binding for live_dialog_clarity_switch. inflate creates the views from the layout, and bind
 * finds the RecyclerView rv_clarity_switch under a RelativeLayout root. A missing view ends in a
 * NullPointerException naming its id, not in a binding with a null field.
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

public final class LiveDialogClaritySwitchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvClaritySwitch;

  /**
   * Private; only bind constructs it, after the lookup succeeded, so rvClaritySwitch is never null
   * here.
   */
  private LiveDialogClaritySwitchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvClaritySwitch) {
    this.rootView = rootView;
    this.rvClaritySwitch = rvClaritySwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogClaritySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogClaritySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_dialog_clarity_switch, parent, false);
    // Adding by hand after inflating with attachToRoot false keeps the inflated root as the value
    // passed to bind, not the parent. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogClaritySwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup the break skips the return, and id still holds rv_clarity_switch for the
    // message below.
    missingId: {
      id = R.id.rv_clarity_switch;
      RecyclerView rvClaritySwitch = rootView.findViewById(id);
      if (rvClaritySwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LiveDialogClaritySwitchBinding((RelativeLayout) rootView, rvClaritySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
