/*
 * Binds the article_item_holder_newcomer layout, a FrameLayout root with six required children, to
 * public final fields. The children include a LinearLayout, a CardView and the module's
 * ArticleItemVideoOrImageView. inflate builds the tree and passes it to bind, and bind resolves
 * every child before constructing the object. The first child not found stops the bind with a
 * NullPointerException naming its resource, so a caller never sees a half-filled binding.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;

public final class ArticleItemHolderNewcomerBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which is the method the ViewBinding interface
     * requires.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout goPost;

    @NonNull
    public final ImageView iconIm;

    @NonNull
    public final CardView newcomerReport;

    @NonNull
    public final TextView textV2;

    @NonNull
    public final TextView tvVideoTitle;

    /**
     * Typed as the module's own view class. If the view under view_item_vi is a different class,
     * the assignment in bind throws ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final ArticleItemVideoOrImageView viewItemVi;

    private ArticleItemHolderNewcomerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout goPost,
            @NonNull ImageView iconIm, @NonNull CardView newcomerReport, @NonNull TextView textV2,
            @NonNull TextView tvVideoTitle, @NonNull ArticleItemVideoOrImageView viewItemVi) {
        this.rootView = rootView;
        this.goPost = goPost;
        this.iconIm = iconIm;
        this.newcomerReport = newcomerReport;
        this.textV2 = textV2;
        this.tvVideoTitle = tvVideoTitle;
        this.viewItemVi = viewItemVi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the result is detached and has no
     * parent-derived LayoutParams.
     */
    @NonNull
    public static ArticleItemHolderNewcomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderNewcomerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach false lets the inflater build LayoutParams from it without
        // adding the view. The manual addView then attaches the view only on request; it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.article_item_holder_newcomer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderNewcomerBinding bind(@NonNull View rootView) {
        int id;
        // If any findViewById below returns null, control leaves the block with id still set to
        // that child's id. For example, if go_post and icon_im resolve but newcomer_report does
        // not, the message names newcomer_report.
        missingId: {
            id = R.id.go_post;
            LinearLayout goPost = rootView.findViewById(id);
            if (goPost == null) {
                break missingId;
            }

            id = R.id.icon_im;
            ImageView iconIm = rootView.findViewById(id);
            if (iconIm == null) {
                break missingId;
            }

            id = R.id.newcomer_report;
            CardView newcomerReport = rootView.findViewById(id);
            if (newcomerReport == null) {
                break missingId;
            }

            id = R.id.text_v2;
            TextView textV2 = rootView.findViewById(id);
            if (textV2 == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView tvVideoTitle = rootView.findViewById(id);
            if (tvVideoTitle == null) {
                break missingId;
            }

            id = R.id.view_item_vi;
            ArticleItemVideoOrImageView viewItemVi = rootView.findViewById(id);
            if (viewItemVi == null) {
                break missingId;
            }

            // The root cast requires the layout's top-level view to be a FrameLayout; any other
            // type throws ClassCastException.
            return new ArticleItemHolderNewcomerBinding((FrameLayout) rootView, goPost, iconIm, newcomerReport,
                    textV2, tvVideoTitle, viewItemVi);
        }
        // getResourceName converts the numeric id into its package:type/name form for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
