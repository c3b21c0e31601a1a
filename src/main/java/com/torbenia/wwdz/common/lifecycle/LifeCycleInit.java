package com.torbenia.wwdz.common.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public static init method. The annotation processor lists every marked method in a
 * generated com.torbenia.app.init._AppInit$$Group$$module class, or in _AppInit$$delay$$module when
 * group is "delay".
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface LifeCycleInit {

    /**
     * 优先级
     * @return
     */
    int priority() default 0;

    /**
     * 执行在哪个线程
     * @return
     */
    ThreadMode threadMode() default ThreadMode.MAIN;

    /**
     * 分组，"delay" 为延迟执行
     * @return
     */
    String group() default "";

    /**
     * 启用状态
     * @return
     */
    boolean enable() default true;
}
