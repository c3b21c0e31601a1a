package com.torbenia.wwdz.wwdznet.normal;

import com.torbenia.wwdz.wwdznet.WwdzNetErrorType;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Callback of WwdzPureServiceManager; the subclass's type argument says what the body is parsed
 * into (String gets the raw body).
 */
public abstract class OnPureNetCallback<T> {

    /**
     * The type argument given by the subclass, or null when it gives none.
     */
    public Type getResponse() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return null;
    }

    public abstract void onSuccess(Object response);

    public abstract void onFailure(WwdzNetErrorType errorType, Exception e);
}
