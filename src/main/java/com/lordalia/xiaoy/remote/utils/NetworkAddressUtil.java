/*
 * Finds the device's local IP address as text and converts between dotted IPv4 strings and their
 * numeric long form. getLocalIpAddress first scans the eth0 and wlan0 interfaces and, when that
 * yields nothing, asks the Wi-Fi service, using longToIp to format its number.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.lordalia.xiaoy.remote.Yremote2Application;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkAddressUtil {

    /**
     * 获取本机ip地址
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static String getLocalIpAddress() {
        String strIp = null;
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements(); ) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                String netInterface = intf.getName().toLowerCase();

                // Interface names are lower-cased first, so "WLAN0" also matches.
                if (netInterface.equals("eth0") || netInterface.equals("wlan0")) {
                    for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr
                            .hasMoreElements(); ) {
                        InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress()) {
                            strIp = inetAddress.getHostAddress().toString();
                            // Addresses containing "::" are skipped but still kept in strIp, so
                            // when an interface has only such addresses that last one is returned
                            // and the Wi-Fi lookup below is not used.
                            if (!strIp.contains("::")) {
                                return strIp;
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (strIp == null) {
            // Where the phone's own interfaces cannot be read, its Wi-Fi address as the Wi-Fi
            // service reports it (an int in network byte order read little-endian; 0 is none).
            WifiManager wifi = (WifiManager) Yremote2Application.getApp().getSystemService(Context.WIFI_SERVICE);
            int ip = wifi.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                strIp = longToIp(Integer.reverseBytes(ip) & 0xFFFFFFFFL);
            }
        }
        return strIp;
    }

    /**
     * 将10进制整数形式转换成127.0.0.1形式的ip地址
     *
     * @param longIp IP
     * @return String
     */
    public static String longToIp(long longIp) {
        StringBuffer sb = new StringBuffer("");
        // 直接右移24位
        sb.append(String.valueOf((longIp >> 24) & 0xFF));
        sb.append(".");
        // 将高8位置0，然后右移16位
        sb.append(String.valueOf((longIp >> 16) & 0xFF));
        sb.append(".");
        // 将高16位置0，然后右移8位
        sb.append(String.valueOf((longIp >> 8) & 0xFF));
        sb.append(".");
        // 将高24位置0
        sb.append(String.valueOf((longIp & 0xFF)));
        return sb.toString();
    }

    /**
     * Null input, fewer than four parts or a non-numeric part gives 0, since the sum is only built
     * after all four parse; parts after the fourth are ignored.
     */
    public static long ipToLong(String strIp) {
        int[] ip = new int[4];
        long ipLong = 0;
        if (strIp == null) {
            return 0;
        }
        // 先找到IP地址字符串中.的位置
        String[] strLongIp = strIp.split("\\.");
        try {
            // 将每个.之间的字符串转换成整型
            ip[0] = Integer.parseInt(strLongIp[0]);
            ip[1] = Integer.parseInt(strLongIp[1]);
            ip[2] = Integer.parseInt(strLongIp[2]);
            ip[3] = Integer.parseInt(strLongIp[3]);
            ipLong = ip[0] * 256L * 256 * 256 + ip[1] * 256L * 256 + ip[2] * 256L + ip[3];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
        }

        return ipLong;
    }

}
