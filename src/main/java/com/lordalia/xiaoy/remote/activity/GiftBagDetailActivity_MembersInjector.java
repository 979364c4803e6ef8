/*
 * Fills the three presenter fields of GiftBagDetailActivity from Dagger providers after first
 * running the BaseActivity injector on the same instance. The constructor and create only store
 * the injector and providers. Each injectMembers call asks every provider for an instance, so
 * whether presenters are shared depends on how each provider is scoped.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.GiftBagPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftBagDetailActivity_MembersInjector
        implements MembersInjector<GiftBagDetailActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<GiftBagPresenter> robGiftPresenterProvider;
    private final Provider<GiftDetailPresenter> giftDetailPresenterProvider;
    private final Provider<GiftExchangePresenter> exchangePresenterProvider;

    public GiftBagDetailActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector, Provider<GiftBagPresenter> robGiftPresenterProvider, Provider<GiftDetailPresenter> giftDetailPresenterProvider, Provider<GiftExchangePresenter> exchangePresenterProvider) {
        // These asserts reject null dependencies only when assertions are enabled at runtime.
        assert (baseInjector != null);
        this.baseInjector = baseInjector;
        assert (robGiftPresenterProvider != null);
        this.robGiftPresenterProvider = robGiftPresenterProvider;
        assert (giftDetailPresenterProvider != null);
        this.giftDetailPresenterProvider = giftDetailPresenterProvider;
        assert (exchangePresenterProvider != null);
        this.exchangePresenterProvider = exchangePresenterProvider;
    }

    public static MembersInjector<GiftBagDetailActivity> create(MembersInjector<BaseActivity> baseInjector, Provider<GiftBagPresenter> robGiftPresenterProvider, Provider<GiftDetailPresenter> giftDetailPresenterProvider, Provider<GiftExchangePresenter> exchangePresenterProvider) {
        return new GiftBagDetailActivity_MembersInjector(baseInjector, robGiftPresenterProvider, giftDetailPresenterProvider, exchangePresenterProvider);
    }

    @Override
    public void injectMembers(GiftBagDetailActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields are injected first, so the subclass fields are set on an instance whose base
        // part is already filled.
        this.baseInjector.injectMembers(activity);
        // Direct field assignment relies on these fields staying public in the activity.
        activity.robGiftPresenter = (GiftBagPresenter) this.robGiftPresenterProvider.get();
        activity.giftDetailPresenter = (GiftDetailPresenter) this.giftDetailPresenterProvider.get();
        activity.exchangePresenter = (GiftExchangePresenter) this.exchangePresenterProvider.get();
    }
}
