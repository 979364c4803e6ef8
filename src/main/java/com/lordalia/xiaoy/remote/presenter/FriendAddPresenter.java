/*
 * Looks up a user by phone number, shows their profile in a dialog and processes a friend request
 * made from that dialog. showUserInfo runs the lookup use case. Its subscriber shows an add-friend
 * dialog, wired to FriendOperationRelay, when the status is 0, and a read-only info dialog
 * otherwise. In both cases it registers the user's name and avatar with RongUserInfoManager.
 * operateFriend sends friendUserId and operateType; on success with type "1" it marks the friend
 * as added and updates the open dialog. setContext must be called first with a FragmentActivity,
 * because dialogs are shown through a cast of it.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.activity.im.BuddyInfoDialogFragment;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.friend.Friend;
import com.lordalia.xiaoy.remote.domain.entity.friend.PhoneUserFriendInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByParams;
import com.lordalia.xiaoy.remote.domain.interactor.PhoneUserFriendInfoCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.DialogFragmentUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class FriendAddPresenter {

	private PhoneUserFriendInfoCase phoneUserFriendUseCase;
	private Context context;
	private GetFlagByParams processFriendUseCase;

	/**
	 * Only the add-friend dialog is kept, so that OperateFriendSubscriber can mark it as added
	 * after the server confirms.
	 */
	BuddyInfoDialogFragment friendInfoFragment;

	/**
	 * Routes the dialog's add callback back into operateFriend on this presenter.
	 */
	private BuddyInfoDialogFragment.OnAddFriendListener operationListener = new FriendOperationRelay(this);

	@Inject
	FriendAddPresenter(
			@Named("getPhoneUserFriendInfo") UseCase phoneUserFriendParam,
			@Named("processPhoneUserFriend") UseCase processParam
	) {
		this.phoneUserFriendUseCase = (PhoneUserFriendInfoCase) phoneUserFriendParam;
		this.processFriendUseCase = (GetFlagByParams) processParam;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void showUserInfo(String phone) {
		phoneUserFriendUseCase.setPhone(phone);
		SearchFriendSubscriber subscriber = new SearchFriendSubscriber();
		phoneUserFriendUseCase.execute(subscriber);
	}

	public void operateFriend(Friend friend, String type) {
		HashMap<String, String> maps = new HashMap<>();
		maps.put("friendUserId", friend.getId());
		maps.put("operateType", type);
		processFriendUseCase.setParams(maps);
		OperateFriendSubscriber subscriber = new OperateFriendSubscriber(friend, type);
		processFriendUseCase.execute(subscriber);
	}

	private final class SearchFriendSubscriber extends rx.Subscriber<Object> {
		@Override
		public void onCompleted() {

		}

		/**
		 * Lookup errors are dropped, so no dialog appears and no message is shown.
		 */
		@Override
		public void onError(Throwable e) {

		}

		@Override
		public void onNext(Object o) {
			handleInfo((PhoneUserFriendInfo) o);
		}

		public void handleInfo(PhoneUserFriendInfo info) {
			// A flag other than exactly "success", or a null item, shows nothing.
			if (info.getFlag().equals("success")) {
				Friend friend = info.getItem();
				if (friend != null) {
					if (friend.getStatus() == 0) {
						friendInfoFragment = BuddyInfoDialogFragment.newInstance(info.getItem(), true);
						friendInfoFragment.setListener(operationListener);
						DialogFragmentUtils.showDialogFragment(friendInfoFragment, (FragmentActivity)context, "buddy_add");
					} else if (friend.getStatus() != 0) {
						BuddyInfoDialogFragment infoFragment = BuddyInfoDialogFragment.newInstance(info.getItem(), false);
						DialogFragmentUtils.showDialogFragment(infoFragment, (FragmentActivity) context, "buddy_info");
					}
					// The friend id, nickname and parsed avatar URI are registered for either
					// status.
					UserInfo userInfo = new UserInfo(friend.getId(), friend.getNickName(), Uri.parse(friend.getHeadImg()));
					RongUserInfoManager.getInstance().setUserInfo(userInfo);
				}
			}
		}
	}


	private final class OperateFriendSubscriber extends rx.Subscriber<Object> {

		private Friend friend;
		private String operateType;

		public OperateFriendSubscriber(Friend friend, String type) {
			this.friend = friend;
			this.operateType = type;
		}

		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			e.printStackTrace();

		}

		@Override
		public void onNext(Object o) {
			handleResult((Flag) o);
		}

		public void handleResult(Flag flag) {
			if (flag.getFlag().equals("success")) {
				// Only operateType "1" gets local handling; other types succeed without any
				// visible effect.
				if (operateType.equals("1")) {
					// This changes the same Friend object that the dialog passed in, so its status
					// reads 1 from then on.
					friend.setStatus(1);
					Toast.makeText(context, "好友添加成功", Toast.LENGTH_SHORT).show();
					// The isVisible check skips updating a dialog that has already been dismissed.
					if (friendInfoFragment != null && friendInfoFragment.isVisible()) {
						friendInfoFragment.markAsAdded();
					}
					MobclickAgent.onEvent(context, EventNames.imBuildFriendship);
				}
			} else {
				// A failed operation is only logged; the user sees nothing.
				LogHelper.error(flag.getMsg());
			}

		}
	}

}
