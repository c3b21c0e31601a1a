/*
 * Binds an order-sending dialog layout, message_dialog_send_order, with a ConstraintLayout root.
 * bind resolves two edit fields, two images, a service container and five text views by id. It
 * then finds three divider views and wraps each in its own BaseViewLineBinding before building
 * this object. The divider fields therefore hold nested bindings, not views. Lookups stop at the
 * first missing id, which is reported in a NullPointerException, so a layout that only partly
 * matches never yields a half-filled binding.
 */
package com.torbenia.wwdz.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.common.databinding.BaseViewLineBinding;
import com.torbenia.wwdz.message.R;

public final class MessageDialogSendOrderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etSendGoodsName;

    @NonNull
    public final EditText etSendGoodsPrice;

    @NonNull
    public final ImageView ivSendOrderClose;

    @NonNull
    public final ImageView ivSendOrderImage;

    @NonNull
    public final LinearLayout llService;

    @NonNull
    public final TextView tvSendGoods;

    @NonNull
    public final TextView tvSendOrderTitle;

    /**
     * Declared as TextView, not a generic View, despite the view prefix. The same holds for the
     * price and service fields below.
     */
    @NonNull
    public final TextView viewSendGoodsName;

    @NonNull
    public final TextView viewSendGoodsPrice;

    @NonNull
    public final TextView viewSendGoodsService;

    /**
     * Nested binding for the view found at view_send_line1, and its inner views are reached
     * through this object. The second and third lines work the same way.
     */
    @NonNull
    public final BaseViewLineBinding viewSendLine1;

    @NonNull
    public final BaseViewLineBinding viewSendLine2;

    @NonNull
    public final BaseViewLineBinding viewSendLine3;

    private MessageDialogSendOrderBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSendGoodsName,
            @NonNull EditText etSendGoodsPrice, @NonNull ImageView ivSendOrderClose,
            @NonNull ImageView ivSendOrderImage, @NonNull LinearLayout llService, @NonNull TextView tvSendGoods,
            @NonNull TextView tvSendOrderTitle, @NonNull TextView viewSendGoodsName,
            @NonNull TextView viewSendGoodsPrice, @NonNull TextView viewSendGoodsService,
            @NonNull BaseViewLineBinding viewSendLine1, @NonNull BaseViewLineBinding viewSendLine2,
            @NonNull BaseViewLineBinding viewSendLine3) {
        this.rootView = rootView;
        this.etSendGoodsName = etSendGoodsName;
        this.etSendGoodsPrice = etSendGoodsPrice;
        this.ivSendOrderClose = ivSendOrderClose;
        this.ivSendOrderImage = ivSendOrderImage;
        this.llService = llService;
        this.tvSendGoods = tvSendGoods;
        this.tvSendOrderTitle = tvSendOrderTitle;
        this.viewSendGoodsName = viewSendGoodsName;
        this.viewSendGoodsPrice = viewSendGoodsPrice;
        this.viewSendGoodsService = viewSendGoodsService;
        this.viewSendLine1 = viewSendLine1;
        this.viewSendLine2 = viewSendLine2;
        this.viewSendLine3 = viewSendLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageDialogSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageDialogSendOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When parent is given, it only supplies layout params here. Attaching happens in the
        // addView below when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.message_dialog_send_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageDialogSendOrderBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which id the error reports. Example: if ll_service is missing
        // after the four earlier views resolve, id still equals ll_service at the break. Nothing
        // after it is searched, including the three divider lines.
        missingId: {
            id = R.id.et_send_goods_name;
            EditText etSendGoodsName = rootView.findViewById(id);
            if (etSendGoodsName == null) {
                break missingId;
            }

            id = R.id.et_send_goods_price;
            EditText etSendGoodsPrice = rootView.findViewById(id);
            if (etSendGoodsPrice == null) {
                break missingId;
            }

            id = R.id.iv_send_order_close;
            ImageView ivSendOrderClose = rootView.findViewById(id);
            if (ivSendOrderClose == null) {
                break missingId;
            }

            id = R.id.iv_send_order_image;
            ImageView ivSendOrderImage = rootView.findViewById(id);
            if (ivSendOrderImage == null) {
                break missingId;
            }

            id = R.id.ll_service;
            LinearLayout llService = rootView.findViewById(id);
            if (llService == null) {
                break missingId;
            }

            id = R.id.tv_send_goods;
            TextView tvSendGoods = rootView.findViewById(id);
            if (tvSendGoods == null) {
                break missingId;
            }

            id = R.id.tv_send_order_title;
            TextView tvSendOrderTitle = rootView.findViewById(id);
            if (tvSendOrderTitle == null) {
                break missingId;
            }

            id = R.id.view_send_goods_name;
            TextView viewSendGoodsName = rootView.findViewById(id);
            if (viewSendGoodsName == null) {
                break missingId;
            }

            id = R.id.view_send_goods_price;
            TextView viewSendGoodsPrice = rootView.findViewById(id);
            if (viewSendGoodsPrice == null) {
                break missingId;
            }

            id = R.id.view_send_goods_service;
            TextView viewSendGoodsService = rootView.findViewById(id);
            if (viewSendGoodsService == null) {
                break missingId;
            }

            id = R.id.view_send_line1;
            View viewSendLine1 = rootView.findViewById(id);
            if (viewSendLine1 == null) {
                break missingId;
            }
            // Each divider is checked for null before its nested bind runs, so
            // BaseViewLineBinding.bind never receives null from here.
            BaseViewLineBinding binding_viewSendLine1 = BaseViewLineBinding.bind(viewSendLine1);

            id = R.id.view_send_line2;
            View viewSendLine2 = rootView.findViewById(id);
            if (viewSendLine2 == null) {
                break missingId;
            }
            BaseViewLineBinding binding_viewSendLine2 = BaseViewLineBinding.bind(viewSendLine2);

            id = R.id.view_send_line3;
            View viewSendLine3 = rootView.findViewById(id);
            if (viewSendLine3 == null) {
                break missingId;
            }
            BaseViewLineBinding binding_viewSendLine3 = BaseViewLineBinding.bind(viewSendLine3);

            // The constructor receives the nested bindings, not the raw divider views. The root is
            // cast to ConstraintLayout, which throws ClassCastException if the layout's root is a
            // different type.
            return new MessageDialogSendOrderBinding((ConstraintLayout) rootView, etSendGoodsName, etSendGoodsPrice,
                    ivSendOrderClose, ivSendOrderImage, llService, tvSendGoods, tvSendOrderTitle, viewSendGoodsName,
                    viewSendGoodsPrice, viewSendGoodsService, binding_viewSendLine1, binding_viewSendLine2,
                    binding_viewSendLine3);
        }
        // Only a break reaches here. The full resource name of the last id tried becomes part of
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
