/*
 * Drives article paging for InformationFragment. refresh reloads starting from the category of the
 * first shown item. loadMore asks for the next page, using the last shown item's category and
 * article id as the cursor. Both methods configure the same ArticlesUseCase and execute it with
 * subscribers that report back to the fragment.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.home.Articles;
import com.lordalia.xiaoy.remote.domain.entity.home.InformationItem;
import com.lordalia.xiaoy.remote.domain.interactor.ArticlesUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class InformationPresenter {
    private int pageSize = 20;

    UseCase<Articles> articlesCase;

    InformationFragment fragment;

    @Inject
    public InformationPresenter(@Named("getArticlesCase") UseCase articlesCase) {
        this.articlesCase = articlesCase;
    }

    public void setFragment(InformationFragment fragment) {
        this.fragment = fragment;
    }

    public void refresh(List<InformationItem> informationItems) {
        // A null or empty list makes refresh do nothing at all.
        if (informationItems != null && informationItems.size() != 0) {
            Logger.getInstance().debug("开始刷新");
            ((ArticlesUseCase)articlesCase).setPage(pageSize);

            ((ArticlesUseCase)articlesCase).setItemCategory(informationItems.get(0).getCategory());
            ((ArticlesUseCase)articlesCase).setCategory("");
            articlesCase.execute(new ArticlesReloadSubscriber(this));
        }
    }

    public void loadMore(List<InformationItem> informationItems) {
        if (informationItems != null && informationItems.size() != 0) {
            // A size that is not a multiple of pageSize means the last page came back short, so
            // nothing more is loaded. For example, 40 items triggers another request, while 37
            // shows the no-more state.
            if (informationItems.size() % pageSize != 0) {
                fragment.showNoMore();
                Logger.getInstance().debug("noMoreInformation == 0-->" + true);
            } else {
                ((ArticlesUseCase)articlesCase).setPage(20);
                ((ArticlesUseCase)articlesCase).setItemCategory(informationItems.get(informationItems.size() - 1).getCategory());
                ((ArticlesUseCase)articlesCase).setCategory(informationItems.get(informationItems.size() - 1).getArticleId());
                articlesCase.execute(new ArticlesSubscriber(this));
            }
        } else {
            Logger.getInstance().debug("informationItems == null || informationItems.size() == 0-->" + true);
        }
    }

}
