// Stands in for the RxPermissions library's RxPermissions (RxJava 1): checks Android runtime
// permissions and asks the user for the missing ones through a headless fragment of the activity.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits once: true when every permission is granted after asking, else false. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Func1<List<Permission>, Boolean>() {
            @Override
            public Boolean call(List<Permission> results) {
                for (Permission permission : results) {
                    if (!permission.granted) return false;
                }
                return true;
            }
        });
    }

    /**
     * Emits one Permission per name, in order, then completes. The user is asked for those not yet
     * granted when the context is an activity; otherwise they are reported as they stand.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new Observable.OnSubscribe<Permission>() {
            @Override
            public void call(final Subscriber<? super Permission> subscriber) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (!isGranted(permission)) missing.add(permission);
                }
                Activity activity = findActivity(context);
                if (missing.isEmpty() || activity == null || activity.isFinishing()) {
                    emit(subscriber, permissions);
                    return;
                }
                final FragmentManager manager = activity.getFragmentManager();
                final RequestFragment fragment = new RequestFragment();
                fragment.onResult = new Runnable() {
                    @Override
                    public void run() {
                        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                        emit(subscriber, permissions);
                    }
                };
                manager.beginTransaction().add(fragment, "RxPermissions").commitAllowingStateLoss();
                manager.executePendingTransactions();
                fragment.requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE);
            }
        });
    }

    private void emit(Subscriber<? super Permission> subscriber, String[] permissions) {
        for (String permission : permissions) {
            if (subscriber.isUnsubscribed()) return;
            subscriber.onNext(new Permission(permission, isGranted(permission)));
        }
        if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Asks Android for the permissions and runs onResult when the user has answered. */
    public static class RequestFragment extends Fragment {
        Runnable onResult;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            if (onResult != null) {
                onResult.run();
            } else {
                // Re-created without its request (e.g. after a configuration change): nobody waits.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
