/*
 * Renders a remaining time in milliseconds as three number fields with unit labels between them.
 * setTimeData formats the value through TimeDiffUtil into a colon-separated triple and shows its
 * parts. Any result that is not exactly three parts shows 00 00 00. The units read day, hour,
 * minute above one day and hour, minute, second otherwise.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.utils.TimeDiffUtil;
import com.torbenia.wwdz.product.databinding.ProductViewAuctionListCountDowBinding;

public class AuctionListCountDowView extends LinearLayout {

    private static final String TAG = "AuctionListCountDowView--->";
    private ProductViewAuctionListCountDowBinding binding;

    public AuctionListCountDowView(Context context) {
        this(context, null);
    }

    public AuctionListCountDowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionListCountDowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = ProductViewAuctionListCountDowBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setTimeData(long time) {
        String timeString = TimeDiffUtil.formatTimeDHMS3(time);
        // The string is split twice, once to check the field count and once to pass the parts on.
        // An empty string or any other count falls back to zeros.
        if(!TextUtils.isEmpty(timeString) && timeString.split(":").length == 3){
            setDoingText(timeString.split(":"));
        }else {
            setEndText();
        }
        // 86400000 ms is one day. For example, 90000000 ms (25 h) gets day/hour/minute labels,
        // while exactly 86400000 still gets hour/minute/second. The labels depend only on time,
        // not on the formatted string.
        if(time > 86400000){
            binding.tvDivideMm.setText("天");
            binding.tvDivideSs.setText("时");
            binding.tvDivideMs.setText("分");
        }else {
            binding.tvDivideMm.setText("时");
            binding.tvDivideSs.setText("分");
            binding.tvDivideMs.setText("秒");
        }
    }

    public void setTextColor(int textColor){
        binding.tvTimeHour.setTextColor(textColor);
        binding.tvTimeMinute.setTextColor(textColor);
        binding.tvTimeSecond.setTextColor(textColor);
    }

    private void setDoingText(String[] time){
        binding.tvTimeHour.setText(time[0]);
        binding.tvTimeMinute.setText(time[1]);
        binding.tvTimeSecond.setText(time[2]);
    }

    private void setEndText(){
        binding.tvTimeHour.setText("00");
        binding.tvTimeMinute.setText("00");
        binding.tvTimeSecond.setText("00");
    }
}
