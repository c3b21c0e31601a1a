/*
 * Binds ImageOrVideoModel items into image cells and sizes each cell by layout type: a fixed
 * 150x200 dp box for a single item, or full-width cells fixItemHeight tall otherwise.
 * setPreviewData receives the full list, which may be longer than the bound items. It splits that
 * list into video URLs and image URLs and records a per-position video flag. On a tap, those flags
 * map the cell to its index in a preview list made of all video URLs followed by all image URLs.
 * In the three-column layout, the last bound cell can also carry a total count label.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SudoKuAdapter extends BaseRAdapter<ImageOrVideoModel> {
    private static final String TAG = "ItemImageAdapter";

    public static final int LAYOUT_TYPE_SINGLE = 1;
    public static final int LAYOUT_TYPE_EVEN = 2;
    public static final int LAYOUT_TYPE_ODD = 3;

    private int layoutType;
    private float fixItemHeight;
    /**
     * Filled only by setPreviewData, and these three lists describe the full list rather than the
     * bound cells.
     */
    private ArrayList<String> videoArr;
    private ArrayList<String> imageArr;
    private ArrayList<Boolean> videoFlags = new ArrayList<>();

    public SudoKuAdapter(Context context) {
        super(context);
        videoArr = new ArrayList<>();
        imageArr = new ArrayList<>();
        // Default cell height is a third of the screen width minus 96 dp. On a 1080 px screen at
        // density 3, that is (1080 - 288) / 3 = 264 px.
        fixItemHeight = (UIUtil.getScreenWidth() - UIUtil.dp2px(96)) / 3;
    }

    public void setFixItemHeight(float fixItemHeight) {
        this.fixItemHeight = fixItemHeight;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.base_recycl_item_image;
    }

    /**
     * Items are kept in list order. A type of 1 goes to the video list and any other type to the
     * image list. The list must not be null, because the loop dereferences it.
     */
    public void setPreviewData(List<ImageOrVideoModel> list){
        if (videoArr == null) {
            videoArr = new ArrayList<>();
        }
        if (imageArr == null){
            imageArr = new ArrayList<>();
        }
        videoArr.clear();
        imageArr.clear();
        videoFlags.clear();
        for (ImageOrVideoModel data : list) {
            // 类型1为视频
            videoFlags.add(data.getType() == 1);
            if (data.getType() == 1){
                videoArr.add(data.getVideoUrl());
            }else{
                imageArr.add(data.getImage());
            }
        }
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ImageOrVideoModel data, int position) {
        RelativeLayout itemImageContentRL = (RelativeLayout) holder.$(R.id.item_image_content_rl);
        ImageView itemImageContentIV = (ImageView) holder.$(R.id.item_image_content_iv);
        ImageView itemImagePlayIconIV = (ImageView) holder.$(R.id.item_image_play_icon_iv);
        ImageCountView tvItemImageCount = (ImageCountView) holder.$(R.id.tv_item_image_count);

        String image = data.getImage();
        // The play icon depends on the item having a non-empty video URL, not on its type.
        ViewUtil.showHideView(itemImagePlayIconIV, !TextUtils.isEmpty(data.getVideoUrl()));
        itemImageContentRL.setOnClickListener(v -> previewMedia(position, v));

        // Any exception while sizing, loading or labelling is only printed, so the rest of that
        // cell's setup is skipped.
        try {
            ViewGroup.LayoutParams layoutParams = itemImageContentIV.getLayoutParams();
            // 单张时使用固定的竖图尺寸
            if (layoutType == LAYOUT_TYPE_SINGLE ) {
                layoutParams.height = UIUtil.dp2px(200);
                layoutParams.width = UIUtil.dp2px(150);
                itemImageContentIV.setLayoutParams(layoutParams);
                // The cast requires the adapter to be created with a FragmentActivity context. Any
                // other context throws here and is caught below.
                ImageLoader.show(ImageLoader.Builder.
                                withString((FragmentActivity) getContext(), image)
                                .roundedCorners(UIUtil.dp2px(2))
                                .placeholderAndError(R.drawable.base_icon_loading_vertical)
                                .centerCrop(true)
                                .build()
                        , itemImageContentIV);

            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = (int) fixItemHeight;
                itemImageContentIV.setLayoutParams(layoutParams);
                ImageLoader.show(ImageLoader.Builder.
                                withString((FragmentActivity) getContext(), image)
                                .roundedCorners(UIUtil.dp2px(2))
                                .placeholderAndError(R.drawable.base_icon_loading_square)
                                .centerCrop(true)
                                .build()
                        , itemImageContentIV);
            }

            // The label text counts images only, while its visibility below uses images plus
            // videos.
            tvItemImageCount.setCount("共"+imageArr.size()+"张");
            int total = 0;
            if (WwdzCommonUtils.isNotEmpty(imageArr)){
                total += imageArr.size();
            }
            if (WwdzCommonUtils.isNotEmpty(videoArr)){
                total += videoArr.size();
            }
            LogUtils.i("总数量:" + total);
            // For example, with 12 items in the three-column layout only 9 cells are bound, so the
            // label shows on position 8 alone.
            ViewUtil.showHideView(tvItemImageCount, layoutType == LAYOUT_TYPE_ODD && total > 9 && position == getItemCount() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void previewMedia(int position, View view) {
        LogUtils.d(TAG + "视频数组：" + videoArr);
        LogUtils.d(TAG + "图片数组：" + imageArr);

        ArrayList<String> urlImages = new ArrayList<>();
        if (videoArr != null && videoArr.size() > 0){
            urlImages.addAll(videoArr);
        }
        if (imageArr != null && imageArr.size() > 0){
            urlImages.addAll(imageArr);
        }
        // Positions beyond the recorded flags fall through unchanged as the preview index.
        int index = position;
        if (position < videoFlags.size()) {
            boolean isVideo = videoFlags.get(position);
            int before = 0;
            for (int i = 0; i < position; i++) {
                if (videoFlags.get(i) == isVideo) {
                    before++;
                }
            }
            // For example, with flags image, video, image, video, tapping position 2 counts one
            // earlier image. The index is 2 videos + 1 = 3, which is the second image in the list
            // v1, v2, i1, i2.
            index = isVideo ? before : videoArr.size() + before;
        }
        preview(index, urlImages);
    }

    @Override
    public int onSetItemViewType(ImageOrVideoModel item, int position) {
        // Every item uses the same view type, so onBindView always supplies one layout.
        return 0;
    }

    private void preview(int position, ArrayList<String> urlImages) {
        JumpUrlSpliceUtil.preview(position, urlImages);
    }
}
