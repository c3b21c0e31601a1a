/*
 * Bottom strip of an auction card showing the view count, closing time and current price from a
 * FollowAuctionVO. setData fills every field on each call and needs a non-null object. No click
 * handlers are registered.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torbenia.wwdz.article.databinding.ArticleViewFollowAuctionBottomBinding;
import com.torbenia.wwdz.article.model.FollowAuctionVO;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;

public class FollowAuctionBottomView extends ConstraintLayout {

    private ArticleViewFollowAuctionBottomBinding binding;

    public FollowAuctionBottomView(Context context) {
        this(context, null);
    }

    public FollowAuctionBottomView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAuctionBottomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ArticleViewFollowAuctionBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initClick();
    }

    private void initClick() {
    }

    public void setData(FollowAuctionVO followAuctionVO) {
        // 浏览次数
        ViewUtil.showHideView(binding.tvFollowAuctionPlayNum, !TextUtils.isEmpty(followAuctionVO.getPvNum()) && WwdzCommonUtils.stringToInt(followAuctionVO.getPvNum()) > 0);
        String numText = followAuctionVO.getPvNum() + "\u6b21\u6d4f\u89c8";
        binding.tvFollowAuctionPlayNum.setText(numText);
        // 截拍时间
        String timeText = "\u622a\u62cd\u65f6\u95f4:" + WwdzDateUtils.getTimeTransformDate(followAuctionVO.getLast(),"MM\u6708dd\u65e5 HH:mm");
        binding.tvFollowAuctionTime.setText(timeText);
        // 当前价格
        String price = "";
        // A bid count above zero shows the highest price and hides the starting-price label. A
        // count of zero or less shows the start price with that label visible.
        if (followAuctionVO.getAuctionCount() > 0) {
            price = followAuctionVO.getMaxPrice();
            binding.tvFollowAuctionQipai.setVisibility(GONE);
        } else {
            price = followAuctionVO.getStartPrice();
            binding.tvFollowAuctionQipai.setVisibility(VISIBLE);
        }
        binding.tvFollowAuctionPrice.setText(price);
    }
}
