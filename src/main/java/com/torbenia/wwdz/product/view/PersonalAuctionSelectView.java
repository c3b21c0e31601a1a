/*
 * Sort bar with four buttons that keeps the current OrderByType and reports changes through
 * OnSelectInterface. The three fixed options report only when the selection actually changes, and
 * each resets the price icon to its neutral state. The price button alternates between ascending
 * and descending on each tap, and its icon shows the direction just chosen.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.common.model.OrderByType;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionSelectBinding;

/**
 * 个人拍卖栏View
 */
public class PersonalAuctionSelectView extends ConstraintLayout {

    private ProductViewAuctionSelectBinding binding;

    /**
     * Starts as ranking, so tapping the ranking button first reports nothing.
     */
    private OrderByType selectResult = OrderByType.TYPE_NEW_RANKING;
    /**
     * True means the next price tap sorts ascending. Only price taps flip it, so the direction
     * carries over other choices: price (up), then ranking, then price again gives down.
     */
    private boolean isTopPrice = true;

    private OnSelectInterface onSelectInterface;

    public PersonalAuctionSelectView(@NonNull Context context) {
        this(context, null);
    }

    public PersonalAuctionSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonalAuctionSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ProductViewAuctionSelectBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.rbtAuctionComplex.setOnClickListener(this::selectComplex);
        binding.rbtAuctionJjjp.setOnClickListener(this::selectEndingSoon);
        binding.rbtAuctionNew.setOnClickListener(this::selectLatestAuction);
        binding.rbtAuctionPrice.setOnClickListener(this::togglePriceSort);
    }

    private void selectComplex(View v) {
        if (selectResult != OrderByType.TYPE_NEW_RANKING) {
            selectResult = OrderByType.TYPE_NEW_RANKING;
            setPriceStyle(R.drawable.product_icon_price_default);
            toResult();
        }
    }

    private void selectEndingSoon(View v) {
        if (selectResult != OrderByType.TYPE_NEW_WILL_BE_CUT_OFF) {
            selectResult = OrderByType.TYPE_NEW_WILL_BE_CUT_OFF;
            setPriceStyle(R.drawable.product_icon_price_default);
            toResult();
        }
    }

    private void selectLatestAuction(View v) {
        if (selectResult != OrderByType.TYPE_NEW_LATEST_AUCTION) {
            selectResult = OrderByType.TYPE_NEW_LATEST_AUCTION;
            setPriceStyle(R.drawable.product_icon_price_default);
            toResult();
        }
    }

    /**
     * The icon is set before the equality check, so it updates even when the sort order is
     * unchanged.
     */
    private void togglePriceSort(View v) {
        if (isTopPrice) {
            setPriceStyle(R.drawable.product_icon_price_up);
            if (selectResult != OrderByType.TYPE_PRICE_UP) {
                selectResult = OrderByType.TYPE_PRICE_UP;
                toResult();
            }
        } else {
            setPriceStyle(R.drawable.product_icon_price_down);
            if (selectResult != OrderByType.TYPE_PRICE_DOWN) {
                selectResult = OrderByType.TYPE_PRICE_DOWN;
                toResult();
            }
        }
        isTopPrice = !isTopPrice;
    }

    private void setPriceStyle(@DrawableRes int icon) {
        Drawable drawable = getContext().getDrawable(icon);
        // setCompoundDrawables draws using the drawable's bounds, so without setBounds the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.rbtAuctionPrice.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * With no listener set, the new selection is still kept, just not reported.
     */
    private void toResult() {
        if (onSelectInterface != null) {
            onSelectInterface.selectResult(selectResult);
        }
    }

    public void setOnSelectInterface(OnSelectInterface onSelectInterface) {
        this.onSelectInterface = onSelectInterface;
    }

    public interface OnSelectInterface {
        void selectResult(OrderByType sortType);
    }
}
