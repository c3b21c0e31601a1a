/*
 * Presenter base that holds one view reference between attachView and detachView, and hands it out
 * through getV only while attached. The static helpers build objects by reflection from the
 * generic type arguments of a caller's direct superclass. A presenter comes from argument 0. A
 * view binding comes from argument 1 for activities and fragments, and from argument 0 for other
 * objects. Each helper logs, prints and reports any failure through CrashUtil, then returns null,
 * so callers must handle a null result.
 */
package com.torbenia.wwdz.common.mvp;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.torbenia.wwdz.lib.utils.CrashUtil;
import com.torbenia.wwdz.lib.utils.LogUtils;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresent<V extends IBaseView> {

    /**
     * Null until attachView and again after detachView; getV and isViewAttach both read it.
     */
    private V view;

    public void attachView(@NonNull V view){
        this.view = view;
    }

    public void detachView(){
        this.view = null;
    }

    @Nullable
    public V getV() {
        return isViewAttach() ? view : null;
    }

    public boolean isViewAttach() {
        return view != null;
    }

    @Nullable
    public static <T extends BasePresent> T createPresenter(Object obj) {
        try {
            ParameterizedType parameterizedType = (ParameterizedType) obj.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                Type typeAtAccount = parameterizedType.getActualTypeArguments()[0];
                return (T) ((Class<?>) typeAtAccount).newInstance();
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent createPresenter > " + e);
            e.printStackTrace();
            CrashUtil.reportBugly(obj + " createPresenter [" + e + "]");
        }
        return null;
    }

    @Nullable
    public static <D extends ViewBinding>  Object createViewBinding(Activity activity, LayoutInflater inflater){
        try {
            ParameterizedType parameterizedType = (ParameterizedType) activity.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                Type typeAtAccount = parameterizedType.getActualTypeArguments()[1];
                Method method = ((Class<?>)typeAtAccount).getMethod("inflate",LayoutInflater.class);
                // inflate is a static method on generated binding classes, so the receiver passed
                // to invoke is ignored.
                return method.invoke((Class<?> )typeAtAccount,inflater);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Activity createViewBinding > " + e);
            e.printStackTrace();
            CrashUtil.reportBugly("Activity createViewBinding [" + e + "]");
        }
        return null;
    }

    @Nullable
    public static <D extends ViewBinding>  Object createViewBinding(Fragment fragment, LayoutInflater inflater, ViewGroup container){
        try {
            ParameterizedType parameterizedType = (ParameterizedType) fragment.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                Type typeAtAccount = parameterizedType.getActualTypeArguments()[1];
                Method method = ((Class<?>)typeAtAccount).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                // Passing false for attachToParent leaves adding the root view to the container to
                // the fragment framework.
                return method.invoke((Class<?> )typeAtAccount,inflater,container, false);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Fragment createViewBinding > " + e);
            e.printStackTrace();
            CrashUtil.reportBugly("fragment createViewBinding [" + e + "]");
        }
        return null;
    }

    @Nullable
    public static <D extends ViewBinding> Object createViewBindingObject(Object obj, LayoutInflater inflater, ViewGroup container) {
        try {
            ParameterizedType parameterizedType = (ParameterizedType) obj.getClass().getGenericSuperclass();
            if (parameterizedType != null) {
                Type typeAtAccount = parameterizedType.getActualTypeArguments()[0];
                Method method = ((Class<?>)typeAtAccount).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                return method.invoke((Class<?> )typeAtAccount,inflater,container, false);
            }
        } catch (Exception e) {
            LogUtils.e("BasePresent Object createViewBindingObject > " + e);
            e.printStackTrace();
            CrashUtil.reportBugly(obj + " createViewBindingObject [" + e + "]");
        }
        return null;
    }
}
