/*
 * A medal strip: a FrameLayout holding a horizontal RecyclerView fed by a MedalAdapter. init runs
 * in every constructor to inflate the binding, set the layout manager and attach the adapter.
 * setData replaces the medal list and shows the strip. setJumpUrl passes a URL on to the adapter.
 */
package com.torbenia.wwdz.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.wwdz.common.databinding.BaseMedalViewBinding;
import com.torbenia.wwdz.common.model.MedalVO;
import com.torbenia.wwdz.common.view.adapter.MedalAdapter;

import java.util.List;

/**
 * 功能描述: 勋章控件
 */
public class MedalView extends FrameLayout {
    private MedalAdapter adapter;
    public BaseMedalViewBinding binding;

    public MedalView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        binding = BaseMedalViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.medalRecycleview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MedalAdapter(getContext());
        binding.medalRecycleview.setAdapter(adapter);
    }


    /**
     * A null list hides the strip. An empty list clears the adapter but leaves the strip visible.
     */
    public void setData(List<MedalVO> data) {
        if (adapter == null || data == null) {
            binding.medalRecycleview.setVisibility(GONE);
            return;
        }
        // Clearing first makes addData replace the list instead of appending to the old items.
        adapter.cleanData();
        adapter.addData(data);
        binding.medalRecycleview.setVisibility(VISIBLE);
    }

    public void setJumpUrl(String jumpUrl) {
        if (adapter != null) {
            adapter.setJumpUrl(jumpUrl);
        }
    }

    public MedalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MedalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
