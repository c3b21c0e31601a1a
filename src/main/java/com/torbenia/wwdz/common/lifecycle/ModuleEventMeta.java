/*
 * Holds one method to call on a module event: its class, method name, parameter types, thread mode
 * and a priority clamped to 0 to 100. Unlike LifeCycleMeta it has no enabled flag, so
 * LifeCycleInitUtil calls every entry it loads.
 */
package com.torbenia.wwdz.common.lifecycle;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ModuleEventMeta {
    private static final int MIN_VALUE_PRIORITY = 0;

    private static final int MAX_VALUE_PRIORITY = 100;

    /**
     * 注解元素的类
     */
    private Class targetClazz;

    /**
     * 注解元素的方法名
     */
    private String methodName;

    /**
     * 注解元素的参数类型
     */
    private List<Class> paramTypes;

    /**
     * 执行的线程
     */
    private ThreadMode threadMode;

    /**
     * 优先级
     */
    private int priority;

    /**
     * Returns null when the class, method name or thread mode is missing. A null result is dropped
     * when entries are grouped.
     */
    public static ModuleEventMeta loadMeta(Class targetClazz, String methodName, List<Class> paramTypes, ThreadMode threadMode, int priority){
        if(verifyParams(targetClazz,methodName,paramTypes,threadMode)){
            ModuleEventMeta meta = new ModuleEventMeta();
            meta.targetClazz = targetClazz;
            meta.methodName = methodName;
            meta.paramTypes = paramTypes;
            meta.threadMode = threadMode;
            meta.priority = autoAdjustPriority(priority);

            return meta;
        }else{
            return null;
        }
    }

    private static boolean verifyParams(Class targetClazz, String methodName, List<Class> paramTypes, ThreadMode threadMode) {
        if(targetClazz == null || StringUtils.isEmpty(methodName) || threadMode == null){
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }

    public List<Class> getParamTypes() {
        return paramTypes;
    }

    public int getPriority() {
        return priority;
    }

    public Class getTargetClazz() {
        return targetClazz;
    }

    public ThreadMode getThreadMode() {
        return threadMode;
    }

    /**
     * Clamps to the range 0 to 100: -5 becomes 0, 250 becomes 100, and values inside the range
     * stay.
     */
    private static int autoAdjustPriority(int priority){
        if( priority < MIN_VALUE_PRIORITY){
            return MIN_VALUE_PRIORITY;
        }else if(priority > MAX_VALUE_PRIORITY){
            return MAX_VALUE_PRIORITY;
        }
        return priority;
    }
}
