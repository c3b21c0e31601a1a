/*
 * Wraps the product_recommend_view_leading_price layout, whose root must be a LinearLayout, and
 * exposes its two TextViews as public fields. inflate builds the view tree and hands it to bind,
 * which looks up each child by ID and throws a NullPointerException naming the first ID it cannot
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;

public final class ProductRecommendViewLeadingPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChildPrice;

  @NonNull
  public final TextView tvChildText;

  private ProductRecommendViewLeadingPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChildPrice, @NonNull TextView tvChildText) {
    this.rootView = rootView;
    this.tvChildPrice = tvChildPrice;
    this.tvChildText = tvChildText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewLeadingPriceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the success path. Any break leaves it with id still holding the ID that
    // was just looked up, so the exception below names exactly that view.
    missingId: {
      id = R.id.tv_child_price;
      TextView tvChildPrice = (TextView) rootView.findViewById(id);
      if (tvChildPrice == null) {
        break missingId;
      }

      id = R.id.tv_child_text;
      TextView tvChildText = (TextView) rootView.findViewById(id);
      if (tvChildText == null) {
        break missingId;
      }

      return new ProductRecommendViewLeadingPriceBinding((LinearLayout) rootView, tvChildPrice,
          tvChildText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductRecommendViewLeadingPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewLeadingPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type without adding the view. The view is added below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_leading_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
