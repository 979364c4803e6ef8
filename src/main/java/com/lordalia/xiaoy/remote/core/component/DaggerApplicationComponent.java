/*
 * Implements ApplicationComponent by wiring a graph of providers once, in the constructor, and
 * then serving every inject and provision call from those fields. initialize creates each provider
 * from the ones it depends on and wraps most of them in ScopedProvider, so this component hands
 * out one shared instance per binding. The CAS client, login presenter and statistic spy factories
 * are left unwrapped, so this component does not cache their values. Instances can only be
 * obtained through the nested Builder, which requires an AppModule before build.
 */
package com.lordalia.xiaoy.remote.core.component;

import android.content.Context;

import com.lordalia.xiaoy.remote.AndroidSchedulerProvider;
import com.lordalia.xiaoy.remote.UIThread_Factory;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.Yremote2Application_MembersInjector;
import com.lordalia.xiaoy.remote.activity.GetGpuInfoActivity;
import com.lordalia.xiaoy.remote.activity.GetGpuInfoActivity_MembersInjector;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity_MembersInjector;
import com.lordalia.xiaoy.remote.core.modules.AppModule;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvideApplicationContextFactory;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvideDataCacheFactory;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvideHeaderWrapperFactory;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvidePostExecutionThreadFactory;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvideRepositoryFactory;
import com.lordalia.xiaoy.remote.core.modules.AppModule_ProvideThreadExecutorFactory;
import com.lordalia.xiaoy.remote.data.cache.DataCache;
import com.lordalia.xiaoy.remote.data.cache.DataCacheImpl_Factory;
import com.lordalia.xiaoy.remote.data.cache.FileCacheImpl;
import com.lordalia.xiaoy.remote.data.cache.FileManager;
import com.lordalia.xiaoy.remote.data.cache.FileManager_Factory;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor;
import com.lordalia.xiaoy.remote.data.executor.JobExecutor_Factory;
import com.lordalia.xiaoy.remote.data.net.ApiHeadWrapperImpl_Factory;
import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.data.net.CommonParamsProvider;
import com.lordalia.xiaoy.remote.data.repository.DataRepository;
import com.lordalia.xiaoy.remote.data.repository.DataRepository_Factory;
import com.lordalia.xiaoy.remote.data.repository.datasource.DataStore;
import com.lordalia.xiaoy.remote.data.repository.datasource.DataStoreFactory_Factory;
import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer;
import com.lordalia.xiaoy.remote.data.serializer.JsonSerializer_Factory;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo_Factory;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import com.lordalia.xiaoy.remote.jpush.JPushReceiver;
import com.lordalia.xiaoy.remote.jpush.JPushReceiver_MembersInjector;
import com.lordalia.xiaoy.remote.mgr.ApkManager;
import com.lordalia.xiaoy.remote.mgr.ApkManager_MembersInjector;
import com.lordalia.xiaoy.remote.presenter.LoginPresenter;
import com.lordalia.xiaoy.remote.presenter.LoginPresenter_Factory;
import com.lordalia.xiaoy.remote.service.YreService;
import com.lordalia.xiaoy.remote.utils.CrashHandler;
import com.lordalia.xiaoy.remote.utils.CrashHandler_MembersInjector;
import com.lordalia.xiaoy.remote.utils.DeviceInfoCollector;
import com.lordalia.xiaoy.remote.utils.DevicesUtil_MembersInjector;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl_Factory;
import com.lordalia.xiaoy.remote.service.YreService_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every provider and injector field is assigned once in initialize and never reassigned, so all
   * inject and provision calls read the same graph.
   */
  private Provider<Context> contextProvider;

  private Provider<CasClientDeamo> casClientProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<FileManager> fileManagerProvider;

  private Provider<JsonSerializer> jsonSerializerProvider;

  private Provider<FileCacheImpl> dataCacheImplProvider;

  private Provider<DataCache> dataCacheProvider;

  private Provider<CommonParams> apiHeadWrapperProvider;

  private Provider<CommonParamsProvider> headerWrapperProvider;

  private Provider<DataStore> dataStoreFactoryProvider;

  private Provider<DataRepository> dataRepositoryProvider;

  private Provider<ApiRepository> repositoryProvider;

  private Provider<AndroidSchedulerProvider> uiThreadProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private MembersInjector<GetGpuInfoActivity> getGpuInfoActivityInjector;

  private MembersInjector<JPushReceiver> jPushReceiverInjector;

  private MembersInjector<YreService> yreServiceInjector;

  private MembersInjector<ApkManager> apkManagerInjector;

  private MembersInjector<Yremote2Application> yremote2ApplicationInjector;

  private MembersInjector<CrashHandler> crashHandlerInjector;

  private MembersInjector<DeviceInfoCollector> devicesUtilInjector;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that appModule is non-null. When the constructor returns, every provider and injector
   * exists.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers chain setAppModule(...).build(). Calling build without setAppModule throws
   * IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives provider fields by value when it is created, so a
   * provider must be assigned before any line that passes it on. For example, moving
   * threadExecutorProvider below dataCacheImplProvider would hand the cache factory a null
   * provider.
   */
  private void initialize(final Builder builder) {

    // ScopedProvider caches the first value it obtains, so the AppModule context is produced once
    // and shared by every consumer below.
    this.contextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
;
    // The CAS client provider is not wrapped in ScopedProvider, so each get goes back to the
    // factory instead of a cached value. Both the data store factory and the login presenter draw
    // on this provider.
    this.casClientProvider = CasClientDeamo_Factory.create(contextProvider);;
    this.jobExecutorProvider = ScopedProvider.create(JobExecutor_Factory.create());;
    // AppModule turns the shared JobExecutor into the ThreadExecutor binding. Several injectors
    // below take jobExecutorProvider directly, so both paths use the same cached JobExecutor
    // provider.
    this.threadExecutorProvider = ScopedProvider.create(AppModule_ProvideThreadExecutorFactory.create(builder.appModule, jobExecutorProvider));
;
    this.fileManagerProvider = ScopedProvider.create(FileManager_Factory.create());;
    this.jsonSerializerProvider = ScopedProvider.create(JsonSerializer_Factory.create());;
    // The file cache needs the context, file manager, JSON serializer and thread executor, which
    // is why all four are assigned above it. AppModule then derives the DataCache binding from it
    // in the next statement.
    this.dataCacheImplProvider = ScopedProvider.create(DataCacheImpl_Factory.create(contextProvider, fileManagerProvider, jsonSerializerProvider, threadExecutorProvider));;
    this.dataCacheProvider = ScopedProvider.create(AppModule_ProvideDataCacheFactory.create(builder.appModule, dataCacheImplProvider));
;
    this.apiHeadWrapperProvider = ScopedProvider.create(ApiHeadWrapperImpl_Factory.create());;
    this.headerWrapperProvider = ScopedProvider.create(AppModule_ProvideHeaderWrapperFactory.create(builder.appModule, apiHeadWrapperProvider));
;
    // The data store factory combines the context, the data cache, the CommonParamsProvider and
    // the CAS client. The chain then runs from DataStore to DataRepository to the ApiRepository
    // that repository() returns.
    this.dataStoreFactoryProvider = ScopedProvider.create(DataStoreFactory_Factory.create(contextProvider, dataCacheProvider, headerWrapperProvider, casClientProvider));;
    this.dataRepositoryProvider = ScopedProvider.create(DataRepository_Factory.create(dataStoreFactoryProvider));;
    this.repositoryProvider = ScopedProvider.create(AppModule_ProvideRepositoryFactory.create(builder.appModule, dataRepositoryProvider));;
    // The UI-thread scheduler backs the PostExecutionThread binding, which postExecutionThread()
    // and the login presenter both receive.
    this.uiThreadProvider = ScopedProvider.create(UIThread_Factory.create());;
    this.postExecutionThreadProvider = ScopedProvider.create(AppModule_ProvidePostExecutionThreadFactory.create(builder.appModule, uiThreadProvider));
;
    // The login presenter is not scoped, so each LoginActivity injection receives its presenter
    // from the factory rather than a value cached by this component.
    this.loginPresenterProvider = LoginPresenter_Factory.create(contextProvider, casClientProvider, threadExecutorProvider, repositoryProvider, postExecutionThreadProvider);;
    // MembersInjectors.noOp() is passed as the supertype injector, so no fields declared above
    // these classes are injected; only the listed providers are used.
    this.loginActivityInjector = LoginActivity_MembersInjector.create(MembersInjectors.noOp(), loginPresenterProvider);
    this.getGpuInfoActivityInjector = GetGpuInfoActivity_MembersInjector.create(MembersInjectors.noOp(), apiHeadWrapperProvider);
    this.jPushReceiverInjector = JPushReceiver_MembersInjector.create(MembersInjectors.noOp(), apiHeadWrapperProvider, jobExecutorProvider);
    this.yreServiceInjector = YreService_MembersInjector.create(MembersInjectors.noOp(), jobExecutorProvider);
    // ApkManager's injector takes only the job executor provider and no supertype injector.
    this.apkManagerInjector = ApkManager_MembersInjector.create(jobExecutorProvider);
    this.yremote2ApplicationInjector = Yremote2Application_MembersInjector.create(MembersInjectors.noOp(), apiHeadWrapperProvider);
    // The crash handler and the device info collector each get their own statistic spy factory
    // built from the context. Neither factory is scoped, so the two do not share an instance
    // through this component.
    this.crashHandlerInjector = CrashHandler_MembersInjector.create(StatisticSpyImpl_Factory.create(contextProvider));
    this.devicesUtilInjector = DevicesUtil_MembersInjector.create(StatisticSpyImpl_Factory.create(contextProvider));
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(GetGpuInfoActivity getGpuInfoActivity) {
    getGpuInfoActivityInjector.injectMembers(getGpuInfoActivity);
  }

  @Override
  public void inject(JPushReceiver jPushReceiver) {
    jPushReceiverInjector.injectMembers(jPushReceiver);
  }

  @Override
  public void inject(YreService yreService) {
    yreServiceInjector.injectMembers(yreService);
  }

  @Override
  public void inject(Yremote2Application yremote2Application) {
    yremote2ApplicationInjector.injectMembers(yremote2Application);
  }

  @Override
  public void inject(CrashHandler crashHandler) {
    crashHandlerInjector.injectMembers(crashHandler);
  }

  @Override
  public void inject(DeviceInfoCollector deviceInfoCollector) {
    devicesUtilInjector.injectMembers(deviceInfoCollector);
  }

  /**
   * These provision methods are what dependent components read. All four go through
   * ScopedProviders, so repeated calls return the same instance.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    return threadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    return postExecutionThreadProvider.get();
  }

  @Override
  public ApiRepository repository() {
    return repositoryProvider.get();
  }

  /**
   * Holds the one required module; a fresh Builder has appModule set to null.
   */
  public static final class Builder {
    private AppModule appModule;
  
    private Builder() {
    }
  
    /**
     * build fails fast with IllegalStateException if setAppModule was never called, so the
     * constructor and initialize can assume a non-null module.
     */
    public ApplicationComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerApplicationComponent(this);
    }
  
    /**
     * A null module is rejected immediately with NullPointerException, and calling this twice
     * keeps the last module set.
     */
    public Builder setAppModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
