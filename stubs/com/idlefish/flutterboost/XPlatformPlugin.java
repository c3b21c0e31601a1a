// Stand-in for flutter_boost 1.x com.idlefish.flutterboost.XPlatformPlugin (not served; a plain engine plugin).
package com.idlefish.flutterboost;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

public class XPlatformPlugin {
    public XPlatformPlugin(PlatformChannel platformChannel) {
    }
}
