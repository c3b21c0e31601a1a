/*
 * Binds the message_view_cus_msg_send_order layout, whose root is an androidx CardView containing
 * one ImageView and three TextViews. inflate creates that tree and hands it to bind. bind can also
 * be called directly on a root inflated elsewhere, and it returns an instance only when all four
 * children resolve by id, otherwise throwing NullPointerException with the missing id's resource
 * name.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewCusMsgSendOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCusSendOrderImage;

  @NonNull
  public final TextView tvCusSendOrderId;

  @NonNull
  public final TextView tvCusSendOrderPrice;

  @NonNull
  public final TextView tvCusSendOrderTitle;

  private MessageViewCusMsgSendOrderBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCusSendOrderImage, @NonNull TextView tvCusSendOrderId,
      @NonNull TextView tvCusSendOrderPrice, @NonNull TextView tvCusSendOrderTitle) {
    this.rootView = rootView;
    this.ivCusSendOrderImage = ivCusSendOrderImage;
    this.tvCusSendOrderId = tvCusSendOrderId;
    this.tvCusSendOrderPrice = tvCusSendOrderPrice;
    this.tvCusSendOrderTitle = tvCusSendOrderTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewCusMsgSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewCusMsgSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the CardView itself while still applying the
    // parent's layout params; attaching follows only if requested.
    View root = inflater.inflate(R.layout.message_view_cus_msg_send_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewCusMsgSendOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cus_send_order_image;
      ImageView ivCusSendOrderImage = rootView.findViewById(id);
      if (ivCusSendOrderImage == null) {
        break missingId;
      }

      id = R.id.tv_cus_send_order_id;
      TextView tvCusSendOrderId = rootView.findViewById(id);
      if (tvCusSendOrderId == null) {
        break missingId;
      }

      id = R.id.tv_cus_send_order_price;
      TextView tvCusSendOrderPrice = rootView.findViewById(id);
      if (tvCusSendOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_cus_send_order_title;
      TextView tvCusSendOrderTitle = rootView.findViewById(id);
      if (tvCusSendOrderTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a different root type still fails here
      // with ClassCastException after four successful lookups.
      return new MessageViewCusMsgSendOrderBinding((CardView) rootView, ivCusSendOrderImage,
          tvCusSendOrderId, tvCusSendOrderPrice, tvCusSendOrderTitle);
    }
    // getResourceName renders the int id as its full resource name, for example naming
    // tv_cus_send_order_price when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
