// Stand-in for the Flutter engine's io.flutter.embedding.android.SplashScreen (not served; a type only).
package io.flutter.embedding.android;

public interface SplashScreen {
}
