/*
 * Binds one forum post into a single-column row: a rounded cover, a bold title carrying the
 * essence prefix, and a gray description carrying the topic. It also sets the play icon,
 * image-count badge, circle tag and heat label. Styles are reapplied and visibility is set both
 * ways on every call. Description and topic clicks navigate only when an account service is given
 * and its login check passes.
 */
package com.torbenia.wwdz.article.contact;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenia.wwdz.article.R;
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

public class PersonalPostSinglePresent {

    /**
     * getVideoVo() must return non-null, because it is dereferenced without a check.
     */
    public static void setData(WwdzRAdapter.ViewHolder holder, final ForumModel mData, int pos, final AccountService accountService) {
        ImageView ivImage = holder.$(R.id.iv_ity_single_image);
        ThePrefixTitleView tvTitle = holder.$(R.id.tv_ity_single_title);
        ThePrefixTitleView tvDesc = holder.$(R.id.tv_ity_single_desc);
        TextView tvHot = holder.$(R.id.tv_ity_single_hot);
        CommonCircleView tvCircle = holder.$(R.id.tv_ity_single_circle);
        ImageCountView tvCount = holder.$(R.id.tv_ity_single_count);
        ImageView ivIconPlay = holder.$(R.id.iv_icon_play);

        // The title is 15 and bold in dark text, the description 13 in gray, and the circle text
        // 10. All are set on each bind.
        tvTitle.setColor(Color.parseColor("#2E333B"));
        tvDesc.setColor(Color.parseColor("#63666C"));
        tvTitle.setTextType(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        tvTitle.setSize(15);
        tvDesc.setSize(13);
        tvCircle.setTextSize(10);
        Context context = ivImage.getContext();
        //具体数据
        final ForumVideoVO videoVO = mData.getVideoVo();
        //视频
        ViewUtil.showHideView(ivIconPlay, !TextUtils.isEmpty(videoVO.getGifURL()));
        //图片组
        if (WwdzCommonUtils.isNotEmpty(videoVO.getCoverURL())) {
            ImageLoader.show(ImageLoader.Builder.withString(context, videoVO.getCoverURL()).placeholderAndError(R.drawable.base_icon_loading_square)
                    .centerCrop(true).roundedCorners(SizeUtils.dp2px(2.0F)).build(), ivImage);
            ViewUtil.showHideView(ivImage, true);
        } else {
            ViewUtil.showHideView(ivImage, false);
        }
        //计数
        boolean needShow = false;
        // The badge needs more than one image; for example, 4 images give "共4图".
        if (WwdzCommonUtils.isNotEmpty(videoVO.getImages()) && videoVO.getImages().size() > 1) {
            needShow = true;
        }
        if (needShow) {
            tvCount.setCount("共" + videoVO.getImages().size() + "图");
        }
        ViewUtil.showHideView(tvCount, needShow);
        //正文
        String tvTopicStr = "", tvTopicUrl = "";
        if (WwdzCommonUtils.isNotEmpty(videoVO.getTopic())) {
            tvTopicStr = videoVO.getTopic().getTitle();
            tvTopicUrl = videoVO.getTopic().getTopicUrl();
        }

        // INVISIBLE, unlike GONE, keeps the description's space in the row when it is empty.
        if (!TextUtils.isEmpty(videoVO.getDescription())) {
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.INVISIBLE);
        }

        // The description is set even when empty. It gets no essence prefix, because that goes on
        // the title here.
        tvDesc.setTitle(videoVO.getDescription(), "", tvTopicStr, tvTopicUrl);
        tvDesc.setOnContentClickInterface(new ThePrefixTitleView.OnContentClickInterface() {
            @Override
            public void onContentClick() {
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

        // 标题显示
        ViewUtil.showHideView(tvTitle, !TextUtils.isEmpty(videoVO.getTitle()));
        // Empty topic arguments mean the title carries only the optional essence prefix, shown
        // when getEssenceType() is above zero.
        tvTitle.setTitle(videoVO.getTitle(),
                videoVO.getEssenceType() > 0 ? "https://cdn.shop.example/static/web-static/image/e1236bd7a7d53739ca3e22c51fc811f4_78x45.png" : "", "", "");
        //圈子
        boolean showCircle = false;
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
