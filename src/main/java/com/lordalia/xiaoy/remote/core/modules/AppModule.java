/*
 * Dagger module binding each interface the app injects to one concrete implementation, with every
 * binding marked @Singleton so a component holding this module reuses one instance per binding.
 * Implementations arrive as method parameters, so Dagger builds them through their own injection
 * and this module only narrows their type. Swapping an implementation means changing just the
 * parameter of the matching method.
 */
package com.lordalia.xiaoy.remote.core.modules;

import android.content.Context;

import com.lordalia.xiaoy.remote.AndroidSchedulerProvider;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.cache.FileCacheImpl;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.data.net.CommonParamsProvider;
import com.lordalia.xiaoy.remote.data.repository.DataRepository;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.interfacer.StatisticSpy;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * The application given at construction, also served as the graph's Context.
     */
    private final Yremote2Application application;

    public AppModule(Yremote2Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the application itself, not an Activity, so this Context lives as long as the
        // process.
        return application;
    }

    @Singleton
    @Provides
    StatisticSpy provideStatisticSpy(StatisticSpyImpl statisticSpy) {
        return statisticSpy;
    }

    /**
     * Any class asking for ThreadExecutor receives the single JobExecutor instance.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
        return jobExecutor;
    }

    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread(AndroidSchedulerProvider androidSchedulerProvider) {
        return androidSchedulerProvider;
    }

    @Provides
    @Singleton
    DataCache provideCache(FileCacheImpl fileCache) {
        return fileCache;
    }

    @Provides
    @Singleton
    ApiRepository provideRepository(DataRepository dataRepository) {
        return dataRepository;
    }

    @Provides
    @Singleton
    CommonParamsProvider provideNetService(CommonParams commonParams) {
        return commonParams;
    }
}
