/*
 * Holds one registered startup method: its class, method name, recorded parameter types, thread
 * mode, priority and enabled flag. LifeCycleInitUtil reads these fields to look up and call the
 * method. Instances come only from loadMeta, which checks the inputs and clamps the priority, and
 * there are no setters.
 */
package com.torbenia.wwdz.common.lifecycle;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LifeCycleMeta {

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
     * 启用状态
     */
    private boolean enable;

    /**
     * Returns null when the class, method name or thread mode is missing. Parameter types are
     * stored as given, even null or empty, and are not checked against the method.
     */
    public static LifeCycleMeta loadMeta(Class targetClazz, String methodName, List<Class> paramTypes, ThreadMode threadMode, int priority, boolean enable){
        if(verifyParams(targetClazz,methodName,paramTypes,threadMode)){
            LifeCycleMeta lifeCycleMeta = new LifeCycleMeta();
            lifeCycleMeta.targetClazz = targetClazz;
            lifeCycleMeta.methodName = methodName;
            lifeCycleMeta.paramTypes = paramTypes;
            lifeCycleMeta.threadMode = threadMode;
            lifeCycleMeta.priority = autoAdjustPriority(priority);
            // When this is false, LifeCycleInitUtil skips the entry.
            lifeCycleMeta.enable = enable;

            return lifeCycleMeta;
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

    public boolean isEnable() {
        return enable;
    }

    /**
     * Clamps to the range 0 to 100: -5 becomes 0, 250 becomes 100, and 42 is kept.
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
