/*
 * Shows the login consent line beside a checkbox whose state isCheckedProtocol reports. The user
 * agreement and privacy policy titles are blue, underline-free links that open their H5 pages.
 * Each constructor inflates the binding and then builds the text, so binding is set before
 * initData or isCheckedProtocol use it.
 */
package com.torbenia.wwdz.account.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.account.R;
import com.torbenia.wwdz.account.databinding.AccountViewLoginProtocolBinding;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.wwdzutils.WwdzFastClickUtils;

import com.blankj.utilcode.util.SizeUtils;

public class LoginProtocolView extends LinearLayout {

    private AccountViewLoginProtocolBinding binding;

    public LoginProtocolView(Context context) {
        super(context);
        initView();

    }

    private void initData() {
        String content = "已阅读并同意" +
                "《收藏集市用户协议》" +
                "和" +
                "《收藏集市用户隐私政策》";
        SpannableString tips = new SpannableString(content);
        // Offsets count characters in content. The 6-character prefix puts the 10-character user
        // agreement title at 6 to 16, with 和 at 16, so the 12-character privacy title runs from 17
        // to 29, the end of the text. Changing the wording needs new offsets.
        tips.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(@NonNull View widget) {
                // filterRepeat returning true marks a rapid repeat tap, which is ignored so the
                // page is not opened twice.
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }

                RouterUtil.get().navigation(H5UrlPaths.H5_AGREEMENT_USER);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文本的颜色
                ds.setUnderlineText(false);
                // Replaces ClickableSpanBlue's color with this fixed one and keeps the underline
                // off.
                int color = Color.parseColor("#2792C3");
                ds.setColor(color);
            }
        }, 6, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        tips.setSpan(new ClickableSpanBlue() {
            @Override
            public void onClick(@NonNull View widget) {
                if (WwdzFastClickUtils.filterRepeat()) {
                    return;
                }

                RouterUtil.get().navigation(H5UrlPaths.H5_AGREEMENT_PRIVACY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //设置文本的颜色
                ds.setUnderlineText(false);
                int color = Color.parseColor("#2792C3");
                ds.setColor(color);
            }
        }, 17, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvProtocol.setText(tips);
        // A transparent highlight stops a colored box appearing over a tapped link.
        // LinkMovementMethod is what lets the spans receive clicks at all.
        binding.tvProtocol.setHighlightColor(Color.TRANSPARENT);
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized here
        // to SizeUtils.dp2px(12.0F) on both sides.
        Drawable drawable = getResources().getDrawable(R.drawable.account_bg_protocol_check_sel);
        if (drawable != null) {
            drawable.setBounds(0, 0, SizeUtils.dp2px(12.0F), SizeUtils.dp2px(12.0F));
            binding.cbProtocolAgree.setCompoundDrawables(drawable, null, null, null);
        }
    }

    private void initView() {
        binding = AccountViewLoginProtocolBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initData();
    }

    /**
     * Reads the checkbox directly; the view keeps no agreement state of its own.
     */
    public boolean isCheckedProtocol() {
        return binding.cbProtocolAgree.isChecked();
    }

    public LoginProtocolView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoginProtocolView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
