/*
 * Wraps the article_item_holder_quick_comment layout, whose root is itself the only view, a
 * TextView. bind does no id lookup, so rootView and tvCommentQuick refer to the same TextView
 * object, and changes through either field affect that one view.
 */
package com.torbenia.wwdz.article.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.article.R;

public final class ArticleItemHolderQuickCommentBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvCommentQuick;

    private ArticleItemHolderQuickCommentBinding(@NonNull TextView rootView, @NonNull TextView tvCommentQuick) {
        this.rootView = rootView;
        this.tvCommentQuick = tvCommentQuick;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemHolderQuickCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderQuickCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call so that bind always receives the TextView root
        // that its cast expects. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.article_item_holder_quick_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderQuickCommentBinding bind(@NonNull View rootView) {
        // A null argument fails here with the parameter name as the message, before the cast can
        // run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This is the only other failure path: a root that is not a TextView throws
        // ClassCastException.
        TextView tvCommentQuick = (TextView) rootView;

        return new ArticleItemHolderQuickCommentBinding((TextView) rootView, tvCommentQuick);
    }
}
