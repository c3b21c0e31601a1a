package com.torbenia.wwdz.common.proload;

/**
 * 预加载任务，由 MainPreLoadService 在后台线程依次执行
 */
public abstract class PreLoadTask {

    public abstract void execute();
}
