package com.torbenia.wwdz.common.gif;

import android.util.SparseArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the animated-image loads of one list on two background threads, the task whose item shows
 * most first (LoadGifTask.compareTo). One task per adapter position: a new task replaces the old
 * one. While the list scrolls, tasks wait and start when it comes to rest.
 */
public class LoadGifDispatcher {

    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new PriorityBlockingQueue<>());
    private final SparseArray<LoadGifTask> tasks = new SparseArray<>();
    private final SparseArray<LoadGifTask> waiting = new SparseArray<>();
    private boolean scrolling;

    public void addTask(int position, LoadGifTask task) {
        if (executor.isShutdown() || task == null) {
            return;
        }
        removeTask(position);
        if (scrolling) {
            waiting.put(position, task);
        } else {
            tasks.put(position, task);
            executor.execute(task);
        }
    }

    public void removeTask(int position) {
        waiting.remove(position);
        LoadGifTask task = tasks.get(position);
        if (task != null) {
            executor.remove(task);
            tasks.remove(position);
        }
    }

    public void onScrollStateChanged(int newState) {
        scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
        if (!scrolling && waiting.size() > 0) {
            SparseArray<LoadGifTask> ready = waiting.clone();
            waiting.clear();
            for (int i = 0; i < ready.size(); i++) {
                addTask(ready.keyAt(i), ready.valueAt(i));
            }
        }
    }

    public void shutdown() {
        waiting.clear();
        tasks.clear();
        executor.shutdownNow();
    }
}
