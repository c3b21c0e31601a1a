package com.torbenia.wwdz.common.media.scale.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Decodes regions of an image into bitmaps.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     *
     * @param context Context.
     * @param uri     URI of the image.
     * @return Dimensions of the image.
     */
    @NonNull
    Point init(Context context, @NonNull Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     *
     * @param sRect      Rectangle defining the region to decode.
     * @param sampleSize Sample size for subsampling.
     * @return The decoded bitmap.
     */
    @NonNull
    Bitmap decodeRegion(@NonNull Rect sRect, int sampleSize);

    /**
     * @return true if ready to decode regions.
     */
    boolean isReady();

    /**
     * Clean up decoder when it is no longer needed.
     */
    void recycle();

}
