/*
 * Lists publish entrances as rows with an icon, a title and a description. The constructor injects
 * accountService through RouterUtil. A tap on a row goes through onPublishClick, which passes the
 * row to the OnHomePublishResult listener only for a logged-in user and reports a click event on
 * every tap.
 */
package com.torbenia.wwdz.article.bargain.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.image.ImageLoader;

public class HomePublishAdapter extends BaseRAdapter<PublishEntranceHelper.PublishModel> {

    /**
     * Set by the injection in the constructor; while it is null, taps never reach the result
     * listener.
     */
    @Autowired
    public AccountService accountService;

    /**
     * Optional; while it is unset, taps are still reported but nothing else happens.
     */
    private OnHomePublishResult onHomePublishResult;

    public HomePublishAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_home_publish;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, PublishEntranceHelper.PublishModel publishModel, int position) {
        ImageView ivItemPublishIcon = viewHolder.$(R.id.iv_item_publish_icon);
        TextView tvItemPublishTitle = viewHolder.$(R.id.tv_item_publish_title);
        TextView tvItemPublishDesc = viewHolder.$(R.id.tv_item_publish_desc);

        ImageLoader.Builder builder = ImageLoader.Builder.withString(getContext(), publishModel.getPublishImg()).centerCrop(true);
        ImageLoader.show(builder.build(), ivItemPublishIcon);

        tvItemPublishTitle.setText(publishModel.getTitle());
        tvItemPublishDesc.setText(publishModel.getPublishDesc());
        // Each bind replaces the listener, so a recycled row always reports the model it currently
        // shows.
        viewHolder.itemView.setOnClickListener(v -> onPublishClick(publishModel, viewHolder, v));
    }

    @Override
    public int onSetItemViewType(PublishEntranceHelper.PublishModel publishModel, int i) {
        return 0;
    }

    public void setOnHomePublishResult(OnHomePublishResult onHomePublishResult) {
        this.onHomePublishResult = onHomePublishResult;
    }

    /**
     * The login check guards only the callback. The tracking report below runs whether or not the
     * user is logged in or a listener is set.
     */
    private void onPublishClick(PublishEntranceHelper.PublishModel publishModel, WwdzRAdapter.ViewHolder holder, View v) {
        if (accountService != null && accountService.checkLogin()) {
            if (onHomePublishResult != null) {
                onHomePublishResult.result(v, publishModel);
            }
        }
        // 上报点击事件
        TrackViewData data = new TrackViewData();
        data.setButtonName("发布");
        data.setContent(publishModel.getTitle());
        data.setJumpUrl(publishModel.getPublishUrl());
        TrackUtil.get().report().uploadElementClick(holder.itemView,data);
    }

    /**
     * Receives the tapped row view and its model, only after accountService confirms a login.
     */
    public interface OnHomePublishResult {
        void result(View view, PublishEntranceHelper.PublishModel model);
    }
}
