/*
 * Links the length step to the file-choosing step in ApkDownloader's chain. For each emitted
 * length it returns owner.locateDownloadFile, bound to the captured context and base directory,
 * and flatMap subscribes to that next.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class ContentLengthToFileMapper implements Func1 {

        final  ApkDownloader owner;
        final Context context;
        final File baseDir;

        ContentLengthToFileMapper(ApkDownloader owner, Context context, File baseDir){
            this.owner=owner;
            this.context=context;
            this.baseDir=baseDir;
        }

        @Override
        public Object call(Object o) {
            // Raw Func1, so the input is cast; anything other than a Long throws
            // ClassCastException.
            return this.resolveDownloadFile((Long)o);
        }


        public Observable<File> resolveDownloadFile(Long success) {
            return owner.locateDownloadFile(context, baseDir, success);
        }
    }
