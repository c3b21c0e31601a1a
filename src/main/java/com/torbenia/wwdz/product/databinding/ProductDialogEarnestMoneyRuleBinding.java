/*
 * Wraps an inflated dialog layout that holds a title view, a red button view and a rule text view,
 * and exposes each as a non-null field. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves every child by id before the private constructor runs, so a constructed
 * instance never holds a missing view.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.view.DialogTitleView;
import com.torbenia.wwdz.product.view.RedBtnView;

public final class ProductDialogEarnestMoneyRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DialogTitleView dtvTitle;

  @NonNull
  public final RedBtnView rbvKnow;

  @NonNull
  public final TextView tvRuleContent;

  private ProductDialogEarnestMoneyRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogTitleView dtvTitle, @NonNull RedBtnView rbvKnow,
      @NonNull TextView tvRuleContent) {
    this.rootView = rootView;
    this.dtvTitle = dtvTitle;
    this.rbvKnow = rbvKnow;
    this.tvRuleContent = tvRuleContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogEarnestMoneyRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogEarnestMoneyRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below does any attaching, and a null parent with
    // attachToParent true fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.product_dialog_earnest_money_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogEarnestMoneyRuleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.dtv_title;
      DialogTitleView dtvTitle = rootView.findViewById(id);
      if (dtvTitle == null) {
        break missingId;
      }

      id = R.id.rbv_know;
      RedBtnView rbvKnow = rootView.findViewById(id);
      if (rbvKnow == null) {
        break missingId;
      }

      id = R.id.tv_rule_content;
      TextView tvRuleContent = rootView.findViewById(id);
      if (tvRuleContent == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException, even after all three children were found.
      return new ProductDialogEarnestMoneyRuleBinding((ConstraintLayout) rootView, dtvTitle,
          rbvKnow, tvRuleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
