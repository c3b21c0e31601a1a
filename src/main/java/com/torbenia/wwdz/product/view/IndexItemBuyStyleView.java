/*
 * Bottom bar for a fixed-price item: the sale price, an optional coupon discount, a share link and
 * one main button. setData caches the item and shop, then styles the main button by whether the
 * item belongs to the user. Own items get a share label and other items a buy-now label. On click,
 * own items open the share dialog through SocialBusinessService; others, after an AccountService
 * login check, go to the item detail route. initView injects both services through RouterUtil
 * before inflation, so they are in place before any handler runs.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.SocialBusinessService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewIndexItemBuyStyleBinding;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.product.model.ShopVO;
import com.torbenia.wwdz.product.util.GoRouteUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class IndexItemBuyStyleView extends ConstraintLayout {

    private ProductRecommendViewIndexItemBuyStyleBinding binding;
    /**
     * Cached by setData and read by the click handlers, which are attached only after an item is
     * cached.
     */
    private ItemVO itemVO;
    private ShopVO shopVO;

    /**
     * Filled by the generated ARouter injector that initView triggers; the generated class assigns
     * these fields directly, so they must stay public.
     */
    @Autowired
    public SocialBusinessService socialBusinessService;
    @Autowired
    public AccountService accountService;

    public IndexItemBuyStyleView(@NonNull Context context) {
        this(context, null);
    }

    public IndexItemBuyStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexItemBuyStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Injection runs first, so the service fields are set before any listener can fire.
        RouterUtil.get().inject(this);
        binding = ProductRecommendViewIndexItemBuyStyleBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setData(RecommendModel recommendModel) {
        // Without an item nothing is updated and no click listeners are attached.
        if(!WwdzCommonUtils.isEmpty(recommendModel.getItemVO())){
            itemVO = recommendModel.getItemVO();
            shopVO = recommendModel.getShopVO();
            binding.tvPrice.setText(itemVO.getSalePrice());

            // The coupon shows only when the string parses to a positive number. For example, "5"
            // shows "5 off when ordering", while "0" or empty hides it. INVISIBLE keeps its space
            // so the price does not shift.
            if(!TextUtils.isEmpty(itemVO.getCouponPrice()) && WwdzCommonUtils.stringToDouble(itemVO.getCouponPrice()) > 0){
                binding.tvCouponPrice.setText("下单再减￥"+itemVO.getCouponPrice());
                binding.tvCouponPrice.setVisibility(VISIBLE);
            }else {
                binding.tvCouponPrice.setVisibility(INVISIBLE);
            }

            if(itemVO.isMyItem()){
                binding.rbvGoBug.setLlBtnBg(R.drawable.base_shop_home_bottom_bg);
                binding.rbvGoBug.setTextColor(Color.parseColor("#CF142B"));
                binding.rbvGoBug.setTvRedBtnText("立即分享");
            }else {
                binding.rbvGoBug.setLlBtnBg(R.drawable.common_red_round2);
                binding.rbvGoBug.setTextColor(Color.parseColor("#ffffff"));
                binding.rbvGoBug.setTvRedBtnText("立即抢购");
            }
            // The separate share link is hidden for the user's own items, since the main button
            // already shares them.
            ViewUtil.showHideView(binding.tvItemBuyShare, !itemVO.isMyItem());
            binding.tvItemBuyShare.setOnClickListener(this::onShareClick);
            binding.rbvGoBug.setOnClickListener(this::onBuyNowClick);
        }
    }

    private void onShareClick(View view) {
        shareGoods(binding.tvItemBuyShare);
    }

    private void onBuyNowClick(View view) {
        // Navigation or sharing happens only when checkLogin is true. The tracking button name is
        // bound either way.
        if (accountService.checkLogin()) {
            if(itemVO != null){
                if(itemVO.isMyItem()){
                    shareGoods(binding.rbvGoBug);
                }else {
                    Map<String, Object> maps = new HashMap<>();
                    maps.put("itemId", itemVO.getItemId());
                    maps.put("distributeId", itemVO.getShareId());
                    // Route parameters: the item id, plus the share id under the key distributeId.
                    // The second argument to toDetail is null.
                    GoRouteUtil.toDetail(maps, null);
                }
            }
        }
        TrackUtil.get().bindButtonName(binding.rbvGoBug, "一口价商品-立即抢购");
    }

    /**
     * 分享
     */
    private void shareGoods(View view) {
        // Falls back to an empty shop id when the shop is missing. itemVO is non-null here because
        // listeners are set only after setData cached an item.
        String shopId = WwdzCommonUtils.isNotEmpty(shopVO) ? shopVO.getShopId() : "";
        socialBusinessService.shareGoodsDialog(getContext(), shopId, itemVO.getItemId(), itemVO.getShareItemId(), itemVO.getAgentTraceInfo_());
        TrackUtil.get().bindButtonName(view, "分享商品");
    }

}
