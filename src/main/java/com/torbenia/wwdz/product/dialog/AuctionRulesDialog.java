/*
 * Lists auction rules in a scrolling bottom sheet that is three quarters of the screen tall.
 * setCopywriting parses a JSON array of rule entries into the list field and stores the title.
 * initView then sets up a vertical RecyclerView, gives that list to a new adapter and applies the
 * title. So rules set before the view is built appear when it opens. The close icon and the
 * confirm button both dismiss the sheet.
 */
package com.torbenia.wwdz.product.dialog;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.lib.utils.GsonUtils;
import com.torbenia.wwdz.product.adapter.AuctionRulesAdapter;
import com.torbenia.wwdz.product.databinding.ProductDialogAuctionRulesBinding;
import com.torbenia.wwdz.product.model.RulesModel;

import com.blankj.utilcode.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

@Route(path = "/product/dialog/AuctionRulesDialog")
public class AuctionRulesDialog extends WwdzBaseBottomDialog<ProductDialogAuctionRulesBinding> {
    private AuctionRulesAdapter adapter;
    private List<RulesModel> list = new ArrayList<>();
    /**
     * An empty default means the title bar keeps its layout text unless a non-empty title is
     * supplied.
     */
    private String title = "";

    @Override
    public int getDialogHeight() {
        // Height is three quarters of ScreenUtils.getScreenHeight(), cut toward zero. For example, 2000 gives 1500.
        return (int) (ScreenUtils.getScreenHeight() * 0.75);
    }

    @Override
    public void initView() {
        binding.dtvAuctionRules.setCloseOnClickListener(this::onCloseClick);

        binding.rbvKnow.setOnClickListener(this::onKnowClick);

        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AuctionRulesAdapter(getActivity());
        // The adapter gets whatever setCopywriting has put in the list so far, or an empty list if
        // it was never called.
        adapter.addData(list);
        binding.recycleView.setAdapter(adapter);
        if (!TextUtils.isEmpty(title)) {
            binding.dtvAuctionRules.setTvDialogTitle(title);
        }
    }

    /**
     * 设置竞拍规则文案
     */
    public void setCopywriting(String copywriting, String title) {
        // The title is stored even when the copywriting is empty or fails to parse.
        this.title = title;
        // Null or empty copywriting leaves the current list untouched, so an earlier set of rules
        // stays.
        if (!TextUtils.isEmpty(copywriting)) {
            try {
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Clearing first makes repeated calls replace the rules instead of appending. A
                // parse failure partway through keeps only the entries read before it.
                list.clear();
                JSONArray jsonArray = new JSONArray(copywriting);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is read back as text and mapped onto a RulesModel by
                    // GsonUtils.toBean, one list entry per element.
                    RulesModel model = GsonUtils.toBean(jsonArray.getString(i), RulesModel.class);
                    list.add(model);
                }
            } catch (JSONException e) {
                // The exception is only logged, so the dialog still opens with an empty or partial
                // rule list.
                Log.e("AuctionRulesDialog", "Failed to parse rules copywriting", e);
            }
        }
    }

    private void onKnowClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

}
