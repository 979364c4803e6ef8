/*
 * Ends UpdateManager's chain on the main thread by logging its status message, and prints any
 * error's stack trace.
 */
package com.lordalia.xiaoy.remote.utils;

import rx.Subscriber;

class UpdateSubscriber extends Subscriber{
        final  UpdateManager owner;
        UpdateSubscriber(UpdateManager owner){
            super();
            this.owner=owner;
        }

        @Override
        public void onNext(Object message) {
            this.showMessage((String)message);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Assumes a non-null Throwable, as RxJava delivers.
            e.printStackTrace();
        }


        public void showMessage(String message) {
            Logger.getInstance().log(message);


        }


}
