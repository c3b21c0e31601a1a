/*
 * Loads one animated WebP into a RecyclerView item and ranks such loads by how visible the item
 * is. run checks that the wrapped holder still sits at the adapter position captured at
 * construction, then blocks on a low-priority Glide request. Its listener crops the first frame to
 * the view's size with WebpTransformation, starts the animation and reports to the holder's
 * callback. compareTo places still-bound items with a larger visible area first, so an ordered
 * queue of tasks serves those first. GifViewHolder carries the URL, callback, target ImageView and
 * the RecyclerView holder whose live position is compared.
 */
package com.torbenia.wwdz.common.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torbenia.wwdz.common.utils.UIUtil;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.image.Priority;
import com.torbenia.wwdz.lib.utils.LogUtils;

import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

public class LoadGifTask implements Runnable , Comparable<LoadGifTask> {
    private final GifViewHolder curViewHolder;
    /**
     * Position at creation; a mismatch with the holder's current position means the row was
     * rebound and this task is stale.
     */
    private final int adapterPosition;
    /**
     * Passed as the target height to submit; the width is Target.SIZE_ORIGINAL.
     */
    private final int gifHeight;
    /**
     * Scratch rectangle reused by compareTo for both visibility measurements, so it is reset
     * before each one.
     */
    private final Rect mRect = new Rect();
    private final boolean needCorner;
    public LoadGifTask(GifViewHolder holder , int adapterPosition , int gifHeight){
        // Rounded corners are on by default.
        this(holder, adapterPosition, gifHeight, true);
    }

    public LoadGifTask(GifViewHolder holder , int adapterPosition , int gifHeight, boolean corner){
        this.curViewHolder = holder;
        this.adapterPosition = adapterPosition;
        this.gifHeight = gifHeight;
        this.needCorner = corner;
    }

    @Override
    public void run() {
        if(curViewHolder == null) {
            return;
        }
        // Stale tasks exit before any network or decode work.
        if(curViewHolder.getAdapterPosition() != adapterPosition) {//回收复用了
            return;
        }
        if(TextUtils.isEmpty(curViewHolder.getGifUrl())){
            return;
        }
        long start = System.currentTimeMillis();
        RequestBuilder<Drawable> webpRequest = ImageLoader.createRequest(ImageLoader.Builder.withString(curViewHolder.getContext(),
                curViewHolder.getGifUrl()).format(ImageLoader.Format.WEBP).priority(Priority.LOW).sizeMode(0).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The holder may have been rebound while loading, so the check repeats before
                // touching callbacks. Returning false lets Glide continue its normal handling.
                if(curViewHolder.getAdapterPosition() != adapterPosition) {//回收复用了
                    return false;
                }

                // A throwing callback is caught and printed so it cannot break Glide's listener
                // flow.
                try {
                    if(curViewHolder.getListener() != null){
                        curViewHolder.getListener().onLoadFailed(curViewHolder.getGifUrl());
                    }
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if(curViewHolder.getAdapterPosition() != adapterPosition) {//回收复用了
                    return false;
                }
                if(resource instanceof WebpDrawable){

                    Context context = curViewHolder.getContext();
                    int realWidth = curViewHolder.gifView.getWidth();//动画的实际宽
                    int realHeight = curViewHolder.gifView.getHeight();//动画的实际高

                    // Width or height is 0 until the view is laid out; then the frame transform is
                    // skipped and the drawable starts untransformed.
                    if (realWidth > 0 && realHeight > 0) {

                        //设置bitmap
                        BitmapTransformation webpFrameTransformation = new WebpTransformation(realWidth,realHeight, needCorner);
                        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
                        // The first frame is wrapped in a pool-backed resource so it can be
                        // transformed and returned to the pool.
                        Resource<Bitmap> webpFrameResource = new BitmapResource(((WebpDrawable) resource).getFirstFrame(),bitmapPool);
                        Resource<Bitmap> imageTransformed = webpFrameTransformation.transform(context, webpFrameResource,realWidth,realHeight);
                        // transform returns the same resource when nothing changed; only a new
                        // result means the original wrapper can be recycled.
                        if(!webpFrameResource.equals(imageTransformed)){//不相等，说明缩短过，需要回收，分配合适尺寸
                            webpFrameResource.recycle();//资源回收
                        }

                        ((WebpDrawable) resource).setFrameTransformation(webpFrameTransformation,imageTransformed.get());

                    }
                    ((WebpDrawable)resource).start();
                }

                try {
                    if(curViewHolder.getListener() != null){
                        curViewHolder.getListener().onResourceReady(resource);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return false;
            }
        }).build());

        try {
            // submit with get blocks the calling thread until the load ends. Interrupts and load
            // failures are swallowed here; failures reach the callback through onLoadFailed
            // instead.
            FutureTarget<Drawable> result = webpRequest.submit(Target.SIZE_ORIGINAL, gifHeight);
            result.get();
        } catch (InterruptedException | ExecutionException e1) {
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }finally {
            // Logs elapsed time for success and failure alike.
            LogUtils.d("load gif cost: " + (System.currentTimeMillis() - start) + "ms");
        }
    }

    @Override
    public int compareTo(LoadGifTask another) {
        // A negative result puts this task first. Stale tasks return 1 and sort last.
        if(curViewHolder != null && another != null && another.curViewHolder != null) {
            try {
                if(curViewHolder.getAdapterPosition() != adapterPosition) {//回收复用了，则此任务优先级比较低
                    return 1;
                }
                mRect.setEmpty();
                curViewHolder.getItemView().getLocalVisibleRect(mRect);
                // Visible area in pixels; 0 when the item is fully off-screen.
                int visibleSize = mRect.width() * mRect.height();

                mRect.setEmpty();
                another.curViewHolder.getItemView().getLocalVisibleRect(mRect);
                int anotherSize = mRect.width() * mRect.height();
                if(visibleSize == 0 && anotherSize == 0) {
                    // With both off-screen, the higher adapter position wins: this at 3 and
                    // another at 5 gives 2, so another goes first.
                    return another.adapterPosition - adapterPosition;
                }
                // Larger visible area first: this at 100x50 (5000) and another at 100x20 (2000)
                // gives -3000, so this goes first.
                return anotherSize - visibleSize;
            } catch (Throwable e) {
                e.printStackTrace();
                return another.adapterPosition - adapterPosition;
            }
        }
        // Reached when this holder, another, or another's holder is null: -1 if this holder
        // exists, otherwise 1.
        return curViewHolder != null ? -1 : 1;
    }

    /**
     * Center-crops to the size given at construction, ignoring the size arguments of transform,
     * then optionally rounds the corners by 2dp.
     */
    public static class WebpTransformation extends BitmapTransformation{
        private final int width;
        private final int height;
        private final boolean needCorner;

        public WebpTransformation(int width, int height, boolean corner){
            this.width = width;
            this.height = height;
            this.needCorner = corner;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        @Override
        public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap inBitmap, int i1, int i2) {
            if (needCorner) {
                return TransformationUtils.roundedCorners(bitmapPool, TransformationUtils.centerCrop(bitmapPool, inBitmap, width, height), UIUtil.dp2px(2.0F));
            } else {
                return TransformationUtils.centerCrop(bitmapPool, inBitmap, width, height);
            }
        }
    }

    /**
     * Bundles what a load needs: URL, callback, target ImageView and the RecyclerView holder whose
     * position marks reuse.
     */
    public static class GifViewHolder {
        private final String gifUrl;
        private final RecyclerView.ViewHolder viewHolder;
        private final LoadGifCallback listener;
        private final ImageView gifView;

        public GifViewHolder(String gifUrl, RecyclerView.ViewHolder viewHolder, LoadGifCallback callback, ImageView gifView){
            this.gifUrl = gifUrl;
            this.viewHolder = viewHolder;
            this.listener = callback;
            this.gifView = gifView;
        }

        public int getAdapterPosition(){
            // Live position, which changes when the row is recycled; compared against the task's
            // captured position.
            return viewHolder.getAdapterPosition();
        }

        public Context getContext(){
            return viewHolder.itemView.getContext();
        }

        public String getGifUrl(){
            return gifUrl;
        }

        public View getItemView(){
            return viewHolder.itemView;
        }

        public LoadGifCallback getListener(){
            return listener;
        }
    }
}
