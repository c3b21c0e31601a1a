/*
 * Defines a handler for a named event that receives its data as a raw Map.
 */
package com.torbenia.wwdz.hybridflutter.container.plugin;

import java.util.Map;

public abstract class FlutterEventPlugin<T> {
    public abstract String getEventName();

    public abstract void onEvent(Map t);
}
