package com.torbenia.wwdz.common.global;

import f.e.a.a.a;
import f.e.a.a.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps at most one TestTimeView per id.
 */
public class LocalActiveExecutor {
    private Map<String, TestTimeView> exeuteMap = new HashMap<>();
    public void execute(String exeuteId) {
        g_2.k("LocalBusinessNavigator execute");
        // A repeated execute for an id that is still shown adds no second view.
        if (exeuteMap.containsKey(exeuteId)) {
            return;
        }
        try {
            TestTimeView testTimeView = new TestTimeView(a.c());
            FloatViewManager.get().bindView(a.c(),testTimeView);
            // Stored only after binding succeeds, so a failed bind leaves the id free for a retry.
            exeuteMap.put(exeuteId,testTimeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void shutDown(String exeuteId) {
        // The entry is removed before unbinding, so the id is freed even if unbinding throws.
        TestTimeView testTimeView = exeuteMap.remove(exeuteId);
        if (testTimeView != null) {
            try {
                FloatViewManager.get().unBindView(a.c(),testTimeView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
