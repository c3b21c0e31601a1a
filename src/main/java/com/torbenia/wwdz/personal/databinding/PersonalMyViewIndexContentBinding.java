/*
 * Binds the personal_my_view_index_content layout into one holder: a ConstraintLayout root with a
 * LinearLayout, a RecyclerView, two TextViews and a line view. inflate creates the views and
 * passes the root to bind, which looks up the children in field order and throws a
 * NullPointerException naming the first one that is absent. The view found under view_mine_line is
 * not stored directly; it is handed to BaseViewLineBinding.bind, and the resulting nested binding
 * is kept as viewMineLine.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.personal.R;

public final class PersonalMyViewIndexContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSellData;

  @NonNull
  public final RecyclerView rvOrderTab;

  @NonNull
  public final TextView tvQueryAll;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a nested binding from the common module, so callers reach the line view through it
   * rather than through a View field.
   */
  @NonNull
  public final BaseViewLineBinding viewMineLine;

  private PersonalMyViewIndexContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSellData, @NonNull RecyclerView rvOrderTab,
      @NonNull TextView tvQueryAll, @NonNull TextView tvTitle,
      @NonNull BaseViewLineBinding viewMineLine) {
    this.rootView = rootView;
    this.llSellData = llSellData;
    this.rvOrderTab = rvOrderTab;
    this.tvQueryAll = tvQueryAll;
    this.tvTitle = tvTitle;
    this.viewMineLine = viewMineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalMyViewIndexContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalMyViewIndexContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; the root is attached to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.personal_my_view_index_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalMyViewIndexContentBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ll_sell_data;
      LinearLayout llSellData = rootView.findViewById(id);
      if (llSellData == null) {
        break missingId;
      }

      id = R.id.rv_order_tab;
      RecyclerView rvOrderTab = rootView.findViewById(id);
      if (rvOrderTab == null) {
        break missingId;
      }

      id = R.id.tv_query_all;
      TextView tvQueryAll = rootView.findViewById(id);
      if (tvQueryAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mine_line;
      // Looked up as a plain View because only the nested bind below uses it; a null result breaks
      // out like any other missing child.
      View viewMineLine = rootView.findViewById(id);
      if (viewMineLine == null) {
        break missingId;
      }
      // Exceptions raised by the nested bind pass through unchanged, since only null lookups route
      // to the missing-id message.
      BaseViewLineBinding binding_viewMineLine = BaseViewLineBinding.bind(viewMineLine);

      return new PersonalMyViewIndexContentBinding((ConstraintLayout) rootView, llSellData,
          rvOrderTab, tvQueryAll, tvTitle, binding_viewMineLine);
    }
    // If view_mine_line alone is missing, id equals R.id.view_mine_line here, and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
