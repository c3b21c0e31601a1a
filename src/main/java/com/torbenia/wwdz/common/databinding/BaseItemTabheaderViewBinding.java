/*
 * Inflates or binds the tab header layout and keeps typed references to its option icon, its
 * option container and the WTablayout. Both inflate overloads end in bind. bind looks up each
 * child by ID and throws at the first one it cannot find, so a binding object exists only when all
 * three views are present. The root must also be a RelativeLayout, or the cast in bind fails.
 */
package com.torbenia.wwdz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.view.tab.WTablayout;

public final class BaseItemTabheaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tabheaderIvOpt;

  @NonNull
  public final LinearLayout tabheaderLlOpt;

  @NonNull
  public final WTablayout tabheaderTablayout;

  private BaseItemTabheaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tabheaderIvOpt, @NonNull LinearLayout tabheaderLlOpt,
      @NonNull WTablayout tabheaderTablayout) {
    this.rootView = rootView;
    this.tabheaderIvOpt = tabheaderIvOpt;
    this.tabheaderLlOpt = tabheaderLlOpt;
    this.tabheaderTablayout = tabheaderTablayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseItemTabheaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemTabheaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is
    // always false here and is done by hand below, so bind receives the same root in both cases.
    // If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.base_item_tabheader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseItemTabheaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup fails and control breaks out of this
    // labelled block, id still holds the ID that was missing.
    missingId: {
      id = R.id.tabheader_iv_opt;
      ImageView tabheaderIvOpt = rootView.findViewById(id);
      if (tabheaderIvOpt == null) {
        break missingId;
      }

      id = R.id.tabheader_ll_opt;
      LinearLayout tabheaderLlOpt = rootView.findViewById(id);
      if (tabheaderLlOpt == null) {
        break missingId;
      }

      id = R.id.tabheader_tablayout;
      WTablayout tabheaderTablayout = rootView.findViewById(id);
      if (tabheaderTablayout == null) {
        break missingId;
      }

      return new BaseItemTabheaderViewBinding((RelativeLayout) rootView, tabheaderIvOpt,
          tabheaderLlOpt, tabheaderTablayout);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the exception names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
