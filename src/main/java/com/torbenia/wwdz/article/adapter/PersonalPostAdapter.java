/*
 * Lists a user's video posts in a one-column or two-column style chosen by layoutViewType. That
 * one value drives the view type, the layout and the binder. When a row attaches and its video has
 * a GIF URL, a LoadGifTask keyed by the binding position goes on a shared LoadGifDispatcher.
 * gifTaskKeys keeps that key per holder so detaching cancels the task. A loaded GIF shows the play
 * icon, and a failed load falls back to the cover image.
 */
package com.torbenia.wwdz.article.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.contact.PersonalPostDoublePresent;
import com.torbenia.wwdz.article.contact.PersonalPostSinglePresent;
import com.torbenia.wwdz.article.model.ForumModel;
import com.torbenia.wwdz.article.model.ForumVideoVO;
import com.torbenia.wwdz.article.view.PersonalityHoverView;
import com.torbenia.wwdz.common.base.BaseRAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.utils.JumpUrlSpliceUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalPostAdapter extends BaseRAdapter<ForumModel> implements LifecycleObserver {

    @Autowired
    public AccountService accountService;

    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();

    /**
     * Every row returns this as its view type, so all rows share one style. It starts at 0, which
     * onBindView maps to the double layout.
     */
    private int layoutViewType = 0;

    public PersonalPostAdapter(Context context) {
        super(context);
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int type) {
        // Only type 1 gets the single layout. Any other value, including the initial 0, gets the
        // double one.
        return 1 == type ? R.layout.article_item_ity_single : R.layout.article_item_ity_double;
    }

    private void jumpToVideoDetail(ForumModel dataModel, View view) {
        // The click does nothing if accountService is missing, the user is not logged in or the
        // post has no video.
        if (null != accountService && accountService.checkLogin() && WwdzCommonUtils.isNotEmpty(dataModel.getVideoVo())) {
            // 内容详情页
            JumpUrlSpliceUtil.toJumpUrl(dataModel.getVideoVo().getContentDetailJumpUrl());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        loadGifDispatcher.shutdown();
    }

    public void onScrollStateChanged(int state) {
        loadGifDispatcher.onScrollStateChanged(state);
    }

    /**
     * Changing the style rebinds every row so each one picks up the new view type and layout.
     */
    public void setLayoutViewType(int layoutViewType) {
        this.layoutViewType = layoutViewType;
        notifyDataSetChanged();
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, ForumModel dataModel, int positon) {

        // The binder comes from the adapter's current style, the same value that onSetItemViewType
        // gave this row.
        if (PersonalityHoverView.MODE_SINGLE == layoutViewType) {
            PersonalPostSinglePresent.setData(holder, dataModel, positon, accountService);
        } else {
            PersonalPostDoublePresent.setData(holder, dataModel, positon, accountService);
        }
        holder.itemView.setOnClickListener(v -> jumpToVideoDetail(dataModel, v));

    }

    @Override
    public int onSetItemViewType(ForumModel videoVO, int position) {
        return layoutViewType;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final ImageView ivIconPlay = holder.$(R.id.iv_icon_play);
        ImageView videoGifView;
        // The image view's id depends on which layout the holder was inflated from, so it is
        // picked by the holder's view type.
        if (holder.getItemViewType() == PersonalityHoverView.MODE_SINGLE) {
            videoGifView = holder.$(R.id.iv_ity_single_image);
        } else {
            videoGifView = holder.$(R.id.iv_ity_double_image);
        }
        final ForumVideoVO videoVO = getItem(holder.getBindingAdapterPosition()).getVideoVo();
        // A row without a GIF hides the play icon and queues no task.
        if (TextUtils.isEmpty(videoVO.getGifURL())) {
            ivIconPlay.setVisibility(View.INVISIBLE);
            return;
        }
        LoadGifCallback gifCallback = new LoadGifCallback() {
            @Override
            public void onLoadFailed(String message) {
                if (WwdzCommonUtils.isNotEmpty(videoVO.getCoverURL())) {
                    ImageLoader.show(ImageLoader.Builder.
                            withString(getContext(), videoVO.getCoverURL()).
                            placeholderAndError(R.drawable.base_icon_loading_square).
                            centerCrop(true).
                            roundedCorners(SizeUtils.dp2px(2.0f)).
                            build(), videoGifView);
                } else {
                    videoGifView.setImageResource(R.drawable.base_icon_loading_square);
                }
            }

            @Override
            public void onResourceReady(Drawable resource) {
                videoGifView.setImageDrawable(resource);
                // The play icon appears only after a GIF has loaded. A failed load leaves the
                // icon's visibility as it was.
                ivIconPlay.setVisibility(View.VISIBLE);
            }
        };
        LoadGifTask.GifViewHolder gifViewHolder = new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, gifCallback, videoGifView);
        final int taskKey = holder.getBindingAdapterPosition();
        gifTaskKeys.put(holder, taskKey);
        // The task carries the video's GIF width along with the key, and the holder keeps the key
        // so detach can cancel the task.
        loadGifDispatcher.addTask(taskKey, new LoadGifTask(gifViewHolder, taskKey, videoVO.getGifWidth()));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Applies to every row type, since any attached row may have queued a task.
        Integer taskKey = gifTaskKeys.remove(holder);
        if (taskKey != null) {
            loadGifDispatcher.removeTask(taskKey);
        }
    }
}
