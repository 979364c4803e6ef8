/*
 * Hosts a social screen: a ViewPager of child fragments behind a scrolling tab indicator. It
 * starts with only a community list tab and a plain title. Once the user is logged in, onResume
 * appends chat and buddy tabs, swaps the title for the indicator, and has the presenter connect
 * and load recommended buddies. The presenter's results come back through the public render
 * methods, which fill the buddy list, the find-friend dialog and the chat SDK's user info cache.
 * The fragments list is shared by reference with the tab adapter, so every change to it must be
 * followed by notifyDataSetChanged.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.im.BuddyFindDialogFragment;
import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.activity.im.BuddyListFragment;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.presenter.SocialContactPresenter;
import com.lordalia.xiaoy.remote.refresh.util.LoadMoreHelper;
import com.lordalia.xiaoy.remote.refresh.view.LoadingFooter;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.IndicatorViewPagerLinker;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.ScrollIndicatorView;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.bar.ScrollBar;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.transition.IndicatorStyleBuilder;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.Event;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SocialContactFragment extends BaseFragment implements View.OnClickListener {

  /// --|⌄|-------------------------------------------------------
  /// -获取填充控件】............................................
  /// --|∧|-------------------------------------------------------
  @Bind(R.id.rl_title) RelativeLayout rl_title;
  @Bind(R.id.ib_menu_action) ImageButton ib_menu_action;
  @Bind(R.id.vp_container) ViewPager vp_container;
  @Bind(R.id.indicator) ScrollIndicatorView indicator;
  @Bind(R.id.tv_title) TextView tv_title;
  @Bind(R.id.llReload) LinearLayout llReload;
  @Bind(R.id.btnReload) Button btnReload;

  /// --|⌄|-------------------------------------------------------
  /// -数据】....................................................
  /// --|∧|-------------------------------------------------------
  @Inject SocialContactPresenter presenter;
  @Inject StatisticSpyImpl statisticSpy;

  /**
   * Null until initConversationTabs runs, so any code that can run before login must null-check
   * it, as onTitleDoubleClick does.
   */
  BuddyListFragment buddyFragment;

  private CommunityListFragment communityFragment;
  ConversationListFragment conversationFragment;
  List<Friend> friends;
  private FragmentManager childFragmentManager;
  /**
   * The same object is the tab adapter's backing list, and the pager's current index is used
   * directly as an index into it.
   */
  List<Fragment> fragments; //fragments 个数可变化
  boolean isFirstShow = true;
  String pageTitle;
  BuddyFindDialogFragment findFriendFragment;//查找好友对话框
  BuddyInfoDialogFragment addFriendFragment;//添加好友对话框
  SocialTabAdapter tabAdapter;
  /**
   * renderFindFriend replaces the shown results when this is true and appends to them when it is
   * false.
   */
  boolean isSearching;//是否进行搜索好友
  private RelativeLayout titleBar;

  private ViewGroup rootView;

  /**
   * Set by setBuddyFriends. onClick passes it to the find dialog as pending friends, and
   * onFriendOperationResult updates the entry whose id matches a removed friend.
   */
  private List<Friend> buddyFriends;

  /**
   * Created together with the fragment; it is registered on the activity in onCreate and
   * unregistered in onDestroy, and those two calls must stay paired.
   */
  private BroadcastReceiver logoutReceiver = new LogoutReceiver(this);

  public SocialContactFragment() {
  }

  public static SocialContactFragment newInstance() {
    SocialContactFragment fragment = new SocialContactFragment();
    return fragment;
  }

  /**
   * onActivityResult only acts on publishRequestCode; a result arriving under loginRequestCode
   * triggers nothing here.
   */
  public static int loginRequestCode = 0x1001;
  public static int publishRequestCode = 0x1002;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come first: presenter and statisticSpy stay null until this call.
    this.getHostComponent(ActivityComponent.class).inject(SocialContactFragment.this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("action_logout");
    getActivity().registerReceiver(logoutReceiver, filter);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    getActivity().unregisterReceiver(logoutReceiver);
  }

  @Override public void onResume() {
    super.onResume();
    if (isUserLoggedIn()) {
      // Checking for both tabs stops repeated resumes from appending the chat and buddy pages a
      // second time.
      if (!fragments.contains(conversationFragment) && !fragments.contains(buddyFragment)) {
        initConversationTabs();
      }
      // The chat connection is checked on every resume while logged in, not only the first time.
      presenter.connectIfNeeded();
    }
  }

  @Override public void onPause() {
    super.onPause();
    Logger.getInstance().print("");
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    rootView = (ViewGroup) inflater.inflate(R.layout.fragment_social_contact, null);
    // Binding must happen before initViews, because initViews dereferences the bound fields.
    ButterKnife.bind(this, rootView);
    initViews(rootView);
    return rootView;
  }

  private void initViews(ViewGroup root) {
    // Looks up the same id that ButterKnife bound to rl_title, so titleBar and rl_title refer to
    // the same view.
    titleBar = (RelativeLayout) root.findViewById(R.id.rl_title);
    titleBar.setOnClickListener(new SocialContactToggleListener(this));
    adjustTitleBarHeight(titleBar);

    ib_menu_action.setOnClickListener(this);
    childFragmentManager = this.getChildFragmentManager();
    communityFragment = new CommunityListFragment();

    fragments = new ArrayList<>();
    fragments.add(communityFragment);
    tv_title.setVisibility(View.VISIBLE);
    indicator.setVisibility(View.INVISIBLE);

    indicator.setOnTransitionListener(
        new IndicatorStyleBuilder().setColor(0xFF45D0DA, 0xFFFFFFFF)
            .setSize(getActivity(), R.dimen.sp_social_navigator_selected,
                R.dimen.sp_social_navigator));
    indicator.setScrollBar(
        new SocialContactTabAdapter(this, getActivity(), R.drawable.shape_social_title_selected,
            ScrollBar.ScrollBarType.CENTENT_BACKGROUND));
    // With at most three tabs, a limit of 3 keeps every page attached while swiping, so the child
    // fragments keep their state.
    vp_container.setOffscreenPageLimit(3);
    vp_container.addOnPageChangeListener(new SocialContactPageListener(this));
    IndicatorViewPagerLinker indicatorViewPagerLinker =
        new IndicatorViewPagerLinker(indicator, vp_container);
    // The adapter receives the list itself, so initConversationTabs can add tabs later and only
    // needs to notify the adapter.
    tabAdapter = new SocialTabAdapter(childFragmentManager, fragments, getActivity());
    indicatorViewPagerLinker.setAdapter(tabAdapter);

    btnReload.setOnClickListener(new ReloadClickListener(this));

    if (fragments.size() != 1) {
      Uri uri = Uri.parse("rong://" + Yremote2Application.getApp().getPackageName()).buildUpon()
          .appendPath("conversationlist")
          .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话
          .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话
          .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话
          .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话
          .build();
      conversationFragment.setUri(uri);
      presenter.setView(this);
      if (rl_title != null) {
        rl_title.setOnClickListener(new TitleClickListener(this));
      }
    }
  }

  final void onTitleSingleClick() {
    Logger.log(pageName, "singleClick");
  }

  /**
   * Scrolls whichever list page is currently visible back to the top. buddyFragment is
   * null-checked because it only exists after login.
   */
  final void onTitleDoubleClick() {
    Logger.log(pageName, "doubleClick");
    if (communityFragment.getUserVisibleHint()) {
      communityFragment.scrollToTop();
      Logger.log("doubleClick", "communityListFragment回到顶部");
    }

    if (buddyFragment != null && buddyFragment.getUserVisibleHint()) {
      buddyFragment.scrollToTop();
      Logger.log("doubleClick", "buddyListFragment回到顶部");
    }
  }

  /**
   * 获取至用户登录后的好友聊天组等信息
   */
  private void initConversationTabs() {
    //fragement需初始化
    tv_title.setVisibility(View.INVISIBLE);
    // Before login only the title text shows; from here on the tab indicator replaces it.
    indicator.setVisibility(View.VISIBLE);
    conversationFragment = new ConversationListFragment();
    buddyFragment = new BuddyListFragment();//好友列表
    // The buddy list shares this fragment's presenter instead of getting its own.
    buddyFragment.setPresenter(presenter);
    fragments.add(conversationFragment);
    fragments.add(buddyFragment);
    //添加FR监听
    buddyFragment.setAddFriendListener(addFriendCallback);
    buddyFragment.setItemListener(buddyListCallback);
    // Must come after both adds, because the adapter reports the shared list's size as its page
    // count.
    tabAdapter.notifyDataSetChanged();
    //fragment填入数据

    Uri uri = Uri.parse("rong://" + Yremote2Application.getApp().getPackageName()).buildUpon()
        .appendPath("conversationlist")
        .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")//设置私聊会话
        .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")//设置群组会话
        .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")//设置讨论组会话
        .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置系统会话
        .build();
    conversationFragment.setUri(uri);
    presenter.setView(this);
    // setView is called first, so the view is attached before loading starts.
    presenter.loadRecommendBuddy();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful publish is handled, and it re-requests the community list.
    if (resultCode == Activity.RESULT_OK && requestCode == publishRequestCode) {
      Logger.getInstance().print("添加好友圈成功");
      if (communityFragment != null) {
        communityFragment.requestList();
      }
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ib_menu_action://直接添加好友或圈子
        // The pager index selects the fragment from the shared list; index 0 is always the
        // community tab, since it is added first and never removed.
        int currentPos = vp_container.getCurrentItem();
        Fragment fragment = fragments.get(currentPos);
        if (fragment instanceof CommunityListFragment) {
          if (isUserLoggedIn()) {
            startActivityForResult(new Intent(context, CommunityPublishActivity.class),
                publishRequestCode);
          } else {
            // A logged-out user is sent to login instead of publishing.
            startActivityForResult(new Intent(getContext(), LoginActivity.class), loginRequestCode);
          }
        } else {
          // Each click builds a new dialog, which replaces the reference that renderFindFriend and
          // refreshFindFriend use.
          findFriendFragment = new BuddyFindDialogFragment();
          if (buddyFriends != null) {
            findFriendFragment.setPendingFriends(buddyFriends);
          }
          DialogFragmentUtils.showDialogFragment(findFriendFragment, getActivity(), "buddy_find");
          findFriendFragment.setListener(findFriendListener);
          //显示查找好友界面
        }
        break;
    }
  }

  /**
   * Converts dp to pixels with the display density, and the cast truncates: 1.5 dp gives 3 px at
   * density 2.0, and 2 px at density 1.5 (2.25 truncated).
   */
  int dpToPx(float dp) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
  }

  //-----------------------------渲染接口------------------------


  /**
   * 渲染全部好友
   *
   * @param friends 全部好友
   */
  public void onFriendsLoaded(List<Friend> friends) {
    // The callback is given this friend list together with the fragment.
    RongIMClient.getInstance()
        .getConversationList(new ConversationListCallback(SocialContactFragment.this, friends));

    // An empty friend list also clears all private conversations.
    if (friends.size() == 0) {
      RongIMClient.getInstance()
          .clearConversations(new ClearAllConversationsCallback(SocialContactFragment.this),
              Conversation.ConversationType.PRIVATE);
    }
    SocialContactFragment.this.friends = friends;
    // buddyFragment must already exist, so this is only valid after initConversationTabs.
    buddyFragment.setFriends(friends);
    // Each friend's id, nickname and avatar Uri are stored in the chat SDK's user info cache.
    for (Friend friend : friends) {
      UserInfo userInfo =
          new UserInfo(friend.getId(), friend.getNickName(), Uri.parse(friend.getHeadImg()));
      RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }
  }

  /**
   * 渲染查找好友结果
   *
   * @param result 查找到的好友
   */
  public void renderFindFriend(List<Friend> result, boolean hasMore) {
    Logger.getInstance().print("renderFindFriend");
    // Results are shown only while the dialog is visible, and findFriendFragment must already have
    // been created by onClick.
    if (findFriendFragment.isVisible()) {
      // true means a new search, which replaces the list; false adds a further page of results.
      if (isSearching) {
        findFriendFragment.showFriends(result, hasMore);
      } else {
        findFriendFragment.appendFriends(result, hasMore);
      }
    }
    // The user info cache is updated even when the dialog is not visible.
    for (Friend friend : result) {
      UserInfo userInfo =
          new UserInfo(friend.getId(), friend.getNickName(), Uri.parse(friend.getHeadImg()));
      RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }
  }

  /**
   * Keeps the list by reference and caches each friend's user info, the same way onFriendsLoaded
   * does.
   */
  public void setBuddyFriends(List<Friend> buddyFriends) {
    this.buddyFriends = buddyFriends;
    for (Friend friend : buddyFriends) {
      UserInfo userInfo =
          new UserInfo(friend.getId(), friend.getNickName(), Uri.parse(friend.getHeadImg()));
      RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }
  }

  public void onFriendOperationResult(Friend friend, String message) {
    // A message of "1" is handled as a successful add; any other value is handled as a removal.
    if (!message.equals("1")) {
      //删除好友
      Toast.makeText(getContext(), "好友删除成功", Toast.LENGTH_SHORT).show();
      // Posting a removal event drops that friend's private conversation from the chat list.
      conversationFragment.onEventMainThread(
          new Event.ConversationRemoveEvent(Conversation.ConversationType.PRIVATE, friend.getId()));
      MobclickAgent.onEvent(getActivity(), EventNames.imBreakFriendship);
      if (buddyFriends != null && buddyFriends.contains(friend)) {
        //刷新重新获取已添加好友列表
        presenter.loadRecommendBuddy();
      }
      // Matches by id rather than by equals and marks only the first match with status 2; when
      // buddyFriends is null, the loop runs over an empty list.
      for (Friend pendingFriend : buddyFriends != null ? buddyFriends : new ArrayList<Friend>()) {
        if (pendingFriend.getId().equals(friend.getId())) {
          pendingFriend.setStatus(2);
          break;
        }
      }
    } else {
      // Status 1 marks the friend as added before it is passed to the buddy list.
      friend.setStatus(1);
      Toast.makeText(getContext(), "好友添加成功", Toast.LENGTH_SHORT).show();
      if (addFriendFragment.isVisible()) {
        addFriendFragment.markAsAdded();
      }
      buddyFragment.addFriend(friend);
      MobclickAgent.onEvent(getActivity(), EventNames.imBuildFriendship);
    }
  }

  /**
   * true hides the reload bar; false shows it and dismisses the loading indicator.
   */
  public void setReloadVisible(boolean isReload) {
    if (isReload) {
      llReload.setVisibility(View.GONE);
    } else {
      llReload.setVisibility(View.VISIBLE);
      dismissLoading();
    }
  }

  public void refreshCommunityList() {
    // When the find dialog has been created, resets the footer of its result list to the normal
    // state.
    if (findFriendFragment != null) {
      LoadMoreHelper.setFooterState(getActivity(), findFriendFragment.resultList,
          5, LoadingFooter.FooterState.Normal, null);
    }
  }

  public void refreshFindFriend() {
    findFriendFragment.resetHasMore();
  }

  // Android 5.0 以下标题栏使用固定高度
  private void adjustTitleBarHeight(RelativeLayout layout) {
    // From API 21 up, the layout keeps its own height.
    if (Build.VERSION.SDK_INT < 21) {
      ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
      layoutParams.height = DensityUtils.dp2px(getActivity(), 40.0f);
      layout.setLayoutParams(layoutParams);
    }
  }

  /**
   * Pager adapter over the fragment's tab list that also builds the label view for each tab.
   */
  class SocialTabAdapter extends IndicatorViewPagerLinker.IndicatorFragmentAdapter {

    /**
     * The same list object as the outer fragment's fragments, so getCount picks up adds made
     * there.
     */
    private List<Fragment> fragments;
    private Context context;
    private LayoutInflater inflater;

    public SocialTabAdapter(FragmentManager fm, List<Fragment> fragments, Context context) {
      super(fm);
      this.fragments = fragments;
      this.context = context;
    }

    /**
     * Created on first use from the adapter's context and then reused for every tab.
     */
    private LayoutInflater getInflater() {
      if (inflater == null) {
        inflater = LayoutInflater.from(context);
      }
      return inflater;
    }

    @Override public int getCount() {
      return fragments.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    /**
     * Returns the drawn text width in pixels as the bounds width plus the left offset, or 0 for a
     * null view.
     */
    private int measureTextWidth(TextView tv) {
      int width = 0;
      if (tv != null) {
        Rect bounds = new Rect();
        String text = tv.getText().toString();
        tv.getPaint().getTextBounds(text, 0, text.length(), bounds);
        width = bounds.width() + bounds.left;
      }
      return width;
    }

    @Override public View getTabView(int position, View convertView, ViewGroup container) {
      View dustbinView;
      // Reuses convertView when one is given; the root of the tab layout must be a TextView for
      // the cast below.
      if (convertView == null) {
        dustbinView = getInflater().inflate(R.layout.tab_top, container, false);
      } else {
        dustbinView = convertView;
      }

      Fragment fragment = fragments.get(position);
      TextView tv = (TextView) dustbinView;
      // The label depends on the page's fragment type, so tab labels follow the order of the
      // fragments list.
      if (fragment instanceof CommunityListFragment) {
        tv.setText("圈子");
      } else if (fragment instanceof BuddyListFragment) {
        tv.setText("好友");
      } else if (fragment instanceof ConversationListFragment) {
        tv.setText("聊天");
      } else {
        tv.setText("无标题");
      }
      // Pads the label width: text measured at 40 px becomes 40 × 1.3 = 52, plus 8 dp (16 px at
      // density 2), giving 68 px.
      tv.setWidth((int) (measureTextWidth(tv) * 1.3f) + DensityUtils.dp2px(context, 8));
      return dustbinView;
    }

    /**
     * POSITION_NONE marks every page as changed on notifyDataSetChanged, so the pager rebuilds its
     * pages after tabs are added.
     */
    @Override public int getItemPosition(Object object) {
      return PagerAdapter.POSITION_NONE;
    }
  }

  // ----------------------------- 监听器 -----------------------------
  private BuddyFindDialogFragment.FindBuddyListener findFriendListener =
      new FriendSearchCallback(this);

  /**
   * 添加好友监听器
   */
  public BuddyInfoDialogFragment.OnAddFriendListener addFriendCallback =
      new FriendActionListener(this);

  /**
   * 好友列表点击特定好友监听器
   */
  private BuddyListFragment.OnBuddyListActionListener buddyListCallback =
      new BuddyMenuListener(this);
}
