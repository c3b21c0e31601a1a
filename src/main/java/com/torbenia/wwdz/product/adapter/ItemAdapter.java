/*
 * Drives a countdown-aware recommendation list that mixes auction items and fixed-price items.
 * onSetItemViewType picks a type from the item's goods type, and onBindView maps that type to a
 * layout. onConvertView fills the shared head view, then hands the type-specific part to an
 * auction or buy presenter. The two service fields are filled by the router's inject call in the
 * constructor and passed to the auction presenter.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.utils.timer.CountDownAdapter;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.contact.ItemAuctionPresent;
import com.torbenia.wwdz.product.contact.ItemBuyPresent;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.view.ItemPublicHeadView;

/**
 * 购买适配器
 */
public class ItemAdapter extends CountDownAdapter<RecommendModel> {

    /**
     * 拍售
     */
    public static final int VIEW_TYPE_AUCTION = 10;
    /**
     * 一口价
     */
    public static final int VIEW_TYPE_BUY = 20;

    /**
     * Used when a model has no itemVO. It maps to the base default layout, and onConvertView calls
     * no presenter for it.
     */
    public static final int VIEW_TYPE_DEFAULT = -1;

    /**
     * Set by RouterUtil inject in the constructor, not at declaration.
     */
    @Autowired
    public SocialBusinessService socialBusinessService;

    @Autowired
    public AccountService accountService;

    public ItemAdapter(Context context) {
        super(context);
        // Injection runs in the constructor, so both services are set before any row binds.
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int viewType) {
        if (viewType == VIEW_TYPE_AUCTION) {
            return R.layout.product_recommend_recycl_item_auction;
        } else if (viewType == VIEW_TYPE_BUY) {
            return R.layout.product_recommend_recycl_item_buy;
        }
        return R.layout.base_recycl_item_default;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, RecommendModel recommendModel, int position,
            CountDownHandler countDownHandler) {
        ItemPublicHeadView view = holder.$(R.id.view_head);
        // The lookup is null-checked, so a layout without view_head still binds without failing.
        if (view != null) {
            view.setData(recommendModel);
        }
        if (holder.getItemViewType() == VIEW_TYPE_AUCTION) {
            // A new auction presenter is created on each bind and receives the countdown handler
            // and both services. Buy rows use a static call that gets neither.
            new ItemAuctionPresent().display(holder, recommendModel, position, countDownHandler, socialBusinessService,
                    accountService);
        } else if (holder.getItemViewType() == VIEW_TYPE_BUY) {
            ItemBuyPresent.display(holder, recommendModel, position);
        }
    }

    @Override
    public int onSetItemViewType(RecommendModel recommendModel, int position) {
        // Both auction goods types map to VIEW_TYPE_AUCTION. Any other type code with an itemVO,
        // including an unrecognized one, falls to VIEW_TYPE_BUY.
        if (recommendModel.getItemVO() != null) {
            int type = recommendModel.getItemVO().getType();
            if (type == GoodsType.AUCTION_GOODS.getGoodsType()
                    || type == GoodsType.AUCTION_NEW_GOODS.getGoodsType()) {
                return VIEW_TYPE_AUCTION;
            }
            return VIEW_TYPE_BUY;
        }
        return VIEW_TYPE_DEFAULT;
    }
}
