/*
 * Wraps one inflated item layout whose root is a CardView, holding direct references to its image
 * view and four text views so callers do not have to look them up again. Both inflate overloads
 * end in bind, which checks every required child by id and then either builds the holder or throws
 * with the name of the first absent view. The holder keeps no other state; callers read the public
 * fields and getRoot after creation.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductItemCloudItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvHomeItem;

  @NonNull
  public final ImageView ivCloudImage;

  @NonNull
  public final TextView tvCloudTitle;

  @NonNull
  public final TextView tvCloudWholeSale;

  @NonNull
  public final TextView tvCloudWholeSaleSy;

  @NonNull
  public final TextView tvCloudWholeSaleText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private ProductItemCloudItemBinding(@NonNull CardView rootView, @NonNull CardView cvHomeItem,
      @NonNull ImageView ivCloudImage, @NonNull TextView tvCloudTitle,
      @NonNull TextView tvCloudWholeSale, @NonNull TextView tvCloudWholeSaleSy,
      @NonNull TextView tvCloudWholeSaleText) {
    this.rootView = rootView;
    this.cvHomeItem = cvHomeItem;
    this.ivCloudImage = ivCloudImage;
    this.tvCloudTitle = tvCloudTitle;
    this.tvCloudWholeSale = tvCloudWholeSale;
    this.tvCloudWholeSaleSy = tvCloudWholeSaleSy;
    this.tvCloudWholeSaleText = tvCloudWholeSaleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached view that gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply layout parameters, and
    // adding is left to the line below; when attachToParent is true the parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_item_cloud_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCloudItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      // The root itself serves as cvHomeItem, so getRoot and cvHomeItem return the same object; a
      // root that is not a CardView fails here with a ClassCastException before any lookup.
      CardView cvHomeItem = (CardView) rootView;

      id = R.id.iv_cloud_image;
      ImageView ivCloudImage = rootView.findViewById(id);
      if (ivCloudImage == null) {
        break missingId;
      }

      id = R.id.tv_cloud_title;
      TextView tvCloudTitle = rootView.findViewById(id);
      if (tvCloudTitle == null) {
        break missingId;
      }

      id = R.id.tv_cloud_whole_sale;
      TextView tvCloudWholeSale = rootView.findViewById(id);
      if (tvCloudWholeSale == null) {
        break missingId;
      }

      id = R.id.tv_cloud_whole_sale_sy;
      TextView tvCloudWholeSaleSy = rootView.findViewById(id);
      if (tvCloudWholeSaleSy == null) {
        break missingId;
      }

      id = R.id.tv_cloud_whole_sale_text;
      TextView tvCloudWholeSaleText = rootView.findViewById(id);
      if (tvCloudWholeSaleText == null) {
        break missingId;
      }

      return new ProductItemCloudItemBinding((CardView) rootView, cvHomeItem, ivCloudImage,
          tvCloudTitle, tvCloudWholeSale, tvCloudWholeSaleSy, tvCloudWholeSaleText);
    }
    // Reached only through a break, so id holds the id that failed; with tv_cloud_title absent,
    // the message ends in a name of the form package:id/tv_cloud_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
