/*
 * Sets the interactor, presenter, executor and statistics fields of a MainActivity after
 * BaseActivity's own members are injected. The constructor or create stores one base injector and
 * eight providers; injectMembers then pulls one value from each provider and writes it into the
 * matching field. The ordinal names do not follow the field order: stringInteractorProvider sits
 * between the third and fourth UseCase providers and fills giftsInteractor, while
 * fourthInteractorProvider fills lotteryCountInteractor.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.presenter.UpdatePresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> baseInjector;
  /**
   * Four of the five UseCase providers are raw types, so the compiler cannot tell them apart;
   * passing them in the wrong order compiles and puts the wrong interactor into a field.
   */
  private final Provider<UseCase> firstInteractorProvider;
  private final Provider<UseCase> secondInteractorProvider;
  private final Provider<UseCase> thirdInteractorProvider;
  /**
   * The only UseCase provider with a type argument, so only this slot is checked against
   * UseCase<String>.
   */
  private final Provider<UseCase<String>> stringInteractorProvider;
  private final Provider<UseCase> fourthInteractorProvider;
  private final Provider<UpdatePresenter> mainPresenterProvider;
  /**
   * Despite its name, this provider supplies the ThreadExecutor that goes into executor.
   */
  private final Provider<ThreadExecutor> bindInteractorProvider;
  private final Provider<StatisticSpyImpl> statisticSpyProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<UseCase> firstInteractorProvider,
      Provider<UseCase> secondInteractorProvider,
      Provider<UseCase> thirdInteractorProvider,
      Provider<UseCase<String>> stringInteractorProvider,
      Provider<UseCase> fourthInteractorProvider,
      Provider<UpdatePresenter> mainPresenterProvider,
      Provider<ThreadExecutor> bindInteractorProvider, Provider<StatisticSpyImpl> statisticSpyProvider) {
    // Assertions only run when enabled in the JVM, so in normal runs a null provider is accepted
    // here and fails later on get().
    assert baseInjector != null;
    this.baseInjector = baseInjector;
      assert firstInteractorProvider != null;
      this.firstInteractorProvider = firstInteractorProvider;
      assert secondInteractorProvider != null;
      this.secondInteractorProvider = secondInteractorProvider;
      assert thirdInteractorProvider != null;
      this.thirdInteractorProvider = thirdInteractorProvider;
      assert stringInteractorProvider != null;
      this.stringInteractorProvider = stringInteractorProvider;
      assert fourthInteractorProvider != null;
      this.fourthInteractorProvider = fourthInteractorProvider;
      assert mainPresenterProvider != null;
      this.mainPresenterProvider = mainPresenterProvider;
      assert bindInteractorProvider != null;
      this.bindInteractorProvider = bindInteractorProvider;
      assert statisticSpyProvider != null;
      this.statisticSpyProvider = statisticSpyProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled before the activity's own fields.
    baseInjector.injectMembers(instance);
    instance.mainInfoInteractor = firstInteractorProvider.get();
    instance.getInfoInteractor = secondInteractorProvider.get();
    instance.signHistoryInteractor = thirdInteractorProvider.get();
    instance.giftsInteractor = stringInteractorProvider.get();
    instance.lotteryCountInteractor = fourthInteractorProvider.get();
    instance.mainPresenter = mainPresenterProvider.get();
    instance.executor = bindInteractorProvider.get();
    instance.statisticSpy = statisticSpyProvider.get();
  }

  /**
   * Argument order must match the constructor exactly; for the raw UseCase slots the position
   * alone decides which field each provider ends up in.
   */
  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<UseCase> firstInteractorProvider,
      Provider<UseCase> secondInteractorProvider,
      Provider<UseCase> thirdInteractorProvider,
      Provider<UseCase<String>> stringInteractorProvider,
      Provider<UseCase> fourthInteractorProvider,
      Provider<UpdatePresenter> mainPresenterProvider,
      Provider<ThreadExecutor> bindInteractorProvider, Provider<StatisticSpyImpl> statisticSpyProvider) {
    return new MainActivity_MembersInjector(baseInjector, firstInteractorProvider,
        secondInteractorProvider, thirdInteractorProvider, stringInteractorProvider, fourthInteractorProvider,
        mainPresenterProvider, bindInteractorProvider, statisticSpyProvider);
  }
}
