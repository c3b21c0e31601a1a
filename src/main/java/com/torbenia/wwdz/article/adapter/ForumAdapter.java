/*
 * Renders the forum feed as one RecyclerView list of mixed cards. onSetItemViewType takes the card
 * type from each ForumModel, onBindView picks the layout for that type, and onConvertView hands
 * the matching part of the model to a per-card presenter. Most presenters also receive the
 * injected accountService. A video play manager set from outside is handed to video-capable cards
 * as they attach to the window, and is told to stop when the page is hidden. A GIF dispatcher is
 * fed scroll state, drops tasks for detached guide cards, and shuts down on the ON_DESTROY
 * lifecycle event.
 */
package com.torbenia.wwdz.article.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.contact.CirclePresent;
import com.torbenia.wwdz.article.contact.DiscussPresent;
import com.torbenia.wwdz.article.contact.FollowPresent;
import com.torbenia.wwdz.article.contact.ForumBannerPresent;
import com.torbenia.wwdz.article.contact.NewBusinessGuidePresent;
import com.torbenia.wwdz.article.contact.NewComerPresent;
import com.torbenia.wwdz.article.contact.PostPresent;
import com.torbenia.wwdz.article.contact.Recommend3ListPresent;
import com.torbenia.wwdz.article.contact.SpecialPresent;
import com.torbenia.wwdz.article.contact.TextResourcePresent;
import com.torbenia.wwdz.article.contact.TopHotListPresent;
import com.torbenia.wwdz.article.contact.TopicPresent;
import com.torbenia.wwdz.article.contact.VotePresent;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.RecommendTypeEnum;
import com.torbenia.wwdz.article.util.VideoPlayRecyclerUtils;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.PreloadAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

/**
 * @描述： 论坛的适配器
 */
public class ForumAdapter extends PreloadAdapter<ForumModel> implements LifecycleObserver {

    private static final String TAG = "ForumAdapter --- >";
    /**
     * Assigned only by the RouterUtil injection in the constructor; eight of the card presenters
     * receive this field when they bind.
     */
    @Autowired
    public AccountService accountService;

    /**
     * One dispatcher per adapter; it receives scroll changes and task removals, and is shut down
     * in onDestroy.
     */
    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();
    //默认值
    public static final int VIEW_TYPE_DEFAULT = -1;

    public ForumAdapter(Fragment fragment){
        super(fragment.getContext());
        // Injection runs before any row can be bound, so the presenters see whatever
        // accountService it produced.
        RouterUtil.get().inject(this);
    }

    /**
     * Maps a card type code to its layout; the codes come from onSetItemViewType. Any code not
     * listed, such as VIEW_TYPE_DEFAULT or an unknown server type, gets the fallback layout, and
     * onConvertView then binds nothing except the tag.
     */
    @Override
    public int onBindView(int viewType) {
        //视频帖子
        if (viewType == RecommendTypeEnum.VIDEO.getCode()){
            return R.layout.article_item_holder_video;
        }
        //置顶区\热门区\推荐区的圈子
        else if (viewType == RecommendTypeEnum.TOP_CIRCLE.getCode()){
            return R.layout.article_item_holder_circle;
        }
        //我的关注
        else if (viewType == RecommendTypeEnum.FOLLOW_USERS.getCode()){
            return R.layout.article_item_holder_follow;
        }
        //页面资源
        else if (viewType == RecommendTypeEnum.PAGE_RESOURCE.getCode()){
            return R.layout.article_item_holder_banner;
        }
        //首页文本框资源
        else if (viewType == RecommendTypeEnum.TEXT_RESOURCE.getCode()){
            return R.layout.article_item_holder_text_resource;
        }
        //置顶热帖
        else if (viewType == RecommendTypeEnum.TOP_HOT_LIST.getCode()){
            return R.layout.article_item_holder_top_hot_list;
        }
        //动态推存三人
        else if (viewType == RecommendTypeEnum.RECOMMEND_3LIST.getCode()){
            return R.layout.article_item_holder_recommend_3list;
        }
        //活动投票
        else if (viewType == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode()){
            return R.layout.article_item_holder_vote;
        }
        //专题卡片
        else if (viewType == RecommendTypeEnum.B2B_TOPIC_CARD.getCode()){
            return R.layout.article_item_holder_topic;
        }
        //专场卡片
        else if (viewType == RecommendTypeEnum.B2B_SPECIAL_AUCTION_CARD.getCode()){
            return R.layout.article_item_holder_special;
        }
        //新人指南卡片
        else if (viewType == RecommendTypeEnum.B2B_NOVICE_GUIDE_RESOURCE.getCode()){
            return R.layout.article_item_holder_newcomer;
        }
        //新版本引导卡片 B2B_NEW_BUSINESS_GUIDE
        else if (viewType == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode()){
            return R.layout.article_item_holder_business_guide;
        }
        //话题卡片
        else if (viewType == RecommendTypeEnum.B2B__SCROLL_TITLE_TOPIC_CARD.getCode()){
            return R.layout.article_item_holder_discuss;
        }else {
            return R.layout.base_recycl_item_default;
        }
    }

    /**
     * Runs only if this adapter has been added as an observer to some Lifecycle; it then shuts
     * down the GIF dispatcher when that lifecycle is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        loadGifDispatcher.shutdown();
    }

    /**
     * Forwards the RecyclerView scroll state so the GIF dispatcher can react to scrolling and
     * idling.
     */
    public void onScrollStateChanged(int newState) {
        loadGifDispatcher.onScrollStateChanged(newState);
    }

    // 视频播放管理器
    private VideoPlayRecyclerUtils videoPlayRecyclerUtils;

    /**
     * Only rows that attach after this call receive the new manager, because
     * onViewAttachedToWindow is the only place it is passed on.
     */
    public void setVideoPlayRecyclerUtils(VideoPlayRecyclerUtils videoPlayRecyclerUtils){
        this.videoPlayRecyclerUtils =videoPlayRecyclerUtils;
    }

    /**
     * Acts only when the page becomes hidden and a manager is set; becoming visible again does not
     * restart playback here.
     */
    public void setVisibleToUser(boolean visibleToUser) {
        if (!visibleToUser && videoPlayRecyclerUtils!=null) {
            videoPlayRecyclerUtils.stopPlay(false);
        }
    }

    /**
     * Stores the model on itemView before binding, so code holding only the view can read it back
     * with getTag. Each branch passes just the sub-object that its card needs. The same type
     * checks as in onBindView decide which presenter runs.
     */
    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder viewHolder, ForumModel data, int position) {
        int viewType = viewHolder.getItemViewType();
        viewHolder.itemView.setTag(data);
        //视频
        if (viewType == RecommendTypeEnum.VIDEO.getCode()){
            // Video posts are the only branch that passes the extra true flag.
            PostPresent.setData(viewHolder, data.getVideoVo(),position,accountService ,true);
        }
        //置顶区\热门区\推荐区的圈子
        else if (viewType == RecommendTypeEnum.TOP_CIRCLE.getCode()){
            CirclePresent.setData(viewHolder,data.getTopCircleVOList(),position);
        }
        //我的关注
        else if (viewType == RecommendTypeEnum.FOLLOW_USERS.getCode()){
            FollowPresent.setData(viewHolder,data.getMyFollowVO(),position);
        }
        //页面资源
        else if (viewType == RecommendTypeEnum.PAGE_RESOURCE.getCode()){
            ForumBannerPresent.setData(viewHolder,data.getPageResourceVOS(),position);
        }
        //首页文本框资源
        else if (viewType == RecommendTypeEnum.TEXT_RESOURCE.getCode()){
            TextResourcePresent.setData(viewHolder,data.getTextResourceList(),position);
        }

        //热门帖子
        else if (viewType == RecommendTypeEnum.TOP_HOT_LIST.getCode()){
            TopHotListPresent.setData(viewHolder,data.getHomeTopContentVO(), data.getAgentTraceInfo_(),position);
        }
        //动态推存三人
        else if (viewType == RecommendTypeEnum.RECOMMEND_3LIST.getCode()){
            Recommend3ListPresent.setData(viewHolder,data.getHomeTopUserVO(),position,accountService);
        }
        //活动投票
        else if (viewType == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode()){
            VotePresent.setData(viewHolder,data.getActivityCardVO(),position,accountService);
        }
        //专题卡片
        else if (viewType == RecommendTypeEnum.B2B_TOPIC_CARD.getCode()){
            TopicPresent.setData(viewHolder,data.getTopicCardVO(),position,accountService);
        }
        //专场卡片
        else if (viewType == RecommendTypeEnum.B2B_SPECIAL_AUCTION_CARD.getCode()){
            SpecialPresent.setData(viewHolder,data.getSpecialAuctionCardVO(),position,accountService);
        }
        //新人指南卡片
        else if (viewType == RecommendTypeEnum.B2B_NOVICE_GUIDE_RESOURCE.getCode()){
            NewComerPresent.setData(viewHolder,data.getNoviceGuideVO(),position,accountService);
        }
        // 新版本引导卡片
        else if (viewType == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode()){
            NewBusinessGuidePresent.setData(viewHolder,data.getNewBusinessVO(),position,accountService);
        }
        // 话题卡片
        else if (viewType == RecommendTypeEnum.B2B__SCROLL_TITLE_TOPIC_CARD.getCode()){
            DiscussPresent.setData(viewHolder,data.getHaveScrollTitleTopicCardVO(),position,accountService);
        }
    }

    /**
     * The row's type is the server-supplied type of its model, so the layout choice depends
     * entirely on ForumModel.getType.
     */
    @Override
    public int onSetItemViewType(ForumModel data, int position) {
        if(WwdzCommonUtils.isNotEmpty(data)){
            return data.getType();
        }
        // Empty data falls back to -1, which onBindView sends to the default layout as long as no
        // RecommendTypeEnum code equals -1.
        return VIEW_TYPE_DEFAULT;
    }

    /**
     * Runs each time a row enters the window, not only when it is created, so recycled rows always
     * carry the current manager.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only these five card types get the video manager; their layouts are expected to contain
        // the view_item_vi view that the lookup below reads.
        if(holder.getItemViewType() == RecommendTypeEnum.B2B_VOTE_ACTIVITY_CARD.getCode() ||
                holder.getItemViewType() == RecommendTypeEnum.B2B_TOPIC_CARD.getCode() ||
                holder.getItemViewType() == RecommendTypeEnum.B2B_NOVICE_GUIDE_RESOURCE.getCode() ||
                holder.getItemViewType() == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode() ||
                holder.getItemViewType() == RecommendTypeEnum.VIDEO.getCode()) {
            // 设置视频管理管理器
            ArticleItemVideoOrImageView view = holder.$(R.id.view_item_vi);
            // Passes whatever manager is currently set, including null if
            // setVideoPlayRecyclerUtils has not been called yet.
            view.setVideoPlayRecyclerUtils(videoPlayRecyclerUtils);
        }
    }

    /**
     * Only new business guide cards cancel GIF work when they leave the window.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if(holder.getItemViewType() == RecommendTypeEnum.B2B_NEW_BUSINESS_GUIDE.getCode()){
            // The GIF task is keyed by binding position; for an item already removed from the
            // adapter this is RecyclerView.NO_POSITION (-1).
            loadGifDispatcher.removeTask(holder.getBindingAdapterPosition());
        }
    }
}
