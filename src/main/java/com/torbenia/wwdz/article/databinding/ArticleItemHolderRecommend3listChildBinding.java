/*
 * Binds the article_item_holder_recommend_3list_child layout: a ConstraintLayout root with one
 * head ImageView and three TextViews (action, desc and title). Callers either inflate it,
 * optionally into a parent, or pass an existing root to bind. bind resolves the four children in
 * that order and builds the object only when all are found, so every public field is non-null for
 * the binding's lifetime.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderRecommend3listChildBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot; the binding never reassigns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItem3listHead;

    @NonNull
    public final TextView tvItem3listAction;

    @NonNull
    public final TextView tvItem3listDesc;

    @NonNull
    public final TextView tvItem3listTitle;

    private ArticleItemHolderRecommend3listChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItem3listHead, @NonNull TextView tvItem3listAction, @NonNull TextView tvItem3listDesc,
            @NonNull TextView tvItem3listTitle) {
        this.rootView = rootView;
        this.ivItem3listHead = ivItem3listHead;
        this.tvItem3listAction = tvItem3listAction;
        this.tvItem3listDesc = tvItem3listDesc;
        this.tvItem3listTitle = tvItem3listTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout_ width and height attributes are not applied until
     * a container adds it.
     */
    @NonNull
    public static ArticleItemHolderRecommend3listChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderRecommend3listChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that root stays the inflated view; the following
        // addView needs a non-null parent.
        View root = inflater.inflate(R.layout.article_item_holder_recommend_3list_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderRecommend3listChildBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as a single exit for every failed lookup: a break skips the
        // constructor and carries the current id to the error path. For example, if the head and
        // action views exist but the desc view does not, id is the desc id when control lands
        // below.
        missingId: {
            id = R.id.iv_item_3list_head;
            ImageView ivItem3listHead = rootView.findViewById(id);
            if (ivItem3listHead == null) {
                break missingId;
            }

            id = R.id.tv_item_3list_action;
            TextView tvItem3listAction = rootView.findViewById(id);
            if (tvItem3listAction == null) {
                break missingId;
            }

            id = R.id.tv_item_3list_desc;
            TextView tvItem3listDesc = rootView.findViewById(id);
            if (tvItem3listDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_3list_title;
            TextView tvItem3listTitle = rootView.findViewById(id);
            if (tvItem3listTitle == null) {
                break missingId;
            }

            // A ClassCastException is thrown here if the root handed to bind is not a
            // ConstraintLayout.
            return new ArticleItemHolderRecommend3listChildBinding((ConstraintLayout) rootView, ivItem3listHead,
                    tvItem3listAction, tvItem3listDesc, tvItem3listTitle);
        }
        // The message uses the resource name rather than the raw integer, so the missing view is
        // identifiable in a log.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
