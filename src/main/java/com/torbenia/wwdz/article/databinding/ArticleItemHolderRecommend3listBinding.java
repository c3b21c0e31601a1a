/*
 * Binds the article_item_holder_recommend_3list layout: a ConstraintLayout root with a
 * RecyclerView and three TextViews. The root is exposed twice, as getRoot and as clTopUser,
 * because bind takes clTopUser by casting the root rather than by searching for it. inflate builds
 * the tree and hands it to bind, which checks the three text views and the list in a fixed order.
 * bind constructs the object only when all of them are present, and otherwise throws naming the
 * first one absent.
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

public final class ArticleItemHolderRecommend3listBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, so layout changes made through clTopUser apply to the
     * whole item.
     */
    @NonNull
    public final ConstraintLayout clTopUser;

    /**
     * Only the view is held here; its adapter and layout manager must be set by whoever uses this
     * binding.
     */
    @NonNull
    public final RecyclerView rvItemRecommendList;

    @NonNull
    public final TextView tvItemRecommend3all;

    @NonNull
    public final TextView tvItemRecommend3subtitle;

    @NonNull
    public final TextView tvItemRecommend3title;

    private ArticleItemHolderRecommend3listBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clTopUser, @NonNull RecyclerView rvItemRecommendList,
            @NonNull TextView tvItemRecommend3all, @NonNull TextView tvItemRecommend3subtitle,
            @NonNull TextView tvItemRecommend3title) {
        this.rootView = rootView;
        this.clTopUser = clTopUser;
        this.rvItemRecommendList = rvItemRecommendList;
        this.tvItemRecommend3all = tvItemRecommend3all;
        this.tvItemRecommend3subtitle = tvItemRecommend3subtitle;
        this.tvItemRecommend3title = tvItemRecommend3title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemHolderRecommend3listBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderRecommend3listBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without attaching, and is added by hand only when
        // asked. A null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.article_item_holder_recommend_3list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderRecommend3listBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No lookup and no id assignment for the root. id is first set just below, before any
            // break can run, so it is always assigned when the error path reads it.
            ConstraintLayout clTopUser = (ConstraintLayout) rootView;

            // findViewById searches the root and its descendants, so these ids must be somewhere
            // in this tree, not in a separate layout.
            id = R.id.rv_item_recommend_list;
            RecyclerView rvItemRecommendList = rootView.findViewById(id);
            if (rvItemRecommendList == null) {
                break missingId;
            }

            id = R.id.tv_item_recommend_3all;
            TextView tvItemRecommend3all = rootView.findViewById(id);
            if (tvItemRecommend3all == null) {
                break missingId;
            }

            id = R.id.tv_item_recommend_3subtitle;
            TextView tvItemRecommend3subtitle = rootView.findViewById(id);
            if (tvItemRecommend3subtitle == null) {
                break missingId;
            }

            id = R.id.tv_item_recommend_3title;
            TextView tvItemRecommend3title = rootView.findViewById(id);
            if (tvItemRecommend3title == null) {
                break missingId;
            }

            // The root is passed both as rootView and, already cast, as clTopUser.
            return new ArticleItemHolderRecommend3listBinding((ConstraintLayout) rootView, clTopUser,
                    rvItemRecommendList, tvItemRecommend3all, tvItemRecommend3subtitle, tvItemRecommend3title);
        }
        // Reached only by a break, with id holding the first of the four ids whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
