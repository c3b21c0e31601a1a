/*
 * Binds the auction recommend item layout, whose root is a CardView, together with its image, four
 * text views, shadow view and price state view. inflate creates the item's view tree and passes
 * its root to bind. bind takes the root itself as cvHomeItem without a lookup, then searches for
 * the other seven ids in order. It throws on the first one absent, naming it.
 */
package com.torbenia.wwdz.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.view.PriceTextStateView;
import com.torbenia.wwdz.product.R;

/**
 * Both rootView and cvHomeItem point at the same CardView, because bind passes the root for each
 * of them.
 */
public final class ProductItemAuctionRecommendBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Same object as getRoot(); kept as a named field so the card can be used under its layout id.
     */
    @NonNull
    public final CardView cvHomeItem;

    @NonNull
    public final ImageView ivAuctionImage;

    @NonNull
    public final TextView tvAuctionCount;

    @NonNull
    public final TextView tvAuctionHomeTime;

    @NonNull
    public final TextView tvAuctionTitle;

    @NonNull
    public final TextView tvSortValue;

    /**
     * Typed as plain View, so any view class under view_auction_home_shadow satisfies the lookup.
     */
    @NonNull
    public final View viewAuctionHomeShadow;

    @NonNull
    public final PriceTextStateView viewPriceState;

    private ProductItemAuctionRecommendBinding(@NonNull CardView rootView, @NonNull CardView cvHomeItem,
            @NonNull ImageView ivAuctionImage, @NonNull TextView tvAuctionCount, @NonNull TextView tvAuctionHomeTime,
            @NonNull TextView tvAuctionTitle, @NonNull TextView tvSortValue, @NonNull View viewAuctionHomeShadow,
            @NonNull PriceTextStateView viewPriceState) {
        this.rootView = rootView;
        this.cvHomeItem = cvHomeItem;
        this.ivAuctionImage = ivAuctionImage;
        this.tvAuctionCount = tvAuctionCount;
        this.tvAuctionHomeTime = tvAuctionHomeTime;
        this.tvAuctionTitle = tvAuctionTitle;
        this.tvSortValue = tvSortValue;
        this.viewAuctionHomeShadow = viewAuctionHomeShadow;
        this.viewPriceState = viewPriceState;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the card gets no parent-derived layout params.
     */
    @NonNull
    public static ProductItemAuctionRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemAuctionRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false yields layout params suited to the parent while
        // leaving the card unattached.
        View root = inflater.inflate(R.layout.product_item_auction_recommend, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemAuctionRecommendBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be named in the exception.
        int id;
        missingId: {
            // The cast runs before any id is assigned and throws ClassCastException if the root is
            // not a CardView. Because the root needs no lookup, cvHomeItem can never be the view
            // named in the missing-view message.
            CardView cvHomeItem = (CardView) rootView;

            // Seven lookups follow in order; the first null leaves the block with id naming that
            // view, and the ones after it are not searched.
            id = R.id.iv_auction_image;
            ImageView ivAuctionImage = rootView.findViewById(id);
            if (ivAuctionImage == null) {
                break missingId;
            }

            id = R.id.tv_auction_count;
            TextView tvAuctionCount = rootView.findViewById(id);
            if (tvAuctionCount == null) {
                break missingId;
            }

            id = R.id.tv_auction_home_time;
            TextView tvAuctionHomeTime = rootView.findViewById(id);
            if (tvAuctionHomeTime == null) {
                break missingId;
            }

            id = R.id.tv_auction_title;
            TextView tvAuctionTitle = rootView.findViewById(id);
            if (tvAuctionTitle == null) {
                break missingId;
            }

            id = R.id.tv_sort_value;
            TextView tvSortValue = rootView.findViewById(id);
            if (tvSortValue == null) {
                break missingId;
            }

            id = R.id.view_auction_home_shadow;
            View viewAuctionHomeShadow = rootView.findViewById(id);
            if (viewAuctionHomeShadow == null) {
                break missingId;
            }

            id = R.id.view_price_state;
            PriceTextStateView viewPriceState = rootView.findViewById(id);
            if (viewPriceState == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as cvHomeItem, so both
            // fields hold the same instance.
            return new ProductItemAuctionRecommendBinding((CardView) rootView, cvHomeItem, ivAuctionImage,
                    tvAuctionCount, tvAuctionHomeTime, tvAuctionTitle, tvSortValue, viewAuctionHomeShadow,
                    viewPriceState);
        }
        // For example, if iv_auction_image is found but tv_auction_count is not, id holds
        // R.id.tv_auction_count here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
