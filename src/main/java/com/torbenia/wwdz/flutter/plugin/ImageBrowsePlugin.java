/*
 * Opens an image preview from a Flutter call: the arguments arrive as an ImageBrowseBean with a
 * list of image URLs and a start index, and both are passed to JumpUrlSpliceUtil.preview.
 */
package com.torbenia.wwdz.flutter.plugin;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.hybridflutter.container.plugin.FlutterPlugin;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import io.flutter.plugin.common.MethodChannel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageBrowsePlugin extends FlutterPlugin<ImageBrowsePlugin.ImageBrowseBean> {
    @Override
    public void onMethodCall(@NonNull ImageBrowseBean imageBrowseBean, @NonNull MethodChannel.Result result) {
        // Nothing is previewed unless WwdzCommonUtils.isNotEmpty accepts the bean.
        if(WwdzCommonUtils.isNotEmpty(imageBrowseBean)){
            // The list is cast to ArrayList, so at run time it must be one. The index is a
            // primitive int, so it stays 0 when the key is absent.
            JumpUrlSpliceUtil.preview(imageBrowseBean.getInitialPageIndex(), (ArrayList<String>) imageBrowseBean.getImageUrls());
        }
    }

    @Override
    public String getMehodName() {
        return "previewImages";
    }

    public static class ImageBrowseBean implements Serializable {
        @SerializedName("imageUrls")
        private List<String> imageUrls;//图片链接

        @SerializedName("initialPageIndex")
        private int initialPageIndex;//启动图片索引


        public ImageBrowseBean() {

        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public int getInitialPageIndex() {
            return initialPageIndex;
        }
    }
}
