/*
 * Fetches one article's details for NewsDetailActivity. loadInfo sets the article id on the
 * injected use case and then executes it with an inner subscriber, which forwards the ArticleInfo
 * to the activity. On failure the subscriber logs the error and unregisters the activity's login
 * receiver. setActivity must run before any result or error arrives, because the subscriber reads
 * the activity field directly.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.article.ArticleInfo;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.Logger;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ArticleInfoPresenter {

    private ArticleInfoUseCase infoCase;

    private NewsDetailActivity activity;

    @Inject
    public ArticleInfoPresenter(@Named("articleInfoCase") UseCase uc) {
        this.infoCase = (ArticleInfoUseCase) uc;
    }

    public void setActivity(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public void loadInfo(String articleId) {
        ((ArticleInfoUseCase)infoCase).setArticleId(articleId);
        infoCase.execute(new ArticleInfoSubscriber());
    }

    private final class ArticleInfoSubscriber extends Subscriber {
        public ArticleInfoSubscriber() {
        }

        @Override
        public void onCompleted() {
            Log.e("ArticleInfo","onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Logger.log("ArticleInfo","onError:" + e.toString());
            // Only the error path unregisters the login receiver; a successful load leaves it
            // registered.
            activity.unregisterLoginReceiver();
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showInfo((ArticleInfo)o);
        }

        public void showInfo(ArticleInfo info) {
            activity.onArticleLoaded(info);
        }
    }

}
