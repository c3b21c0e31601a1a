package com.torbenia.wwdz.wwdznet.retrofit.annotation;

import com.torbenia.wwdz.wwdznet.WwdzNetConstant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Per-method gateway settings of a service interface, read at run time by MethodAnalyer and the
 * interceptors. Timeouts are in milliseconds.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetConfig {

    int apiVer() default 1;

    int mock() default 0;

    int connectTimeout() default WwdzNetConstant.DEFAULT_CONNECT_TIMEOUT_MILL;

    int readTimeout() default WwdzNetConstant.DEFAULT_CONNECT_TIMEOUT_MILL;

    int writeTimeout() default WwdzNetConstant.DEFAULT_CONNECT_TIMEOUT_MILL;

    /**
     * Subscribe on io and observe on the main thread.
     */
    boolean threadTransform() default true;

    /**
     * Without threadTransform, subscribe and observe on io.
     */
    boolean backgroundCallback() default false;

    /**
     * Whether a token-invalid answer sends the user to log in.
     */
    boolean checkToken() default true;
}
