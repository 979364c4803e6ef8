/*
 * Lists the activities, fragments and the one service whose injected fields are filled by an
 * activity-level Dagger component. The component builds on ApplicationComponent, so the context,
 * thread executor, post-execution thread and repository that ApplicationComponent exposes are
 * available alongside the bindings from ActivityServiceModule and InteractorModule. A caller gets
 * an implementation of this interface and calls the inject overload that matches the object it
 * holds. It must do this before that object reads any injected field, because until then those
 * fields keep their default values.
 */
package com.lordalia.xiaoy.remote.core.component;

import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity;
import com.lordalia.xiaoy.remote.activity.CoverActivity;
import com.lordalia.xiaoy.remote.activity.GuideActivity;
import com.lordalia.xiaoy.remote.activity.EditAddressActivity;
import com.lordalia.xiaoy.remote.activity.FeedbackActivity;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.activity.GiftBagDetailActivity;
import com.lordalia.xiaoy.remote.activity.HeroListActivity;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.activity.PayActivity;
import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity;
import com.lordalia.xiaoy.remote.activity.PlayerDetailsActivity;
import com.lordalia.xiaoy.remote.activity.RobGiftBagActivity;
import com.lordalia.xiaoy.remote.activity.SelectRoleAndPayActivity;
import com.lordalia.xiaoy.remote.activity.SettingActivity;
import com.lordalia.xiaoy.remote.activity.SigninActivity;
import com.lordalia.xiaoy.remote.activity.UserIntegralActivity;
import com.lordalia.xiaoy.remote.activity.im.ConversationActivity;
import com.lordalia.xiaoy.remote.core.modules.ActivityServiceModule;
import com.lordalia.xiaoy.remote.core.modules.InteractorModule;
import com.lordalia.xiaoy.remote.fragment.AllGameFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListAltFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment2;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment3;
import com.lordalia.xiaoy.remote.fragment.CommunityListFragment;
import com.lordalia.xiaoy.remote.fragment.DevicesFragment;
import com.lordalia.xiaoy.remote.fragment.GiftBagFragment;
import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.fragment.PersonalCenterFragment;
import com.lordalia.xiaoy.remote.fragment.SaveCodeFragment;
import com.lordalia.xiaoy.remote.fragment.SocialContactFragment;
import com.lordalia.xiaoy.remote.service.DownloadService;

import dagger.Component;

/**
 * Through the dependencies entry, this component sees only the provision methods of
 * ApplicationComponent: context, threadExecutor, postExecutionThread and repository. The inject
 * methods and internal bindings of ApplicationComponent stay hidden, so anything else an injected
 * class needs must come from the two listed modules.
 */
@Component(dependencies = ApplicationComponent.class,
    modules = { ActivityServiceModule.class, InteractorModule.class })
public interface ActivityComponent {

  // Dagger picks the inject overload by the static parameter type. Passing a subclass therefore
  // fills only the fields declared on the named class and its supertypes, so each new injectable
  // activity needs its own overload here.
  void inject(CommunityPublishActivity communityPublishActivity);

  void inject(CoverActivity coverActivity);

  void inject(GuideActivity guideActivity);

  void inject(EditAddressActivity editAddressActivity);

  void inject(FeedbackActivity feedbackActivity);

  void inject(GameDetailInfoActivity gameDetailInfoActivity);

  void inject(GiftBagDetailActivity giftBagDetailActivity);

  void inject(HeroListActivity heroListActivity);

  void inject(LotteryActivity lotteryActivity);

  void inject(MainActivity mainActivity);

  void inject(MyRolesActivity myRolesActivity);

  void inject(NewsDetailActivity newsDetailActivity);

  void inject(PayActivity payActivity);

  void inject(PlacardDetailActivity placardDetailActivity);

  void inject(PlayerDetailsActivity playerDetailsActivity);

  void inject(RobGiftBagActivity robGiftBagActivity);

  void inject(SelectRoleAndPayActivity selectRoleAndPayActivity);

  void inject(SettingActivity settingActivity);

  void inject(SigninActivity signinActivity);

  void inject(UserIntegralActivity userIntegralActivity);

  void inject(ConversationActivity conversationActivity);

  // Fragments go through the same component as activities and draw on the same bindings. Each of
  // the four hero list fragments still needs its own method, because member injection is resolved
  // per concrete class.
  void inject(AllGameFragment allGameFragment);

  void inject(HeroListFragment3 heroListFragment3);

  void inject(HeroListAltFragment heroListAltFragment);

  void inject(HeroListFragment heroListFragment);

  void inject(HeroListFragment2 heroListFragment2);

  void inject(CommunityListFragment communityListFragment);

  void inject(DevicesFragment devicesFragment);

  void inject(GiftBagFragment giftBagFragment);

  void inject(InformationFragment informationFragment);

  void inject(PersonalCenterFragment personalCenterFragment);

  void inject(SaveCodeFragment saveCodeFragment);

  void inject(SocialContactFragment socialContactFragment);

  // A service can use this component as well, provided the component was built with an
  // ApplicationComponent, just as it is for activities.
  void inject(DownloadService downloadService);

}
