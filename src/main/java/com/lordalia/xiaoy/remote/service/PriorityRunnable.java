/*
 * Runnable that, when run on a worker thread, lowers that thread's priority to Android's
 * background level.
 */
package com.lordalia.xiaoy.remote.service;

import android.os.Process;

class PriorityRunnable implements Runnable{

    final YreService service;

    PriorityRunnable(YreService service){
        this.service = service;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
    }

}
