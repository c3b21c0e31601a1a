// Stand-in for the Flutter engine's io.flutter.embedding.engine.FlutterShellArgs (not served; the engine is native).
package io.flutter.embedding.engine;

import android.content.Intent;

public class FlutterShellArgs {
    public static FlutterShellArgs fromIntent(Intent intent) {
        return new FlutterShellArgs();
    }
}
