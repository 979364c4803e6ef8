/*
 * Fills RobGiftBagActivity's two presenter fields. injectMembers first runs the BaseActivity
 * injector, then assigns giftCodePresenter and giftBagPresenter from their providers. create
 * builds an instance from the parent injector and the two providers.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RobGiftBagActivity_MembersInjector implements MembersInjector<RobGiftBagActivity> {
  private final MembersInjector<BaseActivity> parentInjector;
  private final Provider<GiftExchangePresenter> giftCodePresenterProvider;
  private final Provider<GameListPresenter> giftBagPresenterProvider;

  public RobGiftBagActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<GiftExchangePresenter> giftCodePresenterProvider, Provider<GameListPresenter> giftBagPresenterProvider) {  
    // These asserts take effect only with JVM assertions enabled; otherwise a null provider is
    // stored and fails when injectMembers calls it.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert giftCodePresenterProvider != null;
    this.giftCodePresenterProvider = giftCodePresenterProvider;
    assert giftBagPresenterProvider != null;
    this.giftBagPresenterProvider = giftBagPresenterProvider;
  }

  @Override
  public void injectMembers(RobGiftBagActivity instance) {  
    // A null target is rejected with NullPointerException before any injector or provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are filled first, then this class's two presenters.
    parentInjector.injectMembers(instance);
    // get() runs on each injection; whether instances are shared depends on each provider's scope.
    instance.giftCodePresenter = giftCodePresenterProvider.get();
    instance.giftBagPresenter = giftBagPresenterProvider.get();
  }

  public static MembersInjector<RobGiftBagActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<GiftExchangePresenter> giftCodePresenterProvider, Provider<GameListPresenter> giftBagPresenterProvider) {  
      return new RobGiftBagActivity_MembersInjector(parentInjector, giftCodePresenterProvider, giftBagPresenterProvider);
  }
}
