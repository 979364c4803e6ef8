/*
 * Chooses the local file that ApkDownloader will download into, under baseDir/xiaoy/downs,
 * creating the folders as needed. Among files whose names parse, whose recorded length equals the
 * server length and whose owning process is gone, it takes the largest and renames it to the
 * current process's name and pid. If none qualifies it creates a fresh empty .part file. It emits
 * null when this process's .part file already exists, which the download step reports as already
 * in progress.
 */
package com.lordalia.xiaoy.remote.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

class LocateDownloadFileOnSubscribe implements Observable.OnSubscribe {
        final  ApkDownloader owner;
        final Context context;
        final File baseDir;
        final long success;

        LocateDownloadFileOnSubscribe(ApkDownloader owner, Context context, File baseDir, long success){
            this.owner=owner;
            this.context=context;
            this.baseDir=baseDir;
            this.success=success;
        }

        @Override
        public void call(Object o) {
            this.locateDownloadFile((Subscriber)o);
        }

        public void locateDownloadFile(Subscriber<? super File> subscriber) {
            File downloadFile = null;
            File downloadRoot = null;
            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Taken once and checked against every candidate to see whether its owner is still
            // running.
            List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
            File rootDir = new File(baseDir, "xiaoy");
            if (!rootDir.exists() || !rootDir.isDirectory()) {
                rootDir.mkdirs();
            }
            File downDir = new File(rootDir,"downs");
            if (!downDir.exists() || !downDir.isDirectory()) {
                downDir.mkdirs();
            }
            File[] downloadedFiles = downDir.listFiles();
            // listFiles must return non-null here, since the length is read directly.
            if (downloadedFiles.length > 0) {
                for (File file : downloadedFiles) {
                    if (owner.isValidDownloadFile(file,processInfoList,success))
                        {
                        if (downloadFile == null) {
                            downloadFile = file;
                        } else {
                            // The largest candidate holds the most bytes, so resuming from it
                            // re-downloads the least.
                            if (downloadFile.length() < file.length()) {
                                downloadFile = file;
                            }
                        }
                        }
                    }
            }
            // Example: process proc with pid 1234 and length 2048 gives xiaoy_proc_1234_2048_.apk.
            String fileName = "xiaoy_" + owner.getProcessName(android.os.Process.myPid(), context) + "_" + android.os.Process.myPid() + "_" + this.success + "_" + ".apk";
            if (downloadFile != null) {
                String downloadedFileName = downloadFile.getName();
                // Keeps the .part suffix only on unfinished files, so a complete reused file stays
                // complete.
                if (downloadedFileName.contains(".part")) {
                    fileName += ".part";
                }
                downloadRoot = new File(downDir, fileName);
                // Renaming claims the file for this process, so other processes will now skip it
                // while this one runs.
                downloadFile.renameTo(downloadRoot);
            } else {
                try {
                    fileName += ".part";
                    File file = new File(downDir, fileName);
                    // If this process's own .part already exists, downloadRoot stays null and null
                    // is emitted.
                    if (!file.exists()) {
                        downloadRoot = new File(downDir, fileName);
                        downloadRoot.createNewFile();
                    }
                } catch (IOException e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                    return;
                }

            }
            // Emits at most once; on the IOException path only onError is sent.
            subscriber.onNext(downloadRoot);
        }
    }
