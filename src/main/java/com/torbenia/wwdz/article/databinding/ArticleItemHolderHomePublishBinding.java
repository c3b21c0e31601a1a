/*
 * Binds the article_item_holder_home_publish layout to typed references: a ConstraintLayout root
 * holding one icon ImageView and two TextViews. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and only then calls the private
 * constructor, so an instance always holds non-null views from one tree. A missing child fails the
 * whole bind rather than returning a partial object.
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

public final class ArticleItemHolderHomePublishBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemPublishIcon;

    @NonNull
    public final TextView tvItemPublishDesc;

    @NonNull
    public final TextView tvItemPublishTitle;

    private ArticleItemHolderHomePublishBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemPublishIcon, @NonNull TextView tvItemPublishDesc,
            @NonNull TextView tvItemPublishTitle) {
        this.rootView = rootView;
        this.ivItemPublishIcon = ivItemPublishIcon;
        this.tvItemPublishDesc = tvItemPublishDesc;
        this.tvItemPublishTitle = tvItemPublishTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams
     * until a container adds it.
     */
    @NonNull
    public static ArticleItemHolderHomePublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderHomePublishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach. Attaching is done by hand below, so root is
        // always the inflated layout itself; parent must be non-null when attachToParent is true,
        // or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.article_item_holder_home_publish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderHomePublishBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that failed.
        // For example, if the icon is found but the desc is not, id holds the desc id. Only the
        // first missing view, in this order, is reported.
        missingId: {
            id = R.id.iv_item_publish_icon;
            ImageView ivItemPublishIcon = rootView.findViewById(id);
            if (ivItemPublishIcon == null) {
                break missingId;
            }

            id = R.id.tv_item_publish_desc;
            TextView tvItemPublishDesc = rootView.findViewById(id);
            if (tvItemPublishDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_publish_title;
            TextView tvItemPublishTitle = rootView.findViewById(id);
            if (tvItemPublishTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if bind was handed a root that is not a ConstraintLayout.
            return new ArticleItemHolderHomePublishBinding((ConstraintLayout) rootView, ivItemPublishIcon,
                    tvItemPublishDesc, tvItemPublishTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
