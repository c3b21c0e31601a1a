/*
 * Binds the tab head child layout, a LinearLayout root with three TextViews under the tv_joshin,
 * tv_joshin_notice and tv_popularity IDs. bind resolves them in that order. inflate creates the
 * view and passes it through bind, so both paths yield either a fully populated binding or an
 * exception.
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

public final class ProductRecommendViewTabHeadChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvJoshin;

  @NonNull
  public final TextView tvJoshinNotice;

  @NonNull
  public final TextView tvPopularity;

  private ProductRecommendViewTabHeadChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvJoshin, @NonNull TextView tvJoshinNotice,
      @NonNull TextView tvPopularity) {
    this.rootView = rootView;
    this.tvJoshin = tvJoshin;
    this.tvJoshinNotice = tvJoshinNotice;
    this.tvPopularity = tvPopularity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRecommendViewTabHeadChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value, the ID whose lookup returned null, is still
    // readable after a break.
    int id;
    missingId: {
      id = R.id.tv_joshin;
      TextView tvJoshin = (TextView) rootView.findViewById(id);
      if (tvJoshin == null) {
        break missingId;
      }

      id = R.id.tv_joshin_notice;
      TextView tvJoshinNotice = (TextView) rootView.findViewById(id);
      if (tvJoshinNotice == null) {
        break missingId;
      }

      // Last check in the chain. If both tv_joshin_notice and tv_popularity are missing, the break
      // at tv_joshin_notice fires first, so only that ID is reported.
      id = R.id.tv_popularity;
      TextView tvPopularity = (TextView) rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout and throws ClassCastException for any other root
      // type.
      return new ProductRecommendViewTabHeadChildBinding((LinearLayout) rootView, tvJoshin,
          tvJoshinNotice, tvPopularity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent, the inflater gives the root no layout params, and the caller must attach
   * it.
   */
  @NonNull
  public static ProductRecommendViewTabHeadChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductRecommendViewTabHeadChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets layout params match that parent. addView
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_recommend_view_tab_head_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
