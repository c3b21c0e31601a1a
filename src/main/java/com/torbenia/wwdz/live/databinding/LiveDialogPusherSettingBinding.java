/*
 * Binding for live_dialog_pusher_setting. Under a RelativeLayout root, bind finds a
 * RealtimeBlurView (blur_view) and then a RecyclerView (view_pusher_setting). Both fields are
 * non-null in any instance, because the constructor is private and bind throws a
 * NullPointerException naming the first missing id.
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

import com.torbenia.wwdz.common.view.blur.RealtimeBlurView;
import com.torbenia.wwdz.live.R;

public final class LiveDialogPusherSettingBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final RecyclerView viewPusherSetting;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private LiveDialogPusherSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull RecyclerView viewPusherSetting) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.viewPusherSetting = viewPusherSetting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDialogPusherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDialogPusherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog root itself, which bind needs; a
    // parent, if given, is attached afterward and must not be null.
    View root = inflater.inflate(R.layout.live_dialog_pusher_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDialogPusherSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup. If blur_view is missing, the error names blur_view and
    // view_pusher_setting is not searched.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = rootView.findViewById(id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.view_pusher_setting;
      RecyclerView viewPusherSetting = rootView.findViewById(id);
      if (viewPusherSetting == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or it throws
      // ClassCastException.
      return new LiveDialogPusherSettingBinding((RelativeLayout) rootView, blurView,
          viewPusherSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
