/*
 * Keeps at most one floating test view per id: execute adds the view over the current top activity
 * and records it, and shutDown removes it.
 */
package com.torbenia.wwdz.common.global;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LocalActiveExecutor {
    /**
     * Maps each id to the view added for it; an entry stays until shutDown removes it.
     */
    private Map<String, TestTimeView> exeuteMap = new HashMap<>();
    public void execute(String exeuteId) {
        LogUtils.d("LocalBusinessNavigator execute");
        // A repeated execute for an id that is already shown is ignored, so the view is added only
        // once.
        if (exeuteMap.containsKey(exeuteId)) {
            return;
        }
        try {
            TestTimeView testTimeView = new TestTimeView(ActivityUtils.getTopActivity());
            FloatViewManager.get().bindView(ActivityUtils.getTopActivity(),testTimeView);
            exeuteMap.put(exeuteId,testTimeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shutDown(String exeuteId) {
        // The entry leaves the map first, so a second shutDown with the same id gets null and does
        // nothing.
        TestTimeView testTimeView = exeuteMap.remove(exeuteId);
        if (testTimeView != null) {
            try {
                FloatViewManager.get().unBindView(ActivityUtils.getTopActivity(),testTimeView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
