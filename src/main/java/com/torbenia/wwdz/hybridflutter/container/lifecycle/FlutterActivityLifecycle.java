/*
 * Pairs an activity's hash code with a lifecycle stage name, passed as stage and stored in state.
 */
package com.torbenia.wwdz.hybridflutter.container.lifecycle;

public class FlutterActivityLifecycle {
    public String state;
    public int activityHashCode;
    public FlutterActivityLifecycle(int activityHashCode, String stage) {
        this.state = stage;
        this.activityHashCode = activityHashCode;
    }

}
