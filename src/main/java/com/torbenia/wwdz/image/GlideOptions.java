package com.torbenia.wwdz.image;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options that Glide's annotation processor generates for this app's module;
 * GlideRequests keeps its options as this type.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
