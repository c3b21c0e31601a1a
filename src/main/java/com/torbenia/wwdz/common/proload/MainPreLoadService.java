/*
 * Runs preload work in the background. The constructor fills a fixed list with one GlobalBizTask,
 * and for each Intent the service receives, IntentService calls onHandleIntent on its worker
 * thread, which executes the tasks in list order.
 */
package com.torbenia.wwdz.common.proload;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.torbenia.wwdz.common.proload.task.GlobalBizTask;

import java.util.ArrayList;
import java.util.List;

public class MainPreLoadService extends IntentService {

    //预加载任务
    private List<PreLoadTask> tasks = new ArrayList<>();

    public MainPreLoadService() {
        super("WebConfigPreLoadService");
        tasks.add(new GlobalBizTask());
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        for (PreLoadTask task : tasks) {
            try {
                task.execute();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
