/*
 * Base class for method-channel handlers that take typed arguments. A subclass names its method
 * and declares its argument type as the generic parameter. methodCall converts the call's
 * arguments into that type and hands them, with the reply object, to onMethodCall.
 */
package com.torbenia.wwdz.hybridflutter.container.plugin;

import android.util.Log;

import androidx.annotation.NonNull;

import com.torbenia.wwdz.wwdznet.utils.GenericsUtils;
import com.torbenia.wwdz.wwdznet.utils.GsonUtils;
import com.torbenia.wwdz.wwdzutils.WwdzGsonUtils;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class FlutterPlugin<T> {

    public abstract String getMehodName();
    private Class<?> genericClsName;
    /**
     * Holds the most recently converted arguments and is overwritten on each call.
     */
    private T t;

    @SuppressWarnings("unchecked")
    public FlutterPlugin(){
        // Reads the type argument from the direct superclass declaration; for example,
        // HttpRequestPlugin yields FlutterRequest. A subclass declared without a type argument
        // fails the cast, and the error is only printed.
        Type type = this.getClass().getGenericSuperclass();
        try {
            ParameterizedType pt = (ParameterizedType) type;
            if (pt != null){
                genericClsName = (Class<?>)(pt.getActualTypeArguments()[0]);
                System.out.println("泛型对象：" + genericClsName.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public void methodCall(@NonNull MethodCall methodCall,@NonNull MethodChannel.Result result) {
        try {
            Log.d("FlutterPlugin", "methodCall:" + methodCall.method + " args:" + methodCall.arguments);
            // Arguments are round-tripped through JSON into the subclass's generic type. Any
            // conversion or handler exception is answered as an error on result.
            t = (T) WwdzGsonUtils.getBean(GsonUtils.toJson(methodCall.arguments), GenericsUtils.getSuperClassGenricType(getClass()));
            onMethodCall(t, result);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                result.error("FlutterPlugin", e.getMessage(), null);
            } catch (IllegalStateException ignored) {
                // the handler already answered before throwing
            }
        }

    }

    public abstract void onMethodCall(@NonNull T t, @NonNull MethodChannel.Result result);
}
