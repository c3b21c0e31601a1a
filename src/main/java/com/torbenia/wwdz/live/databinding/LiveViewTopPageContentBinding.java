/*
 * Binds the live room's top content layout. The inflate overloads inflate the layout detached,
 * optionally add it to the parent, then pass the root to bind. bind looks up six required child
 * views by id and wraps them with the root in one immutable holder. The root is cast to
 * ConstraintLayout, so the layout's top element must be one. A missing child view stops binding
 * with a NullPointerException naming that view's resource id.
 */
package com.torbenia.wwdz.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.live.R;

/**
 * 直播间顶部内容View
 */
public final class LiveViewTopPageContentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, handed back by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLiveClose;

    @NonNull
    public final ImageView ivLiveTopHead;

    @NonNull
    public final TextView tvLiveTopName;

    @NonNull
    public final TextView tvLiveTopNum;

    @NonNull
    public final ConstraintLayout viewLiveTop;

    @NonNull
    public final View viewTopBg;

    private LiveViewTopPageContentBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveTopHead,
                                               @NonNull TextView tvLiveTopName, @NonNull TextView tvLiveTopNum,
                                               @NonNull ConstraintLayout viewLiveTop, @NonNull View viewTopBg) {
        this.rootView = rootView;
        this.ivLiveClose = ivLiveClose;
        this.ivLiveTopHead = ivLiveTopHead;
        this.tvLiveTopName = tvLiveTopName;
        this.tvLiveTopNum = tvLiveTopNum;
        this.viewLiveTop = viewLiveTop;
        this.viewTopBg = viewTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveViewTopPageContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveViewTopPageContentBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent only supplies layout params; attaching happens
        // separately below. With attachToParent true the parent must be non-null, or addView
        // throws.
        View root = inflater.inflate(R.layout.live_view_top_page_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveViewTopPageContentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the labeled block can report
        // whichever view was not found.
        int id;
        // Each lookup breaks out of this block on a null result. The method returns from inside
        // the block only when all six views are found.
        missingId: {
            id = R.id.iv_live_close;
            ImageView ivLiveClose = rootView.findViewById(id);
            if (ivLiveClose == null) {
                break missingId;
            }

            id = R.id.iv_live_top_head;
            ImageView ivLiveTopHead = rootView.findViewById(id);
            if (ivLiveTopHead == null) {
                break missingId;
            }

            id = R.id.tv_live_top_name;
            TextView tvLiveTopName = rootView.findViewById(id);
            if (tvLiveTopName == null) {
                break missingId;
            }

            id = R.id.tv_live_top_num;
            TextView tvLiveTopNum = rootView.findViewById(id);
            if (tvLiveTopNum == null) {
                break missingId;
            }

            id = R.id.view_live_top;
            ConstraintLayout viewLiveTop = rootView.findViewById(id);
            if (viewLiveTop == null) {
                break missingId;
            }

            id = R.id.view_top_bg;
            View viewTopBg = rootView.findViewById(id);
            if (viewTopBg == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new LiveViewTopPageContentBinding((ConstraintLayout) rootView, ivLiveClose,
                    ivLiveTopHead, tvLiveTopName, tvLiveTopNum, viewLiveTop, viewTopBg);
        }
        // Reached only through a break. For example, if tv_live_top_num is absent, id still holds
        // that id, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
