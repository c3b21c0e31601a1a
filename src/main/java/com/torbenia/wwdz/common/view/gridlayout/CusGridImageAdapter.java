/*
 * Supplies the cells of a grid of image and video thumbnails: each getView call inflates a fresh
 * item view and binds one model from images to it, sizing the thumbnail by the layout type and
 * loading it with rounded corners and a placeholder. The displayed models (addData) and the
 * preview URL lists (setPreviewData) are filled separately, so the shown grid can be shorter than
 * the preview set. Tapping a cell rebuilds the full preview list and opens it at the tapped item's
 * index. Layout type, item height and preview data must be set before the grid asks for views.
 */
package com.torbenia.wwdz.common.view.gridlayout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CusGridImageAdapter extends XGridBaseAdapter {
    private static final String TAG = "ItemImageAdapter";

    private List<ImageOrVideoModel> images;
    private int singleImageW = 200;
    private int singleImageH = 150;
    //展示的布局的类型 单张 偶数 奇数
    private int layoutType;
    public static final int LAYOUT_TYPE_SINGLE = 1;
    public static final int LAYOUT_TYPE_EVEN = 2;
    public static final int LAYOUT_TYPE_ODD = 3;

    /**
     * Default cell height is the screen width less 96dp, split in three. The division is on ints,
     * so for example a 1080px width and a 288px margin give 264.
     */
    private float fixItemHeight = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96.0F)) / 3;
    private final Context context;

    private ArrayList<String> videoArr;
    private ArrayList<String> imageArr;

    public CusGridImageAdapter(Context context) {
        images = new ArrayList<>();
        videoArr = new ArrayList<>();
        imageArr = new ArrayList<>();
        this.context = context;
    }

    /**
     * The preview list always holds every video URL before every image URL, each group in the
     * order given to setPreviewData; position is mapped to the tapped item's index in that list.
     */
    private void openPreview(int position, View view) {
        LogUtils.d("ItemImageAdapter视频数组：" +videoArr);
        LogUtils.d("ItemImageAdapter图片数组：" +imageArr);
        ArrayList<String> data = new ArrayList<>();
        if (videoArr != null && videoArr.size() > 0) {
            data.addAll(videoArr);
        }
        if (imageArr != null && imageArr.size() > 0) {
            data.addAll(imageArr);
        }
        // Type 1 marks a video, the same test setPreviewData uses to sort URLs. Example: for items
        // image, video, image, video, a tap on position 2 counts one earlier image and then adds
        // the two videos, giving index 3, which is the second image URL.
        boolean tappedVideo = images.get(position).getType() == 1;
        int index = 0;
        for (int i = 0; i < position; i++) {
            if ((images.get(i).getType() == 1) == tappedVideo) {
                index++;
            }
        }
        if (!tappedVideo && videoArr != null) {
            index += videoArr.size();
        }
        preview(index, data);
    }

    private void preview(int position, ArrayList<String> images) {
        JumpUrlSpliceUtil.preview(position, images);
    }

    /**
     * Finds the cell's views by id, so the inflated layout must contain all four. Everything after
     * the play icon and click listener runs in a try block whose failures are reported under TAG
     * instead of thrown.
     */
    private void bingData(View parentview, int position) {
        RelativeLayout flItemImageContent = parentview.findViewById(R.id.item_image_content_rl);
        ImageView ivItemImageContent = parentview.findViewById(R.id.item_image_content_iv);
        ImageView ivItemImageState = parentview.findViewById(R.id.item_image_play_icon_iv);
        ImageCountView imageCountView = parentview.findViewById(R.id.tv_item_image_count);

        ImageOrVideoModel imageOrVideoModel = images.get(position);
        String img = imageOrVideoModel.getImage();
        boolean isVideo = !TextUtils.isEmpty(imageOrVideoModel.getVideoUrl());

        ViewUtil.showHideView(ivItemImageState, isVideo);

        // The lambda keeps this cell's position, which indexes images, not the preview list.
        flItemImageContent.setOnClickListener(v -> openPreview(position, v));

        try {
            ViewGroup.LayoutParams layoutParams = ivItemImageContent.getLayoutParams();
            // A single image fills the fixed-size grid chosen by the layout, while other layouts
            // fill the cell's width and take fixItemHeight as their height.
            if (layoutType == LAYOUT_TYPE_SINGLE) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) fixItemHeight;
            }
            ivItemImageContent.setLayoutParams(layoutParams);

            ImageLoader.show(ImageLoader.Builder.withString(context, img).roundedCorners(SizeUtils.dp2px(2.0F)).placeholderAndError(R.drawable.base_icon_loading_square).centerCrop(true).build(), ivItemImageContent);
            // The label counts only images, but the visibility check below adds videos too. The
            // label appears only on the last cell of an odd grid holding more than nine items in
            // total.
            imageCountView.setCount("共" + imageArr.size() + "张");
            int count = 0;
            if (WwdzCommonUtils.isNotEmpty(imageArr)) {
                count += imageArr.size();
            }
            if (WwdzCommonUtils.isNotEmpty(videoArr)) {
                count += videoArr.size();
            }
            ViewUtil.showHideView(imageCountView, layoutType == LAYOUT_TYPE_ODD && count > 9 && position == getCount() - 1);
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * Appends without notifying observers; the layout clears the adapter first and sets it on the
     * grid afterwards.
     */
    public void addData(List<ImageOrVideoModel> datas) {
        images.addAll(datas);
    }

    public void clear() {
        if (images != null)
            images.clear();
    }

    @Override
    public int getCount() {
        return images != null && images.size() > 0 ? images.size() : 0;
    }

    @Override
    public View getView(int position, ViewGroup parent) {
        // A new view is inflated for every call, and nothing is recycled.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_recycl_item_image, parent, false);
        bingData(view, position);
        return view;
    }

    public void setFixItemHeight(float height) {
        this.fixItemHeight = height;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    /**
     * Splits the full list into video URLs (type 1) and image URLs, keeping their order;
     * openPreview joins them with videos first. Earlier contents are discarded.
     */
    public void setPreviewData(List<ImageOrVideoModel> datalist) {
        if (videoArr == null) {
            videoArr = new ArrayList<>();
        }
        if (imageArr == null) {
            imageArr = new ArrayList<>();
        }
        videoArr.clear();
        imageArr.clear();
        for (ImageOrVideoModel model : datalist) {
            if (model.getType() == 1) {
                videoArr.add(model.getVideoUrl());
            } else {
                imageArr.add(model.getImage());
            }
        }
    }

    /**
     * A zero argument is ignored, so the default 200 by 150 stays.
     */
    public void setSingleImageW(int singleImageW) {
        if (singleImageW != 0) {
            this.singleImageW = singleImageW;
        }
    }

    public void setSingleImageH(int singleImageH) {
        if (singleImageH != 0) {
            this.singleImageH = singleImageH;
        }
    }
}
