/*
 * Dagger members injector for GiftBagFragment. Each injectMembers call first runs the BaseFragment
 * injector, then fills the three presenter fields from their providers. get is called on each
 * provider per injection, so whether fragments share a presenter depends on each provider's scope.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.GiftBagPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.GiftListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftBagFragment_MembersInjector implements MembersInjector<GiftBagFragment> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<GiftBagPresenter> giftBagPresenterProvider;
  private final Provider<GiftListPresenter> rolePresenterProvider;
  private final Provider<GiftExchangePresenter> exchangePresenterProvider;

  public GiftBagFragment_MembersInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<GiftBagPresenter> giftBagPresenterProvider,
      Provider<GiftListPresenter> rolePresenterProvider,
      Provider<GiftExchangePresenter> exchangePresenterProvider) {
    // These checks only run when assertions are enabled. Otherwise a null argument is stored and
    // fails later inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert giftBagPresenterProvider != null;
    this.giftBagPresenterProvider = giftBagPresenterProvider;
    assert rolePresenterProvider != null;
    this.rolePresenterProvider = rolePresenterProvider;
    assert exchangePresenterProvider != null;
    this.exchangePresenterProvider = exchangePresenterProvider;
  }

  @Override
  public void injectMembers(GiftBagFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's presenter fields.
    baseInjector.injectMembers(instance);
    instance.giftBagPresenter = giftBagPresenterProvider.get();
    instance.rolePresenter = rolePresenterProvider.get();
    instance.exchangePresenter = exchangePresenterProvider.get();
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<GiftBagFragment> create(
      MembersInjector<BaseFragment> baseInjector,
      Provider<GiftBagPresenter> giftBagPresenterProvider,
      Provider<GiftListPresenter> rolePresenterProvider,
      Provider<GiftExchangePresenter> exchangePresenterProvider) {
    return new GiftBagFragment_MembersInjector(
        baseInjector, giftBagPresenterProvider, rolePresenterProvider, exchangePresenterProvider);
  }
}
