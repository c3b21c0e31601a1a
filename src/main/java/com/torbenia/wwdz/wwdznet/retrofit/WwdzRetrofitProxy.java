/*
 * Wraps a Retrofit-created service in a JDK dynamic proxy, so that each service call first
 * registers its NetConfig through MethodAnalyer. The returned Observable is then threaded
 * according to that config. newWwdzProxy builds the proxy over all interfaces of the target, and
 * invoke forwards each call to the target by reflection and post-processes the result.
 */
package com.torbenia.wwdz.wwdznet.retrofit;

import com.torbenia.wwdz.wwdznet.retrofit.annotation.NetConfig;
import com.torbenia.wwdz.wwdznet.retrofit.exception.WwdzNetException;
import com.torbenia.wwdz.wwdznet.utils.TransformerUtil;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.InvalidParameterException;

public class WwdzRetrofitProxy implements InvocationHandler {
    //被代理的Retrofit实例接口
    private Object mTarget;
    //网络请求监听器的开关
    private boolean watcherEnable;

    public WwdzRetrofitProxy(Object mTarget, boolean watcherEnable) {
        this.mTarget = mTarget;
        this.watcherEnable = watcherEnable;
    }

    public static Object newWwdzProxy(Object target, boolean watcherEnable) {
        if (target == null) {
            throw new WwdzNetException("Wwdz service target is null", null);
        }
        InvocationHandler invocationHandler = new WwdzRetrofitProxy(target, watcherEnable);
        // The proxy implements every interface of the target's class and reuses its class loader,
        // so callers cast it to their service interface.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), invocationHandler);
    }

    /**
     * Runs for every call on the proxy, including Object methods. Exceptions from the target come
     * back wrapped in InvocationTargetException because the call goes through Method.invoke.
     */
    @Override
    public Object invoke(Object o, Method method, Object[] args) throws Throwable {
        if (mTarget == null) {
            throw new WwdzNetException("Wwdz Proxy target is null", null);
        }
        // Object methods such as hashCode run on the handler, not on the target; equals compares proxy identity.
        if (method.getDeclaringClass() == Object.class) {
            if ("equals".equals(method.getName())) {
                return o == args[0];
            }
            return method.invoke(this, args);
        }
        //分析网络请求配置
        MethodAnalyer.analyeConfig(method, args);

        //正式发起网络请求
        Object result = method.invoke(mTarget, args);
        // A null result is passed through; any result that is not an Observable throws.
        if (result == null){
            return null;
        }
        if (!(result instanceof Observable)) {
            throw new InvalidParameterException("网络框架仅支持Observable方式返回，请更正");
        }

        Observable wwdzObservable = (Observable) result;

        NetConfig config = method.getAnnotation(NetConfig.class);
        // With no @NetConfig, or with threadTransform true, apiIoToMain is applied. Otherwise
        // backgroundCallback selects apiInBackground, and with both false the Observable is
        // returned as Retrofit produced it. A failing compose is printed and the untransformed
        // Observable is returned.
        if (config == null || config.threadTransform()) {
            try {
                wwdzObservable = wwdzObservable.compose(TransformerUtil.apiIoToMain());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if (config.backgroundCallback()) {
            try {
                wwdzObservable = wwdzObservable.compose(TransformerUtil.apiInBackground());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return wwdzObservable;
    }
}
