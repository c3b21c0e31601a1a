/*
 * Shows shelf items as square image cells with a title and a minimum wholesale price. Each bind
 * resizes the image view to a square sized from the current screen width before loading the image,
 * so every cell takes half of the width that is left after the fixed margin.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.CloudItemModel;

import com.blankj.utilcode.util.SizeUtils;

/**
 * @Description: 云货架
 */
public class CloudItemAdapter extends BaseRAdapter<CloudItemModel> {

    public CloudItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_item_cloud_item;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, CloudItemModel cloudItemModel, int position) {
        ImageView ivCloudImage = holder.$(R.id.iv_cloud_image);
        TextView tvCloudTitle = holder.$(R.id.tv_cloud_title);
        TextView tvWholeSale = holder.$(R.id.tv_cloud_whole_sale);

        ViewGroup.LayoutParams ivCloudParams = ivCloudImage.getLayoutParams();
        // Each cell is a square whose side is half of the screen width minus SizeUtils.dp2px(37.0F). With a
        // width of 1080 and a subtracted value of 110, each side is 485 after integer division.
        ivCloudParams.height = (ScreenUtils.getScreenWidth(getContext()) - SizeUtils.dp2px(37.0F)) / 2;
        // The width is copied from the height so the cell stays square.
        ivCloudParams.width = ivCloudParams.height;
        // The params are set back on the view so it picks up the new size.
        ivCloudImage.setLayoutParams(ivCloudParams);

        // The image loads after sizing and is center-cropped, so it fills the square without
        // stretching.
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), cloudItemModel.getImage())
                .centerCrop(true)
                .build(), ivCloudImage);

        tvCloudTitle.setText(cloudItemModel.getTitle());

        // The price string is shown exactly as the model returns it, with no formatting here.
        tvWholeSale.setText(cloudItemModel.getWholeSaleMinPrice());
    }

    @Override
    public int onSetItemViewType(CloudItemModel cloudItemModel, int position) {
        return 0;
    }
}
