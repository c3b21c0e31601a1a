// Stand-in for the Flutter engine's io.flutter.plugin.common.MethodCall (not served; the engine is native).
package io.flutter.plugin.common;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
