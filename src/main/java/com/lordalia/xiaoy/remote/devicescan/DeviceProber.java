/*
 * Identifies a discovered network device and reports it to the UI through a Handler. probeDevice
 * picks a case number from DeviceArray by the device enum's ordinal and sets a display name. For
 * some cases it then runs a further probe: a JSON info query on port 8980, an adb connect, a brand
 * check, or a TCL port knock followed by an ADB connect. Each report is a Message with what = 1
 * and the Device as obj, and one device can be reported several times as its name is refined. The
 * probes block on sockets and shell commands, so calls belong on a worker thread.
 */
package com.lordalia.xiaoy.remote.devicescan;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.model.AndroidDevice;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.DeviceArray;
import com.lordalia.xiaoy.remote.model.DeviceEnum;
import com.lordalia.xiaoy.remote.model.DeviceMap;
import com.lordalia.xiaoy.remote.utils.DeviceChecker;
import com.lordalia.xiaoy.remote.utils.ShellCommandRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class DeviceProber {

    private Handler handler;

    public DeviceProber(Handler handler) {
        this.handler = handler;
    }

    /**
     * Ends with an unconditional notify, so cases that already reported inside a sub-probe send
     * the same Device object again. Unlisted case numbers are still reported with whatever name
     * they had.
     */
    public void probeDevice(Device device) {
        // 按设备类型的序号设置名称，部分类型需要进一步探测
        switch (DeviceArray.deviceArray[device.device.ordinal()]) {
            // Case 0 gets no fixed name here; the info query sets one only if the device answers.
            case 0:
                probeSocketInfo(device);
                break;
            case 1:
                device.device_name = "小米设备";
                break;
            case 2:
                device.device_name = "阿里云盒子";
                break;
            case 3:
                device.device_name = "康佳电视";
                break;
            case 4:
                device.device_name = "爱奇艺盒子";
                break;
            case 5:
                device.device_name = "创维电视";
                break;
            case 6:
                device.device_name = "我的设备";
                Log.i("deviceo", device.device.port + "");
                // The adb probe may replace this name and report once, before the final report
                // below.
                probeAdbDevice(device);
                break;
            case 7:
            case 8:
                device.device_name = "智能电视";
                probeBrandDevice(device);
                break;
            case 9:
                device.device_name = "优酷盒子";
                break;
            case 10:
                device.device_name = "智能电视";
                break;
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                probeBrandDevice(device);
                break;
            default:
                break;
        }
        notifyDevice(device);
    }

    /**
     * Runs "adb connect" to the host, then asks the device for ro.product.model over ADB port
     * 5555; any non-empty reply renames the device and reports it. A null result from the connect
     * command skips the second step.
     */
    private void probeAdbDevice(Device device) {
        String message = ShellCommandRunner.execCommand("adb connect " + device.host.ipAddress);
        if (message != null) {
            String brandStr = ShellCommandRunner.execCommand("adb -s " + device.host.ipAddress + ":5555 shell getprop ro.product.model");
            if (brandStr.length() > 0) {
                device.device_name = "电视设备";
                notifyDevice(device);
            }
        }
    }

    private void probeBrandDevice(Device device) {
        switch (DeviceArray.deviceArray[device.device.ordinal()]) {
            // Both brand checks run in turn, so a host matching both is reported twice, ending
            // with the second name.
            case 12:
                boolean isBaidu = DeviceChecker.checkDevice(device.host.ipAddress, "baidu");
                if (isBaidu) {
                    device.device_name = "百度魔棒";
                    notifyDevice(device);
                }

                boolean isLeshi = DeviceChecker.checkDevice(device.host.ipAddress, "leshi");
                if (isLeshi) {
                    device.device_name = "乐视Tv";
                    notifyDevice(device);
                }
                break;
            // Cases 13 to 15 report whether or not the brand check matched; on a miss the name is
            // left as it was.
            case 13:
                boolean isHaimeidi = DeviceChecker.checkDevice(device.host.ipAddress, "haimeidi");
                if (isHaimeidi) {
                    device.device_name = "海美迪";
                }
                notifyDevice(device);
                break;
            case 14:
                boolean isHaier = DeviceChecker.checkDevice(device.host.ipAddress, "haier");
                if (isHaier) {
                    device.device_name = "海尔";
                }
                notifyDevice(device);
                break;
            case 15:
                boolean isHonor = DeviceChecker.checkDevice(device.host.ipAddress, "honor");
                if (isHonor) {
                    device.device_name = "荣耀盒子";
                }
                notifyDevice(device);
                break;
            // Sends "start adbd" to the TCL control port, then tries the ADB port. A successful
            // connect retypes the device as P_ADB, names it and reports it. Each connect waits at
            // most 3000 ms, and any IOException ends the case without a report.
            case 11:
                Socket s = new Socket();
                Socket adb = new Socket();
                try {
                    s.connect(new InetSocketAddress(device.host.ipAddress, DeviceEnum.P_TCL.port), 3 * 1000);
                    OutputStream os = s.getOutputStream();
                    os.write("start adbd".getBytes());
                    os.close();
                    s.close();

                    adb.connect(new InetSocketAddress(device.host.ipAddress, DeviceEnum.P_ADB.port), 3 * 1000);
                    if (adb.isConnected()) {
                        device.device = DeviceEnum.P_ADB;
                        device.device_name = "TCL电视";
                        notifyDevice(device);
                    }
                    adb.close();
                } catch (IOException ignored) {

                } finally {
                    try {
                        s.close();
                        adb.close();
                    } catch (IOException ignored) {
                    }
                }
                break;
            default:
                break;
        }
    }

    private void notifyDevice(Device device) {
        Message message = buildMessage(device);
        handler.sendMessage(message);
    }

    /**
     * what = 1 is the code the receiving handler sees for every device report; Message.obtain
     * reuses a pooled message.
     */
    private Message buildMessage(Device device) {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = device;
        return message;
    }

    /**
     * Connects to port 8980, sends "info\n" and reads one line of JSON into AndroidDevice. A null
     * parse result returns without reporting, and Gson also gives null when readLine returns null
     * at end of stream. The finally block still closes the socket.
     */
    private void probeSocketInfo(Device device) {
        Socket s = null;
        try {
            s = new Socket();
            s.connect(new InetSocketAddress(device.host.ipAddress, 8980), 3 * 1000);
            // Read timeout so readLine gives up after 3 s with an IOException, caught below,
            // instead of waiting on a silent device.
            s.setSoTimeout(3 * 1000);
            OutputStream os = s.getOutputStream();
            os.write("info\n".getBytes("UTF-8"));
            os.flush();
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
            String msg = in.readLine();
            Gson gson = new Gson();
            AndroidDevice androidDevice = gson.fromJson(msg, AndroidDevice.class);
            if (androidDevice == null) {
                return;
            }
            // Name is the brand looked up from the reported type, plus a suffix marking the device
            // as connectable.
            device.device_name = DeviceMap.getBrandName(androidDevice.type) + "(可连接)";
            notifyDevice(device);
            os.close();
            in.close();
            s.close();
        } catch (IOException e) {
        } finally {
            if (s != null) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
