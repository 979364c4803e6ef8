package com.lordalia.xiaoy.remote.scan;

import android.os.Handler;

import com.lordalia.xiaoy.remote.presenter.DevicePresenter;
import com.lordalia.xiaoy.remote.task.PortScanTask;
import com.lordalia.xiaoy.remote.task.RangeTask;
import com.lordalia.xiaoy.remote.utils.NetworkAddressUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Scans the range set by setRange: every address gets a PortScanTask (the known device ports),
 * starting at the phone's own address and wrapping round, 32 addresses at a time. Found devices
 * reach the presenter's handler as what = 1 (through DeviceProber); when every address is done,
 * or after 20 seconds, what = 2 reports the scan finished. Without a range nothing is scanned.
 */
public class DeviceScanTask extends RangeTask {

    private static final int THREADS = 32;
    private static final long TIMEOUT_SECONDS = 20;

    private final Handler handler;

    public DeviceScanTask(DevicePresenter presenter) {
        this.handler = presenter.getHandler();
    }

    @Override
    protected Void doWork(Void... params) {
        ExecutorService pool = Executors.newFixedThreadPool(THREADS);
        if (to > 0) {
            long first = start >= from && start <= to ? start : from;
            for (long i = 0; i < count && !isCancelled(); i++) {
                long ip = from + (first - from + i) % count;
                new PortScanTask(handler).executeOnExecutor(pool, NetworkAddressUtil.longToIp(ip));
            }
        }
        pool.shutdown();
        try {
            pool.awaitTermination(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        handler.sendEmptyMessage(2);
        return null;
    }
}
