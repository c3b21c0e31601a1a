/*
 * Autoplays a single current inline video inside a RecyclerView feed. The instance registers
 * itself as the list's scroll listener. When scrolling settles, it scans the visible rows, picks
 * the first qualifying video row whose media view is entered from the top, and builds a player
 * request for it. While that video plays, each scroll step checks whether its view is still fully
 * shown and stops playback once any part is clipped. The current request, URL and media view are
 * shared state that the player callbacks and the public play, pause, resume and stop methods all
 * act on, so view updates go to the last view handed to the three-argument startPlay.
 */
package com.torbenia.wwdz.article.util;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.NewFollowModel;
import com.torbenia.wwdz.article.model.RecommendTypeEnum;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.qiniu.video.QNPlayerCallbackImpl;
import com.torbenia.wwdz.common.qiniu.video.QNVideoManager;
import com.torbenia.wwdz.common.qiniu.video.QNVideoPlayer;
import com.torbenia.wwdz.common.qiniu.video.QNVideoRequest;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.lib.utils.FileUtils;

public class VideoPlayRecyclerUtils extends RecyclerView.OnScrollListener {

    private final static String TAG = "VideoRecyclerManager --- >";

    /**
     * Set only when a request is built, and not cleared by stopPlay, so it holds the last URL
     * given to a request rather than one that is surely playing.
     */
    private String curPlayUrl;
    private final Lifecycle lifecycle;
    private QNVideoRequest curPlayRequest;
    /**
     * The media view that every private helper updates; it is replaced by each three-argument
     * startPlay call, even when that call then returns early.
     */
    private ArticleItemVideoOrImageView videoOrImageView;
    /**
     * Registering here means scroll callbacks begin at once; the lifecycle is handed to each
     * player request built in startPlay.
     */
    public VideoPlayRecyclerUtils(Lifecycle lifecycle, RecyclerView rv) {
        super();
        this.lifecycle = lifecycle;
        rv.addOnScrollListener(this);
    }

    public String getCurPlayUrl() {
        return curPlayUrl;
    }

    public QNVideoRequest getCurPlayRequest() {
        return curPlayRequest;
    }


    @Override
    public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        // Only a playing video is checked, so scrolling with nothing playing does no visibility
        // work.
        if(isPlay()){
            checkPlay();
        }
    }

    /**
     * 开始播放
     */
    public void startPlay(){
        if(curPlayRequest != null){
            curPlayRequest.start();
        }
        // The mute state is applied to the view even when no request exists, keeping the view in
        // line with the shared IS_MUTE flag.
        viewSetMute(JumpUrlSpliceUtil.IS_MUTE);
    }
    /**
     * 停止播放,销毁
     */
    public void stopPlay(){
        // Full stop: the request is destroyed with the flag set to true.
        stopPlay(true);
    }
    /**
     * 停止播放
     */
    public void stopPlay(boolean isDestroy){
        // The flag is passed straight to destroyPlay; the view is reset below whether or not a
        // request existed.
        if(curPlayRequest != null){
            curPlayRequest.destroyPlay(isDestroy);
            log("停止播放");
        }
        viewStop();
    }
    /**
     * 恢复播放
     */
    public void resumePlay(){
        // Resuming is skipped unless the stored view reports a video, so an image item never
        // restarts a request.
        if(isVideo() && curPlayRequest != null){
            curPlayRequest.resume();
            log("恢复播放");
        }
    }
    /**
     * 暂停播放
     */
    public void pausePlay(){
        if(curPlayRequest != null){
            curPlayRequest.pause();
            log("暂停播放");
        }
        // Only video items get the play icon back and are marked with start state true; the
        // request itself is paused above either way.
        if(isVideo()){
            viewShowPlayIcon(true);
            setStartState(true);
        }
    }


    /**
     * getLocalVisibleRect gives the shown part of the view in its own coordinates, so a fully
     * visible view yields top 0 and bottom equal to its height.
     */
    public void checkPlay(){
        if(videoOrImageView != null){
            Rect rect = new Rect();
            videoOrImageView.getLocalVisibleRect(rect);
            int top = rect.top;
            int height = videoOrImageView.getHeight();
            int bottom = rect.bottom;
            log("checkPlay-->当前:" + rect + ";当前view的高度:" + height);
            // Any clipping stops and destroys playback. With height 400, scrolling 50 pixels off
            // the top gives top 50, and 50 pixels off the bottom gives bottom 350; either one
            // triggers the stop.
            if((top > 0 || bottom < height)){
                stopPlay();
                log("停止播放");
            }
        }
    }

    public void checkVisibleVideo(RecyclerView rv){
        checkVisibleVideo(rv, true);
    }

    /**
     * 检查当前可见视频
     * 用于滚动 自动开始播放
     */
    public void checkVisibleVideo(RecyclerView rv, boolean isStartPlay){
        // The cast throws if the list uses another layout manager; that and any other exception
        // are caught and only logged, so autoplay just does nothing.
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
            if (layoutManager != null) {
                int startPos = layoutManager.findFirstVisibleItemPosition();
                int endPos = layoutManager.findLastVisibleItemPosition();
                log("当前startPos：" + startPos);
                log("当前endPos：" + endPos);
                // Positions are walked from first to last visible, so the topmost qualifying row
                // wins; a position without a laid-out view is skipped.
                while (startPos <= endPos) {
                    View view = layoutManager.findViewByPosition(startPos);
                    if(view != null){
                        RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(view);
                        if(childViewHolder != null){
                            int viewType = childViewHolder.getItemViewType();
                            log("当前viewType："+viewType);
                            // Only these card types and the literal type 1 are considered; other
                            // rows are passed over even if their model carries a video URL.
                            if(viewType == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode()
                                    || viewType == RecommendTypeEnum.B2B_TOPIC_CARD.getCode()
                                    || viewType == RecommendTypeEnum.B2B_NOVICE_GUIDE_RESOURCE.getCode()
                                    || viewType == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode()
                                    || viewType == RecommendTypeEnum.B2B__SCROLL_TITLE_TOPIC_CARD.getCode()
                                    || viewType == RecommendTypeEnum.VIDEO.getCode()
                                    || viewType == 1){
                                // The row's bound model is read from the view's tag. A
                                // NewFollowModel gives its content URL, while a ForumModel gives
                                // the video object's URL for VIDEO rows and the display object's
                                // URL for every other listed type.
                                Object tag = view.getTag();
                                if(tag != null){
                                    String videoUrl = null;
                                    if(tag instanceof NewFollowModel){
                                        NewFollowModel newFollowModel = (NewFollowModel) tag;
                                        if(newFollowModel.getContent() != null){
                                            videoUrl = newFollowModel.getContent().getVideoURL();
                                        }
                                    }else if(tag instanceof ForumModel){
                                        ForumModel forumModel = (ForumModel) tag;
                                        if(viewType == RecommendTypeEnum.VIDEO.getCode()){
                                            if(forumModel.getVideoVo() != null){
                                                videoUrl = forumModel.getVideoVo().getVideoURL();
                                            }
                                        }else {
                                            if(forumModel.getDisPlayVO() != null){
                                                videoUrl = forumModel.getDisPlayVO().getVideoUrl();
                                            }
                                        }
                                    }
                                    if(!TextUtils.isEmpty(videoUrl)){
                                        // Rows whose holder is not a WwdzRAdapter.ViewHolder, or
                                        // that have no view_item_vi child, are skipped and the
                                        // scan moves on.
                                        if(childViewHolder instanceof WwdzRAdapter.ViewHolder){
                                            // The item's view is held locally; the field only
                                            // changes when this item is actually played.
                                            ArticleItemVideoOrImageView itemView = (ArticleItemVideoOrImageView) ((WwdzRAdapter.ViewHolder) childViewHolder).$(R.id.view_item_vi);
                                            Rect rect = new Rect();
                                            if(itemView != null){
                                                itemView.getLocalVisibleRect(rect);
                                                int height = itemView.getHeight();
                                                int bottom = rect.bottom;
                                                log("checkVisibleVideo-->Rect:" + rect + "；height：" + height + "；bottom：" + bottom);
                                                // The view must be entered from the top. With height
                                                // 400, startHeight is 200, so top must be 0 to 199
                                                // and bottom above 200. A fully shown view (top 0,
                                                // bottom 400) qualifies, while one with its top 250
                                                // pixels hidden does not.
                                                int startHeight = height / 2;
                                                int top = rect.top;
                                                if(top >= 0 && top < startHeight && rect.bottom > startHeight){
                                                    if(QNVideoManager.isIsWifi()){
                                                        startPlay(videoUrl, itemView, isStartPlay);
                                                    }
                                                    // The loop ends at the first qualifying row even
                                                    // when isIsWifi returns false and nothing is
                                                    // started, so no lower row is tried in that case.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    startPos++;
                }
            }
        }catch (Exception e){
            log("checkVisibleVideo 出错了:" + e);
        }
    }

    /**
     * 开始播放
     */
    public void startPlay(String playUrl, boolean isStart){
        // Reuses the last stored media view; if none is stored, the call returns without building
        // a request.
        startPlay(playUrl, videoOrImageView, isStart);
    }

    /**
     * 开始播放
     */
    public void startPlay(String playUrl, ArticleItemVideoOrImageView videoSmartCanvas, boolean isStart){
        // The view is stored before the checks, so later helper calls target it even when this
        // method returns early for an empty or non-video URL or a null view.
        videoOrImageView = videoSmartCanvas;
        if(TextUtils.isEmpty(playUrl) || videoSmartCanvas == null || !isPlayUrlVideo(playUrl)){return;}
        log("播放地址："+playUrl);

        curPlayUrl = playUrl;
        // A fresh request is built with the shared mute flag, and the listener below routes player
        // events back to the stored view; the volume callback mirrors later mute changes onto it.
        curPlayRequest = QNVideoPlayer.with(lifecycle)
                .setPlayUrl(playUrl)
                .setMute(JumpUrlSpliceUtil.IS_MUTE)
                .setPlayListener(new QNPlayerCallbackImpl(){
                    @Override
                    public void onBegin() {
                        super.onBegin();
                        viewShowPlayIcon(false);
                        showNewcomerPostIcon(false);
                    }

                    @Override
                    public void onPlayEnd() {
                        super.onPlayEnd();
                        // Newcomer items show the post and play icons, switch the bottom style and
                        // are marked not started. Every other item calls resumePlay, which acts
                        // only when the stored view reports a video.
                        if(isNewcomer()){
                            showNewcomerPostIcon(true);
                            viewShowPlayIcon(true);
                            switchVideoBottomStyle(true);
                            setStartState(false);
                        }else{
                            resumePlay();
                        }
                    }
                    @Override
                    public boolean onPlayFail(int what) {
                        // Codes -1 and -2 stop and destroy the request and hide the post icon
                        // before the default handling runs. Code -3 returns false and skips the
                        // default handling. Any other code goes straight to the superclass.
                        switch (what){
                            case -1:
                            case -2:
                                stopPlay();
                                showNewcomerPostIcon(false);
                                break;
                            case -3:
                                return false;
                        }
                        return super.onPlayFail(what);
                    }

                    @Override
                    public void onStopPlay() {
                        super.onStopPlay();
                        viewStop();
                    }
                })
                .setIPlayerVolumeCallback(isMute -> viewSetMute(isMute))
                .build(videoSmartCanvas.getVideoView());
        // When isStart is false, the request is built but start is not called, and the view is
        // marked with start state false.
        if(isStart){
            startPlay();
            log("播放咯：");
        }else{
            setStartState(false);
        }
    }

    /**
     * Only the request is muted here; the view follows through the volume callback registered in
     * startPlay, when the player invokes it.
     */
    public void setMute(boolean isMute) {
        if(curPlayRequest != null){
            curPlayRequest.mute(isMute);
        }
        log("当前静音：" + isMute);
    }
    /**
     * 正在播放？
     */
    public boolean isPlay() {
        return curPlayRequest != null && curPlayRequest.isPlaying();
    }
    /**
     * IMv 视频=》显示or隐藏 播放按钮
     */
    private void viewShowPlayIcon(boolean isShow){
        if(videoOrImageView != null){
            videoOrImageView.showPlayIcon(isShow);
        }
    }
    /**
     * IMv 视频=》静音or说话
     */
    private void viewSetMute(boolean isMute){
        if(videoOrImageView != null){
            videoOrImageView.setMute(isMute, true);
        }
    }
    /**
     * IMv 视频=》停止
     */
    private void viewStop(){
        if(videoOrImageView != null){
            videoOrImageView.viewStop();
        }
    }
    private void setStartState(boolean isStartPlay){
        if(videoOrImageView != null){
            videoOrImageView.setStartState(isStartPlay);
        }
    }
    private void showNewcomerPostIcon(boolean isShow){
        // The post icon is toggled only when the view has a newcomer end icon, so other items
        // ignore these calls.
        if(videoOrImageView != null && videoOrImageView.getNewcomerPlayEndIcon() != null){
            videoOrImageView.showPostIcon(isShow);
        }
    }
    /**
     * 是新人福利引导视频
     */
    public boolean isNewcomer(){
        return videoOrImageView != null && videoOrImageView.isNewcomer();
    }
    private void switchVideoBottomStyle(boolean isStart){
        if(videoOrImageView != null){
            videoOrImageView.switchVideoBottomStyle(isStart);
        }
    }

    /**
     * The decision rests only on the file name that FileUtils extracts from the URL, not on the
     * content behind it.
     */
    public boolean isPlayUrlVideo(String playUrl){
        String fileName = FileUtils.get().getFileName(playUrl);
        return FileUtils.isVideoFile(fileName);
    }

    public void log(String msg){
        QNVideoManager.log(TAG + msg);
    }

    private boolean isVideo() {
        return videoOrImageView != null && videoOrImageView.isVideo();
    }

    public ArticleItemVideoOrImageView getVideoOrImageView() {
        return videoOrImageView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Autoplay is checked only when scrolling comes to rest, not during drags or flings.
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            checkVisibleVideo(recyclerView);
        }
    }

}
