/*
 * Sets FeedbackActivity's presenter from its provider after the BaseActivity injector has filled
 * the inherited fields, and asks the provider again on every call.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
    private final MembersInjector<BaseActivity> parentInjector;
    private final Provider<FeedBackPresenter> feedbackPresenterProvider;

    public FeedbackActivity_MembersInjector(MembersInjector<BaseActivity> parentInjector, Provider<FeedBackPresenter> feedbackPresenterProvider) {
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert feedbackPresenterProvider != null;
        this.feedbackPresenterProvider = feedbackPresenterProvider;
    }

    /**
     * A null target throws before anything is injected; base-class fields are set before the
     * presenter.
     */
    public void injectMembers(FeedbackActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.parentInjector.injectMembers(instance);
            instance.feedbackPresenter = this.feedbackPresenterProvider.get();
        }
    }

    public static MembersInjector<FeedbackActivity> create(MembersInjector<BaseActivity> parentInjector, Provider<FeedBackPresenter> feedbackPresenterProvider) {
        return new FeedbackActivity_MembersInjector(parentInjector, feedbackPresenterProvider);
    }
}
