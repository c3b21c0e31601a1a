// Stand-in for Walle's channel reader (com.meituan.android:walle, not served): reads the channel
// written into the APK signing block; a build without one (as here) has no channel.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
