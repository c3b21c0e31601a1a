/*
 * Shows an auction item's status header: a state label, an info line, a countdown and a banner
 * background, all chosen from the item's auction status. setData stores the RecommendModel first
 * and then, if it has an ItemVO, runs auction(). auction() picks a status branch and starts the
 * countdown with a millisecond duration. In list mode that duration comes from the model;
 * otherwise it is computed from the item's second-based times. While the countdown runs, it calls
 * isTenMinutes to swap between the orange "ending soon" style and the normal style, and onFinish
 * forwards completion to the registered listener. viewStyle must be set before setData, because
 * auction() reads it when deciding whether to paint the banner.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.model.AuctionStatus;
import com.torbenia.wwdz.common.view.TimeCountDownView;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.databinding.ProductRecommendViewAuctionHeadStateBinding;
import com.torbenia.wwdz.product.model.ItemVO;
import com.torbenia.wwdz.product.model.RecommendModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzDateUtils;

import com.blankj.utilcode.util.SizeUtils;

public class AuctionHeadStateView extends RelativeLayout implements TimeCountDownView.OnCountDownListener {

    private ProductRecommendViewAuctionHeadStateBinding binding;
    private OnCountDownFinishInterface onCountDownFinishInterface;
    private RecommendModel recommendModel;
    /**
     * When true, auction() applies banner backgrounds. setViewStyle also uses it to pick text size
     * and padding. isTenMinutes sets the background whatever this flag holds.
     */
    public boolean viewStyle = true;

    public interface OnCountDownFinishInterface {
        void onCountDownFinish();
    }

    public AuctionHeadStateView(Context context) {
        this(context, null);
    }

    public AuctionHeadStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionHeadStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToParent is true, so the layout root becomes a child of this view. Binding is
        // non-null from construction onward, which every other method relies on.
        binding = ProductRecommendViewAuctionHeadStateBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Precondition: recommendModel is already stored, because the list-mode checks read the field.
     * UNPAID_MARGIN and any unmatched status leave the previous texts and timer as they were.
     */
    private void auction(ItemVO detailVO){
        long time = 0;
        // The listener is registered before any countdown starts, so the first isTenMinutes and
        // onFinish callbacks reach this view.
        binding.tcdvTime.setOnCountDownListener(this);
        if (detailVO.getAuctionStatus() == AuctionStatus.AUCTION.getAuctionState()) {
            binding.tvState.setText("正在竞拍");
            binding.tvInfo.setText("距截拍: ");
            binding.tcdvTime.setVisibility(View.VISIBLE);
            // In list mode the model holds the remaining time that is already ticking, so a
            // rebound row continues from it instead of recomputing from item times.
            if(WwdzCommonUtils.isNotEmpty(recommendModel) && recommendModel.isListState()){
                time = recommendModel.getCurCountDownTime();
            }else {
                // The times are in seconds and are scaled to ms. For example, last 1000 and now
                // 940 give 60 × 1000 = 60000 ms.
                time= (detailVO.getLast() - detailVO.getNowTime()) * 1000L;
            }
            binding.tcdvTime.startCountDown(time);
            if(viewStyle) {
                setViewBg(R.drawable.base_bg_banner_processing);
            }
        }else if(detailVO.getAuctionStatus() == AuctionStatus.INTERCEPTION.getAuctionState() || detailVO.getAuctionStatus() == AuctionStatus.PASS_BY.getAuctionState() || detailVO.getAuctionStatus() == AuctionStatus.OFF_SHELF.getAuctionState()){
            binding.tvState.setText("拍卖结束");
            binding.tvInfo.setText(WwdzDateUtils.getTimeTransformDate(detailVO.getLast(), "MM月dd日 HH:mm:ss") + " 拍卖结束");
            if(viewStyle) {
                setViewBg(R.drawable.base_bg_banner_stop);
            }
            binding.tcdvTime.setVisibility(View.GONE);
        }else if (detailVO.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()){
            binding.tvState.setText("正在预展");
            binding.tvInfo.setText("距开拍");
            binding.tcdvTime.setVisibility(View.VISIBLE);
            if(WwdzCommonUtils.isNotEmpty(recommendModel) && recommendModel.isListState()){
                time = recommendModel.getCurCountDownTime();
            }else {
                // Same conversion as the running branch, but using getStart. For example, start
                // 2000 and now 1700 give 300000 ms.
                time= (detailVO.getStart() - detailVO.getNowTime()) * 1000L;
            }
            binding.tcdvTime.startCountDown(time);
            if(viewStyle){
                setViewBg(R.drawable.base_bg_banner_processing);
            }
        }else if (detailVO.getAuctionStatus() == AuctionStatus.UNPAID_MARGIN.getAuctionState()){
        }
    }

    public void setViewBg(int res){
        binding.ivHead.setBackgroundResource(res);
    }

    public void setOnCountDownFinishInterface(OnCountDownFinishInterface onCountDownFinishInterface) {
        this.onCountDownFinishInterface = onCountDownFinishInterface;
    }

    /**
     * Callback from the countdown. True applies the orange ending style and false restores the
     * gold processing style. Both paths reset the label and background without checking viewStyle.
     */
    @Override
    public void isTenMinutes(boolean isTenMinutes) {
        if(isTenMinutes){
            // The label stays empty, and so clears the text, when the model or its item is
            // missing.
            String stateText = "";
            if(WwdzCommonUtils.isNotEmpty(recommendModel) && WwdzCommonUtils.isNotEmpty(recommendModel.getItemVO())){
                ItemVO detailVO = recommendModel.getItemVO();
                // A preview keeps its own label in both states; only a running auction is
                // relabelled as ending soon.
                if(detailVO.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()){
                    stateText = "正在预展";
                }else {
                    stateText = "即将结束";
                }
            }
            binding.tvState.setText(stateText);
            binding.tcdvTime.setTextColor(Color.parseColor("#EC6800"));
            setViewBg(R.drawable.base_bg_banner_coming_to_an_end);
        }else {
            String stateText = "";
            if(WwdzCommonUtils.isNotEmpty(recommendModel) && WwdzCommonUtils.isNotEmpty(recommendModel.getItemVO())){
                ItemVO detailVO = recommendModel.getItemVO();
                if(detailVO.getAuctionStatus() == AuctionStatus.NO_SHOOTING.getAuctionState()){
                    stateText = "正在预展";
                }else {
                    stateText = "正在竞拍";
                }
            }
            binding.tvState.setText(stateText);
            binding.tcdvTime.setTextColor(Color.parseColor("#B79B5B"));
            setViewBg(R.drawable.base_bg_banner_processing);
        }
    }

    /**
     * Without a registered listener, completion is silently ignored.
     */
    @Override
    public void onFinish() {
        if (null != onCountDownFinishInterface) {
            onCountDownFinishInterface.onCountDownFinish();
        }
    }

    /**
     * recommendModel must be non-null. It is stored before auction() runs because the list-mode
     * check reads this field, not the parameter.
     */
    public void setData(RecommendModel recommendModel) {
        this.recommendModel = recommendModel;
        if (!WwdzCommonUtils.isEmpty(recommendModel.getItemVO())) {
            auction(recommendModel.getItemVO());
        }
    }

    public void setStateSize(float size){
        binding.tvState.setTextSize(size);
    }

    /**
     * Call this before setData so auction() sees the chosen style. True gives a 14sp label with
     * 14dp left padding; false gives 11sp with 8dp. The time row gets 8dp right padding in both
     * cases.
     */
    public void setViewStyle(boolean viewStyle){
        this.viewStyle = viewStyle;
        if (viewStyle) {
            setStateSize(14);
            binding.tvState.setPadding(SizeUtils.dp2px(14f),  0,0, 0);
        }else {
            setStateSize(11);
            binding.tvState.setPadding(SizeUtils.dp2px(8f),  0,0, 0);
        }
        binding.rlTime.setPadding(0, 0,SizeUtils.dp2px(8f), 0);
    }
}
