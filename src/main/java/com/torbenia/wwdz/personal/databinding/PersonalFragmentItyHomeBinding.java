/*
 * Binds the personality home layout: a FrameLayout root whose subtree holds an AppBarLayout, a
 * CollapsingToolbarLayout, a coordinator, a pager, a tab layout, and head, title, follow-bar and
 * publish views. inflate creates the hierarchy from the layout resource, optionally attaches it to
 * a parent, and then calls bind. bind resolves each of the nine children by id before the private
 * constructor stores them. Because bind either returns a fully populated instance or throws, every
 * public field can be used without null checks.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torbenia.wwdz.common.view.MySelfPublishView;
import com.torbenia.wwdz.common.view.tab.WTablayout;
import com.torbenia.wwdz.common.view.viewpage.CustomViewPager;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.selfdom.view.OtherBottomFollowView;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityCoordinatorLayout;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityHeadView;
import com.torbenia.wwdz.personal.selfdom.view.PersonalityTitleView;

public final class PersonalFragmentItyHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout ablItyHeader;

    @NonNull
    public final PersonalityCoordinatorLayout clPersonalityHome;

    @NonNull
    public final CollapsingToolbarLayout ctlTitle;

    @NonNull
    public final CustomViewPager cvpItyPage;

    @NonNull
    public final OtherBottomFollowView viewBottomFollow;

    @NonNull
    public final PersonalityHeadView viewItyHead;

    @NonNull
    public final PersonalityTitleView viewItyTitle;

    @NonNull
    public final MySelfPublishView viewPublish;

    @NonNull
    public final WTablayout viewTab;

    /**
     * Private and only called from bind, once all nine lookups have returned non-null views.
     */
    private PersonalFragmentItyHomeBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout ablItyHeader,
            @NonNull PersonalityCoordinatorLayout clPersonalityHome,
            @NonNull CollapsingToolbarLayout ctlTitle, @NonNull CustomViewPager cvpItyPage,
            @NonNull OtherBottomFollowView viewBottomFollow, @NonNull PersonalityHeadView viewItyHead,
            @NonNull PersonalityTitleView viewItyTitle, @NonNull MySelfPublishView viewPublish,
            @NonNull WTablayout viewTab) {
        this.rootView = rootView;
        this.ablItyHeader = ablItyHeader;
        this.clPersonalityHome = clPersonalityHome;
        this.ctlTitle = ctlTitle;
        this.cvpItyPage = cvpItyPage;
        this.viewBottomFollow = viewBottomFollow;
        this.viewItyHead = viewItyHead;
        this.viewItyTitle = viewItyTitle;
        this.viewPublish = viewPublish;
        this.viewTab = viewTab;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentItyHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Form with no parent: the caller receives a detached root and must add it to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentItyHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.personal_fragment_ity_home, parent, false);
        // attachToParent true requires a non-null parent. addView runs before bind, so if bind
        // then throws, the root stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentItyHomeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Lookups run in field order. A failure at view_ity_title, for example, leaves id equal to
        // R.id.view_ity_title and skips the remaining two lookups and the return.
        missingId: {
            id = R.id.abl_ity_header;
            // Each findViewById result is cast to the declared type at assignment, so a view of
            // another class under the same id throws ClassCastException instead of reaching the
            // missing-id error.
            AppBarLayout ablItyHeader = rootView.findViewById(id);
            if (ablItyHeader == null) {
                break missingId;
            }

            id = R.id.cl_personality_home;
            PersonalityCoordinatorLayout clPersonalityHome = rootView.findViewById(id);
            if (clPersonalityHome == null) {
                break missingId;
            }

            id = R.id.ctl_title;
            CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
            if (ctlTitle == null) {
                break missingId;
            }

            id = R.id.cvp_ity_page;
            CustomViewPager cvpItyPage = rootView.findViewById(id);
            if (cvpItyPage == null) {
                break missingId;
            }

            id = R.id.view_bottom_follow;
            OtherBottomFollowView viewBottomFollow = rootView.findViewById(id);
            if (viewBottomFollow == null) {
                break missingId;
            }

            id = R.id.view_ity_head;
            PersonalityHeadView viewItyHead = rootView.findViewById(id);
            if (viewItyHead == null) {
                break missingId;
            }

            id = R.id.view_ity_title;
            PersonalityTitleView viewItyTitle = rootView.findViewById(id);
            if (viewItyTitle == null) {
                break missingId;
            }

            id = R.id.view_publish;
            MySelfPublishView viewPublish = rootView.findViewById(id);
            if (viewPublish == null) {
                break missingId;
            }

            id = R.id.view_tab;
            WTablayout viewTab = rootView.findViewById(id);
            if (viewTab == null) {
                break missingId;
            }

            // Casting rootView to FrameLayout is the last step, so a wrong root type is reported
            // only after every child was found.
            return new PersonalFragmentItyHomeBinding((FrameLayout) rootView, ablItyHeader,
                    clPersonalityHome, ctlTitle, cvpItyPage, viewBottomFollow, viewItyHead,
                    viewItyTitle, viewPublish, viewTab);
        }
        // Reached only by a break, with id holding the first id not found; getResourceName gives
        // the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
