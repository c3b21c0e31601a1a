/*
 * Binds the followed-users row: a new ForumMyFollowAdapter in a horizontal LinearLayoutManager on
 * rv_follow gets the followed users. The left and right titles are set, and the right title opens
 * its jump URL.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.adapter.ForumMyFollowAdapter;
import com.torbenia.wwdz.article.model.ForumMyFollowVO;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

/**
 * FollowPresent
 *
 */
public class FollowPresent {

    /**
     * data must be non-null, since its getters are called without a check.
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, ForumMyFollowVO data, int position) {
        RecyclerView rvFollow = holder.$(R.id.rv_follow);
        TextView tvTitle = holder.$(R.id.tv_follow_title);
        TextView tvAll = holder.$(R.id.tv_follow_all);
        final Context context = rvFollow.getContext();
        BaseRAdapter<ForumMyFollowVO.FollowUsers> stringBaseRAdapter = new ForumMyFollowAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        rvFollow.setLayoutManager(layoutManager);
        rvFollow.setAdapter(stringBaseRAdapter);
        // A null or empty user list skips loading, while the titles below are still set.
        if(WwdzCommonUtils.isNotEmpty(data.getFollowUsers())) {
            stringBaseRAdapter.cleanData();
            stringBaseRAdapter.addData(data.getFollowUsers());
        }
        tvTitle.setText(data.getLeftTitle());
        tvAll.setText(data.getRightTitle());

        tvAll.setOnClickListener(v -> {
            // The tap does nothing when the jump URL is empty, so a title can show without a link.
            if(WwdzCommonUtils.isNotEmpty(data.getRightTitleJumpUrl())) {
                RouterUtil.get().navigation(data.getRightTitleJumpUrl());
            }
        });
    }

}
