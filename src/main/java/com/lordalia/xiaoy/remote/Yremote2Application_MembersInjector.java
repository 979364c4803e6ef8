/*
 * injectMembers runs the Application-level injector on the instance, then stores one value from
 * the CommonParams provider in its commonParams field; create and the constructor only capture
 * those two collaborators.
 */
package com.lordalia.xiaoy.remote;

import com.lordalia.xiaoy.remote.data.net.CommonParams;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the commonParams field of Yremote2Application after the Application's members are injected.
 */
public final class Yremote2Application_MembersInjector implements MembersInjector<Yremote2Application> {
    private final MembersInjector<android.app.Application> parentInjector;
    private final Provider<CommonParams> commonParamsProvider;

    public Yremote2Application_MembersInjector(MembersInjector<android.app.Application> parentInjector,
                                               Provider<CommonParams> commonParamsProvider) {
        // These asserts fire only when assertions are enabled; otherwise a null argument fails
        // later, on first injection.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert commonParamsProvider != null;
        this.commonParamsProvider = commonParamsProvider;
    }

    @Override
    public void injectMembers(Yremote2Application instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent injection goes first, so the superclass's members are set before this class's own
        // field.
        parentInjector.injectMembers(instance);
        instance.commonParams = commonParamsProvider.get();
    }

    public static MembersInjector<Yremote2Application> create(
            MembersInjector<android.app.Application> parentInjector, Provider<CommonParams> commonParamsProvider) {
        return new Yremote2Application_MembersInjector(parentInjector, commonParamsProvider);
    }
}
