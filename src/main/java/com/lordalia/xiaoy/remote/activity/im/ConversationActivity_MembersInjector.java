/*
 * Dagger injector for ConversationActivity. It first runs the BaseActivity injector on the
 * instance, then sets conversationPresenter from its provider, which decides whether the presenter
 * is new or shared.
 */
package com.lordalia.xiaoy.remote.activity.im;

import com.lordalia.xiaoy.remote.activity.BaseActivity;
import com.lordalia.xiaoy.remote.presenter.FriendAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationActivity_MembersInjector implements MembersInjector<ConversationActivity> {
  private final MembersInjector<BaseActivity> superMembersInjector;
  private final Provider<FriendAddPresenter> presenterProvider;

  public ConversationActivity_MembersInjector(MembersInjector<BaseActivity> superMembersInjector, Provider<FriendAddPresenter> presenterProvider) {    
    // These asserts check only when Java assertions are enabled. Otherwise a null argument is
    // accepted here and fails later, when injectMembers uses it.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ConversationActivity instance) {    
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field.
    superMembersInjector.injectMembers(instance);
    instance.conversationPresenter = presenterProvider.get();
  }

  public static MembersInjector<ConversationActivity> create(MembersInjector<BaseActivity> superMembersInjector, Provider<FriendAddPresenter> presenterProvider) {    
    return new ConversationActivity_MembersInjector(superMembersInjector, presenterProvider);
  }
}
