/*
 * Turns a chain of Builder setters into a Glide request. A Builder is made for a String or
 * resource-id model and bound to a GlideRequests from GlideApp. Each setter only stores a field,
 * build wraps the Builder, and the static show or createRequest methods read those fields when
 * they run. Strings starting with "http" are wrapped in an ImageUrlBean that carries the format
 * and sizeMode; any other model is loaded as given. The private CircleBorder transformation draws
 * a stroke on top of a circle crop.
 */
package com.torbenia.wwdz.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载：Builder收集参数，show时通过GlideApp发起请求。网络地址按ImageUrlBean加载，由ImageUrlBeanLoader优化
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ImageLoader {

    // WEBP is the only constant; its lowercased name "webp" becomes the ImageUrlBean format.
    public enum Format {
        WEBP
    }

    // Holds the Builder itself, not a copy, so Builder changes made after build still reach later
    // show calls.
    private final Builder builder;

    private ImageLoader(Builder builder) {
        this.builder = builder;
    }

    // Builds the request and starts it into the view; Glide requires into(ImageView) to be called
    // on the main thread.
    public static void show(ImageLoader imageLoader, ImageView imageView) {
        createRequest(imageLoader).into(imageView);
    }

    // T is not checked against the Builder's asType, so the caller must pick a Target whose type
    // matches asBitmap, asGif, asFile or the default Drawable.
    public static <T> void show(ImageLoader imageLoader, Target<T> target) {
        ImageLoader.<T>createRequest(imageLoader).into(target);
    }

    // Returns a new, unstarted request on each call, so the caller can add more options or choose
    // its own into or submit.
    public static <T> RequestBuilder<T> createRequest(ImageLoader imageLoader) {
        return imageLoader.builder.createRequest();
    }

    // No setter validates anything; every value is read only in createRequest, and asType 0 and
    // sizeMode 2 apply unless set.
    public static class Builder {

        /**
         * Comes from GlideApp.with for the Context or Fragment, so requests follow that owner's
         * lifecycle.
         */
        private final GlideRequests requests;
        /**
         * A String url from withString or an autoboxed Integer resource id from withInt.
         */
        private final Object model;
        /**
         * 0 Drawable, 1 Bitmap, 2 Gif, 3 File
         */
        private int asType = 0;
        private boolean centerCrop;
        private boolean centerInside;
        private boolean circle;
        private int circleBorderWidth;
        private int circleBorderColor;
        private int roundedCorners;
        private int placeholder;
        private int error;
        private boolean override;
        private int width;
        private int height;
        private boolean animation;
        private boolean skipMemoryCache;
        private Priority priority;
        private Format format;
        /**
         * Passed unchanged into ImageUrlBean for http strings and ignored for every other model.
         */
        private int sizeMode = 2;
        private RequestListener listener;

        /**
         * The first Builder stores the application context in WwdzImage.appContext; later Builders
         * leave it alone.
         */
        private Builder(Context context, GlideRequests requests, Object model) {
            if (WwdzImage.appContext == null) {
                WwdzImage.appContext = context.getApplicationContext();
            }
            this.requests = requests;
            this.model = model;
        }

        public static Builder withString(Context context, String url) {
            return new Builder(context, GlideApp.with(context), url);
        }

        /**
         * requireContext throws if the fragment is not attached, so this factory needs an attached
         * fragment.
         */
        public static Builder withString(Fragment fragment, String url) {
            return new Builder(fragment.requireContext(), GlideApp.with(fragment), url);
        }

        /**
         * The int is boxed to Integer, so it never matches the http String branch in
         * createRequest.
         */
        public static Builder withInt(Context context, int resId) {
            return new Builder(context, GlideApp.with(context), resId);
        }

        /**
         * Each as* call overwrites asType, so the last one wins; for example asGif().asBitmap()
         * loads a Bitmap.
         */
        public Builder asBitmap() {
            asType = 1;
            return this;
        }

        public Builder asGif() {
            asType = 2;
            return this;
        }

        public Builder asFile() {
            asType = 3;
            return this;
        }

        /**
         * centerCrop and centerInside can both be true, in which case both are added to the chain,
         * crop first.
         */
        public Builder centerCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder centerInside(boolean centerInside) {
            this.centerInside = centerInside;
            return this;
        }

        public Builder circle(boolean circle) {
            this.circle = circle;
            return this;
        }

        /**
         * Used only when circle is true; a width of 0 or less falls back to Glide's plain
         * CircleCrop.
         */
        public Builder circleBorderWidth(int circleBorderWidth) {
            this.circleBorderWidth = circleBorderWidth;
            return this;
        }

        public Builder circleBorderColor(int circleBorderColor) {
            this.circleBorderColor = circleBorderColor;
            return this;
        }

        /**
         * Corner radius in pixels; 0 or a negative value adds no rounding.
         */
        public Builder roundedCorners(int roundedCorners) {
            this.roundedCorners = roundedCorners;
            return this;
        }

        /**
         * 0 means no placeholder, because createRequest applies only non-zero resource ids.
         */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder error(int error) {
            this.error = error;
            return this;
        }

        public Builder placeholderAndError(int resId) {
            this.placeholder = resId;
            this.error = resId;
            return this;
        }

        public Builder noPlaceholderAndError() {
            this.placeholder = 0;
            this.error = 0;
            return this;
        }

        public Builder noError() {
            this.error = 0;
            return this;
        }

        /**
         * 加载尺寸，Target.SIZE_ORIGINAL(Integer.MIN_VALUE)为原图尺寸
         */
        public Builder size(int width, int height) {
            // Once set, override stays true, and no setter clears it.
            this.override = true;
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * The cross-fade is added only for the default Drawable type, so it has no effect together
         * with asBitmap, asGif or asFile.
         */
        public Builder animation(boolean animation) {
            this.animation = animation;
            return this;
        }

        public Builder skipMemoryCache(boolean skipMemoryCache) {
            this.skipMemoryCache = skipMemoryCache;
            return this;
        }

        /**
         * This enum's constant names match Glide's Priority, which lets createRequest convert by
         * name.
         */
        public Builder priority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder format(Format format) {
            this.format = format;
            return this;
        }

        public Builder sizeMode(int sizeMode) {
            this.sizeMode = sizeMode;
            return this;
        }

        public Builder listener(RequestListener listener) {
            this.listener = listener;
            return this;
        }

        public ImageLoader build() {
            return new ImageLoader(this);
        }

        private RequestBuilder createRequest() {
            // Chooses the transcode type from asType; any value other than 1, 2 or 3 falls back to
            // Drawable.
            RequestBuilder request = asType == 1 ? requests.asBitmap() : asType == 2 ? requests.asGif()
                    : asType == 3 ? requests.asFile() : requests.asDrawable();
            Object load = model;
            // The "http" prefix also covers https. For example, an https url with format WEBP and
            // sizeMode 2 becomes ImageUrlBean(url, "webp", 2), while a local path stays a plain
            // String.
            if (model instanceof String && ((String) model).startsWith("http")) {
                load = new ImageUrlBean((String) model, format == null ? null : format.name().toLowerCase(), sizeMode);
            }
            // Uses a fresh RequestOptions on each call, so one Builder can produce several
            // independent requests.
            RequestOptions options = new RequestOptions().skipMemoryCache(skipMemoryCache);
            // MultiTransformation applies the list in order: crop first, then the circle, then
            // rounded corners.
            List<Transformation<Bitmap>> transformations = new ArrayList<>();
            if (centerCrop) {
                transformations.add(new CenterCrop());
            }
            if (centerInside) {
                transformations.add(new CenterInside());
            }
            if (circle) {
                // With a positive border width, CircleBorder both crops and strokes; otherwise
                // Glide's CircleCrop is used.
                transformations.add(circleBorderWidth > 0 ? new CircleBorder(circleBorderWidth, circleBorderColor) : new CircleCrop());
            }
            if (roundedCorners > 0) {
                transformations.add(new RoundedCorners(roundedCorners));
            }
            // An empty list is skipped because Glide's MultiTransformation rejects an empty set of
            // transformations.
            if (!transformations.isEmpty()) {
                options = options.transform(new MultiTransformation<>(transformations));
            }
            if (placeholder != 0) {
                options = options.placeholder(placeholder);
            }
            if (error != 0) {
                options = options.error(error);
            }
            if (override) {
                // width and height may be Target.SIZE_ORIGINAL to load at the source size.
                options = options.override(width, height);
            }
            if (priority != null) {
                // Converts by name, so valueOf would throw for any constant that has no Glide
                // counterpart.
                options = options.priority(com.bumptech.glide.Priority.valueOf(priority.name()));
            }
            // The model is set first, and then all the collected options are merged onto the
            // request.
            request = request.load(load).apply(options);
            // withCrossFade is a Drawable transition, which is why it is limited to asType 0.
            if (animation && asType == 0) {
                request = request.transition(DrawableTransitionOptions.withCrossFade());
            }
            if (listener != null) {
                // The raw listener receives whatever resource type the request produces, without a
                // type check.
                request = request.listener(listener);
            }
            return request;
        }
    }

    /**
     * 圆形裁剪并描边
     */
    private static class CircleBorder extends BitmapTransformation {

        /**
         * Stroke width in pixels; it also feeds equals, hashCode and the disk cache key.
         */
        private final int borderWidth;
        private final int borderColor;

        CircleBorder(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            this.borderColor = borderColor;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // circleCrop returns a new cropped bitmap, and the stroke is painted onto it; the
            // radius is therefore taken from that bitmap's own size rather than from outWidth and
            // outHeight.
            Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2F;
            // A stroke is centred on its path, so the circle sits half a border width inside the
            // edge. For example, a 100px bitmap with width 4 gives radius 50 and a path at 48, so
            // the stroke covers 46 to 50.
            new Canvas(bitmap).drawCircle(bitmap.getWidth() / 2F, bitmap.getHeight() / 2F, radius - borderWidth / 2F, paint);
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Width and color are part of the key, so bitmaps with different borders are cached
            // apart; width 2 with color 0xFFFFFFFF hashes the text "CircleBorder2_-1".
            messageDigest.update(("CircleBorder" + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
        }

        @Override
        public boolean equals(Object o) {
            // Glide compares transformations when building memory-cache keys, so equality uses the
            // same two fields as the disk key.
            return o instanceof CircleBorder && ((CircleBorder) o).borderWidth == borderWidth && ((CircleBorder) o).borderColor == borderColor;
        }

        @Override
        public int hashCode() {
            // For example, width 2 with color -1 gives 31 * 2 - 1 = 61.
            return 31 * borderWidth + borderColor;
        }
    }
}
