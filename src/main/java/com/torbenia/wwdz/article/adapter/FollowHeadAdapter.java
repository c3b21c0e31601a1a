/*
 * Shows recently browsed entries as round avatars with a name and a new activity badge whose count
 * is capped at 99+. Tapping an entry sends a request to clear its activity, then jumps to its URL
 * without waiting for the reply. When the request succeeds, the entry's count is set to 0 and the
 * list is redrawn, which hides the badge. A failed request is ignored. Any exception while binding
 * a row is caught and uploaded under TAG.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.RecentlyBrowseModel;
import com.torbenia.wwdz.article.service.IForumService;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;

import java.util.HashMap;
import java.util.Map;

public class FollowHeadAdapter extends BaseRAdapter<RecentlyBrowseModel.RecentlyBrowseChild> {

    private static final String TAG = "FollowHeadAdapter";


    public FollowHeadAdapter(Context context) {
        super(context);
    }

    @Override
    public int onSetItemViewType(RecentlyBrowseModel.RecentlyBrowseChild item, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_follow_head;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, RecentlyBrowseModel.RecentlyBrowseChild result, int position) {
        // Any failure while binding is caught here, so the row can be left only partly filled
        // instead of crashing the list.
        try {
            ImageView ivIcon = holder.$(R.id.iv_follow_head_image);
            TextView tvName = holder.$(R.id.tv_follow_head_name);
            TextView tvDynamic = holder.$(R.id.view_follow_head_dynamic);

            ImageLoader.show(ImageLoader.Builder.withString(getContext(), result.getImage())
                    .circle(true)
                    .centerCrop(true)
                    .build(), ivIcon);
            tvName.setText(result.getName());

            int num = result.getNum();
            // The badge shows only for a count above zero. A count of 0 or less hides it.
            ViewUtil.showHideView(tvDynamic, num > 0);
            // A count of 150 shows as 新动态 then \r then 99+, and a count of 7 as 新动态 then \r then
            // 7.
            tvDynamic.setText("新动态\r" + (num > 99 ? "99+" : num));

            holder.itemView.setOnClickListener(v -> handlerItemClick(result, v));
        } catch (Exception e) {
            ExceptionUploadUtil.addException(TAG, e);
        }
    }

    /**
     * 处理点击事件
     *
     * @param result
     * @param v
     */

    private void handlerItemClick(RecentlyBrowseModel.RecentlyBrowseChild result, View v) {
        // The clear request is started before the jump. Because it is asynchronous, the jump does
        // not wait for its result.
        cancelDynamic(result);
        JumpUrlSpliceUtil.toJumpUrl(result.getJumpUrl());
    }

    /**
     * 取消动态红点
     *
     * @param result
     */
    private void cancelDynamic(RecentlyBrowseModel.RecentlyBrowseChild result) {
        // The request sends the entry's id and type.
        Map<String, Object> map = new HashMap<>();
        map.put("id", result.getId());
        map.put("type", result.getType());
        WwdzServiceManager.getInstance().create(IForumService.class)
                .cancelDynamic(map)
                .subscribe(new WwdzObserver<WwdzNetResponse<Object>>(AppUtil.get().getApplication()) {
                    @Override
                    public void onSuccess(@NonNull WwdzNetResponse<Object> objectWwdzNetResponse) {
                        // Changes the same model object held in the list, so the full redraw
                        // rebinds the row with a count of 0 and hides its badge.
                        result.setNum(0);
                        notifyDataSetChanged();
                    }

                    // On failure the count is left as it was, so the badge stays until the data is
                    // loaded again.
                    @Override
                    public void onFailure(WwdzNetErrorType type, @Nullable WwdzNetResponse<Object> response) {

                    }
                });
    }
}
