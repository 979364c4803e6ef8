/*
 * A Dagger members injector that fills SaveCodeFragment's two presenter fields. It holds one
 * provider per presenter and an injector for BaseFragment. injectMembers runs the BaseFragment
 * injection first and then sets each field from its provider's get(), and create is a static
 * factory for the same constructor.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.GiftsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveCodeFragment_MembersInjector
  implements MembersInjector<SaveCodeFragment>
{
  private final Provider<GiftExchangePresenter> exchangePresenterProvider;
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<GiftsPresenter> giftPresenterProvider;
  
  public SaveCodeFragment_MembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<GiftsPresenter> giftPresenterProvider, Provider<GiftExchangePresenter> exchangePresenterProvider)
  {
    // These asserts take effect only when Java assertions are enabled; otherwise null arguments
    // pass through and fail later in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert giftPresenterProvider != null;
    this.giftPresenterProvider = giftPresenterProvider;
    assert exchangePresenterProvider != null;
    this.exchangePresenterProvider = exchangePresenterProvider;
  }
  
  public static MembersInjector<SaveCodeFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<GiftsPresenter> giftPresenterProvider, Provider<GiftExchangePresenter> exchangePresenterProvider)
  {
    return new SaveCodeFragment_MembersInjector(supertypeInjector, giftPresenterProvider, exchangePresenterProvider);
  }
  
  @Override
  public void injectMembers(SaveCodeFragment instance)
  {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before this class's own fields.
    this.supertypeInjector.injectMembers(instance);
    // Calls get() on every injection; whether that returns a shared or a fresh presenter depends
    // on the provider's binding.
    instance.giftPresenter = this.giftPresenterProvider.get();
    instance.exchangePresenter = this.exchangePresenterProvider.get();
  }
}
