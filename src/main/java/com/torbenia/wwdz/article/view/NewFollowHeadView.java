/*
 * Header of the follow feed with a horizontal list of recently browsed accounts and a
 * follow-management link. initView builds the adapter and list once. setData clears the adapter,
 * then, when logged in, either fills it and shows the header or hides it if there are no entries,
 * and it shows the signed-out prompt only when not logged in.
 */
package com.torbenia.wwdz.article.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.adapter.FollowHeadAdapter;
import com.torbenia.wwdz.article.databinding.ArticleViewNewFollowHeadBinding;
import com.torbenia.wwdz.article.model.RecentlyBrowseModel;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.service.ServiceUtil;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;

/**
 * 头部
 *
 */
public class NewFollowHeadView extends ConstraintLayout {

    private ArticleViewNewFollowHeadBinding binding;
    private FollowHeadAdapter followHeadAdapter;
    /**
     * Assigned only by a setData whose model has browse entries; null until then.
     */
    private String followManagerJumpUrl;
    private AccountService accountService;

    public NewFollowHeadView(Context context) {
        this(context, null);
    }

    public NewFollowHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewFollowHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reports the click before jumping to the management URL stored by the last non-empty setData.
     */
    private void onManagerClick(View view) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName("关注管理");
        TrackUtil.get().report().uploadElementClick(binding.tvFollowManager, trackViewData);
        JumpUrlSpliceUtil.toJumpUrl(followManagerJumpUrl);
    }

    private void initView() {
        binding = ArticleViewNewFollowHeadBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Taken from ServiceUtil, whereas the other views fetch the account service by router
        // path.
        accountService = ServiceUtil.getAccountService();
        followHeadAdapter = new FollowHeadAdapter(getContext());
        binding.rvHeadList.setAdapter(followHeadAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvHeadList.setLayoutManager(linearLayoutManager);

        binding.tvFollowManager.setOnClickListener(this::onManagerClick);
    }

    public void setData(RecentlyBrowseModel recentlyBrowseModel) {
        // Clearing first makes each model replace the previous entries instead of being appended
        // to them.
        if (followHeadAdapter != null) {
            followHeadAdapter.cleanData();
        }

        if (accountService.isLogin()) {
            if (followHeadAdapter != null) {
                // A null model, a null list or an empty list hides the binding's root; for
                // example, a model with zero browses leaves the adapter empty and the header gone.
                if (recentlyBrowseModel == null || recentlyBrowseModel.getBrowses() == null || recentlyBrowseModel.getBrowses().size() <= 0) {
                    binding.getRoot().setVisibility(View.GONE);
                } else {
                    followManagerJumpUrl = recentlyBrowseModel.getFollowManagerJumpUrl();
                    followHeadAdapter.addData(recentlyBrowseModel.getBrowses());
                    binding.getRoot().setVisibility(View.VISIBLE);
                }
            }
            // In the signed-out branch below, the list stays cleared and only the prompt is made
            // visible.
            binding.viewNotLogin.setVisibility(View.GONE);
        } else {
            binding.viewNotLogin.setVisibility(View.VISIBLE);
        }
    }
}
