/*
 * Binds the layout for a larger item holding fourteen child views: one image view, ten text views,
 * a nested ConstraintLayout and two custom views from the common view package. Callers inflate
 * through either overload, and both route into bind. bind resolves the children by id in the same
 * order as the fields and stops at the first absent one. The resulting holder cannot be changed,
 * exposes each child as a public final field and returns the ConstraintLayout root from getRoot.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.common.view.cusimage.IrregularImageView;
import com.torbenia.wwdz.product.R;

public final class ProductItemNewAcutionSpecialHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemSpecialHead;

  @NonNull
  public final TextView tvItemSpecialBrowse;

  @NonNull
  public final TextView tvItemSpecialCount;

  @NonNull
  public final TextView tvItemSpecialDesc;

  @NonNull
  public final TextView tvItemSpecialName;

  @NonNull
  public final TextView tvItemSpecialPrice;

  @NonNull
  public final TextView tvItemSpecialQipaiText;

  @NonNull
  public final TextView tvItemSpecialSy;

  @NonNull
  public final TextView tvItemSpecialTime;

  @NonNull
  public final TextView tvItemSpecialTitle;

  @NonNull
  public final TextView tvItemSpecialTotal;

  @NonNull
  public final ConstraintLayout viewItemSpecialHead;

  @NonNull
  public final IrregularImageView viewItemSpecialImages;

  @NonNull
  public final CertificationIconView viewItemSpecialTag;

  /**
   * Private; bind is the only caller and passes the fifteen references in field order, so any
   * reordering of these parameters must be matched in the call inside bind.
   */
  private ProductItemNewAcutionSpecialHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemSpecialHead, @NonNull TextView tvItemSpecialBrowse,
      @NonNull TextView tvItemSpecialCount, @NonNull TextView tvItemSpecialDesc,
      @NonNull TextView tvItemSpecialName, @NonNull TextView tvItemSpecialPrice,
      @NonNull TextView tvItemSpecialQipaiText, @NonNull TextView tvItemSpecialSy,
      @NonNull TextView tvItemSpecialTime, @NonNull TextView tvItemSpecialTitle,
      @NonNull TextView tvItemSpecialTotal, @NonNull ConstraintLayout viewItemSpecialHead,
      @NonNull IrregularImageView viewItemSpecialImages,
      @NonNull CertificationIconView viewItemSpecialTag) {
    this.rootView = rootView;
    this.ivItemSpecialHead = ivItemSpecialHead;
    this.tvItemSpecialBrowse = tvItemSpecialBrowse;
    this.tvItemSpecialCount = tvItemSpecialCount;
    this.tvItemSpecialDesc = tvItemSpecialDesc;
    this.tvItemSpecialName = tvItemSpecialName;
    this.tvItemSpecialPrice = tvItemSpecialPrice;
    this.tvItemSpecialQipaiText = tvItemSpecialQipaiText;
    this.tvItemSpecialSy = tvItemSpecialSy;
    this.tvItemSpecialTime = tvItemSpecialTime;
    this.tvItemSpecialTitle = tvItemSpecialTitle;
    this.tvItemSpecialTotal = tvItemSpecialTotal;
    this.viewItemSpecialHead = viewItemSpecialHead;
    this.viewItemSpecialImages = viewItemSpecialImages;
    this.viewItemSpecialTag = viewItemSpecialTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemNewAcutionSpecialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent and no parent-derived layout parameters, which the caller can
    // add to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true is honoured by the addView below,
    // which needs a non-null parent, otherwise a NullPointerException is thrown.
    View root = inflater.inflate(R.layout.product_item_new_acution_special_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemNewAcutionSpecialHomeBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so the value left in id when a break occurs
      // always belongs to the view that failed.
      id = R.id.iv_item_special_head;
      ImageView ivItemSpecialHead = rootView.findViewById(id);
      if (ivItemSpecialHead == null) {
        break missingId;
      }

      id = R.id.tv_item_special_browse;
      TextView tvItemSpecialBrowse = rootView.findViewById(id);
      if (tvItemSpecialBrowse == null) {
        break missingId;
      }

      id = R.id.tv_item_special_count;
      TextView tvItemSpecialCount = rootView.findViewById(id);
      if (tvItemSpecialCount == null) {
        break missingId;
      }

      id = R.id.tv_item_special_desc;
      TextView tvItemSpecialDesc = rootView.findViewById(id);
      if (tvItemSpecialDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_special_name;
      TextView tvItemSpecialName = rootView.findViewById(id);
      if (tvItemSpecialName == null) {
        break missingId;
      }

      id = R.id.tv_item_special_price;
      TextView tvItemSpecialPrice = rootView.findViewById(id);
      if (tvItemSpecialPrice == null) {
        break missingId;
      }

      id = R.id.tv_item_special_qipai_text;
      TextView tvItemSpecialQipaiText = rootView.findViewById(id);
      if (tvItemSpecialQipaiText == null) {
        break missingId;
      }

      id = R.id.tv_item_special_sy;
      TextView tvItemSpecialSy = rootView.findViewById(id);
      if (tvItemSpecialSy == null) {
        break missingId;
      }

      id = R.id.tv_item_special_time;
      TextView tvItemSpecialTime = rootView.findViewById(id);
      if (tvItemSpecialTime == null) {
        break missingId;
      }

      id = R.id.tv_item_special_title;
      TextView tvItemSpecialTitle = rootView.findViewById(id);
      if (tvItemSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_special_total;
      TextView tvItemSpecialTotal = rootView.findViewById(id);
      if (tvItemSpecialTotal == null) {
        break missingId;
      }

      id = R.id.view_item_special_head;
      // This nested ConstraintLayout is found by id like any other child and is distinct from the
      // root, which is reached only through getRoot.
      ConstraintLayout viewItemSpecialHead = rootView.findViewById(id);
      if (viewItemSpecialHead == null) {
        break missingId;
      }

      id = R.id.view_item_special_images;
      // The custom view types are enforced by the generic findViewById: a view with this id but of
      // another class throws ClassCastException at the assignment rather than reaching the break.
      IrregularImageView viewItemSpecialImages = rootView.findViewById(id);
      if (viewItemSpecialImages == null) {
        break missingId;
      }

      id = R.id.view_item_special_tag;
      CertificationIconView viewItemSpecialTag = rootView.findViewById(id);
      if (viewItemSpecialTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all fourteen lookups succeed; a root
      // of another type therefore throws ClassCastException even when every child is present.
      return new ProductItemNewAcutionSpecialHomeBinding((ConstraintLayout) rootView,
          ivItemSpecialHead, tvItemSpecialBrowse, tvItemSpecialCount, tvItemSpecialDesc,
          tvItemSpecialName, tvItemSpecialPrice, tvItemSpecialQipaiText, tvItemSpecialSy,
          tvItemSpecialTime, tvItemSpecialTitle, tvItemSpecialTotal, viewItemSpecialHead,
          viewItemSpecialImages, viewItemSpecialTag);
    }
    // For example, with every child present except tv_item_special_time and view_item_special_tag,
    // the break at the time check leaves id on tv_item_special_time, so only that name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, and no partly filled holder is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
