/*
 * Shows the header of a recommended item: the shop logo and name, an expandable description, and a
 * grid of media tiles. setData builds the description text and one media list, with the video
 * cover first and then the detail images, and passes that list to setImagesData. setImagesData
 * picks the RecyclerView width, layout manager and adapter layout type from the item count. The
 * shop id and name stored by setData are read later, when the logo is tapped, to route to the shop
 * home page.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.common.view.cusimage.SudoKuAdapter;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.databinding.ProductViewItemPublicHeadBinding;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.ShopVO;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemPublicHeadView extends RelativeLayout {

    /**
     * Written only when setData gets a non-empty shop, so a model without a shop keeps the
     * previous id; openShopHome navigates only when this is non-empty.
     */
    private String shopId;
    private String shopName;
    /**
     * Assigned in initView during construction, so it is non-null for every public call.
     */
    public ProductViewItemPublicHeadBinding binding;

    public ItemPublicHeadView(Context context) {
        this(context, null);
    }

    public ItemPublicHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPublicHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // RelativeLayout.
        binding = ProductViewItemPublicHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivHead.setOnClickListener(this::openShopHome);
    }

    /**
     * Chooses one of three layouts by count: 1 item wraps its content in a single list, 2 or 4
     * items use a two-column grid, and every other count uses a three-column grid. A null or empty
     * list returns at once and touches nothing.
     */
    private void setImagesData(List<ImageOrVideoModel> imageOrVideoModels) {
        if (!WwdzCommonUtils.isEmpty(imageOrVideoModels)) {
            SudoKuAdapter imageAdapter = new SudoKuAdapter(getContext());
            List<ImageOrVideoModel> imageModels;
            if (imageOrVideoModels.size() == 1) {
                // The cast holds only while rvImage sits inside a LinearLayout; any other parent
                // makes it throw ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImage.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.rvImage.setLayoutParams(layoutParams);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                binding.rvImage.setLayoutManager(linearLayoutManager);
                imageAdapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_SINGLE);
                imageModels = imageOrVideoModels;
            } else if (imageOrVideoModels.size() == 2 || imageOrVideoModels.size() == 4) {
                // The width fits two columns. For example, if ScreenUtils.getScreenWidth() is 1080, SizeUtils.dp2px(96.0F) is 288
                // and SizeUtils.dp2px(16.0F) is 48, then (1080 - 288) / 3 * 2 = 528, plus 48 gives 576.
                float dp16 = SizeUtils.dp2px(16.0F);
                float parentWidth = dp16 + (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(96.0F)) / 3 * 2;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImage.getLayoutParams();
                // The values are ints, so the division truncates before doubling: a 1081-pixel
                // screen gives (1081 - 288) / 3 = 264, then 528, then 576 after adding 48.
                layoutParams.width = (int) parentWidth;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.rvImage.setLayoutParams(layoutParams);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                binding.rvImage.setLayoutManager(gridLayoutManager);
                imageAdapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_EVEN);
                imageModels = imageOrVideoModels;
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rvImage.getLayoutParams();
                // Three columns span the screen minus 68dp, for example 1080 - 204 = 876 pixels
                // when 1dp equals 3 pixels.
                layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(68.0F);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.rvImage.setLayoutParams(layoutParams);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                binding.rvImage.setLayoutManager(gridLayoutManager);
                imageAdapter.setLayoutType(SudoKuAdapter.LAYOUT_TYPE_ODD);
                // The grid shows at most nine tiles. With 12 items, subList(0, 9) keeps the first
                // nine, and a video, being added first, stays among them.
                if (imageOrVideoModels.size() > 9) {
                    imageModels = imageOrVideoModels.subList(0, 9);
                } else {
                    imageModels = imageOrVideoModels;
                }
            }
            imageAdapter.cleanData();
            imageAdapter.addData(imageModels);
            // Preview data is the full uncut list, not just the nine tiles shown.
            imageAdapter.setPreviewData(imageOrVideoModels);
            binding.rvImage.setAdapter(imageAdapter);
        }
    }

    public void setData(RecommendModel model) {

        if (!WwdzCommonUtils.isEmpty(model.getItemVO())) {
            ItemVO itemVO = model.getItemVO();
            int type = itemVO.getType();
            // The title is bracketed only for the two auction goods types, and only when it is
            // non-empty; otherwise the prefix is empty and the content is the description alone.
            String title = (type == GoodsType.AUCTION_GOODS.getGoodsType()
                    || type == GoodsType.AUCTION_NEW_GOODS.getGoodsType()) && !TextUtils.isEmpty(itemVO.getTitle()) ? "【" + itemVO.getTitle() + "】" : "";
            String description = itemVO.getDescription();
            // Expansion state is read from and written back to the ItemVO, so the model holds the
            // state and it is restored when the same item is bound again.
            binding.ivContent.setContent(title + description, itemVO.isExpanded());
            binding.ivContent.setOnStateCallback(e -> {
                itemVO.setExpanded(e);
            });
            List<ImageOrVideoModel> imageOrVideoModels = new ArrayList<>();
            if (!TextUtils.isEmpty(itemVO.getVideo())) {
                ImageOrVideoModel videoModel = new ImageOrVideoModel();
                // The cover is the video URL with a frame-offset suffix appended. Type 1 marks the
                // entry as a video and type 0 marks it as an image.
                videoModel.setImage(itemVO.getVideo() + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1);
                videoModel.setVideoUrl(itemVO.getVideo());
                videoModel.setType(1);
                imageOrVideoModels.add(videoModel);
            }
            if (!WwdzCommonUtils.isEmpty(itemVO.getDetailImages())) {
                for (String img : itemVO.getDetailImages()) {
                    ImageOrVideoModel modek = new ImageOrVideoModel();
                    modek.setImage(img);
                    modek.setType(0);
                    imageOrVideoModels.add(modek);
                }
            }
            setImagesData(imageOrVideoModels);
        }

        if (!WwdzCommonUtils.isEmpty(model.getShopVO())) {
            ShopVO shopVO = model.getShopVO();
            shopId = shopVO.getShopId();
            shopName = shopVO.getName();
            // The logo is center-cropped with 2dp rounded corners.
            ImageLoader.show(ImageLoader.Builder.withString(binding.ivHead.getContext(), shopVO.getLogo())
                    .roundedCorners(SizeUtils.dp2px(2.0F)).centerCrop(true)
                    .build(), binding.ivHead);
            binding.tvTitle.setText(shopVO.getName());
        }
    }

    private void openShopHome(View view) {
        if (!TextUtils.isEmpty(shopId)) {
            Bundle bundle = new Bundle();
            bundle.putString("shopId", shopId);
            bundle.putString("shopName", shopName);
            bundle.putString("source", "ItemPublicHeadView");
            RouterUtil.get().navigation("/product/activity/shopHome", bundle);
        }
        // The tracking name is bound on every tap, including taps where no navigation happens
        // because shopId is empty.
        TrackUtil.get().bindButtonName(binding.ivHead, "点击头像跳转个人主页");

    }
}
