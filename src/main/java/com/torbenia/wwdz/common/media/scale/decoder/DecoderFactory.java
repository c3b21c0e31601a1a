/*
 * Declares a generic factory whose make method returns a non-null T and may throw reflection
 * exceptions.
 */
package com.torbenia.wwdz.common.media.scale.decoder;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {
    @NonNull
    T make() throws InstantiationException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
}
