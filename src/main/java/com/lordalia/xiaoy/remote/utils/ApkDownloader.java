/*
 * Downloads an APK from a URL into baseDir/xiaoy/downs through one process-wide instance, resuming
 * from a leftover file when one can be reused. startDownload replaces the shared DownloadStatus
 * and then chains three steps: fetch the server's content length, choose or create the local
 * target file, and stream the body into it. The chain is subscribed on a new thread, and its
 * result reaches DownloadSubscriber on the main thread. The helper objects write total length,
 * progress, final file and failure into downloadStatus, which callers poll through
 * getDownloadStatus. File names carry process name, pid and expected length, and
 * isValidDownloadFile parses them to decide whether a leftover file may be taken over.
 */
package com.lordalia.xiaoy.remote.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApkDownloader {
    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static ApkDownloader instance;
    /**
     * Shared by ContentLengthOnSubscribe and DownloadOnSubscribe, so both requests go through the
     * same client.
     */
    OkHttpClient httpClient = new OkHttpClient();

    public static ApkDownloader getInstance() {
        if (instance == null)
            instance = new ApkDownloader();
        return instance;
    }

    private ApkDownloader() {
    }

    /**
     * Replaced on every startDownload, so a status object obtained earlier stops receiving updates
     * once a new download begins.
     */
    DownloadStatus downloadStatus;
    public void startDownload(String packageName,  Context context, File baseDir) {
        // Must be set before the chain runs, because the length and download steps write into it
        // on the worker thread.
        downloadStatus = new DownloadStatus();
        // The packageName argument is used as the request URL by both the length step and the
        // download step.
        fetchContentLength(packageName)
                .flatMap(new ContentLengthToFileMapper(this, context, baseDir))
                .flatMap(new DownloadFileMapper(this, packageName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new DownloadSubscriber(this));
    }

    private Observable<Long> fetchContentLength(String packageName) {
        return Observable.create(new ContentLengthOnSubscribe(this, packageName));
    }



    Observable<File> locateDownloadFile(final Context context, final File baseDir, final long success) {
        return Observable.create(new LocateDownloadFileOnSubscribe(this, context, baseDir, success));
    }

    // 文件名格式: xiaoy_进程名_pid_长度_.apk，长度需与服务器一致且所属进程已不在运行
    boolean isValidDownloadFile(File file, List<ActivityManager.RunningAppProcessInfo> processInfoList, long success) {
        // Expected name, e.g. xiaoy_proc_1234_2048_.apk, splits on "_" into five parts; a process
        // name containing "_" gives more parts and is rejected.
        if (file.exists() && file.isFile()) {
            String fileName = file.getName();
            Logger.getInstance().log("校验文件名-->" + fileName);
            String[] arr = fileName.split("_");
            if(arr.length==5&&arr[0].equals("xiaoy")) {
                String fileSuccess = arr[3];
                Logger.getInstance().log("文件长度-->"+fileSuccess+"--服务器文件长度-->"+success);
                // Compares the length recorded in the name with the server's length; a non-numeric
                // field throws NumberFormatException.
                if(Long.valueOf(fileSuccess)==success) {
                    String fileProcessName = arr[1];
                    String filePid = arr[2];
                    boolean flag = true;
                    // The file is reusable only if no running process has both the recorded name
                    // and the recorded pid.
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info.processName.equals(fileProcessName) && Integer.valueOf(filePid) == info.pid) {
                            flag = false;
                            break;
                        }
                    }
                    return flag;
                }else {
                    Logger.getInstance().log("文件长度不一致");
                    return false;
                }
            }else
            {
                return false;
            }
        }else
        {
            return false;
        }
    }

    // 根据pid获取进程名
    String getProcessName(int Id, Context context){
        // Returns the name of the running process whose pid equals Id, or null when none matches;
        // a null becomes the text "null" once concatenated into a file name.
        String processName=null;
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        while(i.hasNext())
        {
            Object object=(Object)i.next();
            try
            {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)object;
                if(info.pid==Id)
                    processName=info.processName;
            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        return processName;
    }

    Observable<File> downloadFile(final String packageName, final File file) {
        return Observable.create(new DownloadOnSubscribe(this, file, packageName));
    }

    /**
     * Mutable progress record that the download helpers and DownloadSubscriber fill in and callers
     * read.
     */
    static public class DownloadStatus {
        public long startPosition;
        public File file;
        public long totalLength;
        public long downloadedLength;
        public boolean failed = false;
        public int percent;

        public void updateProgress() {
            // Computed only when called; e.g. 512 downloaded of 2048 total gives 25.
            this.percent = (int) ((double) this.downloadedLength * 100d / (double) this.totalLength);
        }
    }

    public DownloadStatus getDownloadStatus() {
        return this.downloadStatus;
    }
}
