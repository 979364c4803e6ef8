/*
 * Handles the gifts response for GiftsPresenter. A response containing "success" is parsed, shown
 * and stored in the presenter's cache; any other response shows the empty state. Every error hides
 * the empty state, shows a message chosen by error type, then shows the cached gifts.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.cache.storage.CacheEntry;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.model.GiftList;

import rx.Subscriber;

class GiftsSubscriber extends Subscriber{
    final GiftsPresenter presenter;
    GiftsSubscriber(GiftsPresenter p){
        presenter = p;
    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.showEmpty(false);
        if (GiftsPresenter.isNetworkUnreachable(e)) {

            presenter.view.showError("网络连接失败,请重试");
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        } else if (e instanceof DataCodeException) {

            presenter.view.showError(e.getMessage());
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        } else {

            presenter.view.showError("获取数据失败,请检查网络");
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((String)o);
    }

    public void handleResponse(String response){
        // This is a plain substring test on the raw response, so "success" anywhere in the body
        // counts as a successful reply.
        if (response.contains("success")) {

            presenter.view.showEmpty(false);

            GiftList gifts = new Gson().fromJson(response, GiftList.class);
            presenter.view.showGifts(gifts);

            CacheEntry entry = new CacheEntry();

            // The entry of type "user" is removed before the new content is put, so the put
            // replaces the previous response rather than adding beside it.
            entry.setType("user");
            presenter.cache.remove(entry);

            entry.setContent(response);
            presenter.cache.put(entry);

        } else {
            presenter.view.showEmpty(true);
        }
    }
}
