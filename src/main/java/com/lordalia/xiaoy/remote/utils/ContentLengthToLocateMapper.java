/*
 * Links UpdateManager's length step to its file lookup. For each emitted server length it returns
 * owner.locateUpdateFile with the captured context, which flatMap subscribes to next.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;

class ContentLengthToLocateMapper implements Func1 {
        final UpdateManager owner;
        final Context context;

        ContentLengthToLocateMapper(UpdateManager owner, Context context){
            this.owner=owner;
            this.context=context;
        }

        @Override
        public Object call(Object o) {
            return this.locateUpdateFile((Long)o);
        }

        /**
         * The length goes to LocateUpdateFileOnSubscribe as the size a finished file must have.
         */
        public Observable<File> locateUpdateFile(Long success) {
            return owner.locateUpdateFile(context, success);
        }



    }
