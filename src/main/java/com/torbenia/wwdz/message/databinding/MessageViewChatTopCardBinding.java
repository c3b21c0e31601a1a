/*
 * Binds the message_view_chat_top_card layout: a ConstraintLayout root with one ImageView and five
 * TextViews. Either inflate overload builds the tree and passes it to bind, which resolves the six
 * children by id in declaration order and constructs the binding only after every lookup succeeds,
 * so a returned instance never holds a null field. A missing child ends binding with a
 * NullPointerException carrying the resource name of the first id that was not found.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.message.R;

public final class MessageViewChatTopCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChatTopImage;

  @NonNull
  public final TextView tvChatTopBargaining;

  @NonNull
  public final TextView tvChatTopGoBuy;

  @NonNull
  public final TextView tvChatTopPrice;

  @NonNull
  public final TextView tvChatTopSy;

  @NonNull
  public final TextView tvChatTopTitle;

  private MessageViewChatTopCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChatTopImage, @NonNull TextView tvChatTopBargaining,
      @NonNull TextView tvChatTopGoBuy, @NonNull TextView tvChatTopPrice,
      @NonNull TextView tvChatTopSy, @NonNull TextView tvChatTopTitle) {
    this.rootView = rootView;
    this.ivChatTopImage = ivChatTopImage;
    this.tvChatTopBargaining = tvChatTopBargaining;
    this.tvChatTopGoBuy = tvChatTopGoBuy;
    this.tvChatTopPrice = tvChatTopPrice;
    this.tvChatTopSy = tvChatTopSy;
    this.tvChatTopTitle = tvChatTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewChatTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to build params from, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewChatTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the card root; attachment is done separately, only when
    // requested.
    View root = inflater.inflate(R.layout.message_view_chat_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewChatTopCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor to the shared
    // error path below, with id still holding the value that failed.
    missingId: {
      id = R.id.iv_chat_top_image;
      ImageView ivChatTopImage = rootView.findViewById(id);
      if (ivChatTopImage == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_bargaining;
      TextView tvChatTopBargaining = rootView.findViewById(id);
      if (tvChatTopBargaining == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_go_buy;
      TextView tvChatTopGoBuy = rootView.findViewById(id);
      if (tvChatTopGoBuy == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_price;
      TextView tvChatTopPrice = rootView.findViewById(id);
      if (tvChatTopPrice == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_sy;
      TextView tvChatTopSy = rootView.findViewById(id);
      if (tvChatTopSy == null) {
        break missingId;
      }

      id = R.id.tv_chat_top_title;
      TextView tvChatTopTitle = rootView.findViewById(id);
      if (tvChatTopTitle == null) {
        break missingId;
      }

      // ConstraintLayout here is the androidx class; a root of any other type fails this cast with
      // ClassCastException even after all six lookups succeed.
      return new MessageViewChatTopCardBinding((ConstraintLayout) rootView, ivChatTopImage,
          tvChatTopBargaining, tvChatTopGoBuy, tvChatTopPrice, tvChatTopSy, tvChatTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
