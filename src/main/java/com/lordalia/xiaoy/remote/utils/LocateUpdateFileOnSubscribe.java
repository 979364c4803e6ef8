/*
 * Looks in the xiaoy/downs folder for a finished update package whose size matches the server's
 * length, then prunes the folder and emits the match or null. The base directory is external
 * storage when mounted, otherwise internal files. UpdateDownloadOnSubscribe makes the same choice
 * when it starts a download, so both use the same folder. Files kept are the match itself and
 * .part files whose recorded length equals the server length, so an interrupted download of the
 * same package can resume.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

class LocateUpdateFileOnSubscribe implements Observable.OnSubscribe {
        final UpdateManager owner;
        final Context context;
        final long success;

        LocateUpdateFileOnSubscribe(UpdateManager owner, Context context, long success){
            this.owner=owner;
            this.context=context;
            this.success=success;
        }

        @Override
        public void call(Object subscriber) {
            this.findUpdateFile((Subscriber)subscriber);
        }

        public void findUpdateFile(Subscriber<? super File> subscriber) {
            // Mirrors the storage choice in UpdateDownloadOnSubscribe so both look in the same
            // folder.
            File baseDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory() : context.getFilesDir();
            File intellectUpdateRoot = new File(baseDir, "xiaoy");
            if (!intellectUpdateRoot.exists() || !intellectUpdateRoot.isDirectory()) {
                intellectUpdateRoot.mkdirs();
            }
            File intellectUpdatePackage = new File(intellectUpdateRoot, "downs");
            if (!intellectUpdatePackage.exists() || !intellectUpdatePackage.isDirectory()) {
                intellectUpdatePackage.mkdirs();
            }
            File[] files = intellectUpdatePackage.listFiles();
            File localUpdateFile = null;
            for (File file : files) {
                String fileName = file.getName();
                // Only finished files are candidates; unfinished downloads are handled in the
                // pruning loop.
                if (!fileName.contains(".part")) {
                    String[] arr = fileName.split("_");
                    if (arr.length == 5&&arr[0].equals("xiaoy")) {
                        // Unlike the download path, the match uses the file's real size, not the
                        // length in its name.
                        Long length = file.length();
                        long fileSuccess = length;
                        if (fileSuccess == this.success) {
                            localUpdateFile = file;
                            break;
                        }
                    }
                }

            }

            // 删除其余文件，仅保留长度一致的未完成下载
            for (File file : files) {
                // Skipping the match keeps it; files are compared by reference.
                if (file != localUpdateFile) {
                    String fileName = file.getName();
                    if (fileName.contains(".part")) {
                        String[] arr = fileName.split("_");
                        // For a name such as xiaoy_proc_1234_2048_.apk.part, part 3 is the
                        // recorded length 2048.
                        Long success = Long.valueOf(arr[3]);
                        long fileSuccess = success;
                        if (fileSuccess != this.success) {
                            FileUtils.deleteRecursively(file);
                        }
                    } else {
                        FileUtils.deleteRecursively(file);
                    }
                }
            }
            // Emits null when nothing matched, which sends UpdateDownloadOnSubscribe down the
            // download branch.
            subscriber.onNext(localUpdateFile);

        }
    }
