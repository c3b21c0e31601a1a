/*
 * Keeps one RecyclerViewTrack per adapter key from ObjectUtil.getKeyAuto in a concurrent map.
 * bindRecyclerView creates the tracker on first bind and attaches it to the RecyclerView. When the
 * view's context is a LifecycleOwner, it also registers an observer that detaches and removes the
 * entry on ON_DESTROY. unBindRecyclerView performs the same teardown directly, and
 * startTrackReport forwards a start flag to the bound tracker.
 */
package com.torbenia.tracker.manager.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenia.tracker.TrackApi;
import com.torbenia.tracker.impl.RecyclerViewTrack;
import com.torbenia.tracker.interfaces.IRecyclerViewTrack;
import com.torbenia.tracker.manager.IRecyclerViewManager;
import com.torbenia.tracker.utils.ObjectUtil;
import com.torbenia.tracker.utils.TrackLog;

import java.util.concurrent.ConcurrentHashMap;

public class RecyclerViewManager implements IRecyclerViewManager {
    private ConcurrentHashMap<String, IRecyclerViewTrack> recyclerVieTrackMap = new ConcurrentHashMap<>();

    @Override
    public IRecyclerViewTrack bindRecyclerView(final RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        // A later bind of the same adapter returns the existing tracker and ignores the
        // RecyclerView passed in, so the tracker stays attached to the first view.
        String key = ObjectUtil.getKeyAuto(adapter);
        TrackLog.get().i("RecyclerViewManager > bindRecyclerView > " + adapter + "--" + key + " ");
        IRecyclerViewTrack iRecyclerViewTrack = recyclerVieTrackMap.get(key);
        if (iRecyclerViewTrack == null) {
            iRecyclerViewTrack = new RecyclerViewTrack();
            iRecyclerViewTrack.onAttachedToRecyclerView(recyclerView);
            // Without a LifecycleOwner context, no observer is added and the entry stays until
            // unBindRecyclerView runs.
            if (recyclerView.getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) recyclerView.getContext()).getLifecycle().addObserver(new MineLifecycleEventObserver(key));
            }
            recyclerVieTrackMap.put(key, iRecyclerViewTrack);
        }
        return iRecyclerViewTrack;
    }

    /**
     * Holds only the adapter key and finds the manager through TrackApi on destroy, so the cast
     * requires TrackApi's recycler view manager to be this class.
     */
    public static class MineLifecycleEventObserver implements LifecycleEventObserver {

        private String name;

        public MineLifecycleEventObserver(String name) {
            this.name = name;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                RecyclerViewManager recyclerViewManager = (RecyclerViewManager) TrackApi.get().getRecyclerViewManager();
                recyclerViewManager.onViewDetachedFromWindow(name);
            }
        }
    }

    @Override
    public void startTrackReport(RecyclerView.Adapter adapter, boolean isStart) {
        String key = ObjectUtil.getKeyAuto(adapter);
        IRecyclerViewTrack iRecyclerViewTrack = recyclerVieTrackMap.get(key);
        if (iRecyclerViewTrack == null) {
            return;
        }
        // Only the concrete RecyclerViewTrack has doStartTrack. Other implementations, like
        // unbound adapters, are skipped silently.
        if (iRecyclerViewTrack instanceof RecyclerViewTrack) {
            RecyclerViewTrack recyclerViewTrack = (RecyclerViewTrack) iRecyclerViewTrack;
            recyclerViewTrack.doStartTrack(isStart);
        }
    }

    @Override
    public void unBindRecyclerView(RecyclerView.Adapter adapter, RecyclerView recyclerView) {
        String key = ObjectUtil.getKeyAuto(adapter);
        IRecyclerViewTrack iRecyclerViewTrack = recyclerVieTrackMap.get(key);
        if (iRecyclerViewTrack == null) return;
        TrackLog.get().i("RecyclerViewManager > unBindRecyclerView > " + adapter + "--" + key);
        // The tracker is detached before its entry is removed, so it can run its own cleanup while
        // still mapped.
        iRecyclerViewTrack.onDetachedToRecyclerView();
        recyclerVieTrackMap.remove(key);
    }

    //==============Private ======================================================================

    private void onViewDetachedFromWindow(String key) {
        // Same teardown as unBindRecyclerView but keyed by string for the lifecycle observer. A
        // key already removed by an explicit unbind returns early.
        TrackLog.get().i("RecyclerViewManager > onViewDetachedFromWindow: " + key);
        IRecyclerViewTrack iRecyclerViewTrack = recyclerVieTrackMap.get(key);
        if (iRecyclerViewTrack == null) return;
        iRecyclerViewTrack.onDetachedToRecyclerView();
        recyclerVieTrackMap.remove(key);
    }
}
