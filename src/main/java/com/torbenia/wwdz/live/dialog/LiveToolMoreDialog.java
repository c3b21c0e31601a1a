/*
 * Bottom dialog that lists extra live-room tools in a grid and sends each tap to
 * ILiveToolInterface, matched by the tool's display name. initView takes the RecyclerView and
 * fills liveToolModels with refresh and service. It then builds the adapter and grid.
 * onToolItemClick closes the dialog before calling the matching method.
 */
package com.torbenia.wwdz.live.dialog;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.live.R;
import com.torbenia.wwdz.live.adapter.LiveToolAdapter;
import com.torbenia.wwdz.live.databinding.LiveDialogMoreToolBinding;
import com.torbenia.wwdz.live.listener.ILiveToolInterface;
import com.torbenia.wwdz.live.model.LiveToolModel;

import java.util.ArrayList;
import java.util.List;

public class LiveToolMoreDialog extends WwdzBaseBottomDialog<LiveDialogMoreToolBinding> {
    private RecyclerView recyclerView;
    private final List<LiveToolModel> liveToolModels = new ArrayList<>();
    private ILiveToolInterface iLiveToolInterface;

    /**
     * Matches the tapped item's name against the localized string resources, so model names must
     * come from those same resources. A name that matches none only closes the dialog.
     */
    private void onToolItemClick(int position) {
        LiveToolModel liveToolModel = liveToolModels.get(position);
        String name = liveToolModel.getName();
        // Closing comes before the callback, so the callback runs after dismissal has started.
        close();
        if (getString(R.string.live_bottom_refresh).equals(name)) {
            if (iLiveToolInterface != null) {
                iLiveToolInterface.onLiveRefresh();
            }
        } else if (getString(R.string.live_bottom_service).equals(name)) {
            if (iLiveToolInterface != null) {
                iLiveToolInterface.onService();
            }
        } else if (getString(R.string.live_bottom_switch).equals(name)) {
            if (iLiveToolInterface != null) {
                iLiveToolInterface.onSwitchClarity();
            }
        }

    }

    private void initData() {
        // Cleared so a repeated initView does not duplicate the entries.
        liveToolModels.clear();
        liveToolModels.add(new LiveToolModel(R.drawable.live_icon_tool_refresh, getString(R.string.live_bottom_refresh)));
        liveToolModels.add(new LiveToolModel(R.drawable.live_icon_tool_service, getString(R.string.live_bottom_service)));
    }

    private void initRecyclerView() {
        LiveToolAdapter liveToolAdapter = new LiveToolAdapter(getContext());
        liveToolAdapter.cleanData();
        liveToolAdapter.addData(liveToolModels);
        // Column count equals the item count, capped at four; the two tools here give two columns.
        // An empty list would give a span of zero, which GridLayoutManager rejects.
        int spanCount = Math.min(liveToolModels.size(), 4);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        recyclerView.setAdapter(liveToolAdapter);

        liveToolAdapter.setOnItemClickListener(this::onToolItemClick);

    }

    @Override
    public void initView() {
        recyclerView = binding.rvTool;
        initData();
        initRecyclerView();
    }

    @Override
    public boolean backgroundDimEnabled() {
        return false;
    }

    /**
     * Optional; with no listener set, taps only close the dialog.
     */
    public void setLiveToolInterface(ILiveToolInterface liveToolInterface) {
        this.iLiveToolInterface = liveToolInterface;
    }
}
