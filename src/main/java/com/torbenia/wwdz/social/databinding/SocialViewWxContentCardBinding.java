/*
 * Gives typed access to the views of the social_view_wx_content_card layout, whose root must be a
 * FrameLayout holding three ConstraintLayout cards with their images and texts. Callers either use
 * inflate, which always ends in bind, or pass an already inflated root straight to bind. bind
 * looks up every child by ID and builds an instance only when all of them are present, so every
 * public field is non-null once an instance exists. The fields are final and are set only in the
 * private constructor, which bind alone calls.
 */
package com.torbenia.wwdz.social.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.social.R;

/**
 * Holds one reference per looked-up view plus the root; instances come only from bind, since the
 * constructor is private.
 */
public final class SocialViewWxContentCardBinding implements ViewBinding {
    /**
     * The inflated layout root. Unlike the child views it is private and is reached only through
     * getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clCardGoods;

    @NonNull
    public final ConstraintLayout clCardPersonal;

    @NonNull
    public final ConstraintLayout clCardShop;

    @NonNull
    public final ImageView ivGoodsBg;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final ImageView ivPersonalBg;

    @NonNull
    public final ImageView ivPersonalHead;

    @NonNull
    public final ImageView ivShopBg;

    @NonNull
    public final ImageView ivShopFollowHint;

    @NonNull
    public final ImageView ivShopImage;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvGoodsSy;

    @NonNull
    public final TextView tvGoodsText;

    @NonNull
    public final TextView tvGoodsTime;

    @NonNull
    public final TextView tvPersonalDesc;

    @NonNull
    public final TextView tvPersonalName;

    @NonNull
    public final TextView tvShopName;

    /**
     * Bound as a plain View, so callers get no widget-specific API for it; bind only checks that
     * some view with this ID exists.
     */
    @NonNull
    public final View vGoodsContent;

    /**
     * The parameters follow the same order as the lookups in bind and the arguments at its return.
     * Adding a view means changing all three places.
     */
    private SocialViewWxContentCardBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clCardGoods, @NonNull ConstraintLayout clCardPersonal,
            @NonNull ConstraintLayout clCardShop, @NonNull ImageView ivGoodsBg,
            @NonNull ImageView ivGoodsImage, @NonNull ImageView ivPersonalBg,
            @NonNull ImageView ivPersonalHead, @NonNull ImageView ivShopBg,
            @NonNull ImageView ivShopFollowHint, @NonNull ImageView ivShopImage,
            @NonNull TextView tvGoodsPrice, @NonNull TextView tvGoodsSy,
            @NonNull TextView tvGoodsText, @NonNull TextView tvGoodsTime,
            @NonNull TextView tvPersonalDesc, @NonNull TextView tvPersonalName,
            @NonNull TextView tvShopName, @NonNull View vGoodsContent) {
        this.rootView = rootView;
        this.clCardGoods = clCardGoods;
        this.clCardPersonal = clCardPersonal;
        this.clCardShop = clCardShop;
        this.ivGoodsBg = ivGoodsBg;
        this.ivGoodsImage = ivGoodsImage;
        this.ivPersonalBg = ivPersonalBg;
        this.ivPersonalHead = ivPersonalHead;
        this.ivShopBg = ivShopBg;
        this.ivShopFollowHint = ivShopFollowHint;
        this.ivShopImage = ivShopImage;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsSy = tvGoodsSy;
        this.tvGoodsText = tvGoodsText;
        this.tvGoodsTime = tvGoodsTime;
        this.tvPersonalDesc = tvPersonalDesc;
        this.tvPersonalName = tvPersonalName;
        this.tvShopName = tvShopName;
        this.vGoodsContent = vGoodsContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialViewWxContentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's parent-dependent layout attributes are not
        // resolved and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SocialViewWxContentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the inflated root, and bind needs the root.
        // Passing parent still lets the root's layout parameters be generated for that parent
        // type.
        View root = inflater.inflate(R.layout.social_view_wx_content_card, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and parent null, this
        // step throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SocialViewWxContentCardBinding bind(@NonNull View rootView) {
        // id holds the ID of the first view not found, for the error message.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below. Control
        // cannot fall out of the block's end, because its last statement returns.
        missingId: {
            // Each lookup assigns id before searching, so after a break id still names the missing
            // view. Example: if cl_card_personal is absent, the first lookup succeeds, id is left
            // at R.id.cl_card_personal, and the exception names that resource.
            id = R.id.cl_card_goods;
            ConstraintLayout clCardGoods = rootView.findViewById(id);
            if (clCardGoods == null) {
                break missingId;
            }

            id = R.id.cl_card_personal;
            ConstraintLayout clCardPersonal = rootView.findViewById(id);
            if (clCardPersonal == null) {
                break missingId;
            }

            id = R.id.cl_card_shop;
            ConstraintLayout clCardShop = rootView.findViewById(id);
            if (clCardShop == null) {
                break missingId;
            }

            id = R.id.iv_goods_bg;
            ImageView ivGoodsBg = rootView.findViewById(id);
            if (ivGoodsBg == null) {
                break missingId;
            }

            id = R.id.iv_goods_image;
            ImageView ivGoodsImage = rootView.findViewById(id);
            if (ivGoodsImage == null) {
                break missingId;
            }

            id = R.id.iv_personal_bg;
            ImageView ivPersonalBg = rootView.findViewById(id);
            if (ivPersonalBg == null) {
                break missingId;
            }

            id = R.id.iv_personal_head;
            ImageView ivPersonalHead = rootView.findViewById(id);
            if (ivPersonalHead == null) {
                break missingId;
            }

            id = R.id.iv_shop_bg;
            ImageView ivShopBg = rootView.findViewById(id);
            if (ivShopBg == null) {
                break missingId;
            }

            id = R.id.iv_shop_follow_hint;
            ImageView ivShopFollowHint = rootView.findViewById(id);
            if (ivShopFollowHint == null) {
                break missingId;
            }

            id = R.id.iv_shop_image;
            ImageView ivShopImage = rootView.findViewById(id);
            if (ivShopImage == null) {
                break missingId;
            }

            id = R.id.tv_goods_price;
            TextView tvGoodsPrice = rootView.findViewById(id);
            if (tvGoodsPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_sy;
            TextView tvGoodsSy = rootView.findViewById(id);
            if (tvGoodsSy == null) {
                break missingId;
            }

            id = R.id.tv_goods_text;
            TextView tvGoodsText = rootView.findViewById(id);
            if (tvGoodsText == null) {
                break missingId;
            }

            id = R.id.tv_goods_time;
            TextView tvGoodsTime = rootView.findViewById(id);
            if (tvGoodsTime == null) {
                break missingId;
            }

            id = R.id.tv_personal_desc;
            TextView tvPersonalDesc = rootView.findViewById(id);
            if (tvPersonalDesc == null) {
                break missingId;
            }

            id = R.id.tv_personal_name;
            TextView tvPersonalName = rootView.findViewById(id);
            if (tvPersonalName == null) {
                break missingId;
            }

            id = R.id.tv_shop_name;
            TextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            // This is the last of the eighteen child lookups. findViewById also searches nested
            // children, so these views may sit at any depth under the root.
            id = R.id.v_goods_content;
            View vGoodsContent = rootView.findViewById(id);
            if (vGoodsContent == null) {
                break missingId;
            }

            // The cast requires the root view to be a FrameLayout. Any other root type fails here
            // with ClassCastException, even though all children were found.
            return new SocialViewWxContentCardBinding((FrameLayout) rootView, clCardGoods,
                    clCardPersonal, clCardShop, ivGoodsBg, ivGoodsImage, ivPersonalBg,
                    ivPersonalHead, ivShopBg, ivShopFollowHint, ivShopImage, tvGoodsPrice, tvGoodsSy,
                    tvGoodsText, tvGoodsTime, tvPersonalDesc, tvPersonalName, tvShopName,
                    vGoodsContent);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message. This point is reached only through a break.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing NullPointerException rather than returning null,
        // so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
