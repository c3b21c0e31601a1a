/*
 * Binds TopUserVOS items into recommended-user rows showing a circular avatar, nickname, copy text
 * and an action button. Tapping the row opens the user's personal homepage. Tapping the button
 * follows the user if not yet followed, and otherwise opens the homepage. Both actions first
 * require accountService to be present and to report a logged-in user. A successful follow mutates
 * the item, so later binds and taps see it as followed.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.TopUserVOS;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.helper.FollowHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.image.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class TopUserAdapter extends BaseRAdapter<TopUserVOS> {
    @Autowired
    public AccountService accountService;

    public TopUserAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }

    /**
     * Does nothing unless a logged-in account is confirmed; the view argument is not read.
     */
    private void jumpToHomePage(TopUserVOS topVO, View view) {
        // 身份验证
        if (accountService == null || !accountService.checkLogin()) {
            return;
        }
        JumpUrlSpliceUtil.toJumpUrl(topVO.getPersonalHomePageUrl());
    }

    /**
     * The button's label and behaviour both depend on the item's follow flag. A followed user is
     * treated as "visit homepage", not as "unfollow".
     */
    private void onFollowClick(TopUserVOS topVO, TextView tvAction, View view) {
        // 身份验证
        if (accountService == null || !accountService.checkLogin()) {
            return;
        }
        if (topVO.isFollow()) {
            // 关注过，去主页
            JumpUrlSpliceUtil.toJumpUrl(topVO.getPersonalHomePageUrl());
        } else {
            // The request names the target user and sets followTag true, so this path only ever
            // follows and never cancels.
            Map<String, Object> map = new HashMap<>();
            map.put("toUserId", topVO.getUserId());
            map.put("followTag", true);
            FollowHelper.followOrCancel(map, new FollowHelper.IFollowCallback() {
                @Override
                public void onError(String msg) {
                    // Failures only show the returned message; the label and follow flag stay
                    // unchanged, so the user can tap again.
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(Object o) {
                    // A null result changes nothing. Any non-null result must be a Boolean or the
                    // cast throws. The toast appears only for true, but the label and flag are
                    // updated for false as well.
                    if (o != null) {
                        if ((Boolean) o) {
                            ToastUtil.showToast("关注成功");
                        }
                        tvAction.setText("逛逛主页");
                        // Storing the flag on the item keeps the "逛逛主页" label after the row is
                        // rebound, and routes the next tap to the homepage.
                        topVO.setFollow(true);
                    }
                }
            });
        }
    }

    @Override
    public int onBindView(int i) {
        return R.layout.article_item_holder_recommend_3list_child;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, TopUserVOS topVO, int i) {
        // 头像
        ImageView imageView = viewHolder.$(R.id.iv_item_3list_head);
        // 昵称
        TextView tvNick = viewHolder.$(R.id.tv_item_3list_title);
        // 描述
        TextView tvDesc = viewHolder.$(R.id.tv_item_3list_desc);
        // 操作
        TextView tvAction = viewHolder.$(R.id.tv_item_3list_action);
        // 头像加载
        ImageLoader.Builder imgBuilder = ImageLoader.Builder
                .withString(getContext(), topVO.getAvatar())
                .circle(true)
                .centerCrop(true);
        ImageLoader.show(imgBuilder.build(), imageView);
        // 文字内容
        tvNick.setText(topVO.getUnick());
        tvDesc.setText(topVO.getCopyWriting());
        // The label is recomputed on every bind because rows are recycled.
        tvAction.setText(topVO.isFollow() ? "逛逛主页" : "+ 关注");
        // 去个人主页
        viewHolder.itemView.setOnClickListener(v -> jumpToHomePage(topVO, v));
        // 关注
        tvAction.setOnClickListener(v -> onFollowClick(topVO, tvAction, v));
    }

    @Override
    public int onSetItemViewType(TopUserVOS topVO, int i) {
        return 0;
    }
}
