/*
 * Lifecycle hook that logs its start and builds the efficiency tools only when
 * Builder.isChangeEnvironmentState returns true; the Context passed in must be the Application
 * itself, since it is cast directly.
 */
package com.torbenia.wwdz.efficiency;

import android.app.Application;
import android.content.Context;

import com.torbenia.wwdz.common.lifecycle.LifeCycleInit;
import com.torbenia.wwdz.lib.utils.LogUtils;
import com.torbenia.wwdz.util.Builder;

public class EfficiencyInitializer {

    @LifeCycleInit
    public static void onEfficiencyInitializer(Context context) {
        LogUtils.e("EfficiencyInitializer" + "===========start");
        //支持切换环境时才初始化效率工具
        if(Builder.isChangeEnvironmentState()){
            EfficiencyApp.get().init((Application) context);
        }
    }

}
