/*
 * Radio-button sort selector for an auction list, with comprehensive, newest, ending-soon and
 * price orders. Each button's handler switches selectResult and swaps the price button's trailing
 * icon. Only when the order actually changes does it report a tracking click and then notify the
 * listener. The price button toggles between ascending and descending through isTopPrice, and
 * reset() and setGoneZhong() let the host restore the default or narrow the choices.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.ProductViewNewAuctionTabSelectBinding;
import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.common.tracker.TrackUtil;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 竞拍宝贝列表排序筛选
 */

public class AuctionTabSelectView extends ConstraintLayout {
    private ProductViewNewAuctionTabSelectBinding binding;
    public String buttonName = "切换排序";
    /**
     * Starts as TYPE_COMPREHENSIVE_RANKING, which no handler assigns. The first press on any
     * button therefore counts as a change and reports, including the comprehensive button, which
     * compares against TYPE_NEW_RANKING.
     */
    private OrderByType selectResult = OrderByType.TYPE_COMPREHENSIVE_RANKING;
    private OnTabSelectInterface onSelectInterface;

    /**
     * Direction the next price press will pick; true means ascending. It flips on every price
     * press, and other buttons and reset() leave it alone, so the sequence ascending, newest,
     * price ends on descending.
     */
    private boolean isTopPrice = true;

    public AuctionTabSelectView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionTabSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionTabSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void onZongheClick(View v) {
        toSelectAuctionZonghe(binding.rbtNewAuctionZonghe);
    }

    private void onNewClick(View v) {
        toSelectAuctionNew(binding.rbtNewAuctionNew);
    }

    private void onJjjpClick(View v) {
        toSelectAuctionNewJjjp(binding.rbtNewAuctionJjjp);
    }

    private void onPriceClick(View v) {
        toSelectAuctionPrice(binding.rbtNewAuctionPrice);
    }

    private void initView() {
        binding = ProductViewNewAuctionTabSelectBinding
                .inflate(LayoutInflater.from(getContext()), this, true);
        binding.rbtNewAuctionZonghe.setOnClickListener(this::onZongheClick);
        binding.rbtNewAuctionNew.setOnClickListener(this::onNewClick);
        binding.rbtNewAuctionJjjp.setOnClickListener(this::onJjjpClick);
        binding.rbtNewAuctionPrice.setOnClickListener(this::onPriceClick);
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are first set to its
     * minimum size; with empty bounds the icon would not show.
     */
    private void setPriceStyle(int resId) {
        Drawable drawable = getContext().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        binding.rbtNewAuctionPrice.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * The tracking content is the button text, with an ascending or descending suffix while a
     * price order is selected; the report is sent before the listener runs.
     */
    private void toResult(RadioButton rb) {
        TrackViewData viewData = new TrackViewData();
        viewData.setContent(rb.getText().toString());
        viewData.setButtonName(buttonName);
        if (selectResult == OrderByType.TYPE_PRICE_UP) {
            viewData.setContent(rb.getText().toString() + "（升序)");
        } else if (selectResult == OrderByType.TYPE_PRICE_DOWN) {
            viewData.setContent(rb.getText().toString() + "（降序)");
        }
        TrackUtil.get().report().uploadElementClick(rb, viewData);
        if (onSelectInterface != null) {
            onSelectInterface.selectResult(selectResult);
        }
    }

    private void toSelectAuctionNew(RadioButton rb) {
        if (selectResult != OrderByType.TYPE_NEW_LATEST_AUCTION) {
            selectResult = OrderByType.TYPE_NEW_LATEST_AUCTION;
            setPriceStyle(R.drawable.product_icon_price_default);
            toResult(rb);
        }
    }

    //即将截拍
    private void toSelectAuctionNewJjjp(RadioButton rb) {
        if (selectResult != OrderByType.TYPE_NEW_WILL_BE_CUT_OFF) {
            selectResult = OrderByType.TYPE_NEW_WILL_BE_CUT_OFF;
            setPriceStyle(R.drawable.product_icon_price_new_default);
            toResult(rb);
        }
    }

    /**
     * The icon changes on every price press, but a report is sent only when the order differs.
     * With isTopPrice true, the first press selects TYPE_PRICE_UP and reports, the second selects
     * TYPE_PRICE_DOWN and reports, and the third goes back up.
     */
    private void toSelectAuctionPrice(RadioButton rb) {
        if (isTopPrice) {
            setPriceStyle(R.drawable.product_icon_price_new_up);
            if (selectResult != OrderByType.TYPE_PRICE_UP) {
                selectResult = OrderByType.TYPE_PRICE_UP;
                toResult(rb);
            }
        } else {
            setPriceStyle(R.drawable.product_icon_price_new_down);
            if (selectResult != OrderByType.TYPE_PRICE_DOWN) {
                selectResult = OrderByType.TYPE_PRICE_DOWN;
                toResult(rb);
            }
        }
        isTopPrice = !isTopPrice;
    }

    private void toSelectAuctionZonghe(RadioButton rb) {
        if (selectResult != OrderByType.TYPE_NEW_RANKING) {
            selectResult = OrderByType.TYPE_NEW_RANKING;
            setPriceStyle(R.drawable.product_icon_price_default);
            toResult(rb);
        }
    }

    /**
     * Returns to the comprehensive order silently: there is no tracking report, the listener does
     * not run, and isTopPrice keeps its value.
     */
    public void reset() {
        if (selectResult != OrderByType.TYPE_NEW_RANKING) {
            selectResult = OrderByType.TYPE_NEW_RANKING;
            setPriceStyle(R.drawable.product_icon_price_default);
            binding.rbtNewAuctionZonghe.setChecked(true);
        }
    }


    /**
     * Hides the comprehensive button and widens the price button's padding, then simulates a press
     * on the newest button. That press goes through toSelectAuctionNew, so it reports and notifies
     * the listener unless newest is already selected; set the listener first to receive it.
     */
    public void setGoneZhong() {
        binding.rbtNewAuctionPrice.setPadding(SizeUtils.dp2px(30), 0,
                SizeUtils.dp2px(44), 0);
        binding.rbtNewAuctionZonghe.setVisibility(View.GONE);
        binding.rbtNewAuctionNew.performClick();
    }

    public void setOnSelectInterface(OnTabSelectInterface onSelectInterface) {
        this.onSelectInterface = onSelectInterface;
    }

    public interface OnTabSelectInterface {
        void selectResult(OrderByType type);
    }
}
