/*
 * Binds auction rule entries into a list where each row shows a title and either an image or a
 * text description, chosen per entry by its type. All rows share one layout and view type 0.
 * Because rows are recycled, every bind sets the visibility of both the image view and the text
 * view.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.model.RulesModel;

public class AuctionRulesAdapter extends BaseRAdapter<RulesModel> {

    public AuctionRulesAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.product_rules_item;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, RulesModel item, int position) {
        ImageView imageView = (ImageView) holder.$(R.id.image_view);
        TextView titleTv = (TextView) holder.$(R.id.title_tv);
        TextView descTv = (TextView) holder.$(R.id.desc_tv);
        // The title is made visible on each bind, whatever the layout's default.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(item.getTitle());
        // Type 1 is an image entry. Any other value, including 0, is shown as text.
        if (item.getType() == 1) {
            imageView.setVisibility(View.VISIBLE);
            descTv.setVisibility(View.GONE);
            // 原始尺寸
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), item.getImage())
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build(), imageView);
        } else {
            imageView.setVisibility(View.GONE);
            descTv.setVisibility(View.VISIBLE);
            descTv.setText(item.getText());
        }
    }

    @Override
    public int onSetItemViewType(RulesModel model, int position) {
        return 0;
    }
}
