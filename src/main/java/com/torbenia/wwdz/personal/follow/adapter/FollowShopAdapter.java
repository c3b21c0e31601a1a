/*
 * Binds one followed shop per row: a circular logo, the name, a count line built from a string
 * template and, when the shop has items, a nested three-column grid of them. A tap on a grid item
 * and a tap on the count button both end in goShopHome. It packs the shop id, the name, the tapped
 * item id and a fixed source tag into a Bundle and navigates to the shop home route. The count
 * button passes an empty item id.
 */
package com.torbenia.wwdz.personal.follow.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.personal.R;
import com.torbenia.wwdz.personal.follow.model.FollowShopModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class FollowShopAdapter extends BaseRAdapter<FollowShopModel> {

    public FollowShopAdapter(Context context) {
        super(context);
    }

    /**
     * 作品 item 点击
     */
    private void onShopItemSelected(FollowShopModel model, String excudeItemId) {
        goShopHome(model.getShopId(), model.getName(), excudeItemId);
    }

    /**
     * 店铺在逛 点击
     */
    private void onShopCountClick(FollowShopModel model, View vItem) {
        goShopHome(model.getShopId(), model.getName(), "");
    }

    /**
     * The excudeItemId extra holds the tapped item's id; from the count button it is the empty
     * string, never null.
     */
    private void goShopHome(String shopId, String shopName, String excudeItemId) {
        Bundle bundle = new Bundle();
        bundle.putString("shopId", shopId);
        bundle.putString("shopName", shopName);
        bundle.putString("excudeItemId", excudeItemId);
        bundle.putString("source", "tabFollow");
        RouterUtil.get().navigation("/product/activity/shopHome", bundle);

    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.personal_follow_recycl_item;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, FollowShopModel item, int position) {
        ImageView ivHead = holder.$(R.id.tab_follow_item_head);
        TextView tvName = holder.$(R.id.tab_follow_item_name_tv);
        TextView tvCount = holder.$(R.id.tab_follow_item_count_tv);
        TextView tvGoShow = holder.$(R.id.iv_go_show);
        View vLine1 = holder.$(R.id.v_line1);
        View vLine2 = holder.$(R.id.v_line2);
        RecyclerView rvItems = holder.$(R.id.rv_item);

        ImageLoader.show(
                ImageLoader.Builder.withString(getContext(), item.getLogo())
                        .placeholderAndError(R.drawable.base_icon_loading_circle)
                        .circle(true)
                        .build(),
                ivHead
        );
        String strCount = getContext().getResources().getString(R.string.personal_tab_follow_count);
        // The template's literal placeholders are swapped for the model's counts. 'curCount' has
        // to be replaced before 'count'. Replacing 'count' first would also hit the tail of
        // 'curCount' and leave 'cur' in front of the total.
        strCount = strCount.replace("curCount", item.getCurrentCount()).replace("count", item.getShopItemCount());
        tvName.setText(item.getName());
        tvCount.setText(Html.fromHtml(strCount));

        ViewUtil.showHideView(vLine1, WwdzCommonUtils.isEmpty(item.getItemVOs()));

        // With three shops, position 2 equals size minus one, so the last row hides this line even
        // when it has items; vLine1 above shows only for a null or empty item list.
        ViewUtil.showHideView(vLine2, position != getDataList().size() - 1 && WwdzCommonUtils.isNotEmpty(item.getItemVOs()));

        ViewUtil.showHideView(rvItems, WwdzCommonUtils.isNotEmpty(item.getItemVOs()));

        if (WwdzCommonUtils.isNotEmpty(item.getItemVOs())) {
            // A fresh inner adapter and grid manager are built on every bind, so a recycled row
            // never keeps the previous shop's items; cleanData before addData starts the fill
            // empty.
            FollowShopItemAdapter followShopItemAdapter = new FollowShopItemAdapter(getContext());
            rvItems.setLayoutManager(new GridLayoutManager(getContext(), 3));
            rvItems.setAdapter(followShopItemAdapter);
            followShopItemAdapter.cleanData();
            followShopItemAdapter.addData(item.getItemVOs());
            followShopItemAdapter.setOnFollowShopItemClick((excudeItemId) -> {
                onShopItemSelected(item, excudeItemId);
            });
        }

        tvGoShow.setOnClickListener((vItem) -> {
            onShopCountClick(item, vItem);
        });
    }

    @Override
    public int onSetItemViewType(FollowShopModel item, int position) {
        return 0;
    }
}
