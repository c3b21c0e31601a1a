package com.torbenia.wwdz.common.media.scale.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * Decodes a whole image into a bitmap.
 */
public interface ImageDecoder {

    /**
     * Decode an image from the given URI.
     *
     * @param context Context.
     * @param uri     URI of the image.
     * @return the decoded bitmap.
     */
    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;

}
