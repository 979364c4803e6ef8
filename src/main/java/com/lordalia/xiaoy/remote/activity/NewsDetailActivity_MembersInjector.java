/*
 * Fills the injected fields of NewsDetailActivity. It keeps one provider for each injected field,
 * plus the injector for BaseActivity. injectMembers runs the base injector first, then assigns
 * each presenter and statisticSpy from its provider's get().
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.AddRemarkInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.ArticleInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.ArticleSharePresenter;
import com.lordalia.xiaoy.remote.presenter.NewsDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.RemarkPresenter;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsDetailActivity_MembersInjector implements MembersInjector<NewsDetailActivity> {
  /**
   * Fills the members declared in BaseActivity, and runs before this class's own fields are set.
   */
  private final MembersInjector<BaseActivity> baseInjector;
  private final Provider<ArticleInfoPresenter> articlePresenterProvider;
  private final Provider<RemarkPresenter> remarkListPresenterProvider;
  private final Provider<AddRemarkInfoPresenter> addRemarkPresenterProvider;
  private final Provider<NewsDetailPresenter> remarkActionPresenterProvider;
  private final Provider<ArticleSharePresenter> sharePresenterProvider;
  private final Provider<StatisticSpyImpl> statisticSpyProvider;

  public NewsDetailActivity_MembersInjector(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ArticleInfoPresenter> articlePresenterProvider,
      Provider<RemarkPresenter> remarkListPresenterProvider,
      Provider<AddRemarkInfoPresenter> addRemarkPresenterProvider,
      Provider<NewsDetailPresenter> remarkActionPresenterProvider,
      Provider<ArticleSharePresenter> sharePresenterProvider,
      Provider<StatisticSpyImpl> statisticSpyProvider) {  
    // These checks are Java asserts, so they run only when assertions are enabled.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert articlePresenterProvider != null;
    this.articlePresenterProvider = articlePresenterProvider;
    assert remarkListPresenterProvider != null;
    this.remarkListPresenterProvider = remarkListPresenterProvider;
    assert addRemarkPresenterProvider != null;
    this.addRemarkPresenterProvider = addRemarkPresenterProvider;
    assert remarkActionPresenterProvider != null;
    this.remarkActionPresenterProvider = remarkActionPresenterProvider;
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert statisticSpyProvider != null;
    this.statisticSpyProvider = statisticSpyProvider;
  }

  @Override
  public void injectMembers(NewsDetailActivity instance) {
    // A null activity fails here with an explicit message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members go first, so BaseActivity state is in place before the presenters are
    // assigned.
    baseInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment; the provider decides whether
    // that is a shared or a new instance.
    instance.articlePresenter = articlePresenterProvider.get();
    instance.remarkListPresenter = remarkListPresenterProvider.get();
    instance.addRemarkPresenter = addRemarkPresenterProvider.get();
    instance.remarkActionPresenter = remarkActionPresenterProvider.get();
    instance.sharePresenter = sharePresenterProvider.get();
    instance.statisticSpy = statisticSpyProvider.get();
  }

  /**
   * Static factory equal to the constructor, taking the same providers in the same order.
   */
  public static MembersInjector<NewsDetailActivity> create(
      MembersInjector<BaseActivity> baseInjector,
      Provider<ArticleInfoPresenter> articlePresenterProvider,
      Provider<RemarkPresenter> remarkListPresenterProvider,
      Provider<AddRemarkInfoPresenter> addRemarkPresenterProvider,
      Provider<NewsDetailPresenter> remarkActionPresenterProvider,
      Provider<ArticleSharePresenter> sharePresenterProvider,
      Provider<StatisticSpyImpl> statisticSpyProvider) {  
    return new NewsDetailActivity_MembersInjector(
        baseInjector,
        articlePresenterProvider,
        remarkListPresenterProvider,
        addRemarkPresenterProvider,
        remarkActionPresenterProvider,
        sharePresenterProvider,
        statisticSpyProvider);
  }
}
