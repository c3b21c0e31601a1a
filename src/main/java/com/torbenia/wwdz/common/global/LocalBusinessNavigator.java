/*
 * Forwards push requests to its own executor and, on page destroy, shuts down the fixed id "1"
 * that the manager pushes.
 */
package com.torbenia.wwdz.common.global;

public class LocalBusinessNavigator {

    public static final String PAGE_SCENE = "page";
    public static final String EVENT_SCENE = "event";

    private LocalActiveExecutor localActiveExecutor;

    public LocalBusinessNavigator() {
        localActiveExecutor = new LocalActiveExecutor();
    }


    public void push(String exeuteId) {
        localActiveExecutor.execute(exeuteId);
    }

    public void pop(String exeuteId) {

    }

    public void onPageDestroy() {
        localActiveExecutor.shutDown("1");
    }
}
