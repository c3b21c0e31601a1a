/*
 * Holds direct references to the views of the identity-verification layout, each found once by id.
 * inflate builds the hierarchy from the layout resource and hands its root to bind. bind can also
 * be used alone on a hierarchy that already exists. bind resolves every required child in a fixed
 * order and calls the private constructor only after all lookups succeed, so every looked-up view
 * is non-null on any returned instance. The nested success section is kept as its own binding
 * object rather than as a raw view.
 */
package com.torbenia.wwdz.personal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.personal.R;

public final class PersonalFragmentIdentityVerifyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView etIdentityCardNumber;

    @NonNull
    public final TextView etName;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgIdentityCardBack;

    @NonNull
    public final LinearLayout imgIdentityCardBackChoose;

    @NonNull
    public final ImageView imgIdentityCardBackDelete;

    @NonNull
    public final ImageView imgIdentityCardBackEx;

    @NonNull
    public final ImageView imgIdentityCardFront;

    @NonNull
    public final LinearLayout imgIdentityCardFrontChoose;

    @NonNull
    public final ImageView imgIdentityCardFrontDelete;

    @NonNull
    public final ImageView imgIdentityCardFrontEx;

    @NonNull
    public final NestedScrollView layoutContent;

    @NonNull
    public final RelativeLayout layoutIdentityCardBackWrap;

    @NonNull
    public final RelativeLayout layoutIdentityCardFrontWrap;

    @NonNull
    public final TextView tvServiceProtocol;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvUploadPicAgainBack;

    @NonNull
    public final TextView tvUploadPicAgainFront;

    @NonNull
    public final TextView tvVerifyImmediately;

    /**
     * Holds the object returned by PersonalViewVerifySuccessBinding.bind for the view with id
     * v_verify_success, not that view itself.
     */
    @NonNull
    public final PersonalViewVerifySuccessBinding vVerifySuccess;

    /**
     * Private, so instances come only from bind, which has checked every view argument for null
     * first; the references are stored as given.
     */
    private PersonalFragmentIdentityVerifyBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView etIdentityCardNumber, @NonNull TextView etName,
            @NonNull ImageView imgCheck, @NonNull ImageView imgIdentityCardBack,
            @NonNull LinearLayout imgIdentityCardBackChoose,
            @NonNull ImageView imgIdentityCardBackDelete, @NonNull ImageView imgIdentityCardBackEx,
            @NonNull ImageView imgIdentityCardFront,
            @NonNull LinearLayout imgIdentityCardFrontChoose,
            @NonNull ImageView imgIdentityCardFrontDelete,
            @NonNull ImageView imgIdentityCardFrontEx, @NonNull NestedScrollView layoutContent,
            @NonNull RelativeLayout layoutIdentityCardBackWrap,
            @NonNull RelativeLayout layoutIdentityCardFrontWrap, @NonNull TextView tvServiceProtocol,
            @NonNull TextView tvTips, @NonNull TextView tvUploadPicAgainBack,
            @NonNull TextView tvUploadPicAgainFront, @NonNull TextView tvVerifyImmediately,
            @NonNull PersonalViewVerifySuccessBinding vVerifySuccess) {
        this.rootView = rootView;
        this.etIdentityCardNumber = etIdentityCardNumber;
        this.etName = etName;
        this.imgCheck = imgCheck;
        this.imgIdentityCardBack = imgIdentityCardBack;
        this.imgIdentityCardBackChoose = imgIdentityCardBackChoose;
        this.imgIdentityCardBackDelete = imgIdentityCardBackDelete;
        this.imgIdentityCardBackEx = imgIdentityCardBackEx;
        this.imgIdentityCardFront = imgIdentityCardFront;
        this.imgIdentityCardFrontChoose = imgIdentityCardFrontChoose;
        this.imgIdentityCardFrontDelete = imgIdentityCardFrontDelete;
        this.imgIdentityCardFrontEx = imgIdentityCardFrontEx;
        this.layoutContent = layoutContent;
        this.layoutIdentityCardBackWrap = layoutIdentityCardBackWrap;
        this.layoutIdentityCardFrontWrap = layoutIdentityCardFrontWrap;
        this.tvServiceProtocol = tvServiceProtocol;
        this.tvTips = tvTips;
        this.tvUploadPicAgainBack = tvUploadPicAgainBack;
        this.tvUploadPicAgainFront = tvUploadPicAgainFront;
        this.tvVerifyImmediately = tvVerifyImmediately;
        this.vVerifySuccess = vVerifySuccess;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PersonalFragmentIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout_* attributes have no
        // parent to build layout params from, and the caller must add getRoot() to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PersonalFragmentIdentityVerifyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater create layout params
        // suited to parent, but leaves adding the view to the step below.
        View root = inflater.inflate(R.layout.personal_fragment_identity_verify, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown while
        // root is already in parent.
        return bind(root);
    }

    @NonNull
    public static PersonalFragmentIdentityVerifyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A null lookup breaks out of this labeled block with id still holding the failing id,
        // which skips the return at the block's end. Lookups follow field order, so if
        // et_identity_card_number and et_name are found but img_check is not, id is R.id.img_check
        // at the break and no later id is checked.
        missingId: {
            id = R.id.et_identity_card_number;
            TextView etIdentityCardNumber = rootView.findViewById(id);
            if (etIdentityCardNumber == null) {
                break missingId;
            }

            id = R.id.et_name;
            TextView etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.img_check;
            ImageView imgCheck = rootView.findViewById(id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.img_identity_card_back;
            ImageView imgIdentityCardBack = rootView.findViewById(id);
            if (imgIdentityCardBack == null) {
                break missingId;
            }

            id = R.id.img_identity_card_back_choose;
            // Each result is cast to its declared type on assignment, so a view under this id that
            // is not a LinearLayout throws ClassCastException rather than the missing-view error.
            LinearLayout imgIdentityCardBackChoose = rootView.findViewById(id);
            if (imgIdentityCardBackChoose == null) {
                break missingId;
            }

            id = R.id.img_identity_card_back_delete;
            ImageView imgIdentityCardBackDelete = rootView.findViewById(id);
            if (imgIdentityCardBackDelete == null) {
                break missingId;
            }

            id = R.id.img_identity_card_back_ex;
            ImageView imgIdentityCardBackEx = rootView.findViewById(id);
            if (imgIdentityCardBackEx == null) {
                break missingId;
            }

            id = R.id.img_identity_card_front;
            ImageView imgIdentityCardFront = rootView.findViewById(id);
            if (imgIdentityCardFront == null) {
                break missingId;
            }

            id = R.id.img_identity_card_front_choose;
            LinearLayout imgIdentityCardFrontChoose = rootView.findViewById(id);
            if (imgIdentityCardFrontChoose == null) {
                break missingId;
            }

            id = R.id.img_identity_card_front_delete;
            ImageView imgIdentityCardFrontDelete = rootView.findViewById(id);
            if (imgIdentityCardFrontDelete == null) {
                break missingId;
            }

            id = R.id.img_identity_card_front_ex;
            ImageView imgIdentityCardFrontEx = rootView.findViewById(id);
            if (imgIdentityCardFrontEx == null) {
                break missingId;
            }

            id = R.id.layout_content;
            NestedScrollView layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_identity_card_back_wrap;
            RelativeLayout layoutIdentityCardBackWrap = rootView.findViewById(id);
            if (layoutIdentityCardBackWrap == null) {
                break missingId;
            }

            id = R.id.layout_identity_card_front_wrap;
            RelativeLayout layoutIdentityCardFrontWrap = rootView.findViewById(id);
            if (layoutIdentityCardFrontWrap == null) {
                break missingId;
            }

            id = R.id.tv_service_protocol;
            TextView tvServiceProtocol = rootView.findViewById(id);
            if (tvServiceProtocol == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_upload_pic_again_back;
            TextView tvUploadPicAgainBack = rootView.findViewById(id);
            if (tvUploadPicAgainBack == null) {
                break missingId;
            }

            id = R.id.tv_upload_pic_again_front;
            TextView tvUploadPicAgainFront = rootView.findViewById(id);
            if (tvUploadPicAgainFront == null) {
                break missingId;
            }

            id = R.id.tv_verify_immediately;
            TextView tvVerifyImmediately = rootView.findViewById(id);
            if (tvVerifyImmediately == null) {
                break missingId;
            }

            id = R.id.v_verify_success;
            // Taken as a plain View because it is passed on to the nested binding's bind rather
            // than stored here.
            View vVerifySuccess = rootView.findViewById(id);
            if (vVerifySuccess == null) {
                break missingId;
            }
            // The nested bind receives this sub-view as its root, so its own lookups search only
            // that section's subtree.
            PersonalViewVerifySuccessBinding binding_vVerifySuccess = PersonalViewVerifySuccessBinding.bind(vVerifySuccess);

            // The root cast comes after every child lookup has passed, so a root that is not a
            // RelativeLayout throws ClassCastException only at this point.
            return new PersonalFragmentIdentityVerifyBinding((RelativeLayout) rootView,
                    etIdentityCardNumber, etName, imgCheck, imgIdentityCardBack,
                    imgIdentityCardBackChoose, imgIdentityCardBackDelete, imgIdentityCardBackEx,
                    imgIdentityCardFront, imgIdentityCardFrontChoose, imgIdentityCardFrontDelete,
                    imgIdentityCardFrontEx, layoutContent, layoutIdentityCardBackWrap,
                    layoutIdentityCardFrontWrap, tvServiceProtocol, tvTips, tvUploadPicAgainBack,
                    tvUploadPicAgainFront, tvVerifyImmediately, binding_vVerifySuccess);
        }
        // Reached only through a break, so id is the first id that was not found; getResourceName
        // turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
