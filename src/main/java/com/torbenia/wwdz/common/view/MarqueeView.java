/*
 * A vertical text banner, built on the Banner library, that changes lines every 3000 ms. Each line
 * shows a round avatar and a sentence made from the user name, a sold phrase, the item name and
 * the price. setBannerData builds a new TopLineAdapter each call, and the MarqueeType passed in
 * chooses the phrase. Each row comes from the base_auction_item_banner layout, whose two views
 * TopLineHolder looks up once.
 */
package com.torbenia.wwdz.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.helper.MarqueeHelper;
import com.torbenia.wwdz.image.ImageLoader;

import java.util.List;

public class MarqueeView extends Banner {
    public MarqueeView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setBackgroundResource(R.drawable.base_banner_bg);
        setOrientation(VERTICAL);
        // The delay between lines, passed to Banner's setLoopTime.
        setLoopTime(3000);
    }

    public void setBannerData(MarqueeHelper.MarqueeType type,
                              List<MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO> modules) {
        // Each call replaces the adapter, so a new type or list takes effect only through another
        // call.
        TopLineAdapter adapter = new TopLineAdapter(type, modules);
        setAdapter(adapter);
    }

    public static class TopLineAdapter extends BannerAdapter<MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO, TopLineAdapter.TopLineHolder> {
        private final MarqueeHelper.MarqueeType type;

        public TopLineAdapter(MarqueeHelper.MarqueeType type,
                              List<MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO> mDatas) {
            super(mDatas);
            this.type = type;
        }

        /**
         * Returns the list held by BannerAdapter's mDatas.
         */
        public List<MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO> getData() {
            return mDatas;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindView(TopLineHolder holder, MarqueeHelper.MarqueeModel.HorseRaceLampInnerVOListDTO data, int position, int size) {
            // Missing parts default to empty. With no order info, a user "A" gives "A 卖出 ¥". With
            // no user, the avatar is not loaded and the holder keeps whatever image it had.
            String name = "";
            String price = "";
            String itemName = "";
            if (data.getBaseUserVO() != null) {
                name = data.getBaseUserVO().getUserName();
                ImageLoader.show(ImageLoader.Builder.withString(holder.head.getContext(),
                        data.getBaseUserVO().getHeadImage())
                        .circle(true)
                        .centerCrop(true)
                        .build(), holder.head);
            }
            if (data.getOrderHorseVO() != null) {
                itemName = data.getOrderHorseVO().getItemName();
                price = data.getOrderHorseVO().getOrderMoneyY();
            }
            // For example, name "A", type AUCTION, item "B" and price "10" give "A 刚刚卖出B ¥10". Any
            // other type uses " 卖出".
            String text = name + (type == MarqueeHelper.MarqueeType.AUCTION ? " 刚刚卖出" : " 卖出") + itemName + " ¥" + price;
            holder.name.setText(text);
        }


        @Override
        public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each row is inflated into parent through BannerUtils.getView.
            return new TopLineHolder(BannerUtils.getView(parent, R.layout.base_auction_item_banner));
        }


        public static class TopLineHolder extends RecyclerView.ViewHolder {
            public TextView name;
            public ImageView head;

            public TopLineHolder(@NonNull View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.tv_item_banner_name);
                head = itemView.findViewById(R.id.iv_item_banner_head);
            }
        }
    }


    public MarqueeView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MarqueeView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
