/*
 * EventBus message whose dismissCode selects which container finishes.
 */
package com.torbenia.wwdz.hybridflutter.container.dialog;

public class FlutterDismissEvent {

    public int dismissCode;
    public FlutterDismissEvent(int dismissCode) {
        this.dismissCode = dismissCode;
    }
}
