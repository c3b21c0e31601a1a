/*
 * Drives the publish-post screen's views through one shared binding. It slides panels, fades in
 * the video area, greys out the image or video button depending on which media is attached, and
 * styles the publish button by title length. It also keeps a floating bubble placed above the
 * friend button. saveLastPost copies the editor content, relations and media into a model and
 * saves it, or deletes the saved copy when not checked. The bubble is created lazily by
 * setBubbleView, so bubbleViewLife does nothing until that has run at least once.
 */
package com.torbenia.wwdz.article.publish.delegate;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;
import com.torbenia.wwdz.article.databinding.ArticleActivityPublishPostBinding;
import com.torbenia.wwdz.article.publish.util.SaveLastPostUtils;
import com.torbenia.wwdz.article.publish.view.PublishBottomView;
import com.torbenia.wwdz.article.view.BubbleImageView;
import com.torbenia.wwdz.common.utils.CalculateUploadPercent;
import com.torbenia.wwdz.common.view.richtext.UploadVideoView;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import java.util.List;

public class PublishViewControllerDelegate {
    private ArticleActivityPublishPostBinding mBinding;

    /**
     * Lifecycle codes passed to bubbleViewLife; any other value is ignored there.
     */
    public static final int BUBBLE_ANIM_START = 17;
    public static final int BUBBLE_ANIM_RESUME = 18;
    public static final int BUBBLE_ANIM_PAUSE = 19;

    public PublishViewControllerDelegate(ArticleActivityPublishPostBinding binding) {
        mBinding = binding;
    }

    /**
     * Holds the latest slide started by bottomAnimator so the next call can cancel it before
     * starting its own.
     */
    private AnimatorSet animatorSetHide;

    /**
     * Slides the view's translationY from where it is now to y over 300 ms. A running slide is
     * cancelled and a fresh set is made, so the new target wins.
     */
    public void bottomAnimator(View view, int y) {
        if (animatorSetHide == null) {
            animatorSetHide = new AnimatorSet();
        }
        // Cancelling leaves the view at whatever translation it had reached, and the new animator
        // continues from that point.
        animatorSetHide.cancel();
        animatorSetHide = new AnimatorSet();
        // Only an end value is given, so the start is read from the view's current translationY
        // when the animation begins.
        ObjectAnimator animUpY = ObjectAnimator.ofFloat(view, "translationY", y);
        animatorSetHide.playTogether(animUpY);
        animatorSetHide.setDuration(300);
        //动画开始执行
        animatorSetHide.start();
    }

    /**
     * When checked is true, builds a draft model from the editor and the arguments and saves it;
     * when false, deletes the saved draft. Topic, circle and album each set canUpdate in turn, so
     * album wins if present, then circle, then topic.
     */
    public void saveLastPost(boolean checked, List<LocalMedia> localMedia, List<Integer> userIds, String videoCover, String videoUrl, String videoLocalPath) {
        if (checked) {
            SaveLastPostUtils.PostSPModel postSPModel = new SaveLastPostUtils.PostSPModel();
            postSPModel.setPostTitle(mBinding.viewRichText.getTitle());
            String richText = mBinding.viewRichText.getRichTextResult();
            Log.d("==TAG", "保存富文本内容:" + richText);
            postSPModel.setPostContent(richText);
            postSPModel.setPostIsTrading(mBinding.viewRelevance.getTradingClick());
            if (mBinding.viewRelevance.getTopic() != null) {
                postSPModel.setPostTopicId(mBinding.viewRelevance.getTopic().getTopicId());
                postSPModel.setPostTopic(mBinding.viewRelevance.getTopic().getTitle());
                postSPModel.setCanUpdate(mBinding.viewRelevance.getTopic().isCanUpdate());
            }
            if (mBinding.viewRelevance.getCircle() != null) {
                postSPModel.setPostCircleId(mBinding.viewRelevance.getCircle().getCircleId());
                postSPModel.setPostCircle(mBinding.viewRelevance.getCircle().getTitle());
                postSPModel.setCanUpdate(mBinding.viewRelevance.getCircle().isCircleCanUpdate());
            }
            if (mBinding.viewRelevance.getAlbum() != null) {
                postSPModel.setPostFolderId(mBinding.viewRelevance.getAlbum().getFolderId());
                postSPModel.setPostFolderName(mBinding.viewRelevance.getAlbum().getTitle());
                postSPModel.setCanUpdate(mBinding.viewRelevance.getAlbum().isAlbumCanUpdate());
            }
            // Media is stored as a JSON string; null or empty media, user ids and video strings
            // leave their fields unset in the model.
            if (WwdzCommonUtils.isNotEmpty(localMedia)) {
                postSPModel.setLocalImageMedia(WwdzGsonUtils.toJson(localMedia));
            }
            if (userIds != null && userIds.size() > 0) {
                postSPModel.setUserIds(userIds);
            }
            if (!TextUtils.isEmpty(videoCover)) {
                postSPModel.setVideoCover(videoCover);
            }
            if (!TextUtils.isEmpty(videoUrl)) {
                postSPModel.setVideoUrl(videoUrl);
            }
            if (!TextUtils.isEmpty(videoLocalPath)) {
                postSPModel.setVideoLocalPath(videoLocalPath);
            }
            SaveLastPostUtils.getInstance().savePost(postSPModel);
        } else {
            SaveLastPostUtils.getInstance().deleteSavePost();
        }
    }

    private BubbleImageView bubbleImageView;

    /**
     * Defers setBubbleView through the view's message queue so the friend button is measured after
     * the current layout work rather than during initialisation.
     */
    public void initBubbleAnim() {
        mBinding.viewBottom.post(new Runnable() {
            @Override
            public void run() {
                setBubbleView();
            }
        });
    }

    public void setBubbleView() {
        if (mBinding == null) {
            return;
        }
        View view = mBinding.viewBottom.getFriendBtnView();
        int[] locationInScreen = new int[2];
        view.getLocationOnScreen(locationInScreen);
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        Log.d("==TAG==", "x:" + locationInScreen[0] + " y:" + locationInScreen[1] + "  viewWidth:" + viewWidth + "  viewHeight:" + viewHeight);
        // Integer arithmetic; for example, a button at x 600, y 1800, 80 wide and 70 tall puts the
        // bubble at x 620 and y 1760 (70 * 4 / 7 = 40).
        int bubbleX = locationInScreen[0] + viewWidth / 4;
        int bubbleY = locationInScreen[1] - viewHeight * 4 / 7;
        // The bubble is created and added to the root only once; later calls just move it and
        // restart its animation.
        if (bubbleImageView == null) {
            bubbleImageView = new BubbleImageView(mBinding.getRoot().getContext());
            bubbleImageView.setTextContent("提醒好友", 10, Color.WHITE);
            mBinding.root.addView(bubbleImageView);
        }
        bubbleImageView.setX(bubbleX);
        bubbleImageView.setY(bubbleY);
        bubbleImageView.startAnim(true, viewHeight);
    }

    /**
     * Maps the BUBBLE_ANIM_ codes to pause, start or resume; start passes false and 0, where
     * setBubbleView passes true and the button height.
     */
    public void bubbleViewLife(int type) {
        if (bubbleImageView == null) {
            return;
        }
        if (type == BUBBLE_ANIM_PAUSE) {
            bubbleImageView.pauseAnim();
        } else if (type == BUBBLE_ANIM_START) {
            bubbleImageView.startAnim(false, 0);
        } else if (type == BUBBLE_ANIM_RESUME) {
            bubbleImageView.resumeAnim();
        }
    }

    /**
     * Single callback handed out by getUploadPercent; each progress report shows the progress text
     * and bar, hides the delete button and passes the percent strings to the video view.
     */
    private final CalculateUploadPercent.UploadFilePercent uploadPercent = new CalculateUploadPercent.UploadFilePercent() {
        @Override
        public void uploadPercentCallBack(String[] uploadPercent) {
            mBinding.viewVideo.setProgressTipVisibility(UploadVideoView.TV_VOD_PROGRESS, View.VISIBLE);
            mBinding.viewVideo.setProgressTipVisibility(UploadVideoView.PROGRESS_BAR, View.VISIBLE);
            mBinding.viewVideo.setProgressTipVisibility(UploadVideoView.DELETE_VOD_BTN, View.GONE);
            mBinding.viewVideo.updateUploadPercent(uploadPercent);
        }
    };

    /**
     * Fades viewVideo in over 200 ms when either a cover or a URL is non-empty; it is made visible
     * as the fade starts, so it appears from alpha 0. With both empty nothing happens.
     */
    public void videoViewShowAnim(String videoCover, String videoUrl) {
        if (mBinding == null) {
            return;
        }
        if (!TextUtils.isEmpty(videoCover) || !TextUtils.isEmpty(videoUrl)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mBinding.viewVideo, "alpha", 0f, 1f);
            animator.setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mBinding.viewVideo.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    public CalculateUploadPercent.UploadFilePercent getUploadPercent() {
        return uploadPercent;
    }

    /**
     * Greys the button of the other media type and sets the friend count to the larger of local
     * and network counts; for example, 2 local and 3 network images give 3. If images and videos
     * are both positive, both branches run and the video one runs last. All four zero passes 0 to
     * btnGrey and clears both counts. Each branch reruns setBubbleView so the bubble follows the
     * button.
     */
    public void btnGrey(int localImgSize, int netImgSize, int localVodSize, int netVodSize) {
        Log.d("==TAG==", "本地图片localImgSize:" + localImgSize + "  网络图片netImgSize:" + netImgSize + "  本地视频localVodSize：" + localVodSize + "  网络视频netVodSize：" + netVodSize);
        if (mBinding == null) {
            return;
        }
        if (localImgSize > 0 || netImgSize > 0) {
            int imgSize = Math.max(localImgSize, netImgSize);
            mBinding.viewBottom.btnGrey(PublishBottomView.VIDEO);
            mBinding.viewBottom.setFriendCount(PublishBottomView.IMAGE, imgSize);
            setBubbleView();
        }
        if (localVodSize > 0 || netVodSize > 0) {
            int vodSize = Math.max(localVodSize, netVodSize);
            mBinding.viewBottom.btnGrey(PublishBottomView.IMAGE);
            mBinding.viewBottom.setFriendCount(PublishBottomView.VIDEO, vodSize);
            setBubbleView();
        }
        if (localImgSize == 0 && netImgSize == 0 && localVodSize == 0 && netVodSize == 0) {
            mBinding.viewBottom.btnGrey(0);
            mBinding.viewBottom.setFriendCount(PublishBottomView.IMAGE, 0);
            mBinding.viewBottom.setFriendCount(PublishBottomView.VIDEO, 0);
            setBubbleView();
        }
    }

    /**
     * Gives the enabled style only for title lengths 4 to 30 inclusive; a length of 3 or 31 gives
     * the disabled style.
     */
    public void updatePublishBtnStatus() {
        if (mBinding == null) {
            return;
        }
        int titleLength = mBinding.viewRichText.getTitleLength();
        if (titleLength >= 4 && titleLength <= 30) {
            mBinding.viewBottom.setPublishBtnStyle(true);
        } else {
            mBinding.viewBottom.setPublishBtnStyle(false);
        }
    }
}
