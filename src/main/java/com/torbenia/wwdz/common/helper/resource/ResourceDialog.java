/*
 * Shows one resource image in a dialog with a transparent window and a close icon. setData must be
 * called before the first show. onCreate reads the model once to load the image and report the
 * show, so a later setData only changes what a tap reports and opens. With no model, no image is
 * loaded, nothing is reported, and a tap on the image only dismisses.
 */
package com.torbenia.wwdz.common.helper.resource;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.databinding.BaseDialogResourceBinding;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

/**
 * Popup of one resource image: tapping the image opens its jump url and closes the popup, the
 * close icon only closes it. Showing and tapping are reported with the trace info.
 */
public class ResourceDialog extends Dialog {

    private BaseDialogResourceBinding binding;
    private ResourceModel resourceModel;

    public ResourceDialog(Activity activity) {
        super(activity);
    }

    public void setData(ResourceModel resourceModel) {
        this.resourceModel = resourceModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BaseDialogResourceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background keeps the default dialog frame from showing around
            // the layout.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (resourceModel != null) {
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), resourceModel.imageUrl).build(), binding.ivDialogResourceImage);
            // The show is reported when the dialog is created, with the same track data that a tap
            // reports.
            TrackUtil.get().report().uploadElementShow(binding.ivDialogResourceImage, trackData());
        }
        binding.ivDialogResourceClose.setOnClickListener(v -> dismiss());
        binding.ivDialogResourceImage.setOnClickListener(this::onImageClick);
    }

    private void onImageClick(View v) {
        if (resourceModel != null) {
            // The click is reported before the jump. dismiss follows whether or not a model
            // exists.
            TrackUtil.get().report().uploadElementClick(v, trackData());
            JumpUrlSpliceUtil.toJumpUrl(resourceModel.jumpUrl);
        }
        dismiss();
    }

    /**
     * Called only after a non-null check on resourceModel. The title fills both the button name
     * and the content.
     */
    private TrackViewData trackData() {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setAgentTraceInfo_(resourceModel.agentTraceInfo_);
        trackViewData.setButtonName(resourceModel.title);
        trackViewData.setContent(resourceModel.title);
        trackViewData.setJumpUrl(resourceModel.jumpUrl);
        return trackViewData;
    }

    /**
     * Has only setters; the enclosing dialog reads the private fields directly.
     */
    public static class ResourceModel {
        private String title;
        private String agentTraceInfo_;
        private String imageUrl;
        private String jumpUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAgentTraceInfo_(String agentTraceInfo_) {
            this.agentTraceInfo_ = agentTraceInfo_;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
