/*
 * Shows either a Lottie animation or a still or GIF image, chosen by a remote switch and by the
 * form of lottieUrl. load chooses between four sources: a composition the caller passes in, a JSON
 * file fetched over the network, a JSON file read from assets, or an image sent through
 * ImageLoader. Repeat mode, repeat count, progress range and placeholder are only stored by their
 * setters, so they must be set before load. loadGeneration rises on every load, and network
 * callbacks from an earlier load are then dropped.
 */
package com.torbenia.wwdz.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.LottieTask;
import com.torbenia.wwdz.common.AppUtil;
import com.torbenia.wwdz.config.WwdzConfigHelper;
import com.torbenia.wwdz.image.ImageLoader;
import com.torbenia.wwdz.lib.utils.LogUtils;

/**
 * Plays a Lottie animation when the remote switch allows it and lottieUrl is a JSON source. Otherwise
 * it shows url as a static image or GIF.
 */
public class WwdzLottieAnimationView extends LottieAnimationView {
    /**
     * Read only by the constructors, so a change affects only views created afterwards.
     */
    public static String IMAGE_FOLDER = "lottie/";

    private int mode = LottieDrawable.RESTART;
    private int count = LottieDrawable.INFINITE;
    @DrawableRes
    private int placeHolder;
    /**
     * The overridden setMinProgress and setMaxProgress store their values here. They take effect
     * only on the composition-result and network paths, not in loadLocal.
     */
    private float minProgress = 0f;
    private float maxProgress = 1f;
    /**
     * Counts load calls; asynchronous Lottie callbacks compare it with the value they captured.
     */
    private int loadGeneration;

    public WwdzLottieAnimationView(Context context) {
        super(context);
        this.setImageAssetsFolder(IMAGE_FOLDER);
    }

    public WwdzLottieAnimationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setImageAssetsFolder(IMAGE_FOLDER);
    }

    public WwdzLottieAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setImageAssetsFolder(IMAGE_FOLDER);
    }

    public void load(String url, String lottieUrl) {
        load(url, lottieUrl, null);
    }

    /**
     * url is the image fallback and lottieUrl the Lottie source. A result holding a composition is
     * played directly without loading.
     */
    public void load(final String url, final String lottieUrl, LottieResult<LottieComposition> result) {
        // Incremented before any branch, so even an image load cancels a pending network Lottie.
        // For example, network load A runs at generation 1, then image load B sets it to 2, and
        // A's callback sees 1 ≠ 2 and returns.
        loadGeneration++;
        boolean lottieEnable = WwdzConfigHelper.switchEnable(AppUtil.get().getApplication(), "lottieEnable", false);
        // The switch defaults to off, so without config only images are shown. The ".json" check
        // is case-insensitive and matches anywhere in lottieUrl.
        if (!lottieEnable || TextUtils.isEmpty(lottieUrl) || !lottieUrl.toLowerCase().contains(".json")) {
            // An empty url is still passed to loadPic rather than skipped.
            if (TextUtils.isEmpty(url)) {
                loadPic("");
            } else {
                String lowerUrl = url.toLowerCase();
                boolean onNet = lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://");
                // GIF handling is used only for http(s) URLs containing ".gif" anywhere. loadGif
                // and loadPic build the same request and differ only in their log line.
                if (onNet && lowerUrl.contains(".gif")) {
                    loadGif(url);
                } else {
                    loadPic(url);
                }
            }
        } else {
            // A ready composition skips fetching; the progress range is applied before
            // setComposition.
            if (result != null && result.getValue() != null) {
                this.setRepeatMode(this.mode);
                this.setMinAndMaxProgress(minProgress, maxProgress);
                this.setRepeatCount(this.count);
                this.setComposition(result.getValue());
                this.playAnimation();
                return;
            }

            String lowerLottieUrl = lottieUrl.toLowerCase();
            boolean lottieOnNet = lowerLottieUrl.startsWith("http://") || lowerLottieUrl.startsWith("https://");
            if (lottieOnNet) {
                loadLottie(url, lottieUrl);
            } else {
                // A non-http lottieUrl is treated as an asset file name.
                loadLocal(lottieUrl);
            }
        }
    }

    private void loadGif(String url) {
        LogUtils.d("set gif Image:" + url);
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                .placeholderAndError(this.placeHolder)
                .build(), this);
    }

    @SuppressLint("ResourceType")
    private void loadLottie(final String url, final String lottieUrl) {
        LogUtils.d("set Lottie Image:" + lottieUrl);
        // The placeholder shows while the download runs; 0 means none is set.
        if (this.placeHolder > 0) {
            this.setImageResource(this.placeHolder);
        }
        // Captured so the listeners can tell whether a newer load has started since this request.
        final int generation = loadGeneration;
        LottieTask<LottieComposition> cmp = LottieCompositionFactory.fromUrl(this.getContext(), lottieUrl);
        cmp.addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition result) {
                if (generation != loadGeneration) {
                    return;
                }
                WwdzLottieAnimationView.this.setRepeatMode(WwdzLottieAnimationView.this.mode);
                WwdzLottieAnimationView.this.setMinAndMaxProgress(minProgress, maxProgress);
                WwdzLottieAnimationView.this.setRepeatCount(WwdzLottieAnimationView.this.count);
                // The overload returns without change if the composition is null.
                WwdzLottieAnimationView.this.playAnimation(result);
            }
        });
        cmp.addFailureListener(new LottieListener<Throwable>() {
            @Override
            public void onResult(Throwable result) {
                if (generation != loadGeneration) {
                    return;
                }
                LogUtils.d("set Lottie error set pic Image:" + url);
                // On failure, the view falls back to url through loadPic, even if url is a GIF.
                WwdzLottieAnimationView.this.loadPic(url);
            }
        });
    }

    private void loadPic(String url) {
        LogUtils.d("set pic Image:" + url);
        ImageLoader.show(ImageLoader.Builder.withString(getContext(), url)
                .placeholderAndError(this.placeHolder)
                .build(), this);
    }

    public void loadLocal(String fileName) {
        // Reads the asset synchronously on the calling thread. If loading fails, the result's
        // value is null and playAnimation ignores it. Calling this directly does not bump
        // loadGeneration.
        LottieResult<LottieComposition> composition = LottieCompositionFactory.fromAssetSync(getContext(), fileName);
        this.setRepeatMode(this.mode);
        this.setRepeatCount(this.count);
        this.playAnimation(composition.getValue());
    }

    /**
     * A null composition leaves the current content playing or shown.
     */
    public void playAnimation(LottieComposition composition) {
        if (composition == null) {
            return;
        }
        this.setComposition(composition);
        this.playAnimation();
    }

    public void setLottieRepeatMode(int mode) {
        this.mode = mode;
    }

    public void setLottieRepeatCount(int count) {
        this.count = count;
    }

    /**
     * Used as both placeholder and error image on the image paths, and as the waiting image for
     * network Lottie.
     */
    public void setPlaceHolder(int recId) {
        this.placeHolder = recId;
    }

    /**
     * Does not call super; the value is held until the next load applies it.
     */
    @Override
    public void setMinProgress(float progress) {
        this.minProgress = progress;
    }

    @Override
    public void setMaxProgress(float progress) {
        this.maxProgress = progress;
    }
}
