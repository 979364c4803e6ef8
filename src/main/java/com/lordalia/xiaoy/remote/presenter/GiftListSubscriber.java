/*
 * Handles the gift list response for GiftListPresenter. On success it shows the parsed list and
 * replaces the cached copy; on a non-success body it shows the empty state. On any error it shows
 * a message and the cached list.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.cache.storage.CacheEntry;
import com.lordalia.xiaoy.remote.data.error.DataCodeException;
import com.lordalia.xiaoy.remote.model.GiftList;

import rx.Subscriber;

class GiftListSubscriber extends Subscriber {

    final GiftListPresenter presenter;

    GiftListSubscriber(GiftListPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object obj) {
        String json = (String)obj;
        handleResponse(json);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
        // Every error path hides the empty state and then falls back to the cached list; only the
        // message differs by error type.
        presenter.view.showEmpty(false);
        if (GiftListPresenter.isNetworkUnreachable(throwable)){
            presenter.view.showError("网络连接失败,请重试");
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        }else if (throwable instanceof DataCodeException){
            presenter.view.showError(throwable.getMessage());
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        }else {
            presenter.view.showError("当前无网络，请尝试下拉刷新");
            presenter.view.showCachedGifts(presenter.getCachedGifts());
        }
    }

    public void handleResponse(String json) {
        // A substring match on the raw JSON decides success, so the whole body is treated as a
        // gift list whenever "success" appears anywhere in it.
        if (json.contains("success")) {
            presenter.view.showEmpty(false);
            GiftList giftList = new Gson().fromJson(json, GiftList.class);
            presenter.view.showGifts(giftList);

            // Removed while only its type is set, then filled with the new JSON and stored. The
            // type "gift" is the key getCachedGifts later reads.
            CacheEntry entry = new CacheEntry();
            entry.setType("gift");
            presenter.giftCache.remove(entry);
            entry.setContent(json);
            presenter.giftCache.put(entry);
        }else{
            // A non-success body shows the empty state and leaves the cached list untouched.
            presenter.view.showEmpty(true);
        }
    }
}
