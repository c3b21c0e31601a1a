/*
 * Bottom dialog that shows clarity options in a three-column grid and reports a choice through
 * OnLiveClaritySwitchInterface. initView takes the RecyclerView from the binding, runs initData,
 * then builds the adapter from liveToolModels. Item clicks go to onClaritySelected, which notifies
 * the listener and closes the dialog.
 */
package com.torbenia.wwdz.live.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.live.adapter.LiveCharitySwitchAdapter;
import com.torbenia.wwdz.live.databinding.LiveDialogClaritySwitchBinding;
import com.torbenia.wwdz.live.model.LiveCharitySwitchModel;

import java.util.ArrayList;
import java.util.List;

public class LiveClaritySwitchDialog extends WwdzBaseBottomDialog<LiveDialogClaritySwitchBinding> {

    private RecyclerView recyclerView;
    /**
     * Backing list for the grid; adapter positions index into it.
     */
    private final List<LiveCharitySwitchModel> liveToolModels = new ArrayList<>();
    private OnLiveClaritySwitchInterface onLiveClaritySwitchInterface;

    /**
     * The position comes from an adapter filled from liveToolModels, so get(position) relies on
     * both holding the same items in the same order.
     */
    private void onClaritySelected(int position) {
        LiveCharitySwitchModel liveToolModel = liveToolModels.get(position);
        // The listener is optional; the dialog closes whether or not one is set.
        if(onLiveClaritySwitchInterface != null) {
            onLiveClaritySwitchInterface.onLiveSwitchUrl("");
        }
        close();
    }

    private void initData() {

    }

    private void initRecyclerView() {
        LiveCharitySwitchAdapter liveToolAdapter = new LiveCharitySwitchAdapter(getContext());
        liveToolAdapter.cleanData();
        liveToolAdapter.addData(liveToolModels);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(liveToolAdapter);

        // Clicks carry the adapter position into onClaritySelected.
        liveToolAdapter.setOnItemClickListener(this::onClaritySelected);

    }

    @Override
    public void initView() {
        recyclerView = binding.rvClaritySwitch;
        initData();
        initRecyclerView();
    }

    @Override
    public boolean backgroundDimEnabled() {
        // Returning false opts out of the base dialog's background dimming.
        return false;
    }

    public interface OnLiveClaritySwitchInterface {
        void onLiveSwitchUrl(String url);
    }

    /**
     * Must be set before a choice is made for the result to reach the caller.
     */
    public void setOnLiveClaritySwitchInterface(OnLiveClaritySwitchInterface onLiveClaritySwitchInterface) {
        this.onLiveClaritySwitchInterface = onLiveClaritySwitchInterface;
    }
}
