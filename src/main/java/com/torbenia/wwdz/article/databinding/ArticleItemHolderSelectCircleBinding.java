/*
 * Binds the article_item_holder_select_circle layout: a ConstraintLayout root with two ImageViews
 * (circle head and select icon) and three TextViews. inflate creates the tree and bind fills five
 * final fields by id lookup, in a fixed order, before calling the private constructor. If any
 * child is absent, bind throws a NullPointerException naming that child's resource, so no binding
 * exists with unset views.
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

public final class ArticleItemHolderSelectCircleBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view to hand to a list holder or container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCircleHead;

    /**
     * Only a reference is held; whatever selected or unselected image it shows is set by the
     * caller, not here.
     */
    @NonNull
    public final ImageView ivSelectIcon;

    @NonNull
    public final TextView tvAddCircle;

    @NonNull
    public final TextView tvCircleContent;

    @NonNull
    public final TextView tvCircleTitle;

    private ArticleItemHolderSelectCircleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCircleHead, @NonNull ImageView ivSelectIcon, @NonNull TextView tvAddCircle,
            @NonNull TextView tvCircleContent, @NonNull TextView tvCircleTitle) {
        this.rootView = rootView;
        this.ivCircleHead = ivCircleHead;
        this.ivSelectIcon = ivSelectIcon;
        this.tvAddCircle = tvAddCircle;
        this.tvCircleContent = tvCircleContent;
        this.tvCircleTitle = tvCircleTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, producing a standalone tree.
     */
    @NonNull
    public static ArticleItemHolderSelectCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderSelectCircleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given but attach false, the inflater can still derive LayoutParams from
        // parent. attachToParent then adds the view by hand, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.article_item_holder_select_circle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderSelectCircleBinding bind(@NonNull View rootView) {
        int id;
        // Each block sets id, looks it up, and breaks on null. For example, if tv_add_circle is
        // the first missing view, id holds that value when the throw below runs.
        missingId: {
            id = R.id.iv_circle_head;
            ImageView ivCircleHead = rootView.findViewById(id);
            if (ivCircleHead == null) {
                break missingId;
            }

            id = R.id.iv_select_icon;
            ImageView ivSelectIcon = rootView.findViewById(id);
            if (ivSelectIcon == null) {
                break missingId;
            }

            id = R.id.tv_add_circle;
            TextView tvAddCircle = rootView.findViewById(id);
            if (tvAddCircle == null) {
                break missingId;
            }

            id = R.id.tv_circle_content;
            TextView tvCircleContent = rootView.findViewById(id);
            if (tvCircleContent == null) {
                break missingId;
            }

            id = R.id.tv_circle_title;
            TextView tvCircleTitle = rootView.findViewById(id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException here.
            return new ArticleItemHolderSelectCircleBinding((ConstraintLayout) rootView, ivCircleHead, ivSelectIcon,
                    tvAddCircle, tvCircleContent, tvCircleTitle);
        }
        // Converts the failing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
