/*
 * Requests share information for an article on a given channel and passes the result to
 * NewsDetailActivity through onArticleShareInfo. share stores both parameters on the injected use
 * case, then executes it with an inner subscriber. Errors are only logged, so the activity gets no
 * callback when a request fails. setActivity must run before a result arrives.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.share.ArticleShareInfo;
import com.lordalia.xiaoy.remote.domain.interactor.ArticleShareInfoUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class ArticleSharePresenter {

    private ArticleShareInfoUseCase shareCase;

    private NewsDetailActivity activity;

    @Inject
    public ArticleSharePresenter(@Named("articleShareInfoCase")UseCase uc) {
        this.shareCase = (ArticleShareInfoUseCase) uc;
    }

    public void setActivity(NewsDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * The parameters live on the use case object itself, so they have to be set before execute for
     * the request to carry them.
     */
    public void share(String articleId,String shareChannel) {
        shareCase.setArticleShareParams(articleId,shareChannel);
        shareCase.execute(new ArticleShareSubscriber());
    }

    private final class ArticleShareSubscriber extends Subscriber {
        public ArticleShareSubscriber() {
        }

        @Override
        public void onCompleted() {
            Log.e("ArticleShareInfo","onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e("ArticleShareInfo","onError:" + e.toString());
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showShareInfo((ArticleShareInfo)o);
        }

        public void showShareInfo(ArticleShareInfo info) {
            activity.onArticleShareInfo(info);
        }
    }

}
