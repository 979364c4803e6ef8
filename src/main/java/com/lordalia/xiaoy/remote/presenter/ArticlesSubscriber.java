package com.lordalia.xiaoy.remote.presenter;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

/**
 * Paging subscriber. A non-empty list is appended through appendItems, and an empty or null
 * list shows the no-more state.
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
	 * Every error shows the network-error footer. Network errors are also logged.
	 */
	@Override
	public void onError(Throwable e) {
		if (e instanceof NetworkErrorException)
			Logger.getInstance().log("网络状态异常");
		presenter.fragment.initNetErrorListener();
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
				presenter.fragment.appendItems(articles.getArticleList());
			else if (articles.getArticleList() == null
					|| articles.getArticleList().size() == 0)
				presenter.fragment.showNoMore();
		} else {
			presenter.fragment.initNetErrorListener();
		}
	}
}
