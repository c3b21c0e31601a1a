/*
 * Preload task that, when the preload service executes it, starts the LocalBusinessManager
 * singleton by calling its init method.
 */
package com.torbenia.wwdz.common.proload.task;

import com.torbenia.wwdz.common.global.LocalBusinessManager;
import com.torbenia.wwdz.common.proload.PreLoadTask;

/**
 * 预加载全局业务配置
 */
public class GlobalBizTask extends PreLoadTask {
    private void initLocalGlobalBusinessActive() {
        //启动任务
        LocalBusinessManager.getInstance().init();
    }

    @Override
    public void execute() {
        initLocalGlobalBusinessActive();
    }

}
