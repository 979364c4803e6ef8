/*
 * Links the chosen local file to the download step in ApkDownloader's chain, returning
 * owner.downloadFile for each file.
 */
package com.lordalia.xiaoy.remote.utils;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class DownloadFileMapper implements Func1 {
        final  ApkDownloader owner;
        final String packageName;

        DownloadFileMapper(ApkDownloader owner, String packageName){
            this.owner=owner;
            this.packageName=packageName;
        }

        @Override
        public Object call(Object o) {
            return this.downloadFile((File)o);
        }

        public Observable<File> downloadFile(File file) {
            // packageName here holds the URL passed to startDownload.
            return owner.downloadFile(packageName, file);
        }
    }
