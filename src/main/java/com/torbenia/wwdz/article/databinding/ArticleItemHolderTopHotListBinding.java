/*
 * Binds the top-hot list item layout: the root container, a list, an all link, a title and a
 * subtitle. Both inflate overloads funnel into bind, which a caller can also use on a root it
 * already holds. bind treats the root itself as one of the bound views, then finds the remaining
 * four by id and returns a holder with final fields, or throws naming the first missing one.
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

public final class ArticleItemHolderTopHotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the one getRoot returns. bind casts the root instead of searching for a
   * child, so this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clTopHot;

  @NonNull
  public final RecyclerView rvItemTopHotList;

  @NonNull
  public final TextView tvItemTopHotAll;

  @NonNull
  public final TextView tvItemTopHotSubtitle;

  @NonNull
  public final TextView tvItemTopHotTitle;

  private ArticleItemHolderTopHotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopHot, @NonNull RecyclerView rvItemTopHotList,
      @NonNull TextView tvItemTopHotAll, @NonNull TextView tvItemTopHotSubtitle,
      @NonNull TextView tvItemTopHotTitle) {
    this.rootView = rootView;
    this.clTopHot = clTopHot;
    this.rvItemTopHotList = rvItemTopHotList;
    this.tvItemTopHotAll = tvItemTopHotAll;
    this.tvItemTopHotSubtitle = tvItemTopHotSubtitle;
    this.tvItemTopHotTitle = tvItemTopHotTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemHolderTopHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleItemHolderTopHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; parent only shapes its layout params. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.article_item_holder_top_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleItemHolderTopHotListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException at once, before any missing child could be reported.
      ConstraintLayout clTopHot = (ConstraintLayout) rootView;

      // Checks run in field order and the first null wins. If the list and the title are both
      // absent, the message names rv_item_top_hot_list.
      id = R.id.rv_item_top_hot_list;
      RecyclerView rvItemTopHotList = rootView.findViewById(id);
      if (rvItemTopHotList == null) {
        break missingId;
      }

      id = R.id.tv_item_top_hot_all;
      TextView tvItemTopHotAll = rootView.findViewById(id);
      if (tvItemTopHotAll == null) {
        break missingId;
      }

      id = R.id.tv_item_top_hot_subtitle;
      TextView tvItemTopHotSubtitle = rootView.findViewById(id);
      if (tvItemTopHotSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_item_top_hot_title;
      TextView tvItemTopHotTitle = rootView.findViewById(id);
      if (tvItemTopHotTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as the holder's root and once as clTopHot, so both refer to
      // one view.
      return new ArticleItemHolderTopHotListBinding((ConstraintLayout) rootView, clTopHot,
          rvItemTopHotList, tvItemTopHotAll, tvItemTopHotSubtitle, tvItemTopHotTitle);
    }
    // id holds the failed lookup's id; getResourceName supplies the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
