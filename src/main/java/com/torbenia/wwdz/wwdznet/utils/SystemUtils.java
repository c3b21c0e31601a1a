/*
 * Supplies request metadata: the OS release string, a local IPv4 address, and a request's body as
 * text. Failures never reach the caller. Address lookup and body reading both fall back to an
 * empty string.
 */
package com.torbenia.wwdz.wwdznet.utils;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import okhttp3.Request;
import okio.Buffer;

public class SystemUtils {

    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The first IPv4 address of an interface that is up and not loopback, or "" without one.
     */
    public static String getIPAddress(Context context) {
        try {
            // getNetworkInterfaces may return null when there are no interfaces; Collections.list
            // then throws, and the catch below turns that into "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                // Addresses are scanned in interface order and the first Inet4Address wins, so
                // IPv6 addresses are skipped even when they come first.
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The request body as UTF-8 text, or "" when there is none.
     */
    public static String getBodyData(Request request) {
        if (request.body() == null) {
            return "";
        }
        try {
            // Writing into an in-memory okio Buffer copies the body's bytes without sending
            // anything; readUtf8 then drains the whole buffer as one string.
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
