/*
 * Keeps one ViewLifecycle per view key from ObjectUtil.getKey. When the view's context is a
 * LifecycleOwner, it also keeps an observer registered on that lifecycle. An entry is dropped
 * either by unBindView, which also unregisters the observer, or by the observer itself on
 * ON_DESTROY through removeView. Repeated binds of the same key return the existing lifecycle
 * without adding a second observer.
 */
package com.torbenia.tracker.manager.impl;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.impl.ViewLifecycle;
import com.torbenia.tracker.interfaces.IViewLifecycle;
import com.torbenia.tracker.manager.IViewManager;
import com.torbenia.tracker.utils.ObjectUtil;

import java.util.concurrent.ConcurrentHashMap;

public class ViewManager implements IViewManager {
    private ConcurrentHashMap<String, IViewLifecycle> viewLifecycleMap = new ConcurrentHashMap<>();
    /**
     * Holds each registered observer so unBindView can find the exact instance and remove it from
     * the lifecycle.
     */
    private ConcurrentHashMap<String, MineLifecycleEventObserver> observerMap = new ConcurrentHashMap<>();

    @Override
    public IViewLifecycle bindView(View view) {
        String key = ObjectUtil.getKey(view);
        IViewLifecycle viewLifecycle = viewLifecycleMap.get(key);
        if (viewLifecycle == null) {
            viewLifecycle = new ViewLifecycle();
            // Without a LifecycleOwner context, only the lifecycle object is stored and no
            // observer entry exists for the key.
            if (view.getContext() instanceof LifecycleOwner) {
                MineLifecycleEventObserver observer = new MineLifecycleEventObserver(key);
                observerMap.put(key, observer);
                ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(observer);
            }
            viewLifecycleMap.put(key, viewLifecycle);
        }
        return viewLifecycle;
    }

    /**
     * Finds the manager through TrackApi and casts it, so TrackApi's view manager must be this
     * class.
     */
    public static class MineLifecycleEventObserver implements LifecycleEventObserver {

        private String name;

        public MineLifecycleEventObserver(String name) {
            this.name = name;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ViewManager viewManager = (ViewManager) TrackApi.get().getViewManager();
                viewManager.removeView(name);
            }
        }
    }

    /**
     * Drops both map entries for the key. An unknown key leaves both maps unchanged.
     */
    public void removeView(String key){
        IViewLifecycle viewLifecycle = viewLifecycleMap.get(key);
        viewLifecycleMap.remove(key);
        observerMap.remove(key);
    }

    @Override
    public void unBindView(View view) {
        String key = ObjectUtil.getKey(view);
        IViewLifecycle viewLifecycle = viewLifecycleMap.get(key);
        viewLifecycleMap.remove(key);
        MineLifecycleEventObserver observer = observerMap.remove(key);
        // The observer is unregistered only when one was stored and the context is still a
        // LifecycleOwner, which is the same condition under which bindView registered it.
        if (observer != null && view.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) view.getContext()).getLifecycle().removeObserver(observer);
        }
    }
}
