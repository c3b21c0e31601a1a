// Stand-in for the Flutter engine's io.flutter.plugin.common.BinaryMessenger (not served; the engine is native).
// Messages are passed as MethodCall objects in-process instead of encoded bytes.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** The native side's handler for calls that the Dart side makes on this channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A native call to the Dart side's handler of this channel. */
    void send(String channel, MethodCall call, MethodChannel.Result callback);
}
