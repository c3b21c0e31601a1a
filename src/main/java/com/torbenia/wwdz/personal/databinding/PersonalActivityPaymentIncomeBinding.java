/*
 * Binds the personal_activity_payment_income layout, whose root is a WwdzRefreshLayout holding an
 * AppBarLayout header, a WTablayout, an IncomeHeadView and a CustomViewPager. inflate builds the
 * layout and passes its root to bind. bind looks up the four child ids in order, takes the refresh
 * layout from the root itself, and throws NullPointerException naming the first missing id. The
 * resulting fields are final and all non-null.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.torbenia.wwdz.common.view.refresh.WwdzRefreshLayout;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.account.view.IncomeHeadView;

public final class PersonalActivityPaymentIncomeBinding implements ViewBinding {
  @NonNull
  private final WwdzRefreshLayout rootView;

  @NonNull
  public final AppBarLayout newIncomeHeader;

  /**
   * Holds the same object as rootView, because the refresh layout is the layout root rather than a
   * child found by id.
   */
  @NonNull
  public final WwdzRefreshLayout srlNewIncome;

  @NonNull
  public final WTablayout tabIncomeHeader;

  @NonNull
  public final IncomeHeadView viewHead;

  @NonNull
  public final CustomViewPager vpIncomeContent;

  private PersonalActivityPaymentIncomeBinding(@NonNull WwdzRefreshLayout rootView,
      @NonNull AppBarLayout newIncomeHeader, @NonNull WwdzRefreshLayout srlNewIncome,
      @NonNull WTablayout tabIncomeHeader, @NonNull IncomeHeadView viewHead,
      @NonNull CustomViewPager vpIncomeContent) {
    this.rootView = rootView;
    this.newIncomeHeader = newIncomeHeader;
    this.srlNewIncome = srlNewIncome;
    this.tabIncomeHeader = tabIncomeHeader;
    this.viewHead = viewHead;
    this.vpIncomeContent = vpIncomeContent;
  }

  @Override
  @NonNull
  public WwdzRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalActivityPaymentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalActivityPaymentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it is the view returned here; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.personal_activity_payment_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalActivityPaymentIncomeBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out to report the id that is missing.
    int id;
    missingId: {
      id = R.id.new_income_header;
      AppBarLayout newIncomeHeader = rootView.findViewById(id);
      if (newIncomeHeader == null) {
        break missingId;
      }

      // No lookup is needed because the refresh layout is the root, so this step cannot report a
      // missing id and leaves id unchanged. It throws ClassCastException if the root is of another
      // class.
      WwdzRefreshLayout srlNewIncome = (WwdzRefreshLayout) rootView;

      id = R.id.tab_income_header;
      WTablayout tabIncomeHeader = rootView.findViewById(id);
      if (tabIncomeHeader == null) {
        break missingId;
      }

      id = R.id.view_head;
      IncomeHeadView viewHead = rootView.findViewById(id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.vp_income_content;
      CustomViewPager vpIncomeContent = rootView.findViewById(id);
      if (vpIncomeContent == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as srlNewIncome, so getRoot and srlNewIncome
      // return the same instance.
      return new PersonalActivityPaymentIncomeBinding((WwdzRefreshLayout) rootView, newIncomeHeader,
          srlNewIncome, tabIncomeHeader, viewHead, vpIncomeContent);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
