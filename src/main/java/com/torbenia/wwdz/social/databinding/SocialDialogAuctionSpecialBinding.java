/*
 * View binding for social_dialog_auction_special, holding the root and five child views. inflate
 * always inflates unattached, adds the root to the parent only when asked, and hands it to bind.
 * bind looks up each required id in turn and builds the binding only when every view is found. The
 * first id that is missing aborts with a NullPointerException naming that resource.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;
import com.torbenia.wwdz.social.view.ShareBottomView;

/**
 * Typed holder for R.layout.social_dialog_auction_special: the special poster (rlSpecial) in a scroll view and the share bottom.
 */
public final class SocialDialogAuctionSpecialBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSpecialImage;

  @NonNull
  public final ImageView ivSpecialQrcode;

  @NonNull
  public final NestedScrollView nsvSpecial;

  @NonNull
  public final RelativeLayout rlSpecial;

  @NonNull
  public final ShareBottomView viewShareBottom;

  /**
   * Private, so bind is the only way an instance is created.
   */
  private SocialDialogAuctionSpecialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSpecialImage, @NonNull ImageView ivSpecialQrcode, @NonNull NestedScrollView nsvSpecial, @NonNull RelativeLayout rlSpecial, @NonNull ShareBottomView viewShareBottom) {
    this.rootView = rootView;
    this.ivSpecialImage = ivSpecialImage;
    this.ivSpecialQrcode = ivSpecialQrcode;
    this.nsvSpecial = nsvSpecial;
    this.rlSpecial = rlSpecial;
    this.viewShareBottom = viewShareBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialDialogAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialDialogAuctionSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root itself; attaching here would
    // return the parent instead.
    View root = inflater.inflate(R.layout.social_dialog_auction_special, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialDialogAuctionSpecialBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was missing.
    int id;
    // A break from this labeled block skips the return and falls through to the error below.
    missingId: {
      id = R.id.iv_special_image;
      ImageView ivSpecialImage = rootView.findViewById(id);
      if (ivSpecialImage == null) {
        break missingId;
      }

      id = R.id.iv_special_qrcode;
      ImageView ivSpecialQrcode = rootView.findViewById(id);
      if (ivSpecialQrcode == null) {
        break missingId;
      }

      id = R.id.nsv_special;
      NestedScrollView nsvSpecial = rootView.findViewById(id);
      if (nsvSpecial == null) {
        break missingId;
      }

      id = R.id.rl_special;
      RelativeLayout rlSpecial = rootView.findViewById(id);
      if (rlSpecial == null) {
        break missingId;
      }

      id = R.id.view_share_bottom;
      ShareBottomView viewShareBottom = rootView.findViewById(id);
      if (viewShareBottom == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new SocialDialogAuctionSpecialBinding((ConstraintLayout) rootView, ivSpecialImage, ivSpecialQrcode, nsvSpecial, rlSpecial, viewShareBottom);
    }
    // getResourceName yields the full "package:type/name" form, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
