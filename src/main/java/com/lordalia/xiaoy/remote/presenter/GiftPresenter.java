/*
 * Holds the use case injected under the name getAllGifts; the class has only its constructor.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class GiftPresenter {
    /**
     * The class name followed by a colon.
     */
    private static final String LOG_TAG = GiftPresenter.class.getName() + ":";
    private UseCase<String> giftsCase;

    @Inject
    public GiftPresenter(@Named("getAllGifts") UseCase<String> getAllGifts) {
        this.giftsCase = getAllGifts;
    }
}
