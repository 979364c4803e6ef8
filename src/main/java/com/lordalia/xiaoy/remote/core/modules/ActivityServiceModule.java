/*
 * Dagger module that hands the graph the Android host it was built with, either an Activity or a
 * Service, so one module class serves both kinds of component.
 */
package com.lordalia.xiaoy.remote.core.modules;

import android.app.Activity;
import android.app.Service;

import dagger.Provides;

@dagger.Module
public class ActivityServiceModule {
    private Activity activity;
    private Service service;

    /**
     * Leaves service null, so provideService returns null for a module built this way.
     */
    public ActivityServiceModule(Activity activity) {
        this.activity = activity;
    }

    /**
     * Leaves activity null, so provideActivity returns null here.
     */
    public ActivityServiceModule(Service service) {
        this.service = service;
    }

    @Provides
    Activity provideActivity() {
        return activity;
    }

    @Provides
    Service provideService() {
        return service;
    }
}
