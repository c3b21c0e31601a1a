/*
 * Holds typed references to the special-article item layout: a list, the more link and its text, a
 * title, a subtitle and a bottom bar view from this module. Either inflate overload creates the
 * views and hands the root to bind. A caller that already has the root can call bind directly.
 * bind looks up all six children once and stores them in final fields, or throws with the name of
 * the first one that is absent.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleItemBottomView;

public final class ArticleItemHolderSpecialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvArticleSpecialData;

  /**
   * Held as a plain View rather than a TextView, so only View members can be reached through this
   * field.
   */
  @NonNull
  public final View tvArticleSpecialMore;

  @NonNull
  public final TextView tvArticleSpecialMoreText;

  @NonNull
  public final TextView tvArticleSpecialSubTitle;

  @NonNull
  public final TextView tvArticleSpecialTitle;

  /**
   * The lookup in bind assigns to this custom type, so a view with this id but of another class
   * throws ClassCastException there rather than being reported missing.
   */
  @NonNull
  public final ArticleItemBottomView viewSpecialBottom;

  private ArticleItemHolderSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvArticleSpecialData, @NonNull View tvArticleSpecialMore,
      @NonNull TextView tvArticleSpecialMoreText, @NonNull TextView tvArticleSpecialSubTitle,
      @NonNull TextView tvArticleSpecialTitle,
      @NonNull ArticleItemBottomView viewSpecialBottom) {
    this.rootView = rootView;
    this.rvArticleSpecialData = rvArticleSpecialData;
    this.tvArticleSpecialMore = tvArticleSpecialMore;
    this.tvArticleSpecialMoreText = tvArticleSpecialMoreText;
    this.tvArticleSpecialSubTitle = tvArticleSpecialSubTitle;
    this.tvArticleSpecialTitle = tvArticleSpecialTitle;
    this.viewSpecialBottom = viewSpecialBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only to build its layout params. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.article_item_holder_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderSpecialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest gap is reported.
    // For example, with both the more-text view and the title view absent, the message names
    // tv_article_special_more_text.
    missingId: {
      id = R.id.rv_article_special_data;
      RecyclerView rvArticleSpecialData = rootView.findViewById(id);
      if (rvArticleSpecialData == null) {
        break missingId;
      }

      id = R.id.tv_article_special_more;
      View tvArticleSpecialMore = rootView.findViewById(id);
      if (tvArticleSpecialMore == null) {
        break missingId;
      }

      id = R.id.tv_article_special_more_text;
      TextView tvArticleSpecialMoreText = rootView.findViewById(id);
      if (tvArticleSpecialMoreText == null) {
        break missingId;
      }

      id = R.id.tv_article_special_sub_title;
      TextView tvArticleSpecialSubTitle = rootView.findViewById(id);
      if (tvArticleSpecialSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_article_special_title;
      TextView tvArticleSpecialTitle = rootView.findViewById(id);
      if (tvArticleSpecialTitle == null) {
        break missingId;
      }

      id = R.id.view_special_bottom;
      ArticleItemBottomView viewSpecialBottom = rootView.findViewById(id);
      if (viewSpecialBottom == null) {
        break missingId;
      }

      // All six children were found. The root must still be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new ArticleItemHolderSpecialBinding((ConstraintLayout) rootView, rvArticleSpecialData,
          tvArticleSpecialMore, tvArticleSpecialMoreText, tvArticleSpecialSubTitle,
          tvArticleSpecialTitle, viewSpecialBottom);
    }
    // id is left at whichever lookup failed; getResourceName gives its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
