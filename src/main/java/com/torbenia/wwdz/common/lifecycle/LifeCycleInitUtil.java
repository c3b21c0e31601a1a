/*
 * Runs generated startup hooks and sends module events to registered methods, all by reflection.
 * execLifecycleInit scans the init package for generated classes and asks each one for a list of
 * LifeCycleMeta through a static getMetaList method. It splits the entries into delay-prefixed and
 * group-prefixed sets: the group set runs at once, and the delay set waits for
 * execDelayLifecycleInit. Each run groups entries by ThreadMode and sorts each group by descending
 * priority. MAIN entries then run synchronously on the calling thread, after which ASYNC entries
 * are queued on one shared single-thread executor. notifyModuleEvent reuses the scanned class
 * names and the class loader that execLifecycleInit stores, so it relies on that call having
 * happened first.
 */
package com.torbenia.wwdz.common.lifecycle;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.torbenia.wwdz.common.dex.AppDexScanProxy;
import com.torbenia.wwdz.common.libmethodcost.MethodInvokeCost;

import io.reactivex.Observable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.collections4.CollectionUtils;

public class LifeCycleInitUtil {

    /**
     * The package that holds every generated init class. It is passed to the dex scan and forms
     * the start of both name prefixes tested in execLifecycleInit and notifyModuleEvent.
     */
    public static final String APP_INIT_PACKAGE_NAME = "com.torbenia.app.init";

    private static final String DOT = ".";

    /**
     * Names that begin with the package, a dot and this prefix are run at once. They are also the
     * only classes searched for module events.
     */
    private final static String CLASS_APP_INIT_PREFIX = "_AppInit$$Group$$";
    /**
     * A class counts as delayed when its name starts with APP_INIT_PACKAGE_NAME + "." + this, i.e.
     * "com.torbenia.app.init._AppInit$$delay$$".
     */
    public final static String APP_INIT_DELAY = "_AppInit$$delay$$";

    /**
     * Each generated class must expose this as a public static no-argument method; its return
     * value is taken as a list of LifeCycleMeta.
     */
    private static final String METHOD_NAME_GET_METALIST = "getMetaList";

    /**
     * The event counterpart: a public static no-argument method whose result is taken as a list of
     * ModuleEventMeta.
     */
    private static final String METHOD_NAME_GET_MOULE_EVENT_LIST = "getModuleEventMetaList";

    private static final String META_NAME_APP_DEPLOYMENT_ENV = "APP_DEPLOYMENT_ENV";

    /**
     * Set by execLifecycleInit and used by both loaders in Class.forName, so no class is loaded
     * correctly before that call.
     */
    private static ClassLoader staticClassLoader;

    /**
     * One worker thread shared by async init tasks and async event notifications. These run one at
     * a time in the order queued, so a slow task holds back every later one.
     */
    private static ExecutorService sExecutorService = Executors.newSingleThreadExecutor();

    private static Handler sMainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Cache of scanned class names, filled by scanAppInitClassName and read again by
     * notifyModuleEvent.
     */
    private static Set<String> sClassNames = new HashSet<>();

    private static final Object TRIGGER = new Object();

    private static final String TAG = LifeCycleInit.class.getSimpleName();

    /**
     * Delay-prefixed entries collected by execLifecycleInit and held until execDelayLifecycleInit
     * runs them.
     */
    private static List<LifeCycleMeta> delayMetaList = new ArrayList<>();

    /**
     * Built lazily by notifyModuleEvent and built again on a later call while it stays empty.
     */
    private static List<ModuleEventMeta> sModuleEventMetas;

    public static void setDebuggable(boolean enabled) {
        ClassUtils.setDebuggable(enabled);
    }

    /**
     * 初始化入口
     * @param context
     * @param classLoader
     */
    public static void execLifecycleInit(Context context, ClassLoader classLoader){
        MethodInvokeCost.startTimer();
        // This must be stored before scanning, because loadMetaListByClassName reads it for every
        // class.
        staticClassLoader = classLoader;//初始化类加载器
        // The names come from a HashSet, so the order classes are read in is not fixed, and
        // neither is the order of entries with equal priority.
        Set<String> classNameSet = scanAppInitClassName();//扫描所有Init类
        if(classNameSet != null && classNameSet.size() > 0){
            // 分离出两种类型的类文件集合，delay和非delay
            Iterator<String> iterator = classNameSet.iterator();
            List<LifeCycleMeta> noDelayMetaList = new ArrayList<>();///不需要延迟执行的生命周期注解，
            while (iterator.hasNext()){//遍历扫描到的类
                String className = iterator.next();
                // The delay prefix is tested first. A name that matches neither prefix falls
                // through and is skipped.
                if(className.startsWith(APP_INIT_PACKAGE_NAME + "." + APP_INIT_DELAY)){
                    List<LifeCycleMeta> metaList = loadMetaListByClassName(className);
                    if(metaList != null && metaList.size() > 0) {
                        Log.e("ksforme","延迟执行类："+className);
                        delayMetaList.addAll(metaList);
                    }
                }else if(TextUtils.isEmpty(className)){
                    continue;
                }else if(className.startsWith(APP_INIT_PACKAGE_NAME + "." + CLASS_APP_INIT_PREFIX)){//生命周期注册Init类的前缀
                    Log.e("ksforme","非延迟执行类："+className);
                    List<LifeCycleMeta> metaList = loadMetaListByClassName(className);
                    if(metaList != null && metaList.size() > 0){
                        noDelayMetaList.addAll(metaList);
                    }
                }
            }
            //执行生命周期注册，传入参数：生命周期注册类的集合，上下文
            execMetaInit(noDelayMetaList, context);

        }
        MethodInvokeCost.endTimer(null,null);
    }

    /**
     * 执行延迟生命周期注册
     * @param context
     */
    public static void execDelayLifecycleInit(Context context){
        // Runs whatever execLifecycleInit stored; if called before it, the list is empty and
        // nothing runs. The list is not emptied afterwards, so another call runs the same entries
        // again.
        Log.e("ksforme","延迟执行："+delayMetaList.size());
        execMetaInit(delayMetaList, context);
    }

    private static void execMetaInit(List<LifeCycleMeta> metaList, Context context){
        if(metaList == null || metaList.size() <= 0){
            return;
        }
        // Grouping drops entries that are null or have no thread mode, so those are never run.
        execMetainitByGroup(groupByThreadMode(metaList),context);
    }

    /**
     * Returns null for a null or disabled entry, so the caller queues nothing. Otherwise the
     * lookup and the call both happen later on the executor thread, and their exceptions are only
     * printed there.
     */
    private static Runnable createRunnable(LifeCycleMeta lifeCycleMeta, Context context) {
        if (lifeCycleMeta == null || !lifeCycleMeta.isEnable()){
            return null;
        }
        return new Runnable() {
            @Override
            public void run() {
                // Arguments follow the recorded types. For example, (Context, int, String) becomes
                // [context, 0, null].
                List<Class> classes = lifeCycleMeta.getParamTypes();
                Class[] paramTypes = null;
                if(classes != null && classes.size() > 0){
                    paramTypes = classes.toArray(new Class[classes.size()]);
                }
                try {
                    // getMethod finds only public methods. An empty type list is passed as null,
                    // which matches a method with no parameters.
                    Method method = lifeCycleMeta.getTargetClazz().getMethod(lifeCycleMeta.getMethodName(), paramTypes);
                    method.setAccessible(true);
                    Object[] args = null;
                    if(paramTypes != null){
                        List<Object> objects = new ArrayList<Object>();
                        for (Class paramType : paramTypes) {
                            if(paramType == Context.class){
                                objects.add(context);
                            }else if(isBaseNumberType(paramType)){
                                // A zero of the parameter's own type for char, byte and short;
                                // otherwise an Integer 0, which reflection widens for long, float
                                // and double parameters.
                                objects.add(baseNumberZero(paramType));
                            }else{
                                objects.add(null);
                            }
                        }
                        args = objects.toArray(new Object[objects.size()]);
                    }
                    // The receiver is null, so the target must be a static method.
                    method.invoke(null,args);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        };
    }


    /**
     * 同步执行任务
     * @param lifeCycleMeta
     */
    private static void execTaskSync(Context context, LifeCycleMeta lifeCycleMeta) {
        // Runs one MAIN entry on the calling thread and reports its time through MethodInvokeCost,
        // with a message naming the class and method.
        MethodInvokeCost.startTimer();
        String printMsg= "spend time on "
                + lifeCycleMeta.getTargetClazz().getCanonicalName()
                + "." + lifeCycleMeta.getMethodName();
        // A disabled entry returns here and is never called.
        if (lifeCycleMeta == null || !lifeCycleMeta.isEnable()){
            return;
        }
        List<Class> classes = lifeCycleMeta.getParamTypes();
        Class[] paramTypes = null;
        if(classes != null && classes.size() > 0){
            paramTypes = classes.toArray(new Class[classes.size()]);
        }
        try {
            // Lookup and argument rules are the same as in createRunnable. A caught failure is
            // printed and the next entry still runs.
            Method method = lifeCycleMeta.getTargetClazz().getMethod(lifeCycleMeta.getMethodName(), paramTypes);
            method.setAccessible(true);
            Object[] args = null;
            if(paramTypes != null){
                List<Object> objects = new ArrayList<Object>();
                for (Class paramType : paramTypes) {
                    if(paramType == Context.class){
                        objects.add(context);
                    }else if(isBaseNumberType(paramType)){
                        objects.add(baseNumberZero(paramType));
                    }else{
                        objects.add(null);
                    }
                }
                args = objects.toArray(new Object[objects.size()]);
            }
            method.invoke(null,args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        MethodInvokeCost.endTimer(null,printMsg);
    }

    /**
     * 判断是否基本数据类型
     * @param paramType
     * @return
     */
    private static boolean isBaseNumberType(Class paramType) {
        // Every type listed here is given a zero from baseNumberZero as its argument.
        return paramType == int.class
                || paramType == char.class
                || paramType == byte.class
                || paramType == short.class
                || paramType == long.class
                || paramType == float.class
                || paramType == double.class;
    }

    /**
     * Callers always check isBaseNumberType first, so the final Integer 0 is reached only for int,
     * long, float and double.
     */
    private static Object baseNumberZero(Class paramType) {
        if (paramType == char.class) {
            return (char) 0;
        }
        if (paramType == byte.class) {
            return (byte) 0;
        }
        if (paramType == short.class) {
            return (short) 0;
        }
        return 0;
    }

    private static void printLifeCycleInfo(LifeCycleMeta lifeCycleInfo){
        String className = lifeCycleInfo.getTargetClazz().getSimpleName();
        String methodName = lifeCycleInfo.getMethodName();
    }

    /**
     * 按线程模型进行分组
     * @param lifeCycleMetas
     * @return
     */
    private static HashMap<ThreadMode,List<LifeCycleMeta>> groupByThreadMode(List<LifeCycleMeta> lifeCycleMetas){
        // Builds a new map with new lists, so the caller's list keeps its order. A null or empty
        // input gives an empty map.
        HashMap<ThreadMode,List<LifeCycleMeta>> map = new HashMap<>();
        if(CollectionUtils.isEmpty(lifeCycleMetas)){
            return map;
        }
        Iterator<LifeCycleMeta> iterator = lifeCycleMetas.iterator();
        while (iterator.hasNext()){
            // Each entry is handled on its own, so a Throwable from one is printed and the rest
            // are still grouped.
            try {
                LifeCycleMeta lifeCycleMeta = iterator.next();
                putMeta2Group(map,lifeCycleMeta);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // 按优先级排序
        sortGroup(map);
        return map;
    }

    /**
     * EventMeta添加到分组
     * @param map
     * @param moduleEventMeta
     */
    private static void putEventMeta2Group(HashMap<ThreadMode,List<ModuleEventMeta>> map, ModuleEventMeta moduleEventMeta){
        // As in putMeta2Group, an entry without a thread mode is dropped, and a mode's list is
        // created the first time that mode appears.
        if(moduleEventMeta != null && moduleEventMeta.getThreadMode() != null){
            ThreadMode threadMode = moduleEventMeta.getThreadMode();
            List<ModuleEventMeta> metas = map.get(threadMode);
            if(metas == null){
                metas = new ArrayList<>();
                map.put(threadMode,metas);
            }
            metas.add(moduleEventMeta);
        }
    }

    /**
     * 生命周期注册方法添加到分组
     * @param map
     * @param lifeCycleMeta
     */
    private static void putMeta2Group(HashMap<ThreadMode,List<LifeCycleMeta>> map, LifeCycleMeta lifeCycleMeta){
        // A null entry, or one with no thread mode, reaches no group and so is never run.
        if(lifeCycleMeta != null && lifeCycleMeta.getThreadMode() != null) {
            ThreadMode threadMode = lifeCycleMeta.getThreadMode();
            List<LifeCycleMeta> metas = map.get(threadMode);
            if (metas == null) {
                metas = new ArrayList<>();
                map.put(threadMode, metas);
            }
            metas.add(lifeCycleMeta);
        }
    }

    /**
     * 根据类名和函数名，加载对应的List<LifeCycleMeta>对象
     * @param className
     * @return
     */
    private static List<LifeCycleMeta> loadMetaListByClassName(String className){
        // Calls the class's static getMetaList and returns the result only if it is a List; the
        // elements are cast without being checked. A caught failure is printed and gives null,
        // which the caller skips.
        try {
            // With initialize set to true, the class's static initializers run here.
            Class clazz = Class.forName(className,true,staticClassLoader);
            Method getMetaList = clazz.getMethod(METHOD_NAME_GET_METALIST);
            getMetaList.setAccessible(true);
            Object result = getMetaList.invoke(null);
            if(result != null && result instanceof List){
                return (List<LifeCycleMeta>) result;
            }
        } catch (ClassNotFoundException e) {
           e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as loadMetaListByClassName, but it calls getModuleEventMetaList and gives null on a
     * caught failure.
     */
    private static List<ModuleEventMeta> loadEventMetaListByClassName(String className){
        try {
            Class clazz = Class.forName(className,true,staticClassLoader);
            Method getMetaList = clazz.getMethod(METHOD_NAME_GET_MOULE_EVENT_LIST);
            getMetaList.setAccessible(true);
            Object result = getMetaList.invoke(null);
            if(result != null && result instanceof List){
                return (List<ModuleEventMeta>) result;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 扫描所有自动生成的AppInit类
     * @return
     */
    private static Set<String> scanAppInitClassName() {
        MethodInvokeCost.startTimer();
        // Returns the cached set once it holds names. If a scan finds nothing, the cache stays
        // empty and the next call scans again.
        if(sClassNames != null && sClassNames.size() > 0){
            return sClassNames;
        }
        try {
            // If the scan throws, the exception is printed and the empty cache is returned, so
            // execLifecycleInit runs nothing.
            Set<String> set = AppDexScanProxy.getInstance().getFileNames(APP_INIT_PACKAGE_NAME);
            if (!set.isEmpty()){
                sClassNames.addAll(set);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodInvokeCost.endTimer(null,"spend time in traverse AppInit-class");
        return sClassNames;
    }

    /**
     * 每个ThreadMode中按优先级进行排序
     * @param map
     */
    private static void sortGroup(HashMap<ThreadMode,List<LifeCycleMeta>> map) {
        // Sorts each mode's list in place, highest priority first.
        if(map == null || map.size() == 0){
            return;
        }
        Log.e("tinker","sortGroup 1");
        Set<Map.Entry<ThreadMode,List<LifeCycleMeta>>> entrySet = map.entrySet();
        Iterator<Map.Entry<ThreadMode,List<LifeCycleMeta>>> iterator = entrySet.iterator();
        Log.e("tinker","sortGroup 2");
        while (iterator.hasNext()){
            Log.e("tinker","sortGroup 3");
            Map.Entry<ThreadMode,List<LifeCycleMeta>> entry = iterator.next();
            Log.e("tinker","sortGroup 4");
            List<LifeCycleMeta> list = entry.getValue();
            Log.e("tinker","sortGroup 5");
            if(!CollectionUtils.isEmpty(list)){
                Log.e("tinker","sortGroup 6");
                // Collections.sort is stable, so entries with equal priority keep their grouped
                // order.
                Collections.sort(list,sMetaComparator);
                Log.e("tinker","sortGroup 7");
            }
        }
    }

    /**
     * The same in-place sort, highest priority first, for event lists.
     */
    private static void sortEventMetaByGroup(HashMap<ThreadMode,List<ModuleEventMeta>> map){
        if(map == null || map.size() == 0){
            return;
        }
        Set<Map.Entry<ThreadMode,List<ModuleEventMeta>>> entrySet = map.entrySet();
        Iterator<Map.Entry<ThreadMode,List<ModuleEventMeta>>> iterator = entrySet.iterator();
        while (iterator.hasNext()){
            Map.Entry<ThreadMode,List<ModuleEventMeta>> entry = iterator.next();
            List<ModuleEventMeta> list = entry.getValue();
            if(!CollectionUtils.isEmpty(list)){
                Collections.sort(list,sEventMetaComparator);
            }
        }
    }

    /**
     * 通过分组，分别执行LifeCycleMeta元数据
     * @param context
     */
    private static void execMetainitByGroup(HashMap<ThreadMode,List<LifeCycleMeta>> map, Context context){
        if(map == null || map.size() == 0){
            return;
        }
        // Every MAIN entry finishes before any ASYNC entry is queued. A mode missing from the map
        // yields null, which execMetaInitImpl ignores.
        execMetaInitImpl(map.get(ThreadMode.MAIN),ThreadMode.MAIN,context);//先执行主线程
        execMetaInitImpl(map.get(ThreadMode.ASYNC),ThreadMode.ASYNC,context);//执行子线程
    }

    /**
     * 执行生命周期注册方法
     * @param lifeCycleMetas
     * @param threadMode
     * @param context
     */
    private static void execMetaInitImpl(List<LifeCycleMeta> lifeCycleMetas,ThreadMode threadMode,Context context){
        // The list is already sorted by priority. MAIN entries therefore run in that order, and
        // ASYNC entries are queued in it; with one worker thread they also run in it.
        if(CollectionUtils.isEmpty(lifeCycleMetas)){
            return;
        }
        Iterator<LifeCycleMeta> iterator = lifeCycleMetas.iterator();
        while (iterator.hasNext()){
            LifeCycleMeta lifeCycleMeta = iterator.next();
            switch (threadMode){
                case MAIN:
                    execTaskSync(context,lifeCycleMeta);//主线
                    break;
                case ASYNC:
                    // 未启用的注册方法不生成任务
                    Runnable runnable = createRunnable(lifeCycleMeta,context);
                    if (runnable != null) {
                        sExecutorService.execute(runnable);//子线
                    }
                    break;
                default:
            }
        }
    }

    /**
     * Event counterpart of groupByThreadMode, but without the per-entry catch.
     */
    private static HashMap<ThreadMode, List<ModuleEventMeta>> groupEventMetaByThreadMode(List<ModuleEventMeta> moduleEventMetas){
        HashMap<ThreadMode,List<ModuleEventMeta>> map = new HashMap<>();
        if(CollectionUtils.isEmpty(moduleEventMetas)){
            return map;
        }
        Iterator<ModuleEventMeta> iterator = moduleEventMetas.iterator();
        while (iterator.hasNext()){
            ModuleEventMeta eventMeta = iterator.next();
            putEventMeta2Group(map,eventMeta);
        }
        //按优先级排序
        sortEventMetaByGroup(map);
        return map;
    }

    /**
     * Groups and sorts the cached list again on every event, then dispatches MAIN entries before
     * queuing ASYNC ones.
     */
    private static void execModuleEventNotify(List<ModuleEventMeta> metas, int eventCode, Object eventMsg) {
        if(!CollectionUtils.isEmpty(metas)){
            HashMap<ThreadMode,List<ModuleEventMeta>> map = groupEventMetaByThreadMode(metas);//依据执行的线程，按组分类ModuleEventMeta
            execEventNotifyByGroup(map.get(ThreadMode.MAIN),eventCode,eventMsg,ThreadMode.MAIN);
            execEventNotifyByGroup(map.get(ThreadMode.ASYNC),eventCode,eventMsg,ThreadMode.ASYNC);
        }
    }

    /**
     * Loads event entries only from the group-prefixed names that execLifecycleInit scanned;
     * delay-prefixed classes are not searched. With no scanned names the cache stays empty,
     * nothing is notified and the next call tries again.
     */
    @Deprecated
    public static void notifyModuleEvent(int eventCode, Object eventMsg){
        if(sModuleEventMetas == null || CollectionUtils.isEmpty(sModuleEventMetas)){
            sModuleEventMetas = new ArrayList<>();
            if(!CollectionUtils.isEmpty(sClassNames)){
                Set<String> classNames = sClassNames;
                Iterator<String> iterator = classNames.iterator();
                List<ModuleEventMeta> totalMetas = new ArrayList<>();
                while (iterator.hasNext()){
                    String className = iterator.next();
                    if(!TextUtils.isEmpty(className) && className.startsWith(APP_INIT_PACKAGE_NAME + "." + CLASS_APP_INIT_PREFIX)){
                        List<ModuleEventMeta> moduleEventMetas = loadEventMetaListByClassName(className);
                        if(moduleEventMetas != null && moduleEventMetas.size() > 0){
                            totalMetas.addAll(moduleEventMetas);
                        }
                    }
                }
                if(!CollectionUtils.isEmpty(totalMetas)){
                    sModuleEventMetas.addAll(totalMetas);
                }
            }
        }
        execModuleEventNotify(sModuleEventMetas,eventCode,eventMsg);
    }

    private static void execEventNotifyByGroup(List<ModuleEventMeta> moduleEventMetas, int eventCode, Object eventMsg, ThreadMode threadMode) {
        if(CollectionUtils.isEmpty(moduleEventMetas)){
            return;
        }
        Iterator<ModuleEventMeta> iterator = moduleEventMetas.iterator();
        while (iterator.hasNext()){
            ModuleEventMeta metaGroup = iterator.next();
            execEventNotify(metaGroup,eventCode,eventMsg,threadMode);
        }
    }

    private static void execEventNotify(ModuleEventMeta moduleEventMeta, int eventCode, Object eventMsg, ThreadMode threadMode) {
        if(moduleEventMeta == null){
            return;
        }
        // For a MAIN entry, Observable.empty completes at once with no scheduler, so the call runs
        // inside subscribe on the calling thread. An ASYNC entry is queued on the shared executor.
        if(threadMode == ThreadMode.MAIN){
            Observable.empty().doOnComplete(() -> execEventNotifyImpl(moduleEventMeta,eventCode,eventMsg,threadMode)).subscribe();
        } else {
            sExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    execEventNotifyImpl(moduleEventMeta,eventCode,eventMsg,threadMode);
                }
            });
        }
    }
    /**
     * For example, a target with parameters (int, Object, long) is called with eventCode, eventMsg
     * and Integer 0. Every int parameter receives eventCode.
     */
    private static void execEventNotifyImpl(ModuleEventMeta moduleEventMeta, int eventCode, Object eventMsg, ThreadMode threadMode){
        List<Class> classes = moduleEventMeta.getParamTypes();
        Class[] paramTypes = null;
        if(classes != null && classes.size() > 0){
            paramTypes = classes.toArray(new Class[classes.size()]);
        }
        try {
            Method method = moduleEventMeta.getTargetClazz().getMethod(moduleEventMeta.getMethodName(), paramTypes);
            method.setAccessible(true);
            Object[] args = null;
            if(paramTypes != null){
                List<Object> objects = new ArrayList<Object>();
                for (Class paramType : paramTypes) {
                    // int parameters get eventCode and Object parameters get eventMsg. Parameters
                    // of any other type get a zero for number types, or null.
                    if(paramType == int.class){
                        objects.add(eventCode);
                    }else if(paramType == Object.class){
                        objects.add(eventMsg);
                    }else{
                        objects.add(isBaseNumberType(paramType) ? baseNumberZero(paramType) : null);
                    }
                }
                args = objects.toArray(new Object[objects.size()]);
            }
            method.invoke(null,args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

    /**
     * 生命周期注册
     */
    private static Comparator<LifeCycleMeta> sMetaComparator = (lifeCycleMeta1, lifeCycleMeta2) -> {
        int priority1 = lifeCycleMeta1.getPriority();
        int priority2 = lifeCycleMeta2.getPriority();
        // The arguments are swapped so the sort runs in descending order: with priorities 10 and
        // 90, the 90 entry comes first.
        return Integer.compare(priority2,priority1);
    };

    /**
     * The same descending order for event entries.
     */
    private static Comparator<ModuleEventMeta> sEventMetaComparator = (moduleEventMeta1, moduleEventMeta2) -> {
        int priority1 = moduleEventMeta1.getPriority();
        int priority2 = moduleEventMeta2.getPriority();
        return Integer.compare(priority2,priority1);
    };
}
