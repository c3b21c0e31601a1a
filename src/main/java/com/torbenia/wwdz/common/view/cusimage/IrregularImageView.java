/*
 * A header of up to three images for an item. A single image fills the width; two or more images
 * are shown as one large square on the left with two smaller squares stacked on the right.
 * setImageData picks the layout from the list size and loads the images. It also toggles a count
 * badge, a sort-value badge and a play icon for video. Item and user ids set from outside are
 * passed by toDetail as bundle extras to the detail route.
 */
package com.torbenia.wwdz.common.view.cusimage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseViewIrregularImagesBinding;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;
import com.torbenia.wwdz.common.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 特殊样式
 */
public class IrregularImageView extends RelativeLayout {

    /**
     * Prefix for the size log in setImageWHType.
     */
    private static final String TAG = "AuctionSpecialImageView：";
    private ImageView ivCusImage1;
    private ImageView ivCusImage2;
    private ImageView ivCusImage3;
    private ImageView iconPlay;

    // 图片数量角标
    private ImageCountView imageCountView;
    // 排序值
    private ImageCountView sortValueView;

    private FrameLayout flIconPlay;

    /**
     * Not used in layout; toDetail sends both values, even when still null.
     */
    private String itemId;
    private String userId;


    public IrregularImageView(@NonNull Context context) {
        // The constructors chain down to the three-argument one, so initView runs once whichever
        // is called.
        this(context, null);
    }


    private void initView() {
        BaseViewIrregularImagesBinding binding = BaseViewIrregularImagesBinding.inflate(LayoutInflater.from(getContext()), this, true);
        ivCusImage1 = binding.ivCusImage1;
        ivCusImage2 = binding.ivCusImage2;
        ivCusImage3 = binding.ivCusImage3;
        iconPlay = binding.ivIconPlay;
        imageCountView = binding.viewCount;
        sortValueView = binding.viewSortValue;
        flIconPlay = binding.flIconPlay;
    }


    /**
     * Loads the image string at the given index into the view, center-cropped with 4 dp corners
     * and a loading placeholder; the index must be inside the list.
     */
    private void loadImage(ImageView iv, int index, List<ImageOrVideoModel> images) {
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), images.get(index).getImage()).
                centerCrop(true).placeholderAndError(R.drawable.base_icon_loading_square).roundedCorners(UIUtil.dp2px(4)).build(), iv);
    }

    // 放大预览图片
    private void previewImage(int index, List<ImageOrVideoModel> lists) {
        // Each entry prefers the video URL and uses the image otherwise, so the preview keeps one
        // entry per model in list order and index still points at the same item.
        ArrayList<String> data = new ArrayList<>();
        for (ImageOrVideoModel imageModel : lists) {
            if (!TextUtils.isEmpty(imageModel.getVideoUrl())) {
                data.add(imageModel.getVideoUrl());
            } else {
                data.add(imageModel.getImage());
            }
        }
        JumpUrlSpliceUtil.preview(index, data);
    }

    /**
     * Type 1 is the single-image layout and any other value is the three-image layout. Sizes come
     * from screen width, so this view assumes it spans the screen.
     */
    private void setImageWHType(int type) {
        LayoutParams lp;

        if (type == 1) {
            float leftWidth = WwdzScreenUtils.getScreenWidth(getContext());
            // 右侧图片gone
            ivCusImage2.setVisibility(GONE);
            ivCusImage3.setVisibility(GONE);

            // Width is the screen minus 28 dp, matching the 14 dp margins on each side, and height
            // is 0.6599424 of the full screen width. On a 1080 px screen at density 3 this gives
            // 996 by 712 px.
            lp = new LayoutParams((int) leftWidth - WwdzScreenUtils.dp2px(getContext(), 28),
                    (int) (leftWidth * 0.6599424f));
            lp.setMargins(UIUtil.dp2px(14), 0, UIUtil.dp2px(14), 0);
            lp.addRule(ALIGN_PARENT_LEFT);
            ivCusImage1.setLayoutParams(lp);
        } else {
            ivCusImage2.setVisibility(VISIBLE);
            ivCusImage3.setVisibility(VISIBLE);

            // Example at 1080 px and density 3: leftWidth 1080 - 102 = 978, leftHeight 652, and
            // rightWidth 326 minus about 7.5, about 318. That gives two stacked right squares plus
            // the 5 dp gap, about 651 px, close to the left square's 652.
            float leftWidth = WwdzScreenUtils.getScreenWidth(getContext()) - WwdzScreenUtils.dp2px(getContext(), 34);
            float leftHeight = leftWidth / 3 * 2;
            float rightWidth = leftHeight / 2 - UIUtil.dp2px(2.5f);
            LogUtils.e(TAG + "左侧图片宽高" + leftWidth + "；" + leftHeight + "右侧图片宽高；" + rightWidth);
            // 左侧图片设置宽高
            lp = new LayoutParams((int) leftHeight, (int) leftHeight);

            lp.setMargins(UIUtil.dp2px(0), 0, UIUtil.dp2px(6), 0);
            lp.addRule(ALIGN_PARENT_LEFT);
            ivCusImage1.setLayoutParams(lp);

            //  右侧图片设置宽高
            lp = new LayoutParams((int) rightWidth, (int) rightWidth);
            lp.setMargins(0, 0, UIUtil.dp2px(0), 0);
            // RIGHT_OF and BELOW use view ids, so these rules need ids on the inflated image
            // views.
            lp.addRule(RIGHT_OF, ivCusImage1.getId());
            ivCusImage2.setLayoutParams(lp);

            //  右侧图片设置宽高
            lp = new LayoutParams((int) rightWidth, (int) rightWidth);
            lp.setMargins(0, UIUtil.dp2px(5), UIUtil.dp2px(0), 0);
            lp.addRule(RIGHT_OF, ivCusImage1.getId());
            lp.addRule(BELOW, ivCusImage2.getId());
            ivCusImage3.setLayoutParams(lp);

        }
    }


    public ImageView getGifImage() {
        return ivCusImage1;
    }

    public ImageView getPlayIcon() {
        return iconPlay;
    }

    /**
     * A null or empty list changes nothing, so the views keep whatever the previous call showed.
     */
    public void setImageData(List<ImageOrVideoModel> imageDatas, String sortValue) {
        // 图片数据
        if (imageDatas != null && imageDatas.size() > 0) {

            // Only a list of exactly one uses the full-width layout; two or more use the
            // three-square layout.
            setImageWHType(imageDatas.size() == 1 ? 1 : 0);

            // 图片角标
            ViewUtil.showHideView(imageCountView, imageDatas.size() > 3);
            imageCountView.setCount("共" + imageDatas.size());
            // 排序值
            if (TextUtils.isEmpty(sortValue)) {
                ViewUtil.showHideView(sortValueView, false);
            } else {
                ViewUtil.showHideView(sortValueView, true);
                sortValueView.setCount("排序值:" + sortValue);
            }

            // 视频
            ViewUtil.showHideView(flIconPlay,!TextUtils.isEmpty(imageDatas.get(0).getVideoUrl()));
            if (imageDatas.size() == 1) {
                loadImage(ivCusImage1, 0, imageDatas);
            } else if (imageDatas.size() == 2) {
                loadImage(ivCusImage1, 0, imageDatas);
                loadImage(ivCusImage2, 1, imageDatas);
                // With two images, the third slot gets a default drawable so the slot is not left
                // blank or showing an image from an earlier bind.
                ivCusImage3.setImageResource(R.drawable.base_icon_auction_default);
            } else {
                // Three or more: only the first three are loaded, and the count badge shows the
                // total.
                loadImage(ivCusImage1, 0, imageDatas);
                loadImage(ivCusImage2, 1, imageDatas);
                loadImage(ivCusImage3, 2, imageDatas);
            }
        }
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Routes to the detail screen with the stored userId and itemId as string extras.
     */
    public void toDetail() {
        Bundle bundle = new Bundle();
        bundle.putString("userId",userId);
        bundle.putString("itemId",itemId);
        RouterUtil.get().navigation("/product/activity/auctionDetail",bundle);
    }

    public IrregularImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IrregularImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
