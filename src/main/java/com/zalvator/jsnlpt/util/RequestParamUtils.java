package com.zalvator.jsnlpt.util;

import android.provider.Settings;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 请求参数: the device values that requests carry.
 */
public final class RequestParamUtils {

    /**
     * The device's ANDROID_ID; AppGlobals must hold the application context first.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppGlobals.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The device's IP address (IPv4 when useIPv4, else IPv6) on its first active non-loopback
     * interface, or "" when there is none.
     */
    public static String buildParams(boolean useIPv4) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address.isLoopbackAddress() || (address instanceof Inet4Address) != useIPv4) {
                        continue;
                    }
                    String host = address.getHostAddress();
                    int scope = host.indexOf('%');
                    return scope < 0 ? host : host.substring(0, scope);
                }
            }
        } catch (SocketException ignored) {
            // no interfaces readable: no address
        }
        return "";
    }
}
