/*
 * Marks a method as a module-event handler, with a priority, a thread mode that defaults to MAIN,
 * and a group name. Its CLASS retention keeps it out of runtime reflection.
 */
package com.torbenia.wwdz.common.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ModuleEvent {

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
     * 分组，暂定
     * @return
     */
    String group() default "";
}
