/*
 * Binds the notification drift layout: a ConstraintLayout root with a close image and two text
 * views, one for opening and one for the notice text. inflate either builds the tree detached or
 * adds it to the given parent, then passes it to bind. bind resolves the three children in a fixed
 * order and stops at the first one it cannot find.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;

public final class BaseViewNotificationDriftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNotifyClose;

  @NonNull
  public final TextView tvNotifyOpen;

  @NonNull
  public final TextView tvNotifyText;

  private BaseViewNotificationDriftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotifyClose, @NonNull TextView tvNotifyOpen,
      @NonNull TextView tvNotifyText) {
    this.rootView = rootView;
    this.ivNotifyClose = ivNotifyClose;
    this.tvNotifyOpen = tvNotifyOpen;
    this.tvNotifyText = tvNotifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewNotificationDriftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewNotificationDriftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attaching happens only through addView,
    // which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_view_notification_drift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewNotificationDriftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run close, then open, then text, and id carries the id of the view being searched,
    // so the thrown message reports the first gap in that order even if later views are also
    // absent.
    missingId: {
      id = R.id.iv_notify_close;
      ImageView ivNotifyClose = rootView.findViewById(id);
      if (ivNotifyClose == null) {
        break missingId;
      }

      id = R.id.tv_notify_open;
      TextView tvNotifyOpen = rootView.findViewById(id);
      if (tvNotifyOpen == null) {
        break missingId;
      }

      id = R.id.tv_notify_text;
      TextView tvNotifyText = rootView.findViewById(id);
      if (tvNotifyText == null) {
        break missingId;
      }

      return new BaseViewNotificationDriftBinding((ConstraintLayout) rootView, ivNotifyClose,
          tvNotifyOpen, tvNotifyText);
    }
    // getResourceName converts the stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
