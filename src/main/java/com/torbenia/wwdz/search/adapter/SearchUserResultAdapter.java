/*
 * Renders search-user results in one list with three row kinds: a total-count header, an
 * empty-result message and a user card. Each model carries its own view type. onSetItemViewType
 * reports that type, onBindView maps it to a layout, and onConvertView fills the layout by
 * branching on the same value, so the three branches must stay matched. A user card shows a round
 * avatar, an optional certification icon and description, and up to three positive counters with
 * dividers between them. Tapping the card opens the user's personal page.
 */
package com.torbenia.wwdz.search.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.CertificationIconView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.search.R;
import com.torbenia.wwdz.search.model.SearchUserCertificationVO;
import com.torbenia.wwdz.search.model.SearchUserResultModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class SearchUserResultAdapter extends BaseRAdapter<SearchUserResultModel> {
    public SearchUserResultAdapter(Context context) {
        super(context);
    }

    /**
     * Any type other than the two named constants falls through to the user card layout, so an
     * unknown type still gets a card.
     */
    @Override
    public int onBindView(int viewType) {
        // -1: total count header, 1: empty result
        if (viewType == SearchUserResultModel.USER_TOTAL) {
            return R.layout.search_item_holder_user_count;
        }else if (viewType == SearchUserResultModel.USER_EMPTY){
            return R.layout.search_item_holder_empty;
        }else{
            return R.layout.search_item_holder_user;
        }
    }

    @Override
    public int onSetItemViewType(SearchUserResultModel searchUserResultModel, int position) {
        return searchUserResultModel.getViewType();
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, SearchUserResultModel model, int position) {
        // Branches on the holder's type, which equals model.getViewType() because
        // onSetItemViewType returns exactly that value.
        int itemViewType = viewHolder.getItemViewType();
        if (itemViewType == SearchUserResultModel.USER_TOTAL) {
            TextView tvTitle = viewHolder.$(R.id.tv_item_user_total);
            tvTitle.setText("共搜到我关注的：" + model.getTotal() + "人");
        }else if (itemViewType == SearchUserResultModel.USER_EMPTY){
            TextView tvTitle =viewHolder.$(R.id.tv_item_empty_title);
            TextView tvSubTitle = viewHolder.$(R.id.tv_item_empty_subtitle);
            tvTitle.setText(model.getEmptyTitle());
            tvSubTitle.setText(model.getEmptySubTitle());
        }else {
            ImageView ivHead = viewHolder.$(R.id.iv_item_user_head);
            TextView tvName = viewHolder.$(R.id.tv_item_name);
            CertificationIconView ivTag = viewHolder.$(R.id.iv_item_tag);
            TextView tvDesc = viewHolder.$(R.id.tv_item_desc);
            TextView tvAuctionNum = viewHolder.$(R.id.tv_item_auction_num);
            TextView tvSaleNum = viewHolder.$(R.id.tv_item_sale_num);
            TextView tvPostNum = viewHolder.$(R.id.tv_item_post_num);
            LinearLayout llNum = viewHolder.$(R.id.ll_item_num);
            View line1 = viewHolder.$(R.id.tv_item_line1);
            View line2 = viewHolder.$(R.id.tv_item_line2);
            ImageLoader.show(ImageLoader.Builder.withString(getContext(), model.getAvater()).centerCrop(true).circle(true).build(), ivHead);
            tvName.setText(model.getNickName());
            // 显示认证icon
            if (model.getCertification() != null) {
                SearchUserCertificationVO certificationsBean = model.getCertification();
                ivTag.setVisibility(View.VISIBLE);
                ivTag.setCertificationIcon(certificationsBean.getIcon(), "", 14);
            } else {
                ivTag.setVisibility(View.GONE);
            }
            // An empty description hides the view instead of leaving a blank line in the card.
            boolean descShow = !TextUtils.isEmpty(model.getDesc());
            ViewUtil.showHideView(tvDesc, descShow);
            tvDesc.setText(model.getDesc());

            // A counter shows only when its string is non-empty and parses to more than zero, so
            // "0" and "" both hide it; the text is still set on hidden views.
            boolean showAuction = !TextUtils.isEmpty(model.getAuctionItemNum()) && WwdzCommonUtils.stringToInt(model.getAuctionItemNum())>0;
            boolean showSale = !TextUtils.isEmpty(model.getFixedPriceContentNum()) && WwdzCommonUtils.stringToInt(model.getFixedPriceContentNum())>0;
            boolean showPost = !TextUtils.isEmpty(model.getContentNum()) && WwdzCommonUtils.stringToInt(model.getContentNum())>0;

            ViewUtil.showHideView(tvAuctionNum, showAuction);
            tvAuctionNum.setText("拍卖:" + model.getAuctionItemNum());

            ViewUtil.showHideView(tvSaleNum, showSale);
            tvSaleNum.setText("一口价:" + model.getFixedPriceContentNum());

            ViewUtil.showHideView(tvPostNum, showPost);
            tvPostNum.setText("帖子:" + model.getContentNum());

            // line1 shows when auction is visible next to sale or post, and line2 when sale and
            // post are both visible: auction plus post gives line1 only, sale plus post gives
            // line2 only, all three give both, and auction alone gives neither.
            ViewUtil.showHideView(line1,(showAuction&&showSale)||(showAuction&&showPost));
            ViewUtil.showHideView(line2,showSale&&showPost);

            // With no counter visible the whole counter row is removed, so it takes no space.
            if (!showAuction&&!showSale&&!showPost){
                llNum.setVisibility(View.GONE);
            }else{
                llNum.setVisibility(View.VISIBLE);
            }

            // The listener is replaced on every bind, so a recycled holder always opens the user
            // of the model it now shows.
            viewHolder.itemView.setOnClickListener(view -> {
                //跳转个人中心主页
                Bundle bundle = new Bundle();
                bundle.putString("userId",model.getUserId());
                RouterUtil.get().navigation("/personal/activity/personalityIndex", bundle);
            });
        }
    }
}
