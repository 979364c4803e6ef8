/*
 * Probes a TV box on the local network to tell whether a given brand key can be reached and
 * controlled. checkDevice picks one brand-specific probe by an exact string match and returns its
 * boolean. A null key, an unknown key or a key without a probe gives false. Most probes send one
 * short HTTP request to a fixed port on the box and judge the response code, and sometimes the
 * body. One probe fetches a description document and may go on to bind a local UDP port. Every
 * probe does blocking network I/O, so calls belong off the Android main thread.
 */
package com.lordalia.xiaoy.remote.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;

//功能：用于验证支持盒子的品牌能否连接成功
public class DeviceChecker {

    /**
     * The switch matches brand exactly and case-sensitively, so a key with different
     * capitalisation or surrounding spaces gets no probe and returns false. ip is passed on
     * unchanged, and each probe handles an empty or unusable value itself.
     */
    public static boolean checkDevice(String ip, String brand) {
        boolean support = false;
        if (brand != null) {
            switch (brand) {
                case "baidu":
                    support = checkBaiduDevice(ip);
                    break;
                case "honor":
                    support = checkHonorDevice(ip);
                    break;
                case "leshi":
                    support = checkLeshiDevice(ip);
                    break;
                case "haimeidi":
                    support = checkHaimeidiDevice(ip);
                    break;
                // This key is recognised but has no probe, so support stays false.
                case "changhong":
                    break;
                case "haier":
                    support = checkHaierDevice(ip);
                    break;
            }
        }
        return support;
    }

    private static boolean checkHaierDevice(String deviceIp) {
        if (TextUtils.isEmpty(deviceIp)) {
            return false;
        }
        // Requests the device description document on port 49152 of the box.
        String url = String.format("http://%s:%s/description.xml", deviceIp, 49152);
        URLConnection conn = null;
        try {
            boolean success = false;
            URL u = new URL(url);
            conn = u.openConnection();
            // Short timeouts (2 s to connect, 1 s per read) keep an unreachable host from stalling
            // the check. A timeout throws, lands in the catch below and gives false.
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(1000);
            HttpURLConnection httpUrlCon = (HttpURLConnection) conn;
            // The status is only noted here and the body is read either way. For an error status
            // such as 404, HttpURLConnection.getInputStream throws, which also ends in the catch.
            if (httpUrlCon.getResponseCode() == HttpURLConnection.HTTP_OK) {
                success = true;
            }
            InputStream in = conn.getInputStream();
            StringBuilder result = new StringBuilder();
            BufferedReader bin = null;
            if (in != null) {
                bin = new BufferedReader(new InputStreamReader(in));
                try {
                    String line;
                    while ((line = bin.readLine()) != null) {
                        result.append(line).append("\n");
                    }
                    bin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    bin.close();
                    in.close();
                }
            }
            if (success) {
                // Only a 200 response whose lowercased body contains the brand string counts as a
                // match, so any capitalisation of it in the XML is accepted.
                if (result.toString().toLowerCase().contains("haier")) {
                    return true;
                }
            }
            ((HttpURLConnection) conn).disconnect();
        } catch (Exception e) {
            // 设备不可达或不是海尔设备
        }
        // Reached on a non-200 status, a body without the brand string, or any exception.
        return false;
    }

    public static boolean checkHaimeidiDevice(String devIp) {
        if (TextUtils.isEmpty(devIp)) {
            return false;
        }
        URL url;
        try {
            // Sends key 0 to the box's HTTP key endpoint on port 8899 as the probe request.
            url = new URL(String.format("http://%s:8899/send?key=%s", devIp, "0"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(3 * 1000);
            return conn.getResponseCode() != HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            // Only IOException is caught. A connect or read timeout is one, so it also ends in
            // false.
            e.printStackTrace();
        }
        return false;
    }

    public static boolean checkHonorDevice(String devIp) {
        boolean success = false;
        if (TextUtils.isEmpty(devIp)) {
            return false;
        }
        try {
            URL url;
            String remoteControlKey = "-1";
            // Sends key -1 to the remote endpoint on port 7766. Support means the box answered
            // 200, and any exception, including the 3 s timeout, leaves success false.
            url = new URL(String.format("http://%s:7766/remote?key=%s", devIp, remoteControlKey));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(3 * 1000);
            success = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean checkLeshiDevice(String devIp) {
        boolean success = false;
        boolean futureSuccess = false;
        try {
            // Name resolution comes first. An unresolvable devIp throws UnknownHostException,
            // which is caught at the end, so false is returned without any request.
            if (InetAddress.getByName(devIp) != null) {
                String getStbNameSpaceUrl = "http://" + devIp + ":4004/description.xml";
                URL url = null;
                HttpURLConnection conn = null;
                BufferedReader in = null;
                String back = null;
                try {
                    url = new URL(getStbNameSpaceUrl);
                    conn = (HttpURLConnection) url.openConnection();// 新建连接实例
                    // Both timeouts are 5 s. An IOException here, including a timeout, is
                    // swallowed and leaves back null, and the marker check below treats null the
                    // same as a marker match.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestProperty("User-Agent",
                            "Mozilla/5.0 (Windows NT 5.2; rv:2.0.1) Gecko/20100101 Firefox/4.0.1");
                    conn.connect();
                    // Only a 200 response fills back; any other status leaves it null.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        in = new BufferedReader(new InputStreamReader(
                                conn.getInputStream()));// 读取网页全部内容
                        StringBuilder sb = new StringBuilder();
                        String line;
                        while ((line = in.readLine()) != null) {
                            sb.append(line).append("\n");
                        }
                        in.close();
                        back = sb.toString();
                        Log.i("dewdaedeadaede", back+"run");
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                        }
                    }
                }
                // 返回内容为空或包含“dpkk”时继续检测端口
                if (back != null && !back.toLowerCase().contains("dpkk")) {
                    // A 200 body that lacks the marker ends the check: the UDP step is skipped and
                    // the method returns false.
                    Log.i("adfafaesfaedcfacf", back.toLowerCase().contains("idpkk") + "false");
                    futureSuccess = false;
                } else {
                    futureSuccess = true;
                }
                //使能success
                if (futureSuccess) {
                    // The result now depends on whether a local UDP socket can be bound to port
                    // 48262. The socket is created unbound (null address) because setReuseAddress
                    // only takes effect before bind. success is true only if the bind works, and
                    // the socket is closed straight away.
                    DatagramSocket socket = null;
                    try {
                        socket = new DatagramSocket(null);
                        socket.setReuseAddress(true);
                        socket.bind(new InetSocketAddress(48262));
                        success = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (socket != null) {
                            socket.close();
                        }
                    }
                }
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return success;
    }

    private static boolean checkBaiduDevice(String devIp) {
        boolean success = false;
        if (TextUtils.isEmpty(devIp)) {
            return false;
        }
        URLConnection connection = null;
        try {
            // Posts to the UPnP AVTransport control path on port 4004 with the KeyEvent action
            // header; a 200 reply counts as support.
            URL url = new URL(String.format("http://%s:4004/AVTransport", devIp));
            connection = url.openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("SOAPACTION",
                    "urn:schemas-upnp-org:service:AVTransport:1#KeyEvent");
            connection.setRequestProperty("Content-type", "text/xml;charset=\"utf-8\"");
            connection.setRequestProperty("Connection", "close");
            HttpURLConnection hc = (HttpURLConnection) connection;
            hc.setRequestMethod("POST");
            // A chunk length of 0 selects the default chunk size, so the body is streamed instead
            // of buffered for a length. Nothing is written, so the body is empty.
            hc.setChunkedStreamingMode(0);
            OutputStream out = connection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            writer.flush();
            writer.close();
            out.close();
            // Unlike the other probes, this connection sets no timeouts. Any IOException,
            // including a refused connection, gives false.
            success = hc.getResponseCode() == 200;
            hc.disconnect();
        } catch (IOException e) {
            success = false;
        }
        return success;
    }
}
