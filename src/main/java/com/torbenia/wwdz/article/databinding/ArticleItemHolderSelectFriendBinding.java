/*
 * Binds the article_item_holder_select_friend layout: a ConstraintLayout root with a head image,
 * name and desc text, a CertificationIconView, a select ImageView and an included line layout.
 * inflate builds the tree and passes it to bind, which resolves the children in field order. The
 * included layout is not stored as a view; bind locates its root and wraps it with
 * BaseViewLineBinding.bind, so viewItemFriendLine is a nested binding object. Any missing child
 * aborts with an exception naming its id.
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
import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.common.view.CertificationIconView;

public final class ArticleItemHolderSelectFriendBinding implements ViewBinding {
    /**
     * Private, exposed through getRoot; every other field is a descendant of it or, for the line,
     * a binding over one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemFriendHead;

    @NonNull
    public final TextView tvItemFriendDesc;

    @NonNull
    public final TextView tvItemFriendName;

    @NonNull
    public final CertificationIconView viewItemFriendIcon;

    /**
     * A binding, not a View: the included view is reached through its getRoot or its own fields.
     */
    @NonNull
    public final BaseViewLineBinding viewItemFriendLine;

    @NonNull
    public final ImageView viewItemFriendSelect;

    private ArticleItemHolderSelectFriendBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivItemFriendHead, @NonNull TextView tvItemFriendDesc, @NonNull TextView tvItemFriendName,
            @NonNull CertificationIconView viewItemFriendIcon, @NonNull BaseViewLineBinding viewItemFriendLine,
            @NonNull ImageView viewItemFriendSelect) {
        this.rootView = rootView;
        this.ivItemFriendHead = ivItemFriendHead;
        this.tvItemFriendDesc = tvItemFriendDesc;
        this.tvItemFriendName = tvItemFriendName;
        this.viewItemFriendIcon = viewItemFriendIcon;
        this.viewItemFriendLine = viewItemFriendLine;
        this.viewItemFriendSelect = viewItemFriendSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleItemHolderSelectFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleItemHolderSelectFriendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflater so bind gets the layout root; the manual addView
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.article_item_holder_select_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleItemHolderSelectFriendBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out leaves id set to the lookup that returned null, and only the first failure
        // in this order is reported.
        missingId: {
            id = R.id.iv_item_friend_head;
            ImageView ivItemFriendHead = rootView.findViewById(id);
            if (ivItemFriendHead == null) {
                break missingId;
            }

            id = R.id.tv_item_friend_desc;
            TextView tvItemFriendDesc = rootView.findViewById(id);
            if (tvItemFriendDesc == null) {
                break missingId;
            }

            id = R.id.tv_item_friend_name;
            TextView tvItemFriendName = rootView.findViewById(id);
            if (tvItemFriendName == null) {
                break missingId;
            }

            id = R.id.view_item_friend_icon;
            // Assigned from findViewById's generic result, so a view of another class under this
            // id throws ClassCastException rather than breaking out.
            CertificationIconView viewItemFriendIcon = rootView.findViewById(id);
            if (viewItemFriendIcon == null) {
                break missingId;
            }

            id = R.id.view_item_friend_line;
            // Looked up as a plain View because it is the root of an included layout, not a widget
            // this binding types.
            View viewItemFriendLine = rootView.findViewById(id);
            if (viewItemFriendLine == null) {
                break missingId;
            }
            // The found include root is handed to the nested binding's bind. If that call returns,
            // the result is what the field stores.
            BaseViewLineBinding binding_viewItemFriendLine = BaseViewLineBinding.bind(viewItemFriendLine);

            // This lookup runs after the nested bind, so a missing select view is reported only
            // once the line include has been found.
            id = R.id.view_item_friend_select;
            ImageView viewItemFriendSelect = rootView.findViewById(id);
            if (viewItemFriendSelect == null) {
                break missingId;
            }

            // The root is cast here, so a non-ConstraintLayout root throws ClassCastException at
            // construction.
            return new ArticleItemHolderSelectFriendBinding((ConstraintLayout) rootView, ivItemFriendHead,
                    tvItemFriendDesc, tvItemFriendName, viewItemFriendIcon, binding_viewItemFriendLine,
                    viewItemFriendSelect);
        }
        // getResourceName gives the id's package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
