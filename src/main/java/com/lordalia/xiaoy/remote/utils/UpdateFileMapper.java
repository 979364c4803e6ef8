/*
 * Links the located update file, or null, to the final step, returning owner.downloadUpdate bound
 * to the update URL and context.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class UpdateFileMapper implements Func1 {
        final  UpdateManager owner;
        final String packageName;
        final Context context;

        UpdateFileMapper(UpdateManager owner, String packageName, Context context){
            this.owner=owner;
            this.packageName=packageName;
            this.context=context;
        }

        @Override
        public Object call(Object o) {
            return this.startUpdateDownload((File)o);
        }


        public Observable<String> startUpdateDownload(File file) {
            // The application context is passed, since it is handed on to ApkDownloader and may
            // outlive the caller's context.
            return owner.downloadUpdate(packageName, context.getApplicationContext(), file);
        }
    }
