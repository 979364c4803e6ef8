/*
 * Fills the injected presenter fields of a LotteryActivity from Dagger providers. A caller builds
 * one instance through create or the constructor, handing over the base-class injector and eight
 * providers, and then calls injectMembers once per activity. injectMembers first lets the
 * BaseActivity injector set the inherited members, then asks each provider for a presenter and
 * assigns it to the matching field. The injector keeps no state beyond the providers it was given,
 * so one instance can serve many activities.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.LotteryExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryCountPresenter;
import com.lordalia.xiaoy.remote.presenter.ConfirmLotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.ShareContentPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryRecordPresenter;
import com.lordalia.xiaoy.remote.presenter.SharePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the eight presenter fields of a LotteryActivity after BaseActivity's own members. Provider
 * names are ordinals, not types: "first" supplies LotteryInfoPresenter and "second" supplies
 * LotteryPresenter, so go by the declared type.
 */
public final class LotteryActivity_MembersInjector implements MembersInjector<LotteryActivity> {
  /**
   * Handles the fields LotteryActivity inherits from BaseActivity; it runs before any presenter is
   * assigned.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<LotteryInfoPresenter> firstPresenterProvider;
  private final Provider<LotteryPresenter> secondPresenterProvider;
  private final Provider<ShareContentPresenter> thirdPresenterProvider;
  private final Provider<SharePresenter> fourthPresenterProvider;
  private final Provider<LotteryRecordPresenter> fifthPresenterProvider;
  private final Provider<LotteryCountPresenter> sixthPresenterProvider;
  private final Provider<ConfirmLotteryPresenter> seventhPresenterProvider;
  private final Provider<LotteryExchangePresenter> eighthPresenterProvider;

  public LotteryActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<LotteryInfoPresenter> firstPresenterProvider,
      Provider<LotteryPresenter> secondPresenterProvider,
      Provider<ShareContentPresenter> thirdPresenterProvider,
      Provider<SharePresenter> fourthPresenterProvider,
      Provider<LotteryRecordPresenter> fifthPresenterProvider,
      Provider<LotteryCountPresenter> sixthPresenterProvider,
      Provider<ConfirmLotteryPresenter> seventhPresenterProvider, Provider<LotteryExchangePresenter> eighthPresenterProvider) {
    // These assert checks only run when the JVM has assertions enabled; otherwise a null argument
    // is stored and fails later with a NullPointerException inside injectMembers.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert firstPresenterProvider != null;
    this.firstPresenterProvider = firstPresenterProvider;
    assert secondPresenterProvider != null;
    this.secondPresenterProvider = secondPresenterProvider;
    assert thirdPresenterProvider != null;
    this.thirdPresenterProvider = thirdPresenterProvider;
    assert fourthPresenterProvider != null;
    this.fourthPresenterProvider = fourthPresenterProvider;
    assert fifthPresenterProvider != null;
    this.fifthPresenterProvider = fifthPresenterProvider;
    assert sixthPresenterProvider != null;
    this.sixthPresenterProvider = sixthPresenterProvider;
    assert seventhPresenterProvider != null;
    this.seventhPresenterProvider = seventhPresenterProvider;
    assert eighthPresenterProvider != null;
    this.eighthPresenterProvider = eighthPresenterProvider;
  }

  @Override
  public void injectMembers(LotteryActivity instance) {
    // Fails before any provider is touched, so a null activity never causes a presenter to be
    // requested.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Each get() is called once per injection, in field order; whether a provider hands back a
    // fresh or a shared presenter is up to the provider, not this class.
    instance.lotteryInfoPresenter = firstPresenterProvider.get();
    instance.lotteryPresenter = secondPresenterProvider.get();
    instance.shareContentPresenter = thirdPresenterProvider.get();
    instance.sharePresenter = fourthPresenterProvider.get();
    instance.lotteryRecordPresenter = fifthPresenterProvider.get();
    instance.lotteryCountPresenter = sixthPresenterProvider.get();
    instance.confirmLotteryPresenter = seventhPresenterProvider.get();
    instance.lotteryExchangePresenter = eighthPresenterProvider.get();
  }

  /**
   * Takes the same argument order as the constructor; every provider has a distinct type argument,
   * so swapping two of them is caught by the compiler.
   */
  public static MembersInjector<LotteryActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<LotteryInfoPresenter> firstPresenterProvider,
      Provider<LotteryPresenter> secondPresenterProvider,
      Provider<ShareContentPresenter> thirdPresenterProvider,
      Provider<SharePresenter> fourthPresenterProvider,
      Provider<LotteryRecordPresenter> fifthPresenterProvider,
      Provider<LotteryCountPresenter> sixthPresenterProvider,
      Provider<ConfirmLotteryPresenter> seventhPresenterProvider, Provider<LotteryExchangePresenter> eighthPresenterProvider) {
    return new LotteryActivity_MembersInjector(baseInjector, firstPresenterProvider,
        secondPresenterProvider, thirdPresenterProvider, fourthPresenterProvider,
        fifthPresenterProvider, sixthPresenterProvider, seventhPresenterProvider, eighthPresenterProvider);
  }
}
