/*
 * Wraps the social_dialog_share_tip layout in an object holding typed references to its
 * LinearLayout root, five TextViews and an MVideoView. Both inflate overloads inflate the layout
 * and pass the root to bind, which can also be called on a root inflated elsewhere. bind looks up
 * each child once and fails on the first absent id, so a returned binding never has a null field.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.videoview.MVideoView;
import com.torbenia.wwdz.social.R;

public final class SocialDialogShareTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareAuto;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MVideoView videoView;

  private SocialDialogShareTipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShare,
      @NonNull TextView tvShareAuto, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTitle, @NonNull MVideoView videoView) {
    this.rootView = rootView;
    this.tvShare = tvShare;
    this.tvShareAuto = tvShareAuto;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogShareTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogShareTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added below
    // instead, which needs a non-null parent, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.social_dialog_share_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogShareTipBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the first missing child; e.g.
    // with tv_share present but tv_share_auto absent, the message reports tv_share_auto.
    int id;
    missingId: {
      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_auto;
      TextView tvShareAuto = rootView.findViewById(id);
      if (tvShareAuto == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      MVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new SocialDialogShareTipBinding((LinearLayout) rootView, tvShare, tvShareAuto, tvTip1,
          tvTip2, tvTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
