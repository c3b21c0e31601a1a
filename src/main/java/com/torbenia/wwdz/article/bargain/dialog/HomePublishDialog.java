/*
 * Shows a bottom dialog that lists publish entries. initView builds the list and then asks the
 * entrance helper for entries. If the helper returns none, three built-in entries are shown
 * instead. Tapping an entry reports a click event, then either hands its URL to the registered
 * listener or jumps to it directly, and closes the dialog. A guide overlay appears until it is
 * tapped once; the tap is recorded in shared preferences, so later openings skip it. Dismissal
 * drops the listener.
 */
package com.torbenia.wwdz.article.bargain.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.bargain.adapter.HomePublishAdapter;
import com.torbenia.wwdz.article.databinding.ArticleDialogPublishBinding;
import com.torbenia.wwdz.common.constant.H5UrlPaths;
import com.torbenia.wwdz.common.dialog.WwdzBaseBottomDialog;
import com.torbenia.wwdz.common.helper.PublishEntranceHelper;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.util.Builder;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePublishDialog extends WwdzBaseBottomDialog<ArticleDialogPublishBinding> {
    /**
     * Preference key whose true value means the user has already tapped away the post guide.
     */
    private static final String POST_GUIDE = "post_guide";
    private HomePublishAdapter homePublishAdapter;
    private OnReleaseInterface onReleaseInterface;

    public void setOnReleaseInterface(OnReleaseInterface onReleaseInterface) {
        this.onReleaseInterface = onReleaseInterface;
    }

    private void getPublishData() {
        PublishEntranceHelper.getPublishData(PublishEntranceHelper.EPublishEntranceType.TAB_HOME_BOTTOM, this::setPublishData);
    }
    //发布点击
    private void onPublishItemClick(View view, PublishEntranceHelper.PublishModel publishModel) {
        TrackViewData trackViewData = new TrackViewData();
        trackViewData.setButtonName(publishModel.getTitle());
        trackViewData.setJumpUrl(publishModel.getPublishUrl());
        TrackUtil.get().report().uploadElementClick(view, trackViewData);
        // Entries flagged needOpen are not opened here. Only the listener gets their URL, so with
        // no listener set the tap just closes the dialog.
        if (publishModel.isNeedOpen()) {
            if (onReleaseInterface != null) {
                onReleaseInterface.onNeedOpen(publishModel.getPublishUrl());
            }
        } else {
            JumpUrlSpliceUtil.toJumpUrl(publishModel.getPublishUrl());
        }
        close();
    }
    //关闭dialog
    private void onCloseClick(View view) {
        dismiss();
    }
    //设置发布的数据
    private void setPublishData(List<PublishEntranceHelper.PublishModel> list) {
        List<PublishEntranceHelper.PublishModel> mList = new ArrayList<>();
        // A null or empty result is replaced by three fixed entries. Only the third is flagged
        // needOpen, so it is the one routed through the listener.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        } else {
            mList.add(new PublishEntranceHelper.PublishModel("发视频帖", "分享你的趣事", "https://cdn.example/static/web-static/image/1af797420ee766517f83a41f5cdf0532_234x234.png", Builder.h5Param(H5UrlPaths.H5_RELEASE_POST, "only=video"), false));
            mList.add(new PublishEntranceHelper.PublishModel("发图文帖", "参与话题，与藏友互动，学习交流", "https://cdn.example/static/web-static/image/688d1b01d82ae25f73b67fe4aab6d643_234x234.png", "/article/activity/publishPost", false));
            mList.add(new PublishEntranceHelper.PublishModel("发拍卖", "0元起拍，2元一手 成交概率更高哟", "https://cdn.example/static/web-static/image/865d38dff3800bc169c6bc647fa15448_234x234.png", H5UrlPaths.H5_PUBLISH_AUCTION, true));
        }
        // Old rows are cleared before adding, so a second callback replaces the list instead of
        // appending to it.
        homePublishAdapter.cleanData();
        homePublishAdapter.addData(mList);
    }
    //发帖引导遮罩
    private void showPostGuide(){
        // The overlay is shown only while the stored flag is not true.
        if (!WwdzSPUtils.get().getBoolean(POST_GUIDE)) {
            binding.postGuideView.setVisibility(View.VISIBLE);
        }
        // The click handler is attached even when the overlay stays hidden.
        binding.postGuideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before hiding the overlay, so it stays hidden on every later
                // opening.
                WwdzSPUtils.get().putBoolean(POST_GUIDE,true);
                binding.postGuideView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After dismissal the dialog no longer holds the caller's listener, so a later needOpen
        // tap reaches nobody.
        if (onReleaseInterface != null) {
            onReleaseInterface = null;
        }
    }

    @Override
    public void initView() {
        homePublishAdapter = new HomePublishAdapter(getContext());
        binding.rvPublishList.setAdapter(homePublishAdapter);
        binding.rvPublishList.setLayoutManager(new LinearLayoutManager(getContext()));
        homePublishAdapter.setOnHomePublishResult(this::onPublishItemClick);
        binding.ivReleaseClose.setOnClickListener(this::onCloseClick);
        // The request is made only after the adapter exists, because setPublishData writes into
        // homePublishAdapter.
        getPublishData();
        showPostGuide();
    }

    public interface OnReleaseInterface {
        void onNeedOpen(String url);
    }
}
