/*
 * Shows an auction price row built from an inflated view binding: a price text, a currency text,
 * and two alternative labels, dangqian and qipai. Each constructor chains to the three-argument
 * one, which reads the XML attributes into the fields and then inflates the layout and pushes
 * every field into the child views, so the fields only hold starting values. After that, the
 * public setters and the setPriceData overloads change the children directly. setPriceData decides
 * which of the two labels is visible and which price string is shown.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.torbenia.wwdz.common.R;
import com.torbenia.wwdz.common.databinding.BaseViewAuctionPriceStateBinding;
import com.torbenia.wwdz.common.model.GoodsType;
import com.torbenia.wwdz.common.utils.UIUtil;

public class PriceTextStateView extends RelativeLayout {

    /**
     * Public so callers can reach the child views; it is null until initView runs inside the
     * constructor.
     */
    public BaseViewAuctionPriceStateBinding binding;

    /**
     * Defaults used when the XML gives no value. Sizes are whole numbers handed to setTextSize,
     * and padding values are passed through UIUtil.dp2px when applied.
     */
    private String dangqianText = "当前";
    private int dangqianColor = Color.parseColor("#ffffff");
    private int dangqianSize = 11;
    private int dangqianPaddingBottom = 0;
    private String qipaiText = "起拍";
    private int qipaiColor = Color.parseColor("#ffffff");
    private int qipaiSize = 11;
    private int qipaiPaddingBottom = 0;
    private int priceColor = Color.parseColor("#ffffff");
    private int priceSize = 14;
    private int rmbSize = 12;
    private int rmbPaddingBottom = 0;

    public PriceTextStateView(Context context) {
        this(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.base_priceStateView, 0, 0);
        // The text is only replaced when the attribute is present, so an absent attribute keeps
        // the default label instead of becoming null.
        if (typedArray.hasValue(R.styleable.base_priceStateView_dangqianText)) {
            dangqianText = typedArray.getString(R.styleable.base_priceStateView_dangqianText);
        }
        dangqianColor = typedArray.getColor(R.styleable.base_priceStateView_dangqianColor, dangqianColor);
        dangqianSize = typedArray.getInteger(R.styleable.base_priceStateView_dangqianSize, dangqianSize);
        if (typedArray.hasValue(R.styleable.base_priceStateView_qipaiText)) {
            qipaiText = typedArray.getString(R.styleable.base_priceStateView_qipaiText);
        }
        qipaiColor = typedArray.getColor(R.styleable.base_priceStateView_qipaiColor, qipaiColor);
        qipaiSize = typedArray.getInteger(R.styleable.base_priceStateView_qipaiSize, qipaiSize);
        priceColor = typedArray.getColor(R.styleable.base_priceStateView_priceColor, priceColor);
        priceSize = typedArray.getInteger(R.styleable.base_priceStateView_priceSize, priceSize);
        rmbSize = typedArray.getInteger(R.styleable.base_priceStateView_rmbSize, rmbSize);
        dangqianPaddingBottom = typedArray.getInteger(R.styleable.base_priceStateView_dangqianPaddingBottom, dangqianPaddingBottom);
        rmbPaddingBottom = typedArray.getInteger(R.styleable.base_priceStateView_rmbPaddingBottom, rmbPaddingBottom);
        qipaiPaddingBottom = typedArray.getInteger(R.styleable.base_priceStateView_qipaiPaddingBottom, qipaiPaddingBottom);
        // The TypedArray must be recycled once all values are read, and no value may be read from
        // it afterwards.
        typedArray.recycle();
    }

    private void initView() {
        // Inflates the layout and attaches it to this view. Every setter below dereferences
        // binding, so none may run before this line.
        binding = BaseViewAuctionPriceStateBinding.inflate(LayoutInflater.from(getContext()),this,true);

        setDangqianText(dangqianText);
        setDangqianSize(dangqianSize);
        setDangqianColor(dangqianColor);

        setQipaiText(qipaiText);
        setQipaiColor(qipaiColor);
        setQipaiSize(qipaiSize);

        setPriceColor(priceColor);
        setPriceSize(priceSize);

        setRmbSize(rmbSize);
        setDangqianPaddingBottom(dangqianPaddingBottom);
        setQipaiPaddingBottom(qipaiPaddingBottom);
        setRmbPaddingBottom(rmbPaddingBottom);
    }

    private void setDangqianText(String text){
        binding.tvDangqian.setText(text);
    }

    private void setQipaiText(String qipaiText){
        binding.tvQipai.setText(qipaiText);
    }

    private void setRmbSize(int rmbSize){
        binding.tvRmb.setTextSize(rmbSize);
    }

    public void setDangqianColor(int dangqianColor){
        binding.tvDangqian.setTextColor(dangqianColor);
    }

    /**
     * Only the bottom padding takes the given value. Left, top and right are reset to zero on each
     * call, which replaces any padding set in the layout.
     */
    public void setDangqianPaddingBottom(int dangqianPaddingBottom){
        binding.tvDangqian.setPadding(0,0,0, UIUtil.dp2px(dangqianPaddingBottom));
    }

    public void setDangqianSize(int dangqianSize){
        binding.tvDangqian.setTextSize(dangqianSize);
    }

    /**
     * The currency text shares the price colour, so the two always match after this call.
     */
    public void setPriceColor(int priceColor){
        binding.tvPrice.setTextColor(priceColor);
        binding.tvRmb.setTextColor(priceColor);
    }

    /**
     * Passes an empty starting price. For goods outside the three fixed-price types, a non-empty
     * priceStr differs from it and shows the dangqian label, while an empty priceStr shows the
     * qipai label with empty text.
     */
    public void setPriceData(int goodsType, String priceStr) {
        setPriceData(goodsType,"",priceStr);
    }

    public void setPriceSize(int priceSize){
        binding.tvPrice.setTextSize(priceSize);
    }

    public void setQipaiColor(int qipaiColor){
        binding.tvQipai.setTextColor(qipaiColor);
    }

    public void setQipaiPaddingBottom(int qipaiPaddingBottom){
        // Like the dangqian padding setter, this zeroes the other three sides.
        binding.tvQipai.setPadding(0,0,0,UIUtil.dp2px(qipaiPaddingBottom));
    }

    public void setQipaiSize(int qipaiSize){
        binding.tvQipai.setTextSize(qipaiSize);
    }

    public void setRmbPaddingBottom(int rmbPaddingBottom){
        binding.tvRmb.setPadding(0,0,0,UIUtil.dp2px(rmbPaddingBottom));
    }

    public PriceTextStateView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public void setPriceData(int goodsType,String qipaiPrice, String dangqianPrice) {
        // Ordinary, spike and new ordinary goods show only the price, with both labels hidden. For
        // any other type the strings are compared with TextUtils.equals, which accepts null. For
        // example, starting "100" and current "150" show the dangqian label with "150", while
        // "100" and "100", or both null, show the qipai label with the starting price.
        if(goodsType == GoodsType.ORDINARY_GOODS.getGoodsType() || goodsType == GoodsType.SPIKE_GOODS.getGoodsType()
                || goodsType == GoodsType.ORDINARY_NEW_GOODS.getGoodsType()){
            binding.tvDangqian.setVisibility(GONE);
            binding.tvQipai.setVisibility(GONE);
            binding.tvPrice.setText(dangqianPrice);
        }else{
            if (!TextUtils.equals(qipaiPrice, dangqianPrice)) {
                binding.tvDangqian.setVisibility(VISIBLE);
                binding.tvQipai.setVisibility(GONE);
                binding.tvPrice.setText(dangqianPrice);
            } else {
                binding.tvDangqian.setVisibility(GONE);
                binding.tvQipai.setVisibility(VISIBLE);
                binding.tvPrice.setText(qipaiPrice);
            }
        }

    }

    public PriceTextStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes must be read before initView, because initView copies the fields into the
        // children.
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    public void setPriceData(String priceCurrency, String price, int auctionStatus) {
        // Any auctionStatus above zero shows the dangqian label with priceCurrency; zero or a
        // negative status shows the qipai label with price.
        if (auctionStatus > 0) {
            binding.tvDangqian.setVisibility(VISIBLE);
            binding.tvQipai.setVisibility(GONE);
            binding.tvPrice.setText(priceCurrency);
        } else {
            binding.tvDangqian.setVisibility(GONE);
            binding.tvQipai.setVisibility(VISIBLE);
            binding.tvPrice.setText(price);
        }
    }
}
