package com.lordalia.xiaoy.remote.presenter;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

/**
 * Paging subscriber. A non-empty list is appended through loadMore, and an empty or null list
 * shows the empty state.
 */
class ArticlesSubscriber extends Subscriber {

	final InformationPresenter presenter;

	ArticlesSubscriber(InformationPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onNext(Object o) {
		handleArticles((Articles) o);
	}

	@Override
	public void onCompleted() {

	}

	/**
	 * Every error shows showError. Network errors are also logged.
	 */
	@Override
	public void onError(Throwable e) {
		if (e instanceof NetworkErrorException)
			Logger.getInstance().log("网络状态异常");
		presenter.fragment.showError();
	}

	/**
	 * Only a flag of exactly "success" counts. A null result or any other flag shows the load
	 * error.
	 */
	public void handleArticles(Articles articles) {
		if (articles != null && !TextUtils.isEmpty(articles.getFlag())
				&& articles.getFlag().equals("success")) {
			if (articles.getArticleList() != null
					&& articles.getArticleList().size() > 0)
				presenter.fragment.loadMore(articles.getArticleList());
			else if (articles.getArticleList() == null
					|| articles.getArticleList().size() == 0)
				presenter.fragment.showEmpty();
		} else {
			presenter.fragment.showLoadError();
		}
	}
}
