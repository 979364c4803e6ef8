/*
 * Dagger factory for PersonalCenterPresenter, wired from seven UseCase providers and one
 * ThreadExecutor provider. Each get() calls all eight providers once, in declaration order, and
 * passes the results by position to a new presenter.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalCenterFragmentPresenter_Factory implements Factory<PersonalCenterPresenter> {
    private final Provider<UseCase> interactor;
    private final Provider<UseCase> interactor2;
    private final Provider<UseCase> interactor3;
    private final Provider<UseCase> interactor4;
    private final Provider<UseCase> interactor5;
    private final Provider<UseCase> interactor6;
    private final Provider<UseCase> interactor7;
    /**
     * Typed ThreadExecutor; its value is passed as the eighth and last constructor argument.
     */
    private final Provider<ThreadExecutor> userRepository;

    @Override
    public PersonalCenterPresenter get() {
        return newInstance();
    }

    public PersonalCenterFragmentPresenter_Factory(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3, Provider<UseCase> interactor4, Provider<UseCase> interactor5, Provider<UseCase> interactor6, Provider<UseCase> interactor7, Provider<ThreadExecutor> userRepository) {
        // Each assert rejects a null provider only when assertions are enabled; otherwise the null
        // is stored and the first get() throws NullPointerException.
        assert interactor != null;
        this.interactor = interactor;
        assert interactor2 != null;
        this.interactor2 = interactor2;
        assert interactor3 != null;
        this.interactor3 = interactor3;
        assert interactor4 != null;
        this.interactor4 = interactor4;
        assert interactor5 != null;
        this.interactor5 = interactor5;
        assert interactor6 != null;
        this.interactor6 = interactor6;
        assert interactor7 != null;
        this.interactor7 = interactor7;
        assert userRepository != null;
        this.userRepository = userRepository;
    }

    public PersonalCenterPresenter newInstance() {
        // The seven UseCase values share one type, so position alone links each to a constructor
        // parameter; swapping, say, interactor4 and interactor5 would compile and pass each to the
        // other's parameter. Only the ThreadExecutor slot is type-checked apart from the others.
        return new PersonalCenterPresenter(this.interactor.get(), this.interactor2.get(), this.interactor3.get(), this.interactor4.get(), this.interactor5.get(), this.interactor6.get(), this.interactor7.get(), this.userRepository.get());
    }

    public static Factory<PersonalCenterPresenter> create(Provider<UseCase> interactor, Provider<UseCase> interactor2, Provider<UseCase> interactor3, Provider<UseCase> interactor4, Provider<UseCase> interactor5, Provider<UseCase> interactor6, Provider<UseCase> interactor7, Provider<ThreadExecutor> userRepository) {
        return new PersonalCenterFragmentPresenter_Factory(interactor, interactor2, interactor3, interactor4, interactor5, interactor6, interactor7, userRepository);
    }
}
