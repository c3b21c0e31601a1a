/*
 * Binds the message_view_cus_msg_obuy layout, a FrameLayout root with one ImageView and four
 * TextViews. The inflate overloads produce the view tree and delegate to bind. bind checks the
 * five ids in a fixed order and either returns an instance whose fields are all non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewCusMsgObuyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCusObuyImage;

  @NonNull
  public final TextView tvCusObuyBargaining;

  @NonNull
  public final TextView tvCusObuyPrice;

  @NonNull
  public final TextView tvCusObuySy;

  @NonNull
  public final TextView tvCusObuyTitle;

  private MessageViewCusMsgObuyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCusObuyImage, @NonNull TextView tvCusObuyBargaining,
      @NonNull TextView tvCusObuyPrice, @NonNull TextView tvCusObuySy,
      @NonNull TextView tvCusObuyTitle) {
    this.rootView = rootView;
    this.ivCusObuyImage = ivCusObuyImage;
    this.tvCusObuyBargaining = tvCusObuyBargaining;
    this.tvCusObuyPrice = tvCusObuyPrice;
    this.tvCusObuySy = tvCusObuySy;
    this.tvCusObuyTitle = tvCusObuyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewCusMsgObuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewCusMsgObuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the FrameLayout root rather than the
    // parent; the explicit addView below attaches it only on request.
    View root = inflater.inflate(R.layout.message_view_cus_msg_obuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewCusMsgObuyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss: if tv_cus_obuy_price and tv_cus_obuy_title are both absent
    // from the layout, the message names only tv_cus_obuy_price and the last two lookups never
    // run.
    missingId: {
      id = R.id.iv_cus_obuy_image;
      ImageView ivCusObuyImage = rootView.findViewById(id);
      if (ivCusObuyImage == null) {
        break missingId;
      }

      id = R.id.tv_cus_obuy_bargaining;
      TextView tvCusObuyBargaining = rootView.findViewById(id);
      if (tvCusObuyBargaining == null) {
        break missingId;
      }

      id = R.id.tv_cus_obuy_price;
      TextView tvCusObuyPrice = rootView.findViewById(id);
      if (tvCusObuyPrice == null) {
        break missingId;
      }

      id = R.id.tv_cus_obuy_sy;
      TextView tvCusObuySy = rootView.findViewById(id);
      if (tvCusObuySy == null) {
        break missingId;
      }

      id = R.id.tv_cus_obuy_title;
      TextView tvCusObuyTitle = rootView.findViewById(id);
      if (tvCusObuyTitle == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException rather than producing the
      // missing-view message.
      return new MessageViewCusMsgObuyBinding((FrameLayout) rootView, ivCusObuyImage,
          tvCusObuyBargaining, tvCusObuyPrice, tvCusObuySy, tvCusObuyTitle);
    }
    // id holds the value set just before the failed lookup, so the reported name matches the view
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
