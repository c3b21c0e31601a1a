/*
 * Binds a grid that mixes auction-recommendation cards and one-price cards, and queues animated
 * GIF previews for one-price cards as they come on screen. Each model's list-show type becomes its
 * view type; type 0 gets the recommend layout and every other type the one-price layout. When a
 * view attaches, a qualifying one-price item gets a LoadGifTask added to the shared dispatcher
 * under an integer key, and the holder-to-key map lets the matching detach remove that same task.
 * The host must forward scroll state through onScrollStateChanged, and ON_DESTROY shuts the
 * dispatcher down only if this adapter is registered as a lifecycle observer.
 */
package com.torbenia.wwdz.product.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.wwdz.common.base.WwdzRAdapter;
import com.torbenia.wwdz.common.gif.LoadGifCallback;
import com.torbenia.wwdz.common.gif.LoadGifDispatcher;
import com.torbenia.wwdz.common.gif.LoadGifTask;
import com.torbenia.wwdz.common.utils.timer.CountDownAdapter;
import com.torbenia.wwdz.common.utils.timer.CountDownHandler;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.product.R;
import com.torbenia.wwdz.product.contact.AuctionDetailBottomContact;
import com.torbenia.wwdz.product.model.AuctionDetailBottomModel;
import com.torbenia.wwdz.product.model.OnePriceModel;
import com.torbenia.wwdz.wwdzutils.WwdzCommonUtils;

import java.util.HashMap;
import java.util.Map;

public class AuctionDetailBottomAdapter extends CountDownAdapter<AuctionDetailBottomModel> implements LifecycleObserver {

    /**
     * One dispatcher serves every holder in this adapter, so all GIF tasks share its queue, its
     * scroll-state gating and its shutdown.
     */
    private final LoadGifDispatcher loadGifDispatcher = new LoadGifDispatcher();
    /**
     * Records the key each holder's task was added under at attach time, so detach removes exactly
     * that task even if the holder's position has changed since then.
     */
    private final Map<WwdzRAdapter.ViewHolder, Integer> gifTaskKeys = new HashMap<>();

    public AuctionDetailBottomAdapter(Context context) {
        super(context);
    }

    /**
     * Runs only when the adapter has been added as an observer to a Lifecycle; nothing in this
     * class registers it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        loadGifDispatcher.shutdown();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The span rules apply only under a GridLayoutManager; any other layout manager keeps its
        // default sizing.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Types 0 and 1 take one column each, and any other type fills the row, e.g. a
                    // type-2 row returns 2 when the span count is 2.
                    int type = getItemViewType(position);
                    if (type == 0 || type == 1) {
                        return 1;
                    } else {
                        return ((GridLayoutManager) layoutManager).getSpanCount();
                    }
                }
            });
        }
    }

    /**
     * Any non-zero view type, not only 1, falls through to the one-price layout.
     */
    @Override
    public int onBindView(int viewType) {
        if (viewType == 0) {
            return R.layout.product_item_auction_recommend;
        }
        return R.layout.product_item_bottom_one_price;
    }

    /**
     * The adapter registers no scroll listener itself, so the owning screen must call this with
     * the RecyclerView's new scroll state.
     */
    public void onScrollStateChanged(int newState) {
        loadGifDispatcher.onScrollStateChanged(newState);
    }

    @Override
    public void onConvertView(WwdzRAdapter.ViewHolder<AuctionDetailBottomModel> holder, AuctionDetailBottomModel data, int position, CountDownHandler countDownHandler) {
        // Type 1 binds the video object; every other type, including 0, binds the auction item
        // object.
        if (holder.getItemViewType() == 1) {
            AuctionDetailBottomContact.setBottomOnePriceData(holder, data.getVideoVo(), position, countDownHandler);
        } else {
            AuctionDetailBottomContact.setBottomAuctionData(holder, data.getItemVO(), position, countDownHandler);
        }
    }

    @Override
    public int onSetItemViewType(AuctionDetailBottomModel bottomModel, int position) {
        return bottomModel.getListShowType();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ImageView videoGifView = holder.$(R.id.iv_one_price_image);
        ImageView iconPlay = holder.$(R.id.iv_one_price_play);
        // Only one-price rows get a GIF task; the two view lookups above happen for every holder.
        if (holder.getItemViewType() == 1) {
            // The binding position counts header views, so they are subtracted to get the data
            // index, e.g. with 2 headers, binding position 5 reads item 3.
            int position = holder.getBindingAdapterPosition() - getHeaderViewList().size();
            if (getItem(position) != null) {
                OnePriceModel videoVO = getItem(position).getVideoVo();
                if (videoVO == null){
                    return;
                }
                // Only video type 0 with a non-empty GIF URL gets a preview task; other one-price
                // items keep whatever the binder showed.
                if (videoVO.getType() == 0 && !TextUtils.isEmpty(videoVO.getGifURL())) {
                    LoadGifTask loadGifTask =
                            new LoadGifTask(new LoadGifTask.GifViewHolder(videoVO.getGifURL(), holder, new LoadGifCallback() {
                                @Override
                                public void onLoadFailed(String message) {
                                    // When the GIF fails, shows the static cover if there is one,
                                    // otherwise the square loading placeholder, and hides the play
                                    // icon in both cases.
                                    if (WwdzCommonUtils.isNotEmpty(videoVO.getCoverURL())) {
                                        ImageLoader.show(ImageLoader.Builder
                                                .withString(getContext(), videoVO.getCoverURL())
                                                .placeholderAndError(R.drawable.base_icon_loading_square)
                                                .centerCrop(true)
                                                .build(), videoGifView);
                                    } else {
                                        videoGifView.setImageResource(R.drawable.base_icon_loading_square);
                                    }
                                    iconPlay.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onResourceReady(Drawable drawable) {
                                    // On success the drawable replaces the cover and the play icon
                                    // is shown over it.
                                    videoGifView.setImageDrawable(drawable);
                                    videoGifView.setVisibility(View.VISIBLE);
                                    iconPlay.setVisibility(View.VISIBLE);
                                }
                            }, videoGifView), holder.getBindingAdapterPosition(), 300);
                    // The key is the header-inclusive binding position, not the data index used to
                    // read the item.
                    int taskKey = holder.getBindingAdapterPosition();
                    gifTaskKeys.put(holder, taskKey);
                    loadGifDispatcher.addTask(taskKey, loadGifTask);
                }
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull WwdzRAdapter.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // A null key means no task was queued for this holder, e.g. a recommend card or a
        // one-price item without a GIF.
        Integer taskKey = gifTaskKeys.remove(holder);
        if (taskKey != null) {
            loadGifDispatcher.removeTask(taskKey);
        }
    }

}
