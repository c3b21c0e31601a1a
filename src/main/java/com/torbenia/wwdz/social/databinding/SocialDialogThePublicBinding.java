/*
 * Wraps the social_dialog_the_public layout, rooted at a ConstraintLayout, in an object with typed
 * references to a CheckBox, four ImageViews and three TextViews. Both inflate overloads inflate
 * the layout and then call bind, which a caller may also use on a root inflated elsewhere. bind
 * looks each of the eight child ids up once, in field order, and throws on the first one absent,
 * so a returned binding never holds a null field.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;

public final class SocialDialogThePublicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbHint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoWxThePubic;

  @NonNull
  public final ImageView ivThePublicBg;

  @NonNull
  public final ImageView ivThePublicIcon;

  @NonNull
  public final TextView tvGoWxThePublicHint;

  @NonNull
  public final TextView tvThePublicContent;

  @NonNull
  public final TextView tvThePublicTitle;

  private SocialDialogThePublicBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbHint,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoWxThePubic,
      @NonNull ImageView ivThePublicBg, @NonNull ImageView ivThePublicIcon,
      @NonNull TextView tvGoWxThePublicHint, @NonNull TextView tvThePublicContent,
      @NonNull TextView tvThePublicTitle) {
    this.rootView = rootView;
    this.cbHint = cbHint;
    this.ivClose = ivClose;
    this.ivGoWxThePubic = ivGoWxThePubic;
    this.ivThePublicBg = ivThePublicBg;
    this.ivThePublicIcon = ivThePublicIcon;
    this.tvGoWxThePublicHint = tvGoWxThePublicHint;
    this.tvThePublicContent = tvThePublicContent;
    this.tvThePublicTitle = tvThePublicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogThePublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated from the root's layout_ attributes until it
    // is added to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogThePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation. This requires a non-null parent when
    // attachToParent is true, and keeps the inflated root, not the parent, as the view passed to
    // bind.
    View root = inflater.inflate(R.layout.social_dialog_the_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogThePublicBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it holds the id that failed; e.g. if
    // cb_hint and iv_close resolve but iv_go_wx_the_pubic does not, the message names
    // iv_go_wx_the_pubic.
    int id;
    missingId: {
      id = R.id.cb_hint;
      CheckBox cbHint = rootView.findViewById(id);
      if (cbHint == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_go_wx_the_pubic;
      ImageView ivGoWxThePubic = rootView.findViewById(id);
      if (ivGoWxThePubic == null) {
        break missingId;
      }

      id = R.id.iv_the_public_bg;
      ImageView ivThePublicBg = rootView.findViewById(id);
      if (ivThePublicBg == null) {
        break missingId;
      }

      id = R.id.iv_the_public_icon;
      ImageView ivThePublicIcon = rootView.findViewById(id);
      if (ivThePublicIcon == null) {
        break missingId;
      }

      id = R.id.tv_go_wx_the_public_hint;
      TextView tvGoWxThePublicHint = rootView.findViewById(id);
      if (tvGoWxThePublicHint == null) {
        break missingId;
      }

      id = R.id.tv_the_public_content;
      TextView tvThePublicContent = rootView.findViewById(id);
      if (tvThePublicContent == null) {
        break missingId;
      }

      id = R.id.tv_the_public_title;
      TextView tvThePublicTitle = rootView.findViewById(id);
      if (tvThePublicTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all eight children were found.
      return new SocialDialogThePublicBinding((ConstraintLayout) rootView, cbHint, ivClose,
          ivGoWxThePubic, ivThePublicBg, ivThePublicIcon, tvGoWxThePublicHint, tvThePublicContent,
          tvThePublicTitle);
    }
    // Only reachable via break; turns the failing numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
