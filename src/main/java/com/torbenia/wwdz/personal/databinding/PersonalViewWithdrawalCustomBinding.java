/*
 * Binds the custom withdrawal layout, holding its RelativeLayout root plus a title and a content
 * text view. inflate builds the layout and passes its root to bind, which looks up content first
 * and title second. If either is absent it throws with that view's resource name, so a returned
 * binding has both fields non-null.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalViewWithdrawalCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvWithdrawalCustomContent;

  @NonNull
  public final TextView tvWithdrawalCustomTitle;

  private PersonalViewWithdrawalCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvWithdrawalCustomContent, @NonNull TextView tvWithdrawalCustomTitle) {
    this.rootView = rootView;
    this.tvWithdrawalCustomContent = tvWithdrawalCustomContent;
    this.tvWithdrawalCustomTitle = tvWithdrawalCustomTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalViewWithdrawalCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalViewWithdrawalCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters. When attachToParent is true the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_view_withdrawal_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalViewWithdrawalCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Content is searched before title, so if both are absent the error names the content id.
      id = R.id.tv_withdrawal_custom_content;
      TextView tvWithdrawalCustomContent = (TextView) rootView.findViewById(id);
      if (tvWithdrawalCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_custom_title;
      TextView tvWithdrawalCustomTitle = (TextView) rootView.findViewById(id);
      if (tvWithdrawalCustomTitle == null) {
        break missingId;
      }

      return new PersonalViewWithdrawalCustomBinding((RelativeLayout) rootView,
          tvWithdrawalCustomContent, tvWithdrawalCustomTitle);
    }
    // getResourceName turns the int id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
