/*
 * Binds the bottom one-price item layout: a CardView root plus two image views, five text views
 * and a shadow view. inflate creates the tree and passes the root to bind. bind takes the root
 * itself as cvHomeItem, then looks up the remaining eight ids in a fixed order. It throws on the
 * first one missing, with that view's resource name, so no field of a returned binding is null.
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

import com.torbenia.wwdz.product.R;

/**
 * Instances are built only by bind, which checks every required view before calling the private
 * constructor.
 */
public final class ProductItemBottomOnePriceBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the root card itself, the same instance getRoot returns, not a separate child.
     */
    @NonNull
    public final CardView cvHomeItem;

    @NonNull
    public final ImageView ivOnePriceImage;

    @NonNull
    public final ImageView ivOnePricePlay;

    @NonNull
    public final TextView tvOnePricePrice;

    @NonNull
    public final TextView tvOnePriceSy;

    @NonNull
    public final TextView tvOnePriceTitle;

    @NonNull
    public final TextView tvOnrPriceBargaining;

    /**
     * Declared as plain View, so the lookup succeeds for any view class carrying
     * view_one_price_shadow.
     */
    @NonNull
    public final View viewOnePriceShadow;

    /**
     * Although its name starts with view, it is typed TextView, so the view under this id must be
     * a TextView or a subclass.
     */
    @NonNull
    public final TextView viewOnePriceTibetanFriends;

    private ProductItemBottomOnePriceBinding(@NonNull CardView rootView, @NonNull CardView cvHomeItem,
            @NonNull ImageView ivOnePriceImage, @NonNull ImageView ivOnePricePlay, @NonNull TextView tvOnePricePrice,
            @NonNull TextView tvOnePriceSy, @NonNull TextView tvOnePriceTitle, @NonNull TextView tvOnrPriceBargaining,
            @NonNull View viewOnePriceShadow, @NonNull TextView viewOnePriceTibetanFriends) {
        this.rootView = rootView;
        this.cvHomeItem = cvHomeItem;
        this.ivOnePriceImage = ivOnePriceImage;
        this.ivOnePricePlay = ivOnePricePlay;
        this.tvOnePricePrice = tvOnePricePrice;
        this.tvOnePriceSy = tvOnePriceSy;
        this.tvOnePriceTitle = tvOnePriceTitle;
        this.tvOnrPriceBargaining = tvOnrPriceBargaining;
        this.viewOnePriceShadow = viewOnePriceShadow;
        this.viewOnePriceTibetanFriends = viewOnePriceTibetanFriends;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the card is returned detached and without parent-derived layout
     * params.
     */
    @NonNull
    public static ProductItemBottomOnePriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductItemBottomOnePriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the card itself rather than the parent;
        // bind relies on this to cast the root to CardView.
        View root = inflater.inflate(R.layout.product_item_bottom_one_price, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it without a
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductItemBottomOnePriceBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Because the card comes from a cast rather than a lookup, it is not among the checked
            // ids; a non-CardView root throws ClassCastException here before any lookup runs.
            CardView cvHomeItem = (CardView) rootView;

            // Eight lookups follow; a null at any step leaves the block at once with id set to
            // that step's id.
            id = R.id.iv_one_price_image;
            ImageView ivOnePriceImage = rootView.findViewById(id);
            if (ivOnePriceImage == null) {
                break missingId;
            }

            id = R.id.iv_one_price_play;
            ImageView ivOnePricePlay = rootView.findViewById(id);
            if (ivOnePricePlay == null) {
                break missingId;
            }

            id = R.id.tv_one_price_price;
            TextView tvOnePricePrice = rootView.findViewById(id);
            if (tvOnePricePrice == null) {
                break missingId;
            }

            id = R.id.tv_one_price_sy;
            TextView tvOnePriceSy = rootView.findViewById(id);
            if (tvOnePriceSy == null) {
                break missingId;
            }

            id = R.id.tv_one_price_title;
            TextView tvOnePriceTitle = rootView.findViewById(id);
            if (tvOnePriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_onr_price_bargaining;
            TextView tvOnrPriceBargaining = rootView.findViewById(id);
            if (tvOnrPriceBargaining == null) {
                break missingId;
            }

            id = R.id.view_one_price_shadow;
            View viewOnePriceShadow = rootView.findViewById(id);
            if (viewOnePriceShadow == null) {
                break missingId;
            }

            id = R.id.view_one_price_tibetan_friends;
            TextView viewOnePriceTibetanFriends = rootView.findViewById(id);
            if (viewOnePriceTibetanFriends == null) {
                break missingId;
            }

            // Reached only after all eight children are found; the same card is passed both as the
            // root and as cvHomeItem.
            return new ProductItemBottomOnePriceBinding((CardView) rootView, cvHomeItem, ivOnePriceImage,
                    ivOnePricePlay, tvOnePricePrice, tvOnePriceSy, tvOnePriceTitle, tvOnrPriceBargaining,
                    viewOnePriceShadow, viewOnePriceTibetanFriends);
        }
        // For example, if every id up to view_one_price_shadow is found but
        // view_one_price_tibetan_friends is not, all seven earlier lookups have run and the
        // message names that last entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
