/*
 * Lists followed users in a single-layout RecyclerView. Each row shows a round, center-cropped
 * avatar, the user's nickname, and a live indicator shown or hidden by isLiving. Tapping a row
 * opens its jump URL through the router, and rows with an empty URL do nothing.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ForumMyFollowVO;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.LiveDynamicView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

public class ForumMyFollowAdapter extends BaseRAdapter<ForumMyFollowVO.FollowUsers> {

    public ForumMyFollowAdapter(Context context) {
        super(context);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_follow_child;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, ForumMyFollowVO.FollowUsers data, int position) {
        ImageView ivFollow = viewHolder.$(R.id.iv_follow_child_image);
        TextView tvFollowName = viewHolder.$(R.id.tv_follow_child_name);
        LiveDynamicView liveDynamicView = viewHolder.$(R.id.view_live_dynamic);

        ImageLoader.show(ImageLoader.Builder.withString(getContext(),data.getAvatar())
                .circle(true)
                .centerCrop(true)
                .build(), ivFollow);
        tvFollowName.setText(data.getUnick());
        ViewUtil.showHideView(liveDynamicView, data.isLiving());
        // The URL is read when the tap happens, from the model bound to this row.
        viewHolder.itemView.setOnClickListener(v -> {
            //跳转
            if (WwdzCommonUtils.isNotEmpty(data.getJumpUrl())) {
                RouterUtil.get().navigation(data.getJumpUrl());
            }
        });
    }

    /**
     * Every row uses the same view type, matching the single layout returned by onBindView.
     */
    @Override
    public int onSetItemViewType(ForumMyFollowVO.FollowUsers data, int position) {
        return 0;
    }
}
