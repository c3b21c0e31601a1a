/*
 * A small grey text view reading "placing a bid means agreeing to" followed by a tappable
 * auction-rules title. initView builds the spannable text once and installs MyLinkedMovementMethod
 * to handle taps on the span. A tap calls the OnAuctionRulesInterface listener, if set, and then
 * clears the tap highlight. The listener can be set after construction because the span reads the
 * field at click time.
 */
package com.torbenia.wwdz.product.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.LeadingMarginSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class AuctionRulesView extends AppCompatTextView {
    private OnAuctionRulesInterface onAuctionRulesInterface;
    public AuctionRulesView(@NonNull Context context) {
        super(context);
        initView();
    }

    public AuctionRulesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AuctionRulesView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        setTextSize(12);
        setTextColor(Color.parseColor("#96999D"));
        setText(getSpannableString());
        setMovementMethod(MyLinkedMovementMethod.getInstance());
    }

    private SpannableStringBuilder getSpannableString(){
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("出价即表示同意");
        ssb.append("《拍卖规则》");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if(onAuctionRulesInterface != null){
                    onAuctionRulesInterface.toAuctionRules();
                }
                avoidHintColor(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Link styling: the default typeface, blue, and no underline.
                super.updateDrawState(ds);
                ds.setTypeface(Typeface.DEFAULT);
                ds.setColor(Color.parseColor("#2792C3"));
                ds.setUnderlineText(false);
            }
        };
        // The span runs from 7, the prefix length, to 7 + 6 = 13, which covers exactly the
        // six-character bracketed title. If the prefix text changes, the literal 7 here and in the
        // next span must change with it.
        ssb.setSpan(clickableSpan,7,
                ("出价即表示同意" + "《拍卖规则》").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A zero-width leading margin over the prefix characters 0 to 6, which adds no
        // indentation.
        ssb.setSpan(new LeadingMarginSpan.Standard(0,0),0,7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    /**
     * Sets the TextView's highlight colour to transparent, so a tap leaves no coloured block over
     * the link.
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    public interface OnAuctionRulesInterface{
        void toAuctionRules();
    }

    public void setOnAuctionRulesInterface(OnAuctionRulesInterface onAuctionRulesInterface) {
        this.onAuctionRulesInterface = onAuctionRulesInterface;
    }
}
