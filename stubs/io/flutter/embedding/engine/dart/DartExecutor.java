// Stand-in for the Flutter engine's io.flutter.embedding.engine.dart.DartExecutor (not served; the engine is native).
// No Dart code runs here: the Dart side of a channel is whatever handler dartHandle() registers, and
// dartInvoke() is how the Dart side calls the native handler of a channel.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> nativeHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        nativeHandlers.put(channel, handler);
    }

    @Override
    public void send(String channel, MethodCall call, MethodChannel.Result callback) {
        deliver(dartHandlers.get(channel), call, callback);
    }

    /** The Dart side's handler of a channel (answers the calls the native side makes). */
    public void dartHandle(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** A call from the Dart side to the native handler of a channel. */
    public void dartInvoke(String channel, String method, Object arguments, MethodChannel.Result callback) {
        deliver(nativeHandlers.get(channel), new MethodCall(method, arguments), callback);
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, MethodCall call, MethodChannel.Result callback) {
        if (handler != null) {
            handler.onMethodCall(call, callback != null ? callback : NO_REPLY);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }

    private static final MethodChannel.Result NO_REPLY = new MethodChannel.Result() {
        @Override
        public void success(Object result) { }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) { }

        @Override
        public void notImplemented() { }
    };
}
