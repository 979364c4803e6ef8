/*
 * Defines the application-wide Dagger component built from AppModule. It injects a few
 * application-level objects: the login and GPU-info screens, the push receiver, the service, the
 * application, the crash handler and the device info collector. It also exposes four shared
 * objects to dependent components.
 */
package com.lordalia.xiaoy.remote.core.component;

import android.content.Context;

import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.GetGpuInfoActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.core.modules.AppModule;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import com.lordalia.xiaoy.remote.jpush.JPushReceiver;
import com.lordalia.xiaoy.remote.service.YreService;

import com.lordalia.xiaoy.remote.utils.CrashHandler;
import com.lordalia.xiaoy.remote.utils.DeviceInfoCollector;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class) public interface ApplicationComponent {

  void inject(LoginActivity loginActivity);

  void inject(GetGpuInfoActivity getGpuInfoActivity);

  void inject(JPushReceiver jPushReceiver);

  void inject(YreService yreService);

  void inject(Yremote2Application yremote2Application);

  void inject(CrashHandler crashHandler);

  void inject(DeviceInfoCollector deviceInfoCollector);

  /**
   * These four provision methods are the only bindings a dependent component such as
   * ActivityComponent can see. In DaggerApplicationComponent each of them reads a ScopedProvider,
   * so repeated calls return the same instance.
   */
  Context context();

  ThreadExecutor threadExecutor();

  PostExecutionThread postExecutionThread();

  ApiRepository repository();
}
