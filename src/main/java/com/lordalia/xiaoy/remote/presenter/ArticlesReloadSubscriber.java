package com.lordalia.xiaoy.remote.presenter;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

/**
 * Same checks as ArticlesSubscriber, but a non-empty list replaces the content through
 * replaceItems instead of being appended.
 */
class ArticlesReloadSubscriber extends Subscriber {

	final InformationPresenter presenter;

	ArticlesReloadSubscriber(InformationPresenter presenter) {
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
	 * A failed reload shows the refresh error, while the paging subscriber shows the network-error
	 * footer.
	 */
	@Override
	public void onError(Throwable e) {
		if (e instanceof NetworkErrorException)
			Logger.getInstance().log("网络状态异常");
		e.printStackTrace();
		presenter.fragment.showRefreshError();
	}

	public void handleArticles(Articles articles) {
		if (articles != null && !TextUtils.isEmpty(articles.getFlag())
				&& articles.getFlag().equals("success")) {
			if (articles.getArticleList() != null
					&& articles.getArticleList().size() > 0)
				presenter.fragment.replaceItems(articles.getArticleList());
			else if (articles.getArticleList() == null
					|| articles.getArticleList().size() == 0)
				presenter.fragment.showNoMore();

		} else {
			presenter.fragment.showRefreshError();
		}
	}

}
