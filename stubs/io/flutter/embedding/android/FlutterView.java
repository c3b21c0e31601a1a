// Stand-in for the Flutter engine's io.flutter.embedding.android.FlutterView (not served; the engine is native).
// A plain frame: nothing is rendered.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;

public class FlutterView extends FrameLayout {
    public enum RenderMode { surface, texture }

    public enum TransparencyMode { opaque, transparent }

    public FlutterView(Context context) {
        super(context);
    }
}
