/*
 * Runs the publish-post screen. It fills a rich-text editor, a relevance panel, a video view and a
 * bottom bar from server data or a saved draft, and keeps the picked local images and the one
 * video in lists the presenter shares. setBinding must run before the other methods that touch
 * views, because binding, videoView, the controller delegate and the upload-percent calculator are
 * assigned only there. Upload callbacks and picker results are posted through one Handler, which
 * also runs a repeating 30-second autosave once startAutoSave is called. Publishing uploads any
 * local images in the rich text, swaps the uploaded addresses into the HTML, sends the post
 * request and passes the result to the attached view.
 */
package com.torbenia.wwdz.article.publish.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.KeyboardUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.databinding.ArticleActivityPublishPostBinding;
import com.torbenia.wwdz.article.model.ContentTypeEnum;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.model.UploadCount;
import com.torbenia.wwdz.article.publish.delegate.PublishViewControllerDelegate;
import com.torbenia.wwdz.article.publish.dialog.SelectFriendDialog;
import com.torbenia.wwdz.article.publish.model.PublishContentModel;
import com.torbenia.wwdz.article.publish.model.PublishInitModel;
import com.torbenia.wwdz.article.publish.model.PublishType;
import com.torbenia.wwdz.article.publish.model.ResponseFolderVO;
import com.torbenia.wwdz.article.publish.model.SelectAlbumModel;
import com.torbenia.wwdz.article.publish.model.SelectCircleModel;
import com.torbenia.wwdz.article.publish.model.SelectTopicModel;
import com.torbenia.wwdz.article.publish.sevice.IPublishService;
import com.torbenia.wwdz.article.publish.util.SaveLastPostUtils;
import com.torbenia.wwdz.article.publish.view.PublishBottomView;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.common.dialog.WwdzCommonDialog;
import com.torbenia.wwdz.common.helper.UploadFileHelper;
import com.torbenia.wwdz.common.media.MediaSelector;
import com.torbenia.wwdz.common.media.UploadFileManager;
import com.torbenia.wwdz.common.mvp.BasePresent;
import com.torbenia.wwdz.common.mvp.IBaseView;
import com.torbenia.wwdz.common.qiniu.IQiNiuUploadInterfaceImpl;
import com.torbenia.wwdz.common.qiniu.QiNiuRequest;
import com.torbenia.wwdz.common.qiniu.QiNiuUploadManager;
import com.torbenia.wwdz.common.utils.CalculateUploadPercent;
import com.torbenia.wwdz.common.utils.ExceptionUploadUtil;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.common.utils.NetErrorUtil;
import com.torbenia.wwdz.common.utils.ToastUtil;
import com.torbenia.wwdz.common.view.richtext.HtmlUtils;
import com.torbenia.wwdz.common.view.richtext.IImageLoader;
import com.torbenia.wwdz.common.view.richtext.REditText;
import com.torbenia.wwdz.common.view.richtext.RichTextEditor;
import com.torbenia.wwdz.common.view.richtext.UploadVideoView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.FileUtils;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;
import com.torbenia.wwdz.wwdznet.WwdzServiceManager;
import com.torbenia.wwdz.wwdznet.bean.WwdzNetResponse;
import com.torbenia.wwdz.wwdznet.retrofit.WwdzObserver;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzSPUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view contract and its presenter for the publish-post screen; the class itself keeps no
 * state apart from its log tag.
 */
public class PublishPostContact {
    /**
     * Used as a prefix in debug logs and as the tag for the reports sent through
     * ExceptionUploadUtil.
     */
    private static final String TAG = "PublishPostContact";

    /**
     * 控制层View
     */
    public interface IView extends IBaseView {
        /**
         * publishContent接口的回调
         *
         * @param model 接口的返回实体类
         */
        void onPublishState(PublishContentModel model);

    }

    /**
     * Presenter that holds the screen's editing state. Call setBinding first, then
     * richEditorListener, checkEditPost and getUploadCount as needed, because most other methods
     * read binding or the delegate with no null check.
     */
    public static class Present extends BasePresent<IView> {
        //图片占位
        public static final String IMAGE = "image";
        //视频占位
        public static final String VIDEO = "video";
        //图片数量阈值
        public static final String IMAGE_THRESHOLD = "image_threshold";
        //视频文件大小阈值
        public static final String VIDEO_THRESHOLD = "video_threshold";
        //发帖类型
        private int type;
        //帖子的视频类型
        private int postVodType;
        //图片组
        private final List<String> localImage = new ArrayList<>();
        //视频组
        private final List<String> netVodList = new ArrayList<>(1);
        //本地图片组：存放对应的实体类
        private final List<LocalMedia> localMediaList = new ArrayList<>();
        //本地视频组：存放对应的实体类
        private final List<LocalMedia> localVodList = new ArrayList<>(1);
        //计算上传文件进度
        private CalculateUploadPercent mCalculateUploadPercent;
        //业务控制类
        private PublishViewControllerDelegate mPublishViewControllerDelegate;
        //根布局文件
        private ArticleActivityPublishPostBinding binding;
        //视频控件
        private UploadVideoView videoView;
        //内容的id
        private String contentId;
        //好友id组
        private List<Integer> userIds;
        //不能上传视频时的提示文案
        private String tipMsg;
        //能否上传视频文件标识 赋值在本类的getUploadCount方法中
        private boolean uploadAble;
        //草稿暂存对象
        private SaveLastPostUtils.PostSPModel postSPModel;
        //自动保存业务标识，在本类的startAutoSave()赋值为true
        private boolean isStartAutoSave = false;
        //视频播放时的封面图
        private String videoCoverURL = "";
        //视频的url
        private String videoURL = "";
        //视频的本地路径
        private String videoLocalPath = "";
        //选择图片的标记
        private boolean selectImageTag = false;
        //是否正在上传视频
        private boolean isUploading;
        /**
         * 任务id
         */
        private String taskId = "";

        /**
         * 延迟执行业务
         */
        @SuppressLint("HandlerLeak")
        private final Handler mHandler = new Handler() {
            // Only message code 1 is handled, and only while isSave finds content. When isSave
            // returns false, startAutoSave is not called again, so the delayed-save chain stops
            // until something calls startAutoSave.
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                //如果是需要保存 -> 自动保存业务
                if (msg.what == 1 && isSave()) {
                    // Saves with media so the draft holds the local images, mention ids and video
                    // fields, then queues the next tick. Each handled tick queues exactly one
                    // more.
                    savePost(true);
                    startAutoSave();
                    // The tip is moved by its height plus the SizeUtils.dp2px offset. hideAutoSaveTip moves it
                    // by the negated same amount 2000 ms later, so the two moves cancel.
                    mPublishViewControllerDelegate.bottomAnimator(binding.tvAutoSave, binding.tvAutoSave.getHeight() + SizeUtils.dp2px(40.0F));
                    // The hide runnable is posted on the tip view, not on mHandler, so
                    // removeCallbacks does not cancel it.
                    binding.tvAutoSave.postDelayed(() -> {
                        hideAutoSaveTip();
                    }, 2000);
                }
            }

            /**
             * 暂存提示的延迟隐藏
             */
            private void hideAutoSaveTip() {
                // Moves the tip back by the negated offset. On a screen where 40 dp is 120 px, a
                // 50 px tall tip moves by 170 and then by -170.
                mPublishViewControllerDelegate.bottomAnimator(binding.tvAutoSave, -(binding.tvAutoSave.getHeight() + SizeUtils.dp2px(40.0F)));
            }

        };

        /**
         * 视频上传监听
         */
        private final UploadVideoView.UploadFile uploadFileCallBack = new UploadVideoView.UploadFile() {

            // The video view calls this to start an upload. Every bottom action is greyed and the
            // mask shown before the Qiniu upload begins, and the result handler calls btnGrey
            // again to refresh the button state.
            @Override
            public void uploadFile(LocalMedia localMedia) {
                binding.viewBottom.btnGrey(PublishBottomView.ALL);
                //显示上传中的遮罩视图
                videoView.setMaskViewVisibility(View.VISIBLE);
                qiNiuUploadFile(localMedia);

            }

            // Sets all three video fields to null, not to empty strings, and clears both video
            // lists before saving. The saved draft therefore carries no video, and
            // publishContent's empty checks leave coverURL and videoURL out of the request.
            @Override
            public void deleteVod() {
                videoCoverURL = null;
                videoURL = null;
                videoLocalPath = null;
                localVodList.clear();
                netVodList.clear();
                savePost(true);
                //发布按钮状态
                mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
            }

            // Opens the picker in cover mode for one image. A result through onLocalSelect updates
            // only the video view's cover, while a result through onSelect sets videoCoverURL and
            // saves the draft.
            @Override
            public void selectCover() {
                selectImage(binding.getRoot().getContext(), 1, true);

            }
        };


        /**
         * 设置数据
         *
         * @param binding 根布局文件
         * @param type    发帖类型
         */
        public void setBinding(ArticleActivityPublishPostBinding binding, int type) {
            // The delegate is built from the same binding, so both act on one layout. Calling
            // setBinding again replaces the delegate and calculator but keeps the media lists and
            // video fields.
            this.mPublishViewControllerDelegate = new PublishViewControllerDelegate(binding);
            this.type = type;
            this.mCalculateUploadPercent = new CalculateUploadPercent();
            this.binding = binding;
            // videoView and binding.viewVideo name the same view; the methods below use either
            // one.
            this.videoView = binding.viewVideo;
        }


        public int getType() {
            return type;
        }

        /**
         * Changing type later affects the contentPublishType sent by publishContent, how
         * removeLocalMedia counts images and whether queryPostDetail offers the draft.
         */
        public void setType(int type) {
            this.type = type;
        }


        /**
         * Starts as an empty string; publishContent sends it only when non-empty.
         */
        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }


        /**
         * 富文本编辑器监听业务
         *
         * @param activity           上下文
         * @param postType           帖子类型
         * @param qiNiuToken         上传的token
         */
        public void richEditorListener(FragmentActivity activity, String postType, String qiNiuToken) {
            //删除回调
            binding.viewRichText.setOnRtImageDeleteListener(data -> removeLocalMedia(data));
            //点击回调
            binding.viewRichText.setOnRtImageClickListener((view, url) -> JumpUrlSpliceUtil.preview(url));
            //更新富文本状态回调
            binding.viewRichText.setUpdateBottomBtnStatus(new UpdatePublishBtnStatus());
            //点击了选择好友时的回调
            PublishPostInterImpl publishPostInter = new PublishPostInterImpl(qiNiuToken, activity);
            // The same PublishPostInterImpl serves the bottom bar and the input rule of the last
            // edit box, so both open the friend dialog with the same token and activity.
            binding.viewBottom.setOnPublishPostInterface(publishPostInter);
            //设置加载图片的方式
            binding.viewRichText.setImageLoader(new PublishImageLoader(postType, activity));
            KeyboardUtils.showSoftInput(binding.viewRichText.getTitleEt());
            //编辑框最后一个的@功能回调
            binding.viewRichText.getLastFocusEdit().setOnInputRuleInterface(new REditText.OnInputRuleInterface() {
                @Override
                public void onInputRule(String result) {
                    // The friend picker opens whatever the result string is; the string itself is
                    // not used.
                    publishPostInter.selectFriend();
                }
            });
        }


        /***
         * 取消开启的延迟任务
         */
        public void removeCallbacks() {
            // Drops every pending message and runnable on this handler. This stops the autosave
            // chain and any queued upload or picker view updates. isStartAutoSave stays true.
            mHandler.removeCallbacksAndMessages(null);
        }


        /**
         * 是否有需要自动保存的内容
         */
        private boolean isSave() {
            // Returns true as soon as one source has content, so choosing only a circle is enough
            // to autosave. The video fields are not checked, so a video with no title, body or
            // relevance does not trigger a save.
            return !TextUtils.isEmpty(binding.viewRichText.getTitle())
                    || !TextUtils.isEmpty(binding.viewRichText.getRichTextResult())
                    || binding.viewRelevance.getCircle() != null || binding.viewRelevance.getTopic() != null
                    || binding.viewRelevance.getAlbum() != null || binding.viewRelevance.getTradingClick();
        }


        /**
         * 根据帖子id请求发帖初始化信息
         * 由本类的checkEditPost()调用
         *
         * @param bizId 页面带过来的帖子id
         */
        private void queryPostDetail(String bizId) {
            //请求参数
            Map<String, Object> params = new HashMap<>();
            // type tells the server which init data to return, and bizId names the post. The
            // result also gives the image and video limits that later picker checks read.
            params.put("type", type);
            params.put("bizId", bizId);
            // A failure only shows a toast, so nothing is loaded into the editor and no thresholds
            // are stored.
            WwdzServiceManager.getInstance().create(IPublishService.class)
                    .publishCopyWriting(params) //接口请求体
                    .subscribe(new WwdzObserver<WwdzNetResponse<PublishInitModel>>(null) {
                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<PublishInitModel> response) {
                            //接口失败提示
                            NetErrorUtil.toastErrorMessage(response);
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PublishInitModel> response) {
                            //获取图片和视频的数据阈值  并修改本地数据
                            PublishInitModel model = response.getData();
                            // Thresholds are stored only when data is present; otherwise earlier
                            // stored values stay in effect for selectFileUpload and publishType.
                            if (model != null) {
                                final Integer imageThreshold = model.getImageThreshold();
                                final Integer videoSizeThreshold = model.getVideoSizeThreshold();
                                // Stored in shared preferences so the picker checks can read the
                                // limits later without another request.
                                WwdzSPUtils.get().putInt(IMAGE_THRESHOLD, imageThreshold);
                                WwdzSPUtils.get().putInt(VIDEO_THRESHOLD, videoSizeThreshold);
                            }

                            // One 0/1 flag for each new-post type: plain, circle and topic. A
                            // draft is offered only when one of them is set. Editing and other
                            // types never see a draft.
                            int Type, activity, bell;
                            //是否为新发帖类型
                            Type = type == PublishType.ADD_POST.getType() ? 1 : 0;
                            activity = type == PublishType.ADD_CIRCLE_POST.getType() ? 1 : 0;
                            bell = type == PublishType.ADD_TOPIC_POST.getType() ? 1 : 0;
                            //取出暂存实体类
                            postSPModel = (Type != 0 || activity != 0 || bell != 0) ? SaveLastPostUtils.getInstance().getLastPost() : null;
                            //新发帖且存在草稿时，弹窗让用户选择
                            if ((Type != 0 || activity != 0 || bell != 0) && postSPModel != null) {
                                // If the view has detached or has no context, neither the dialog
                                // nor the server data is applied; only the hints below may still
                                // be set.
                                if (getV() != null && getV().getCtx() != null) {
                                    // Whether the album row appears depends only on the server's
                                    // folder option, not on anything in the draft.
                                    boolean show = response.getData() != null && response.getData().getFolderOption() != null;
                                    // 得到发布的跳转url
                                    String text = getJumpUrl(response.getData());
                                    //添加选择专辑的布局
                                    binding.viewRelevance.addAlbumLayout(show, text);
                                    //展示选择弹窗
                                    WwdzCommonDialog.newInstance()
                                            .setTitle("您的草稿箱有尚未发布的内容")
                                            .setContent("选择重置将草稿箱清空新建")
                                            .setLeftAction("重置")
                                            .setCommonAction("草稿箱")
                                            .setLeftActionListener(dialog -> SaveLastPostUtils.getInstance().deleteSavePost()) //选择重置
                                            .setCommonActionListener(dialog -> {  //选择草稿箱，恢复草稿内容
                                                // The video fields are copied onto the presenter
                                                // first, so autosave and publish see the draft's
                                                // video even before the posted showEditData runs.
                                                videoCoverURL = postSPModel.getVideoCover();
                                                videoURL = postSPModel.getVideoUrl();
                                                videoLocalPath = postSPModel.getVideoLocalPath();
                                                // Restores title, body, relevance, mention ids and
                                                // video. The draft's local images are added later in
                                                // showEditData, because postSPModel is still set
                                                // then.
                                                setPostData(postSPModel.getPostTitle(), postSPModel.getPostContent(),
                                                        postSPModel.getPostTopicId(), postSPModel.getPostTopic(),
                                                        postSPModel.getPostCircleId(), postSPModel.getPostCircle(),
                                                        postSPModel.isPostIsTrading(), postSPModel.getUserIds(), show,
                                                        postSPModel.getPostFolderId(), postSPModel.getPostFolderName(),
                                                        videoURL, videoCoverURL, videoLocalPath, getJumpUrl(response.getData()), postSPModel.isCanUpdate(),
                                                        postSPModel.isCircleCanUpdate(), postSPModel.isAlbumCanUpdate());
                                            }).show(getV().getCtx());
                                }
                            } else {
                                //否则使用接口数据初始化
                                setInitPostData(response.getData());
                            }
                            //当返回的数据存在时，设置富文本标题和内容的提示
                            if (WwdzCommonUtils.isNotEmpty(response.getData())) {
                                // Set whenever data exists, in both branches, including when the
                                // draft dialog is shown.
                                binding.viewRichText.setTitleEtAndContentHint(response.getData().getTitleInputTips(), response.getData().getInputTips());
                            }
                        }
                    });
        }

        /**
         * 初始化帖子数据
         *
         * @param data 接口请求的实体类
         */
        private void setInitPostData(PublishInitModel data) {
            // Empty data does nothing, so the editor stays blank and no fields change.
            if (WwdzCommonUtils.isNotEmpty(data)) {
                //标题、内容
                String Title = "", richText = "";
                List<Integer> userIds = null;
                String jumpUrl;
                //是否交易
                boolean withPlayInstructions = false;
                // Without a videoVo, the title, body and mention ids keep their defaults and
                // contentId stays unset. That is the only place contentId is assigned, so
                // publishContent sends it only for a loaded post.
                if (WwdzCommonUtils.isNotEmpty(data.getVideoVo())) {
                    //拿到视频VO对象 如果是视频类型则进行赋值
                    ForumVideoVO videoVo = data.getVideoVo();
                    // Kept on the presenter because showEditData checks postVodType later to
                    // decide whether to show a video.
                    postVodType = videoVo.getType();
                    // Only the video, appraisal and live-playback types copy a URL and cover. For
                    // other types the current video fields are passed on unchanged.
                    if (postVodType == ContentTypeEnum.VIDEO.getKey() || postVodType == ContentTypeEnum.APPRAISAL.getKey() || postVodType == ContentTypeEnum.LIVE_PLAYBACK.getKey()) {
                        videoURL = videoVo.getVideoURL();
                        videoCoverURL = videoVo.getCoverURL();
                    }
                    contentId = videoVo.getVideoId();
                    // purchase equal to 1 turns the trading switch on; any other value turns it
                    // off.
                    withPlayInstructions = videoVo.getPurchase() == 1;
                    richText = videoVo.getRichTextContent();
                    Title = videoVo.getTitle();
                    // A null or empty mention list leaves userIds null, so setPostData skips
                    // setUserIds.
                    if (data.getVideoVo().getMentionUserIds() != null) {
                        if (data.getVideoVo().getMentionUserIds().size() > 0) {
                            userIds = data.getVideoVo().getMentionUserIds();
                        }
                    }
                }

                // When the server leaves out the topic or circle option, the defaults are empty
                // ids and titles with editing allowed.
                String topicId = "", topicTitle = "";
                boolean topicCanUpdate = true;
                String circleId = "", circleTitle = "";
                boolean circleCanUpdate = true;
                if (WwdzCommonUtils.isNotEmpty(data.getTopicOption())) {
                    //话题赋值
                    PublishInitModel.InitPostOption topicOption = data.getTopicOption();
                    topicId = topicOption.getBizId();
                    topicTitle = topicOption.getBizName();
                    topicCanUpdate = topicOption.isCanUpdate();

                }
                if (WwdzCommonUtils.isNotEmpty(data.getCircleOption())) {
                    //圈子赋值
                    PublishInitModel.InitPostOption circleOption = data.getCircleOption();
                    circleId = circleOption.getBizId();
                    circleTitle = circleOption.getBizName();
                    circleCanUpdate = circleOption.isCanUpdate();
                }
                //专辑的跳转url
                jumpUrl = getJumpUrl(data);
                String folderId = "";
                String folderTitle = "";
                boolean albumCanUpdate = true;
                //文件夹VO赋值
                if (WwdzCommonUtils.isNotEmpty(data.getResponseFolderVO())) {
                    ResponseFolderVO responseFolderVO = data.getResponseFolderVO();
                    // A folder counts only when it has both an id and a title; with either one
                    // missing, the album fields stay empty and editable.
                    if (responseFolderVO != null && !TextUtils.isEmpty(responseFolderVO.getId()) && !TextUtils.isEmpty(responseFolderVO.getTitle())) {
                        folderId = responseFolderVO.getId();
                        folderTitle = responseFolderVO.getTitle();
                        albumCanUpdate = responseFolderVO.isCanUpdate();
                    }
                }

                //组装数据
                setPostData(Title, richText, topicId, topicTitle, circleId, circleTitle, withPlayInstructions, userIds, data.getFolderOption() != null, folderId, folderTitle,
                        videoURL, videoCoverURL, videoLocalPath, jumpUrl, topicCanUpdate, circleCanUpdate, albumCanUpdate);
            }
        }

        //得到发布的跳转url
        @NonNull
        private String getJumpUrl(PublishInitModel data) {
            // Returns an empty string when there is no data or no folder option; otherwise the
            // option's own jump URL.
            String jumpUrl;
            if (data == null || data.getFolderOption() == null) {
                jumpUrl = "";
            } else {
                jumpUrl = data.getFolderOption().getJumpUrl();
            }
            return jumpUrl;
        }

        /**
         * 组装数据
         *
         * @param Title             标题
         * @param richText          富文本
         * @param topicId           话题ID
         * @param topicTitle        话题名称
         * @param circleId          圈子ID
         * @param circleTitle       圈子名称
         * @param withPlayInstructions          是否交易
         * @param userIds           好友ID集合
         * @param show              文件夹存在与否
         * @param folderId          文件夹id
         * @param folderTitle       文件夹title
         * @param videoURL          视频链接
         * @param videoCoverURL     视频封面
         * @param videoLocalPath    视频本地路径
         * @param jumpUrl           跳转链接
         * @param topicCanUpdate    是否能更新话题
         * @param circleCanUpdate   是否能更新圈子
         * @param albumCanUpdate    是否可更新专辑
         */
        private void setPostData(String Title, String richText, String topicId, String topicTitle, String circleId,
                                 String circleTitle, boolean withPlayInstructions, List<Integer> userIds, boolean show,
                                 String folderId, String folderTitle, String videoURL, String videoCoverURL,
                                 String videoLocalPath, String jumpUrl, boolean topicCanUpdate, boolean circleCanUpdate,
                                 boolean albumCanUpdate) {
            Log.d("==TAG==", "标题:" + Title + "\n 内容:" + richText);
            //组装话题
            SelectTopicModel topicModel = new SelectTopicModel();
            topicModel.setTopicId(topicId);
            topicModel.setTitle(topicTitle);
            topicModel.setCanUpdate(topicCanUpdate);

            //组装圈子
            SelectCircleModel circleModel = new SelectCircleModel();
            circleModel.setCircleId(circleId);
            circleModel.setTitle(circleTitle);
            circleModel.setCircleCanUpdate(circleCanUpdate);

            //组装album
            SelectAlbumModel albumModel = new SelectAlbumModel();
            albumModel.setFolderId(folderId);
            albumModel.setTitle(folderTitle);
            albumModel.setAlbumCanUpdate(albumCanUpdate);

            binding.viewRelevance.addCircle(circleModel);  //添加圈子
            binding.viewRelevance.addTopic(topicModel);  //添加话题
            binding.viewRelevance.addAlbumLayout(show, jumpUrl);
            binding.viewRelevance.addAlbum(albumModel);
            binding.viewRelevance.tradingState(withPlayInstructions);
            //判空并且长度大于0时，添加userIds
            if (userIds != null && userIds.size() > 0) {
                setUserIds(userIds);
            }
            // The editor fill is posted to the main handler, so it runs after this method returns
            // and after the relevance panel has been set.
            AppUtil.get().getMainHandler().post(() -> showEditDataLater(Title, videoCoverURL, videoURL, videoLocalPath, richText));
        }

        /**
         * 在主线程中展示编辑数据
         *
         * @param Title   标题
         * @param videoCoverURL    视频封面图
         * @param videoURL         视频url
         * @param videoLocalPath   视频的本地路径
         * @param richText         富文本
         */
        private void showEditDataLater(String Title, String videoCoverURL, String videoURL, String videoLocalPath, String richText) {
            //展示编辑数据
            showEditData(Title, videoCoverURL, videoURL, videoLocalPath, richText);
        }


        /**
         * 完成展示数据
         *
         * @param title            标题
         * @param videoCoverURL    视频封面图
         * @param videoURL         视频的url
         * @param videoLocalPath   视频的本地路径
         * @param richText         富文本
         */
        public void showEditData(String title, String videoCoverURL, String videoURL, String videoLocalPath, String richText) {
            //标题、视频封面、内容、本地视频都为空时，直接返回
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(videoCoverURL) && TextUtils.isEmpty(richText) && TextUtils.isEmpty(videoLocalPath)) {
                // When title, cover, body and local path are all empty, the method returns before
                // the button update and before saved images are restored.
                return;
            }
            //正常情况下，视频链接或者本地视频有一个
            if (postVodType == ContentTypeEnum.VIDEO.getKey() || postVodType == ContentTypeEnum.APPRAISAL.getKey() || postVodType == ContentTypeEnum.LIVE_PLAYBACK.getKey()) {
                // A network URL wins: the local path is used only when videoURL is empty.
                if (!TextUtils.isEmpty(videoURL) || !TextUtils.isEmpty(videoLocalPath)) {
                    if (!TextUtils.isEmpty(videoURL)) {
                        // The presenter fields take the shown values, so later saves and the
                        // publish request use the same video.
                        this.videoURL = videoURL;
                        this.videoCoverURL = videoCoverURL;
                        // Clearing first keeps netVodList at one entry, which is the count btnGrey
                        // receives.
                        netVodList.clear();
                        netVodList.add(videoURL);
                        binding.viewVideo.assignmentVideoInfo(videoURL, videoCoverURL, uploadFileCallBack);
                    }
                    //本地视频不为空
                    if (TextUtils.isEmpty(videoURL) && !TextUtils.isEmpty(videoLocalPath)) {
                        this.videoLocalPath = videoLocalPath;
                        // A LocalMedia is rebuilt from the path alone; its other fields keep their
                        // defaults. It is handed to the view with the same upload callback.
                        localVodList.clear();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(videoLocalPath);
                        localMedia.setPath(videoLocalPath);
                        localVodList.add(localMedia);
                        binding.viewVideo.updateVideoUrlUpload(localMedia, uploadFileCallBack);
                    }
                }
            }
            //数据回显
            binding.viewRichText.showEditorData(title, richText, localImage);
            //界面加载回显时的更新业务
            mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
            Log.d("==TAG==", "数据回显  localMediaList:" + localMediaList.size() + "  localImage:" + localImage.size() + " videoURL:" + videoURL + " postVodType:" + postVodType);
            //在暂存类不为空的情况下恢复本地图片
            if (postSPModel != null) {
                // The draft stores local images as JSON text, which is parsed back into LocalMedia
                // entries and appended.
                if (!TextUtils.isEmpty(postSPModel.getLocalImageMedia())) {
                    addLocalImage(WwdzGsonUtils.getBeanList(postSPModel.getLocalImageMedia(), LocalMedia.class));
                }
            }
        }

        /**
         * Null until setInitPostData finds a videoVo.
         */
        public String getContentId() {
            return contentId;
        }

        /**
         * Needs a non-null list. The badge uses the incoming size, and the ids are copied so later
         * changes to the caller's list do not affect them.
         */
        public void setUserIds(List<Integer> userIds) {
            binding.viewBottom.setFriendCount(PublishBottomView.FRIEND, userIds.size());
            this.userIds = new ArrayList<>(userIds);
            LogUtils.d("" + TAG + "@人数组：" + this.userIds);
        }


        public PublishViewControllerDelegate getPublishViewControllerDelegate() {
            return mPublishViewControllerDelegate;
        }

        /**
         * 查询上传限制
         *
         * @param type 上传类型
         */

        public void getUploadCount(final int type) {
            // The video success path passes type 1. A successful reply sets uploadAble and tipMsg,
            // which decide whether selectFileUpload opens the video picker.
            Map<String, Object> params = new HashMap<>();
            params.put("type", type);
            WwdzServiceManager.getInstance().create(IPublishService.class)
                    .b2bUploadLimit(params)
                    .subscribe(new WwdzObserver<WwdzNetResponse<UploadCount>>(null) {
                        // A failure changes nothing, so uploadAble keeps its last value, which is
                        // false until a success arrives.
                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, @Nullable WwdzNetResponse<UploadCount> response) {

                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<UploadCount> response) {
                            UploadCount data = response.getData();
                            if (data != null) {
                                // A true flag allows picking a video. The copy-writing text is
                                // what the toast shows when the flag is false.
                                uploadAble = data.isFlag();
                                tipMsg = data.getCopyWriting();
                            }
                        }
                    });
        }


        /**
         * Empty at start and null after deleteVod or a failed upload. Otherwise it holds the
         * loaded URL or the key returned by the upload.
         */
        public String getVideoURL() {
            return videoURL;
        }

        /**
         * Assigned as soon as a video is picked and before the size check, so it can hold the path
         * of a file that was then rejected as too large.
         */
        public String getVideoLocalPath() {
            return videoLocalPath;
        }

        /**
         * Becomes true once the image picker returns paths through onSelect. PublishImageLoader
         * then loads local paths even on the edit screen.
         */
        public boolean isSelectImageTag() {
            return selectImageTag;
        }

        /**
         * 七牛上传文件
         *
         * @param localMedia 本地资源相关
         */
        private void qiNiuUploadFile(final LocalMedia localMedia) {
            // The file comes from the real path and the upload name from the file name. The
            // listener below reports progress and the final result.
            QiNiuRequest with = new QiNiuRequest
                    .Builder(new File(localMedia.getRealPath()), localMedia.getFileName())
                    .setQiNiuUploadInterface(new IQiNiuUploadInterfaceImpl() {
                        @Override
                        public void onQiNiuUploadResult(String key, ResponseInfo info, JSONObject response) {
                            // Reset before the result is posted, so UpdatePublishBtnStatus stops
                            // forcing a grey button as soon as any result arrives.
                            isUploading = false;
                            // Result handling is posted to mHandler, so the view updates run on
                            // that handler's thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (info.isOK()) {
                                        try {
                                            // Refreshes the video upload allowance after each
                                            // successful upload, before the key is read.
                                            getUploadCount(1);
                                            // The key from the response becomes videoURL. If
                                            // reading it throws, the catch only logs and reports
                                            // the error, and the URL and cover stay unchanged.
                                            String videoKey = response.getString("key");
                                            // The cover address is the key plus a fixed suffix
                                            // from JumpUrlSpliceUtil, so it is assigned even when
                                            // the key is empty.
                                            String videoCoverURL = videoKey + JumpUrlSpliceUtil.IMAGE_VFRAME_OFFSET1;
                                            if (!TextUtils.isEmpty(videoKey)) {
                                                videoURL = videoKey;
                                                videoView.setVideoUrl(videoURL);
                                            }
                                            Present.this.videoCoverURL = videoCoverURL;
                                            videoView.updateVideoCover(Present.this.videoCoverURL);
                                            //保存帖子信息
                                            savePost(true);
                                            videoView.setProgressTipVisibility(UploadVideoView.TV_VOD_PROGRESS, View.GONE);
                                            videoView.setProgressTipVisibility(UploadVideoView.PROGRESS_BAR, View.GONE);
                                            videoView.setProgressTipVisibility(UploadVideoView.DELETE_VOD_BTN, View.VISIBLE);
                                            //发布按钮状态＜更新业务＞
                                            mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
                                            mPublishViewControllerDelegate.updatePublishBtnStatus();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ExceptionUploadUtil.addException(TAG, e);
                                        }
                                    } else {
                                        // On failure the cover and URL become null and the local
                                        // video list is emptied, while videoLocalPath keeps the
                                        // picked path.
                                        videoCoverURL = null;
                                        videoURL = null;
                                        localVodList.clear();
                                        //发布按钮状态
                                        mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
                                        //更新发帖按钮业务
                                        mPublishViewControllerDelegate.updatePublishBtnStatus();
                                        // The error text is read from the body's error field only
                                        // when a body exists; a JSON error here is only printed.
                                        try {
                                            if (response != null) {
                                                ToastUtil.showToast("视频上传失败：" + response.getString("error"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        ExceptionUploadUtil.addCusException(TAG, info.toString());
                                    }
                                }
                            });

                        }

                        // Each progress tick sets isUploading, which keeps the publish button
                        // grey. The calculator gets the percent, the file path and the delegate's
                        // percent target.
                        @Override
                        public void onQiNiuUploadPro(String key, double percent) {
                            Log.d("==TAG", "==进度:" + percent);
                            isUploading = true;
                            mCalculateUploadPercent.calculate(percent, localMedia.getRealPath(), mPublishViewControllerDelegate.getUploadPercent());
                        }
                    })
                    .with();
            QiNiuUploadManager.toUpload(with);
        }


        /**
         * 选择上传的文件
         *
         * @param activity  上下文
         * @param filesType 文件类型
         */
        public void selectFileUpload(Activity activity, String filesType) {
            // filesType must not be null. Values other than IMAGE and VIDEO do nothing.
            if (filesType.equals(IMAGE)) {
                //图片类型
                int leftImageNumber = WwdzSPUtils.get().getInt(IMAGE_THRESHOLD) - localImage.size();
                // Example: with a stored threshold of 9 and 3 entries in localImage, the picker
                // may return up to 6 more.
                selectImage(binding.getRoot().getContext(), leftImageNumber, false);

            } else if (filesType.equals(VIDEO)) {
                //视频类型
                if (!uploadAble) {
                    // Before getUploadCount succeeds, uploadAble is false and tipMsg is still
                    // null.
                    ToastUtil.showToast(tipMsg);
                    return;
                }
                // Reset so the flag from an earlier upload does not keep the button grey before
                // the new upload reports progress.
                isUploading = false;
                MediaSelector.showVideoView(activity, 1800, new MediaSelector.SimpleMediaCallback() {
                    @Override
                    public void onCancel(String msg) {
                        super.onCancel(msg);
                        ToastUtil.showToast(msg);
                    }

                    @Override
                    public void onLocalSelect(List<LocalMedia> localMedias) {
                        // Only the first item is checked and shown, but every returned item is
                        // stored in localVodList.
                        if (localMedias != null && localMedias.size() > 0) {
                            LocalMedia localMediaVod = localMedias.get(0);
                            videoLocalPath = localMediaVod.getRealPath();

                            // Integer division truncates, so a 20.9 MB file counts as 20. With a
                            // 20 MB threshold it passes, and only files of 21 MB or more are
                            // refused.
                            long fileSize = CalculateUploadPercent.getFileSize(new File(videoLocalPath));
                            long fileSizeMb = fileSize / (1024 * 1024);
                            Integer integer = WwdzSPUtils.get().getInt(VIDEO_THRESHOLD);
                            if (fileSizeMb > integer) {
                                ToastUtil.showToast("只能上传" + integer + "MB以内的视频哦");
                                return;
                            }

                            // The list is replaced only after the size check, so a refused file
                            // leaves the previous video list as it was.
                            localVodList.clear();
                            localVodList.addAll(localMedias);
                            //更新按钮业务
                            mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
                            videoView.setVisibility(View.VISIBLE);
                            // Uses the same callback as showEditData, so the view's upload, delete
                            // and cover actions reach this presenter.
                            videoView.updateVideoUrlUpload(localMediaVod, uploadFileCallBack);
                        }
                    }
                });
            }
        }

        /**
         * 选择图片后，更新视图
         *
         * @param context 上下文
         * @param number  数量
         * @param isCover 是否为封面
         */
        public void selectImage(Context context, int number, boolean isCover) {
            //选择图片并且更新视图
            MediaSelector.showImageAct(context, isCover, number, new MediaSelector.SimpleMediaCallback() {
                // Cancelling the image picker shows nothing, unlike the video picker, which shows
                // a toast with the message.
                @Override
                public void onCancel(String msg) {
                    super.onCancel(msg);
                }

                @Override
                public void onLocalSelect(List<LocalMedia> localMedias) {
                    //在主线程进行view层更新
                    mHandler.post(new Runnable() {
                        // Moves focus from the rich-text editor to the video view and hides the
                        // keyboard before the views change.
                        @Override
                        public void run() {
                            //转换焦点到视频那里
                            binding.viewVideo.setFocusable(true);
                            binding.viewVideo.setFocusableInTouchMode(true);
                            binding.viewVideo.requestFocus();
                            KeyboardUtils.hideSoftInput(binding.viewRichText);
                            //更新视图
                            if (isCover) {
                                // In cover mode only the first item is used. It updates the view's
                                // cover from its path but does not change videoCoverURL or save
                                // the draft.
                                if (localMedias.size() > 0) {
                                    LocalMedia localMedia = localMedias.get(0);
                                    videoView.updateVideoCover(localMedia.getPath());
                                }
                            } else {
                                //添加图片到集合
                                addLocalImage(localMedias);
                                //将图片插入富文本
                                binding.viewRichText.insertImagesSync(localMedias, localImage);
                                Log.d("==TAG", "更新图片集合 localMediaList:" + localMediaList.size() + " localImage:" + localImage.size());
                                //更新按钮业务
                                mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
                            }
                        }
                    });
                }

                @Override
                public void onSelect(List<String> paths) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //转换焦点到视频那里
                            binding.viewVideo.setFocusable(true);
                            binding.viewVideo.setFocusableInTouchMode(true);
                            binding.viewVideo.requestFocus();
                            KeyboardUtils.hideSoftInput(binding.viewRichText);
                            //更新视图
                            if (isCover) {
                                // Unlike the onLocalSelect cover path, this one updates
                                // videoCoverURL and the draft but not the video view.
                                if (paths != null && paths.size() > 0) {
                                    videoCoverURL = paths.get(0);
                                    savePost(true);
                                }
                            } else {
                                //设置选择图片的标志为true
                                selectImageTag = true;
                            }
                        }
                    });
                }
            });
        }

        /**
         * 是否启动了自动保存
         */
        public boolean isStartAutoSave() {
            return isStartAutoSave;
        }

        /**
         * 开始保存并且开启定时器
         */
        public void startAutoSave() {
            // Each call queues another message, so calling it twice runs two separate 30-second
            // chains at once.
            isStartAutoSave = true;
            mHandler.sendEmptyMessageDelayed(1, 30 * 1000);
        }

        /**
         * 上传图片后发帖
         *
         * @param context 上下文
         * @param token   上传鉴权
         */
        public void uploadImage(FragmentActivity context, String token) {
            //标题长度校验
            if (binding.viewRichText.getTitleLength() < 4) {
                // A title of 0 to 3 characters stops publishing here; 4 or more characters pass.
                ToastUtil.showToast("标题长度不能小于4哦～");
                return;
            }
            //检查是否存在需要替换的本地图片
            if (HtmlUtils.isReplace(binding.viewRichText.getRichTextResult())) {
                // getImageUpload runs up to three times here, and each run sorts localMediaList
                // again and builds a new list. It returns null when there is no context or no
                // local media, which leads to the else branch.
                if (WwdzCommonUtils.isNotEmpty(getImageUpload(context))
                        && getImageUpload(context).size() > 0) {
                    //初始化上传模块并设置一些验证参数，之后开始发布资源
                    UploadFileManager.newInstance()
                            .setUploadHeader(UploadFileHelper.getUploadHeadMap(token))
                            .addUploadModel(getImageUpload(context))
                            .needCompress(false)
                            .setCallback(list -> {
                                //发帖 上传后的图片
                                publishWithUploadedImages(list);
                            })
                            .upload(context);
                } else {
                    //没有可上传的本地图片
                    ToastUtil.showToast("图片上传出错，请重新选择图片上传");
                    // Reports the rich text whose local image markers had no local media to
                    // upload.
                    ExceptionUploadUtil.addCusException(TAG, "没有本地上传的路径哦:" + binding.viewRichText.getRichTextResult());
                }
            } else {
                //直接发帖业务
                publishContent(binding.viewRichText.getRichTextResult());
            }
        }

        /**
         * 发帖 上传后的图片
         *
         * @param list 图片list
         */
        private void publishWithUploadedImages(List list) {
            // Swaps the uploaded addresses into the current HTML. The uploads were queued in
            // localMediaList order, after getImageUpload sorted that list by position in the
            // document.
            String newRichText = HtmlUtils.repairContent(binding.viewRichText.getRichTextResult(), list);
            LogUtils.e(TAG + "上传后的图片地址：" + list + ";新的富文本" + newRichText);
            //发帖业务
            publishContent(newRichText);
        }


        /**
         * 组装需要上传的本地图片
         *
         * @param context 上下文
         */
        private List<UploadFileManager.UploadModel> getImageUpload(FragmentActivity context) {
            //富文本中是否有图片路径
            boolean empty = HtmlUtils.getTextFromHtml(binding.viewRichText.getRichTextResult(), true).size() > 0;
            // True when getTextFromHtml finds at least one path; only then is localMediaList
            // sorted.
            if (empty) {
                //将Html转换成本地图片或网络图片的路径集合
                ArrayList<?> textFromHtml = HtmlUtils.getTextFromHtml(binding.viewRichText.getRichTextResult(), true);
                //记录每个路径在富文本中的位置
                Map<Object, Integer> map = new HashMap<>(textFromHtml.size());
                // When a path appears twice, the later index overwrites the earlier one in the
                // map.
                for (int i = 0; i < textFromHtml.size(); i++) {
                    if (textFromHtml.get(i) != null) {
                        map.put(textFromHtml.get(i), i);
                    }
                }
                //按照图片在富文本中的顺序对本地图片排序
                final Map<Object, Integer> finalMap = map;
                // Example: paths a and b sit at indexes 0 and 1, and localMediaList is [b, x, a]
                // where x is not in the HTML. x gets -1, so the stable sort gives [x, a, b].
                Collections.sort(localMediaList, (o1, o2) -> {
                    int a = finalMap.get(o1.getPath()) == null ? -1 : finalMap.get(o1.getPath());
                    int b = finalMap.get(o2.getPath()) == null ? -1 : finalMap.get(o2.getPath());
                    return a - b;
                });
            }

            // With a null context nothing is built and null is returned, even though the sort
            // above may already have changed the list order.
            if (context != null) {
                //判断
                if (WwdzCommonUtils.isNotEmpty(localMediaList) && localMediaList.size() > 0) {
                    //组装要上传的图片
                    List<UploadFileManager.UploadModel> list = new ArrayList<>();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        LocalMedia localMedia = localMediaList.get(i);
                        // The path is taken from the compressed path first, then the real path,
                        // then the plain path.
                        String realPath = localMedia.getCompressPath();
                        //兼容三种获取本地路径
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = localMedia.getRealPath();
                        }
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = localMedia.getPath();
                        }
                        // A content URI is resolved to a file path through the content resolver
                        // before it is uploaded.
                        if (realPath.startsWith("content")) {
                            realPath = FileUtils.get().getFilePathFromContentUri(Uri.parse(realPath), context.getContentResolver());
                        }
                        //根据LocalMedia判断上传的类型
                        list.add(new UploadFileManager.UploadModel(!localMedia.getMimeType().startsWith("image"), realPath));
                    }
                    // Holds one entry for every item in localMediaList, whether or not its path
                    // was found in the HTML; the flag is true for non-image MIME types.
                    return list;
                }
            }
            return null;
        }

        /**
         * 添加LocalMedia
         *
         * @param list LocalMedia集合
         */
        public void addLocalImage(List<LocalMedia> list) {
            // Appends without removing duplicates, so media added twice is also uploaded twice.
            localMediaList.addAll(list);
            LogUtils.e(TAG + "本地数组：" + list);
        }

        /**
         * 删除本地媒体文件
         *
         * @param tag 要删除的图片路径
         */
        private void removeLocalMedia(String tag) {
            //删除对应的编辑器的图片
            for (LocalMedia media : localMediaList) {
                // Only the first media whose path equals tag is removed. The break ends the
                // for-each right after remove, so iteration never continues over the changed list.
                if (media.getPath().equals(tag)) {
                    localMediaList.remove(media);
                    break;
                }
            }
            // Removes the first entry in localImage equal to tag, if there is one.
            localImage.remove(tag);
            Log.d("==TAG==", "删除：localMediaList：" + localMediaList.size() + "  localImage:" + localImage.size());
            //新发帖、圈子发帖和话题发帖时计入本地图片数量
            if (type == PublishType.ADD_POST.getType() || type == PublishType.ADD_CIRCLE_POST.getType()
                    || type == PublishType.ADD_TOPIC_POST.getType()) {
                mPublishViewControllerDelegate.btnGrey(localMediaList.size(), localImage.size(), localVodList.size(), netVodList.size());
            } else {
                // For editing and other types, 0 is passed as the local media count, so only
                // localImage and the video lists affect the button.
                mPublishViewControllerDelegate.btnGrey(0, localImage.size(), localVodList.size(), netVodList.size());
            }
        }

        /**
         * 检查编辑帖子
         *
         * @param contentId 页面带过来的帖子信息id
         */
        public void checkEditPost(String contentId) {
            // Used for both new and edited posts; queryPostDetail uses type to decide whether to
            // offer the saved draft.
            queryPostDetail(contentId);
        }

        /**
         * 发布内容
         *
         * @param richText 富文本
         */
        public void publishContent(String richText) {
            //组装富文本请求体及其参数
            Map<String, Object> params = new HashMap<>();
            // Every field is read from the views when this runs, so after an image upload the
            // current title and relevance are sent.
            params.put("title", binding.viewRichText.getTitle()); //标题

            // Editing leaves out contentPublishType; every other type sends its value unchanged.
            if (type != PublishType.EDIT_POST.getType()) {
                params.put("contentPublishType", type);
            }
            // Always sent as 5, separate from contentPublishType.
            params.put("type", 5);
            //是否交易
            params.put("purchase", binding.viewRelevance.getTradingClick() ? 1 : 0);
            //内容ID((不为空时添加)
            if (!TextUtils.isEmpty(contentId)) {
                params.put("contentId", contentId);
            }
            //话题
            if (binding.viewRelevance.getTopic() != null && !TextUtils.isEmpty(binding.viewRelevance.getTopic().getTopicId())) {
                // Topic, circle and album ids are added only when one is chosen and its id is
                // non-empty.
                params.put("topicId", binding.viewRelevance.getTopic().getTopicId());
            }
            //圈子
            if (binding.viewRelevance.getCircle() != null && !TextUtils.isEmpty(binding.viewRelevance.getCircle().getCircleId())) {
                params.put("circleId", binding.viewRelevance.getCircle().getCircleId());
            }
            //专辑
            if (binding.viewRelevance.getAlbum() != null && !TextUtils.isEmpty(binding.viewRelevance.getAlbum().getFolderId())) {
                params.put("folderId", binding.viewRelevance.getAlbum().getFolderId());
            }
            //富文本组合
            if (!TextUtils.isEmpty(richText)) {
                params.put("richTextContent", richText);
            }
            //人数不为空
            if (userIds != null && userIds.size() > 0) {
                // Sends the copy made in setUserIds, which reflects the last dialog or loaded
                // selection.
                params.put("mentionUserIds", userIds);
            }
            //视频封面不为空
            if (!TextUtils.isEmpty(videoCoverURL)) {
                // A null or empty cover or URL, as after deleteVod or a failed upload, is left out
                // of the request.
                params.put("coverURL", videoCoverURL);
            }
            //视频的url不为空
            if (!TextUtils.isEmpty(videoURL)) {
                params.put("videoURL", videoURL);
            }
            //任务id不为空
            if (!TextUtils.isEmpty(taskId)) {
                params.put("taskId", taskId);
            }
            WwdzServiceManager.getInstance().create(IPublishService.class)
                    .publishContent(params)  //接口请求
                    .subscribe(new WwdzObserver<WwdzNetResponse<PublishContentModel>>(null) {
                        // After a failure the view receives null, so onPublishState has to accept
                        // a null model. A detached view gets no callback at all.
                        @Override
                        public void onFailure(WwdzNetErrorType netErrorType, WwdzNetResponse<PublishContentModel> response) {
                            //接口失败
                            NetErrorUtil.toastErrorMessage(response);
                            if (getV() != null) {
                                getV().onPublishState(null);
                            }
                        }

                        @Override
                        public void onSuccess(@NonNull WwdzNetResponse<PublishContentModel> response) {
                            //接口成功的界面处理
                            if (getV() != null) {
                                // The model can still be null when the response carries no data.
                                getV().onPublishState(response.getData());
                            }
                        }
                    });
        }

        /**
         * 标题、内容、视频之一不为空 -> true
         */
        public boolean isNeedSaveTip() {
            String title = binding.viewRichText.getTitle();
            String richText = binding.viewRichText.getRichTextResult();
            // Returns false only when title and body are empty, there is no local path and the
            // cover and URL are not both set. Example: empty text with a URL but no cover or local
            // path returns false, and the same case with a local path returns true.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(richText)) {
                if ((TextUtils.isEmpty(videoCoverURL) || TextUtils.isEmpty(videoURL)) && TextUtils.isEmpty(videoLocalPath)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * 保存帖子信息
         *
         * @param saveMedia 是否保存图片和视频
         *                  true - > 保存图片和视频
         *                  false - > 不保存图片和视频
         */
        public void savePost(boolean saveMedia) {
            // With saveMedia false, the delegate gets null lists and empty video strings, so that
            // save records no images, mentions or video.
            if (saveMedia) {
                //调用本地视图控制类业务
                mPublishViewControllerDelegate.saveLastPost(true, localMediaList, userIds, videoCoverURL, videoURL, videoLocalPath);
            } else {
                //调用本地视图控制类业务
                mPublishViewControllerDelegate.saveLastPost(false, null, null, "", "", "");
            }
        }


        //底部发布栏的回调
        public class PublishPostInterImpl implements PublishBottomView.OnPublishPostInterface {
            private final String token;
            private final FragmentActivity fragmentActivity;

            public PublishPostInterImpl(String token, FragmentActivity fragmentActivity) {
                this.token = token;
                this.fragmentActivity = fragmentActivity;
            }

            /**
             * 发布
             */
            @Override
            public void toPublish() {
                // Runs the title check, then the image upload and publish, using the token given
                // at construction.
                uploadImage(fragmentActivity, token);
            }

            /**
             * 选择上传图片还是视频
             * 0 -> 图片
             * 其他 -> 视频
             *
             * @param type 类型
             */
            @Override
            public void publishType(int type) {
                // Example: with an image threshold of 9, 9 entries in localImage show the limit
                // toast, while 8 open the picker with room for one more.
                switch (type) {
                    case 0: {
                        int num = localImage.size();
                        int imageThreshold = WwdzSPUtils.get().getInt(IMAGE_THRESHOLD);
                        if (num >= imageThreshold) {
                            ToastUtil.showToast("最多选择" + imageThreshold + "张图哦");
                        } else {
                            selectFileUpload(fragmentActivity, IMAGE);
                        }
                        break;
                    }
                    // Any value other than 0 takes the video path, which then checks uploadAble.
                    default:
                        selectFileUpload(fragmentActivity, VIDEO);
                        break;
                }
            }

            /**
             * 选择朋友
             * - 选择 SelectFriendDialog 业务调用的回调
             */
            @Override
            public void selectFriend() {
                // The dialog starts from the current ids, which may be null, and its result
                // replaces them through onFriendsSelected.
                SelectFriendDialog dialog = new SelectFriendDialog(binding.getRoot().getContext());
                dialog.setUserIds(userIds);
                dialog.show();
                //回调执行的功能
                dialog.setOnSelectCircleResultInterface(this::onFriendsSelected);
            }

            /**
             * 选择朋友
             *
             * @param list 选中的好友id集合
             */
            private void onFriendsSelected(List list) {
                // Passes the raw list to setUserIds, which copies it and updates the friend count
                // badge.
                LogUtils.d(TAG + "@人数组：" + list);
                setUserIds(list);
            }

        }


        //编辑富文本框时，更新发帖按钮状态的内部类
        public class UpdatePublishBtnStatus implements RichTextEditor.UpdateBottomBtnStatus {
            /**
             * Private, so only code inside Present, namely richEditorListener, can create it.
             */
            private UpdatePublishBtnStatus() {

            }

            @Override
            public void updateBottomBtnStatus(boolean status) {
                // While an upload is reporting progress, the button stays off whatever status the
                // editor reports; otherwise the editor's status is used.
                if (isUploading) {
                    binding.viewBottom.setPublishBtnStyle(false);
                } else {
                    binding.viewBottom.setPublishBtnStyle(status);
                }
            }
        }
        //实现图片加载的类
        public class PublishImageLoader implements IImageLoader {
            private final String type;
            private final FragmentActivity activity;

            public PublishImageLoader(String type, FragmentActivity activity) {
                this.type = type;
                this.activity = activity;
            }

            @Override
            public void loadImage(String path, ImageView imageView, int maxWidth) {
                int load_fail = R.drawable.base_default_load_fail;
                // An empty path leaves the ImageView unchanged.
                if (!TextUtils.isEmpty(path)) {
                    //编辑帖子时未重新选择图片的本地图片显示失败图，其余正常加载
                    if (isSelectImageTag()
                            || !(WwdzCommonUtils.stringToInt(type) == PublishType.EDIT_POST.getType() && HtmlUtils.isLocalImage(path))) {
                        // Example: when type parses to the EDIT_POST value and the path is local,
                        // the fail image is shown unless selectImageTag is true. Remote paths and
                        // every other type load normally with a placeholder and the fail image on
                        // error.
                        ImageLoader.show(ImageLoader.Builder.withString(activity, path)
                                .centerCrop(true)
                                .placeholder(R.drawable.base_defalut_load)
                                .error(load_fail)
                                .build(), imageView);
                    } else {
                        imageView.setImageResource(load_fail);
                    }
                }
            }
        }

    }

}
