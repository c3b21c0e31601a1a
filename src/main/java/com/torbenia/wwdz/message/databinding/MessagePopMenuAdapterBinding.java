/*
 * Binds one row of the pop menu list, a RelativeLayout with an icon and a label. Both inflate
 * methods inflate the row unattached, attach it only if asked, and delegate to bind. bind finds
 * the icon and then the label, building the binding only when both exist.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessagePopMenuAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved first, so if both children are absent the error names pop_menu_icon.
   */
  @NonNull
  public final ImageView popMenuIcon;

  @NonNull
  public final TextView popMenuLabel;

  private MessagePopMenuAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popMenuIcon, @NonNull TextView popMenuLabel) {
    this.rootView = rootView;
    this.popMenuIcon = popMenuIcon;
    this.popMenuLabel = popMenuLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagePopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the row's root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagePopMenuAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_pop_menu_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagePopMenuAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout holding pop_menu_label but no pop_menu_icon breaks here on the first
      // check. The message then reads "Missing required view with ID: " followed by the icon's
      // resource name.
      id = R.id.pop_menu_icon;
      ImageView popMenuIcon = (ImageView) rootView.findViewById(id);
      if (popMenuIcon == null) {
        break missingId;
      }

      id = R.id.pop_menu_label;
      TextView popMenuLabel = (TextView) rootView.findViewById(id);
      if (popMenuLabel == null) {
        break missingId;
      }

      return new MessagePopMenuAdapterBinding((RelativeLayout) rootView, popMenuIcon, popMenuLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
