/*
 * Binds the home page's diamond position resources into cells, each with an icon and an optional
 * title. The icon width comes from the screen width and the height from the icon's own aspect
 * ratio. Every bind reports a show event. A tap jumps to the item's URL and reports a click, but
 * only when the injected AccountService passes its login check.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.tracker.model.TrackViewData;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ForumHomeResourceModel;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.tracker.TrackUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzScreenUtils;

import com.blankj.utilcode.util.SizeUtils;

public class ArticleHomeHeadAdapter extends BaseRAdapter<ForumHomeResourceModel.DiamondPositionsModel> {

    @Autowired
    public AccountService accountService;

    public ArticleHomeHeadAdapter(Context context) {
        super(context);
        // Fills accountService from the router, which handleItemClick needs. If the field stays
        // null, taps do nothing.
        RouterUtil.get().inject(this);
    }

    @Override
    public int onSetItemViewType(ForumHomeResourceModel.DiamondPositionsModel data, int position) {
        return 0;
    }

    @Override
    public int onBindView(int viewType) {
        return R.layout.article_item_holder_home_head;
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ForumHomeResourceModel.DiamondPositionsModel result, int position) {
        ImageView ivIcon = holder.$(R.id.iv_head_icon);
        TextView tvText = holder.$(R.id.tv_head_text);

        // When the item has no icon data, the image view is neither loaded nor resized.
        if (null != result.getIconVO()) {
            String url = result.getIconVO().getUrl();
            int width = result.getIconVO().getWidth();
            int height = result.getIconVO().getHeight();
            ImageLoader.show(ImageLoader
                    .Builder
                    .withString(getContext(), url)
                    .error(R.drawable.base_icon_loading_square_150rounded)
                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .build(), ivIcon);

            // Icon width is a quarter of the screen width, less SizeUtils.dp2px(10.0F). For example, a 1080 px
            // screen gives 270 minus that value.
            int screenWidth = WwdzScreenUtils.getScreenWidth(AppUtil.get().getApplication()) / 4 - SizeUtils.dp2px(10.0F);
            ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
            layoutParams.width = screenWidth;
            // A height or width of 0 falls back to a fixed 108 px. Otherwise the icon's aspect ratio is
            // kept: width 250 with a 100x80 icon gives 250 * 0.8 = 200.
            if (height == 0 || width == 0) {
                layoutParams.height = 108;
            } else {
                // The float division keeps the ratio. Plain int division of 80 by 100 would give 0
                // and collapse the height. The cast back to int drops any fraction.
                layoutParams.height = (int) (screenWidth * ((float) height / width));
            }
            ivIcon.setLayoutParams(layoutParams);
        }

        // The title view is hidden when the title is null or empty, and the text is still set
        // either way.
        ViewUtil.showHideView(tvText, !TextUtils.isEmpty(result.getTitle()));
        tvText.setText(result.getTitle());
        holder.itemView.setOnClickListener(v -> handleItemClick(result, holder, v));

        // The show event is reported on every bind, so a cell that is bound again after scrolling
        // reports again.
        addTrackView(true, holder.itemView, result);
    }

    private void handleItemClick(ForumHomeResourceModel.DiamondPositionsModel result, WwdzRAdapter.ViewHolder holder, View v) {
        // Without a service or a passed login check, the tap neither jumps nor reports a click.
        if (accountService != null && accountService.checkLogin()) {
            JumpUrlSpliceUtil.toJumpUrl(result.getJumpUrl());
            // The click is reported after the jump is started, using the same payload as the show
            // event.
            addTrackView(false, holder.itemView, result);
        }
    }

    /**
     * Builds one payload from the item's jump URL, title and trace info under a fixed button name.
     * isShow picks the show upload when true and the click upload when false.
     */
    private void addTrackView(boolean isShow, View view, ForumHomeResourceModel.DiamondPositionsModel result) {
        TrackViewData trackViewData = new TrackViewData();
        // 埋点 金刚区位
        trackViewData.setButtonName("首页金刚位资源位");
        trackViewData.setJumpUrl(result.getJumpUrl());
        trackViewData.setContent(result.getTitle());
        trackViewData.setAgentTraceInfo_(result.getAgentTraceInfo_());
        if(isShow) {
            TrackUtil.get().report().uploadElementShow(view, trackViewData);
        } else {
            TrackUtil.get().report().uploadElementClick(view, trackViewData);
        }
    }
}
