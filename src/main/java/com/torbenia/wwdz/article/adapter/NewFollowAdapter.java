/*
 * Feeds a follow feed that mixes posts and auction cards, picking the layout and the binder from
 * each model's type. Rows of the default type get a plain layout and no binding. An auction card
 * can play a GIF preview: when it attaches, a LoadGifTask keyed by its adapter position is queued
 * on a shared LoadGifDispatcher. gifTaskKeys remembers that key per holder so that detaching the
 * card cancels the task. The host forwards scroll state and visibility, and the dispatcher shuts
 * down on ON_DESTROY. Post rows receive the shared VideoPlayRecyclerUtils when they attach.
 */
package com.torbenia.wwdz.article.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torbenia.wwdz.article.R;
import com.torbenia.wwdz.article.contact.FollowAuctionPresent;
import com.torbenia.wwdz.article.contact.PostPresent;
import com.torbenia.wwdz.article.model.FollowAuctionVO;
import com.torbenia.wwdz.article.model.NewFollowModel;
import com.torbenia.wwdz.article.util.VideoPlayRecyclerUtils;
import com.torbenia.wwdz.article.view.ArticleItemVideoOrImageView;
import com.torbenia.wwdz.common.base.PreloadAdapter;
import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.router.RouterUtil;
import com.torbenia.wwdz.common.service.AccountService;
import com.torbenia.wwdz.common.view.cusimage.IrregularImageView;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class NewFollowAdapter extends PreloadAdapter<NewFollowModel> implements LifecycleObserver {

    /**
     * Compared with NewFollowModel.getType(); any other type falls through to the default layout.
     */
    public static final int TYPE_POST = 1;
    public static final int TYPE_AUCTION = 2;
    public static final int VIEW_TYPE_DEFAULT = -1;

    @Autowired
    public AccountService accountService;

    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();
    /**
     * Stores each holder's task key from attach time. By the time the holder detaches, its binding
     * position may have changed or may no longer be valid.
     */
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();
    private VideoPlayRecyclerUtils videoPlayRecyclerUtils;

    public NewFollowAdapter(Fragment fragment) {
        // Only the fragment's context is kept. Injection runs here, before any bind, because the
        // binders read accountService.
        super(fragment.getContext());
        RouterUtil.get().inject(this);
    }

    @Override
    public int onBindView(int viewType) {
        if (viewType == TYPE_AUCTION) {
            return R.layout.article_item_follow_auction;
        } else if (viewType == TYPE_POST) {
            return R.layout.article_item_holder_video;
        } else {
            return R.layout.base_recycl_item_default;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        loadGifDispatcher.shutdown();
    }

    /**
     * Forwards the RecyclerView scroll state so the dispatcher can react to scrolling.
     */
    public void onScrollStateChanged(int newState) {
        loadGifDispatcher.onScrollStateChanged(newState);
    }

    public void setVideoPlayRecyclerUtils(VideoPlayRecyclerUtils videoPlayRecyclerUtils) {
        this.videoPlayRecyclerUtils = videoPlayRecyclerUtils;
    }

    /**
     * Only becoming hidden has an effect here, and it stops playback. Becoming visible again does
     * not restart anything.
     */
    public void setVisibleToUser(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            if (videoPlayRecyclerUtils != null) {
                videoPlayRecyclerUtils.stopPlay(false);
            }
        }
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder holder, NewFollowModel newFollowModel, int position) {
        // Tags the item view with its model, so code that holds only the view can read the row's
        // data back.
        holder.itemView.setTag(newFollowModel);
        switch (holder.getItemViewType()) {
            case TYPE_POST:
                PostPresent.setData(holder, newFollowModel.getContent(), position, accountService, false);
                break;
            case TYPE_AUCTION:
                FollowAuctionPresent.setData(holder, newFollowModel.getAuction(), position, accountService);
                break;
        }
    }

    @Override
    public int onSetItemViewType(NewFollowModel newFollowModel, int pos) {
        // An empty model maps to VIEW_TYPE_DEFAULT and gets base_recycl_item_default, so it never
        // reaches a binder.
        return WwdzCommonUtils.isNotEmpty(newFollowModel) ? newFollowModel.getType() : VIEW_TYPE_DEFAULT;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder.getItemViewType() == TYPE_AUCTION) {
            IrregularImageView ivItemImages = holder.$(R.id.view_item_images);
            // Attach receives no model, so the item is looked up by the holder's current binding
            // position.
            final FollowAuctionVO auction = getItem(holder.getBindingAdapterPosition()).getAuction();
            final String gifImage = auction.getGifImage();
            final ImageView gifImageView = ivItemImages.getGifImage();
            final String itemImage = auction.getCusCoverURL();
            // Without a GIF URL no task is queued and no key is stored, so detach has nothing to
            // cancel.
            if (TextUtils.isEmpty(gifImage)) {
                return;
            }
            LoadGifCallback gifCallback = new LoadGifCallback() {
                @Override
                public void onLoadFailed(String message) {
                    // On failure, the GIF view shows the static cover image if one exists,
                    // otherwise a square loading image.
                    if (WwdzCommonUtils.isNotEmpty(itemImage)) {
                        ImageLoader.show(ImageLoader.Builder
                                .withString(getContext(), itemImage)
                                .placeholderAndError(R.drawable.base_icon_loading_square)
                                .centerCrop(true)
                                .build(), gifImageView);
                    } else {
                        gifImageView.setImageResource(holder.getItemViewType() == TYPE_POST ?
                                R.drawable.base_icon_loading_vertical : R.drawable.base_icon_loading_square);
                    }
                    gifImageView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResourceReady(Drawable resource) {
                    gifImageView.setImageDrawable(resource);
                    gifImageView.setVisibility(View.VISIBLE);
                    ImageView videoImage = null;
                    if (videoImage != null) {
                        videoImage.setVisibility(View.INVISIBLE);
                    }
                }
            };
            // The GIF URL, holder, callback and target view travel together in the task, so the
            // result is delivered to this row's view.
            LoadGifTask.GifViewHolder gifViewHolder = new LoadGifTask.GifViewHolder(gifImage, holder, gifCallback, gifImageView);
            // Example: a card attached at position 4 queues task 4 and records holder to 4.
            // Detaching that holder later removes task 4 even if the list has shifted since.
            final int taskKey = holder.getBindingAdapterPosition();
            gifTaskKeys.put(holder, taskKey);
            loadGifDispatcher.addTask(taskKey, new LoadGifTask(gifViewHolder, taskKey, 300));
        } else {
            if (holder.getItemViewType() == TYPE_POST) {
                // Post rows get the video helper when they attach, so setVideoPlayRecyclerUtils
                // must be called before rows appear or the rows receive null.
                ArticleItemVideoOrImageView viewItemVi = holder.$(R.id.view_item_vi);
                viewItemVi.setVideoPlayRecyclerUtils(videoPlayRecyclerUtils);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder.getItemViewType() == TYPE_AUCTION) {
            // remove reads and clears the entry in one step, so a second detach of the same holder
            // does nothing.
            Integer taskKey = gifTaskKeys.remove(holder);
            if (taskKey != null) {
                loadGifDispatcher.removeTask(taskKey);
            }
        }
    }
}
