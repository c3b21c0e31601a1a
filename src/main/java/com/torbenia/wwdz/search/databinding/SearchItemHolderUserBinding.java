/*
 * Holds typed references to the ConstraintLayout root and eleven child views of the
 * search_item_holder_user layout: a CertificationIconView, an image, two linear layouts, five text
 * views and two plain views. inflate builds the tree and passes its root to bind, which resolves
 * each child by ID one after another and stops at the first miss, throwing a NullPointerException
 * that names the missing ID. bind can also wrap a tree inflated elsewhere, and the private
 * constructor fills every final field once, so a returned binding has no absent views.
 */
package com.torbenia.wwdz.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.search.R;

public final class SearchItemHolderUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CertificationIconView ivItemTag;

  @NonNull
  public final ImageView ivItemUserHead;

  @NonNull
  public final LinearLayout llItemNum;

  @NonNull
  public final LinearLayout llItemUserName;

  @NonNull
  public final TextView tvItemAuctionNum;

  @NonNull
  public final TextView tvItemDesc;

  /**
   * Typed as a plain View despite the tv prefix, so no TextView methods are available on it
   * without a cast; the same holds for tvItemLine2.
   */
  @NonNull
  public final View tvItemLine1;

  @NonNull
  public final View tvItemLine2;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPostNum;

  @NonNull
  public final TextView tvItemSaleNum;

  private SearchItemHolderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CertificationIconView ivItemTag, @NonNull ImageView ivItemUserHead,
      @NonNull LinearLayout llItemNum, @NonNull LinearLayout llItemUserName,
      @NonNull TextView tvItemAuctionNum, @NonNull TextView tvItemDesc, @NonNull View tvItemLine1,
      @NonNull View tvItemLine2, @NonNull TextView tvItemName, @NonNull TextView tvItemPostNum,
      @NonNull TextView tvItemSaleNum) {
    this.rootView = rootView;
    this.ivItemTag = ivItemTag;
    this.ivItemUserHead = ivItemUserHead;
    this.llItemNum = llItemNum;
    this.llItemUserName = llItemUserName;
    this.tvItemAuctionNum = tvItemAuctionNum;
    this.tvItemDesc = tvItemDesc;
    this.tvItemLine1 = tvItemLine1;
    this.tvItemLine2 = tvItemLine2;
    this.tvItemName = tvItemName;
    this.tvItemPostNum = tvItemPostNum;
    this.tvItemSaleNum = tvItemSaleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemHolderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemHolderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root instead of parent; addView then
    // attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_holder_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemHolderUserBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the ID that was not found for the error below.
    int id;
    // Eleven lookups in fixed order; e.g. if the first five resolve but tv_item_desc does not, id
    // holds tv_item_desc at the break, the last five are skipped, and the error names
    // tv_item_desc.
    missingId: {
      id = R.id.iv_item_tag;
      CertificationIconView ivItemTag = rootView.findViewById(id);
      if (ivItemTag == null) {
        break missingId;
      }

      id = R.id.iv_item_user_head;
      ImageView ivItemUserHead = rootView.findViewById(id);
      if (ivItemUserHead == null) {
        break missingId;
      }

      id = R.id.ll_item_num;
      LinearLayout llItemNum = rootView.findViewById(id);
      if (llItemNum == null) {
        break missingId;
      }

      id = R.id.ll_item_user_name;
      LinearLayout llItemUserName = rootView.findViewById(id);
      if (llItemUserName == null) {
        break missingId;
      }

      id = R.id.tv_item_auction_num;
      TextView tvItemAuctionNum = rootView.findViewById(id);
      if (tvItemAuctionNum == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_line1;
      View tvItemLine1 = rootView.findViewById(id);
      if (tvItemLine1 == null) {
        break missingId;
      }

      id = R.id.tv_item_line2;
      View tvItemLine2 = rootView.findViewById(id);
      if (tvItemLine2 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_post_num;
      TextView tvItemPostNum = rootView.findViewById(id);
      if (tvItemPostNum == null) {
        break missingId;
      }

      id = R.id.tv_item_sale_num;
      TextView tvItemSaleNum = rootView.findViewById(id);
      if (tvItemSaleNum == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; argument order here must match the
      // constructor's parameter list, since several parameters share the TextView and View types
      // and a swap would still compile.
      return new SearchItemHolderUserBinding((ConstraintLayout) rootView, ivItemTag, ivItemUserHead,
          llItemNum, llItemUserName, tvItemAuctionNum, tvItemDesc, tvItemLine1, tvItemLine2,
          tvItemName, tvItemPostNum, tvItemSaleNum);
    }
    // The numeric ID becomes its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
