/*
 * Receives ApkDownloader's final result on the main thread and records it in the shared
 * downloadStatus. A finished file is accepted only when its name follows the five-part xiaoy
 * pattern and its real size equals the length recorded in the name. Otherwise the file is deleted
 * and the download is marked failed.
 */
package com.lordalia.xiaoy.remote.utils;

import java.io.File;

import rx.Subscriber;

class DownloadSubscriber extends Subscriber{

        final  ApkDownloader owner;
        DownloadSubscriber(ApkDownloader owner){
            super();
            this.owner=owner;
        }

        @Override
        public void onNext(Object file) {
            this.verifyDownloadedFile((File)file);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Null is tolerated here and then counts as a failure below.
            if (e != null) {
                e.printStackTrace();
            }
            // "正在下载": this file is already being downloaded in this process, whose result still comes.
            if (e == null || !"正在下载".equals(e.getMessage()))
                owner.downloadStatus.failed = true;
        }


        /**
         * Example: xiaoy_proc_1234_2048_.apk is kept only if it is exactly 2048 bytes.
         */
        public void verifyDownloadedFile(File file)
        {
            String fileName = file.getName();
            Logger.getInstance().log("校验文件名-->" + fileName);
            String[] arr = fileName.split("_");
            if(arr.length==5&&arr[0].equals("xiaoy"))
            {
                String fileSuccess = arr[3];
                Logger.getInstance().log("记录文件长度-->" + fileSuccess+"--真实文件长度-->"+file.length());
                // The recorded length came from the server, so a mismatch means the content was
                // cut short or overwritten.
                if(Long.valueOf(fileSuccess)!=file.length())
                {
                    FileUtils.deleteRecursively(file);
                    Logger.getInstance().log("文件长度不一致,文件被复写过");
                    owner.downloadStatus.failed = true;
                }
                else
                {
                    // Setting file without touching failed is how success shows up to pollers.
                    owner.downloadStatus.file = file;
                    Logger.getInstance().log("xiaoy下载完成文件-->"+file.getName()+"--位置-->"+file.getAbsolutePath());
                }

            }
            else
            {
                FileUtils.deleteRecursively(file);
                owner.downloadStatus.failed = true;
            }
        }






}
