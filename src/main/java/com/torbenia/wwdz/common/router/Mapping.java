/*
 * Runtime field annotation listing jump URLs; RouterUtil reflectively maps each one to the route
 * string held in the annotated static field.
 */
package com.torbenia.wwdz.common.router;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Mapping {

    /**
     * H5跳转路由
     *
     * @return H5跳转路由
     */
    String[] jumpUrl();

}
