/*
 * Binds a followed-auction card from one FollowAuctionVO: text content in ForumContentView with
 * its follow control hidden, a media strip from the video and detail images, and a bottom bar. A
 * tap opens the auction detail route with the item's userId and itemId.
 */
package com.torbenia.wwdz.article.contact;

import android.os.Bundle;
import android.text.TextUtils;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.FollowAuctionVO;
import com.torbenia.wwdz.article.view.FollowAuctionBottomView;
import com.torbenia.wwdz.article.view.ForumContentView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.view.cusimage.ImageOrVideoModel;
import com.torbenia.wwdz.common.view.cusimage.IrregularImageView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注拍卖专场
 *
 */
public class FollowAuctionPresent {

    public static void setData(WwdzRAdapter.ViewHolder holder, FollowAuctionVO info, int position, AccountService mAccountService) {
        ForumContentView viewItemContent = holder.$(R.id.view_item_content);
        IrregularImageView ivImg = holder.$(R.id.view_item_images);
        FollowAuctionBottomView viewItemBottom = holder.$(R.id.view_item_bottom);
        // Runs before the info check, so the follow control is hidden even when info is empty.
        viewItemContent.setShowFollow(false);
        if (WwdzCommonUtils.isNotEmpty(info)) {
            viewItemContent.setData(info);

            // Media is always set, so a video alone gives a single entry. No video and no images
            // give an empty list, which setImageData ignores.
            {
                List<ImageOrVideoModel> imageOrVideoModels = new ArrayList<>();
                // A present video comes first as a type 1 entry with the cover URL as its image.
                // Each detail image follows as type 0 in list order, so a video and two images
                // give [video, image1, image2].
                if (!TextUtils.isEmpty(info.getVideo())) {
                    ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
                    imageOrVideoModel.setVideoUrl(info.getVideo());
                    imageOrVideoModel.setImage(info.getCusCoverURL());
                    imageOrVideoModel.setType(1);
                    imageOrVideoModels.add(imageOrVideoModel);
                }
                if (info.getDetailImages() != null) {
                    for (String img : info.getDetailImages()) {
                        ImageOrVideoModel imageOrVideoModel = new ImageOrVideoModel();
                        imageOrVideoModel.setImage(img);
                        imageOrVideoModel.setType(0);
                        imageOrVideoModels.add(imageOrVideoModel);
                    }
                }

                // Item and user ids are set on the image view before setImageData runs.
                ivImg.setItemId(info.getItemId());
                ivImg.setUserId(info.getUserId());
                //设置图片数据 以及视频数据
                ivImg.setImageData(imageOrVideoModels, info.getSortValue());
            }
            viewItemBottom.setData(info);
        }
        // The listener is attached whatever info is; info is checked again at tap time, so an
        // empty item makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (WwdzCommonUtils.isNotEmpty(info)) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", info.getUserId());
                bundle.putString("itemId", info.getItemId());
                RouterUtil.get().navigation("/product/activity/auctionDetail", bundle);
            }
        });
    }
}
