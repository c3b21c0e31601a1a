/*
 * Binds one forum post into a cell of a two-column grid. The cover is chosen by post type:
 * plain-text posts use a default image with the title laid over it, and other posts use the cover
 * URL. The image view is sized to one column's width, and its height follows the cover's aspect
 * ratio. Each call sets the visibility of the play icon, image-count badge, description, circle
 * tag and text overlay to either shown or hidden, so a reused holder drops the previous post's
 * state. Description and topic clicks navigate only when an account service is given and its login
 * check passes.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ContentTypeEnum;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.VideoCircleVO;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.ViewUtil;
import com.torbenia.wwdz.common.view.CommonCircleView;
import com.torbenia.wwdz.common.view.cusimage.ImageCountView;
import com.torbenia.wwdz.common.view.elementstv.ThePrefixTitleView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

public class PersonalPostDoublePresent {
    /**
     * The post's video object is read without a null check, so getVideoVo() must return non-null.
     * The holder's layout must contain every id looked up below.
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, final ForumModel mData, int pos, final AccountService accountService) {
        ImageView ivImage = holder.$(R.id.iv_ity_double_image);
        ThePrefixTitleView tvDesc = holder.$(R.id.tv_ity_double_desc);
        TextView tvHot = holder.$(R.id.tv_ity_double_hot);
        CommonCircleView tvCircle = holder.$(R.id.tv_ity_double_circle);
        ImageCountView tvCount = holder.$(R.id.tv_ity_double_count);
        ImageView ivIconPlay = holder.$(R.id.iv_icon_play);
        TextView tvText = holder.$(R.id.tv_ity_double_text);
        RelativeLayout rlText = holder.$(R.id.rl_ity_double_text);

        //样式处理
        tvDesc.setColor(Color.parseColor("#2E333B"));
        tvDesc.setSize(13);
        tvCircle.setTextSize(10);
        Context context = ivImage.getContext();
        //具体数据
        final ForumVideoVO videoVO = mData.getVideoVo();
        // The type picks the image source and the overlay text. Plain-text posts show their title
        // in the overlay. Other posts clear the overlay text, so a reused holder shows no stale
        // title.
        int type = videoVO.getType();
        String image;
        if (type == ContentTypeEnum.PLAIN_TEXT.getKey()) {
            image = videoVO.getPlainDefaultImage();
            tvText.setText(videoVO.getTitle());
        } else {
            image = videoVO.getCoverURL();
            tvText.setText("");
        }
        // The overlay container is visible only for plain-text posts.
        ViewUtil.showHideView(rlText, type == ContentTypeEnum.PLAIN_TEXT.getKey());
        //图片组
        if (WwdzCommonUtils.isNotEmpty(image)) {
            float srcWidth = videoVO.getCoverWidth();
            float srcHeight = videoVO.getCoverHeight();
            // Column width is half of the screen width less SizeUtils.dp2px(37.0F).
            int maxWidth = (ScreenUtils.getScreenWidth(context) - SizeUtils.dp2px(37.0F)) / 2;
            // The cell defaults to a square when the cover size is unknown.
            float realHeight = maxWidth;
            // Both dimensions must be non-zero to use the ratio. Example: a 600x800 cover gives
            // 484 * (800 / 600) ≈ 645.33.
            if (srcHeight != 0 && srcWidth != 0) {
                realHeight = maxWidth * (srcHeight / srcWidth);
            }
            //图片尺寸
            ViewGroup.LayoutParams layoutParams = ivImage.getLayoutParams();
            layoutParams.width = maxWidth;
            // The cast truncates, so 645.33 becomes 645 px.
            layoutParams.height = (int) realHeight;
            //修改布局参数
            ivImage.setLayoutParams(layoutParams);

            // Center-crop fills the box sized above. The loading drawable shows while the image
            // loads and stays if loading fails.
            ImageLoader.show(ImageLoader.Builder.withString(context, image).placeholderAndError(R.drawable.base_icon_loading_square)
                    .centerCrop(true).build(), ivImage);
            ViewUtil.showHideView(ivImage, true);
        } else {
            ViewUtil.showHideView(ivImage, false);
        }
        //视频
        ViewUtil.showHideView(ivIconPlay, !TextUtils.isEmpty(videoVO.getGifURL()));
        //计数
        boolean needShowCount = false;
        // The badge needs more than one image. Three images give "共3图", while a single image or a
        // null or empty list hides the badge.
        if (WwdzCommonUtils.isNotEmpty(videoVO.getImages()) && videoVO.getImages().size() > 1) {
            needShowCount = true;
        }
        if (needShowCount) {
            // The badge text is set only when the badge is shown.
            tvCount.setCount("共" + videoVO.getImages().size() + "图");
        }
        ViewUtil.showHideView(tvCount, needShowCount);
        //正文
        String tvTopicStr = "", tvTopicUrl = "";
        if (WwdzCommonUtils.isNotEmpty(videoVO.getTopic())) {
            tvTopicStr = videoVO.getTopic().getTitle();
            tvTopicUrl = videoVO.getTopic().getTopicUrl();
        }
        String desc = "";
        // The description falls back to the title. If both are empty, tvDesc is hidden a few lines
        // below.
        if (!TextUtils.isEmpty(videoVO.getDescription())) {
            desc = videoVO.getDescription();
        } else {
            desc = videoVO.getTitle();
        }
        // The essence prefix image URL is passed only when getEssenceType() is above zero;
        // otherwise an empty string is passed.
        tvDesc.setTitle(desc,
                videoVO.getEssenceType() > 0 ? "https://cdn.shop.example/static/web-static/image/e1236bd7a7d53739ca3e22c51fc811f4_78x45.png" : "", tvTopicStr, tvTopicUrl);
        ViewUtil.showHideView(tvDesc, !TextUtils.isEmpty(desc));
        // The listener captures this bind's videoVO and accountService. A content click opens the
        // post's detail URL, and a topic click opens whatever URL the view reports.
        tvDesc.setOnContentClickInterface(new ThePrefixTitleView.OnContentClickInterface() {
            @Override
            public void onContentClick() {
                // When the account service is null or checkLogin() returns false, nothing
                // navigates.
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(videoVO.getContentDetailJumpUrl());
                }
            }

            @Override
            public void onTopicClick(String url) {
                if (accountService != null && accountService.checkLogin()) {
                    JumpUrlSpliceUtil.toJumpUrl(url);
                }
            }
        });
        //圈子
        boolean showCircle = false;
        // The circle tag is shown only when a circle object exists, and its title and jump URL go
        // to the view together.
        if (WwdzCommonUtils.isNotEmpty(videoVO.getCircleVO())) {
            VideoCircleVO circleVO = videoVO.getCircleVO();
            tvCircle.setCircleText(circleVO.getTitle(), circleVO.getJumpUrl());
            showCircle = true;
        }
        ViewUtil.showHideView(tvCircle, showCircle);
        //热度
        tvHot.setText(videoVO.getPlayNum());

    }
}
