/*
 * ViewBinding for the bargain-area screen layout. It resolves the tab header, view pager, marquee,
 * publish view and an included divider layout, and exposes them as final fields. Both inflate
 * overloads inflate detached and may then add the root themselves before handing it to bind. bind
 * fails fast with the resource name of the first id it cannot find.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.MarqueeView;
import com.torbenia.wwdz.common.view.MySelfPublishView;
import com.torbenia.wwdz.common.view.tab.TabHeaderView;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;

/**
 * Target layout file(s) for this ViewBinding:
 * <ul>
 * <li>{@code layout/article_activity_bargain_area.xml}
 * </ul>
 * <p>
 * To access a view by id, you can use the field of the ViewBinding.
 * <p>
 * To get a binding for a View that already exists, {@link #bind} is a method to use.
 */
public final class ArticleActivityBargainAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of an included layout rather than a plain view; its own bind checks that layout's
   * children.
   */
  @NonNull
  public final BaseViewLineBinding line;

  @NonNull
  public final MarqueeView marqueeLl;

  @NonNull
  public final CustomViewPager viewPage;

  @NonNull
  public final MySelfPublishView viewPublish;

  @NonNull
  public final TabHeaderView viewTab;

  private ArticleActivityBargainAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseViewLineBinding line, @NonNull MarqueeView marqueeLl,
      @NonNull CustomViewPager viewPage, @NonNull MySelfPublishView viewPublish,
      @NonNull TabHeaderView viewTab) {
    this.rootView = rootView;
    this.line = line;
    this.marqueeLl = marqueeLl;
    this.viewPage = viewPage;
    this.viewPublish = viewPublish;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityBargainAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityBargainAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the parent only supplies layout params; attaching is done
    // below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.article_activity_bargain_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityBargainAreaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and throw with its resource name.
    int id;
    // Lookups run in field order, and id holds the last id tried, so breaking out leaves it on the
    // missing view. Example: if view_page is absent, line and the marquee pass, id becomes
    // R.id.view_page, and the message names that resource.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }
      // Runs only after the include itself was found; a missing child inside it throws from that
      // binding's bind.
      BaseViewLineBinding binding_line = BaseViewLineBinding.bind(line);

      id = R.id.marquee_ll;
      MarqueeView marqueeLl = rootView.findViewById(id);
      if (marqueeLl == null) {
        break missingId;
      }

      id = R.id.view_page;
      CustomViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.view_publish;
      MySelfPublishView viewPublish = rootView.findViewById(id);
      if (viewPublish == null) {
        break missingId;
      }

      id = R.id.view_tab;
      TabHeaderView viewTab = rootView.findViewById(id);
      if (viewTab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ArticleActivityBargainAreaBinding((ConstraintLayout) rootView, binding_line,
          marqueeLl, viewPage, viewPublish, viewTab);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
