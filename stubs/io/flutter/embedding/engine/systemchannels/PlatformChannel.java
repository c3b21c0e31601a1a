// Stand-in for the Flutter engine's io.flutter.embedding.engine.systemchannels.PlatformChannel (not served; a type only).
package io.flutter.embedding.engine.systemchannels;

public class PlatformChannel {
}
