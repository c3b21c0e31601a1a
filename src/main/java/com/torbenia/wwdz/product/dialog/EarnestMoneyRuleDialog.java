/*
 * Bottom-sheet dialog that shows deposit rules as a numbered list. The caller passes a JSON array
 * of strings and a title to setCopywriting before showing it. initView then puts the text, and the
 * title if it is non-empty, into the layout; both buttons dismiss.
 */
package com.torbenia.wwdz.product.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.product.databinding.ProductDialogEarnestMoneyRuleBinding;

import com.blankj.utilcode.util.SizeUtils;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/product/dialog/AuctionEarnestMoneyRule")
public class EarnestMoneyRuleDialog extends WwdzBaseBottomDialog<ProductDialogEarnestMoneyRuleBinding> {

    public String text = "";
    public String title = "";

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onKnowClicked(View view) {
        dismiss();
    }

    @Override
    public int getDialogHeight() {
        return SizeUtils.dp2px(326.0F);
    }

    @Override
    public void initView() {
        binding.dtvTitle.setCloseOnClickListener(view -> onCloseClicked(view));

        binding.rbvKnow.setOnClickListener(view -> onKnowClicked(view));

        binding.tvRuleContent.setText(text);

        if (!TextUtils.isEmpty(title)) {
            binding.dtvTitle.setTvDialogTitle(title);
        }
    }

    /**
     * Example: ["a","b"] becomes "1.a\n2.b\n". A null or empty jsonStr leaves text as it was.
     * Invalid JSON is logged and also leaves text unchanged, because the result is assigned only
     * after the whole loop succeeds. The title is stored even when null.
     */
    public void setCopywriting(String jsonStr,String title) {
       this.title = title;
        if (!TextUtils.isEmpty(jsonStr)) {
            StringBuilder builder = new StringBuilder();
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    builder.append((i + 1) + "." + jsonArray.getString(i) + "\n");
                }
                text = builder.toString();
            } catch (JSONException e) {
                Log.e("EarnestMoneyRuleDialog", "Failed to parse rules copywriting", e);
            }
        }
    }
}
