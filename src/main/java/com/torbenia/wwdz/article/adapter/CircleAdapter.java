/*
 * Lists circles, each with a rounded share image, a title and a follower figure. Tapping a row
 * opens the circle's jump URL only when the injected AccountService passes its login check. On
 * every tap, whether or not the check passes, the tracker is given the row's button name.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.HotCircleList;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 类说明：圈子列表
 */

public class CircleAdapter extends BaseRAdapter<HotCircleList> {

    @Autowired
    public AccountService accountService;

    public CircleAdapter(Context mContext) {
        super(mContext);
        // Fills accountService from the router, which handleItemClick reads. If it stays null, no
        // tap ever jumps.
        RouterUtil.get().inject(this);
    }

    @Override
    public int onSetItemViewType(HotCircleList item, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_circle_child;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, HotCircleList result, int position) {
        ImageView imageView = holder.$(R.id.iv_circle_child_image);
        TextView tvName = holder.$(R.id.tv_circle_child_name);
        TextView tvMber = holder.$(R.id.tv_circle_child_desc);

        // Share image, center-cropped with corners rounded by SizeUtils.dp2px(4.0F).
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), result.getShareImage())
                .roundedCorners(SizeUtils.dp2px(4.0F))
                .centerCrop(true)
                .build(), imageView);
        tvName.setText(result.getTitle());
        tvMber.setText(result.getFollowNum());

        holder.itemView.setOnClickListener(v -> handleItemClick(result, holder, v));
    }

    /**
     * 处理点击事件
     *
     * @param result
     * @param holder
     * @param v
     */
    private void handleItemClick(HotCircleList result, WwdzRAdapter.ViewHolder holder, View v) {
        //登录判断
        if (accountService != null && accountService.checkLogin()) {
            // Runs only after the login check passes. Otherwise the tap goes straight to binding
            // the tracker name.
            JumpUrlSpliceUtil.toJumpUrl(result.getJumpUrl());
        }
        // Runs on every tap, after the jump attempt, even when the login check failed.
        TrackUtil.get().bindButtonName(holder.itemView, "帖子列表对应的圈子");
    }
}
