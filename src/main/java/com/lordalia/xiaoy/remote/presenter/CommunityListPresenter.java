/*
 * Drives a community list screen. Each public method sets string parameters on one injected use
 * case and executes it with a fresh inner subscriber. Each subscriber then forwards the result to
 * the fragment given through setFragment. That fragment must be set before any result arrives,
 * because most callbacks use it. loadCommunityList and loadFirstCommunity share one list use case,
 * so each overwrites the other's community id and sort type.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityInfo;
import com.lordalia.xiaoy.remote.domain.entity.community.CommunityList;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.CommunityListUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FlagByTargetUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.TwoIdFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.CommunityListFragment;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class CommunityListPresenter {

	private CommunityListUseCase communityListUseCase;
	private CommunityListFragment fragment;
	private FlagByTargetUseCase thumbUpUseCase;
	private TwoIdFlagUseCase commentUseCase;
	private GetUserInfo userInfoUseCase;

	public void setFragment(CommunityListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The four named use cases are cast to concrete types. A binding of another type under one of
	 * these names fails with ClassCastException when the presenter is built.
	 */
	@Inject public CommunityListPresenter(@Named("communityList") UseCase communityListUseCase,
                                          @Named("communityThumbUp") UseCase flagUseCase,
                                          @Named("communityComment") UseCase commentUseCase,
										  @Named("getInfo") UseCase userInfoUseCase){
		this.communityListUseCase = (CommunityListUseCase) communityListUseCase;
		this.thumbUpUseCase = (FlagByTargetUseCase) flagUseCase;
		this.commentUseCase = (TwoIdFlagUseCase) commentUseCase;
		this.userInfoUseCase = (GetUserInfo) userInfoUseCase;
	}

	/**
	 * Ids become strings by concatenation. For example, communityId 5 and sortType 2 are set as
	 * "5" and "2".
	 */
	public void loadCommunityList(int communityId, int sortType) {
		communityListUseCase.setCommunityId(communityId + "");
		communityListUseCase.setSortType(sortType + "");
		communityListUseCase.execute(new CommunityListSubscriber());
	}

	/**
	 * Uses the fixed id "1" and sort "1". FirstCommunitySubscriber keeps only the first entry of
	 * the result.
	 */
	public void loadFirstCommunity() {
		communityListUseCase.setCommunityId("1");
		communityListUseCase.setSortType("1");
		communityListUseCase.execute(new FirstCommunitySubscriber());
	}

	public void sendLike(String commId) {
		thumbUpUseCase.setTargetId(commId);
		thumbUpUseCase.execute(new ThumbUpSubscriber());
	}

	public void comment(String userId, String commId) {
		commentUseCase.setPrimaryId(userId);
		commentUseCase.setSecondaryId(commId);
		commentUseCase.execute(new CommentSubscriber());
	}

	public void loadUserInfo() {
		userInfoUseCase.execute(new UserInfoSubscriber());
	}

	private class FirstCommunitySubscriber extends Subscriber {
		@Override
		public void onNext(Object o) {
			this.handleFirstCommunity((CommunityList) o);
		}

		@Override public void onCompleted() {
		}

		@Override public void onError(Throwable e) {
		}

		/**
		 * Only element 0 is prepended, and only when the list is non-null and non-empty. Otherwise
		 * nothing changes, and errors are ignored as well.
		 */
		public void handleFirstCommunity(CommunityList communityList) {
			if (communityList.getCommunityInfo() != null && communityList.getCommunityInfo().size() > 0) {
				fragment.prependCommunityInfo((CommunityInfo) communityList.getCommunityInfo().get(0));
			}
		}
	}

	private final class CommunityListSubscriber extends Subscriber {
        @Override
        public void onNext(Object o) {
            handleCommunityList((CommunityList) o);
        }

        @Override
        public void onCompleted() {
			fragment.dismissLoading();
        }

        /**
         * handleLoadResult(true) reports failure, the same as a non-success flag. Loading is
         * dismissed on both completion and error.
         */
        @Override
        public void onError(Throwable e) {
			fragment.dismissLoading();
			fragment.handleLoadResult(true);
        }

        public void handleCommunityList(CommunityList communityList) {
			// Only the exact flag "success" counts as success. It reports handleLoadResult(false)
			// before showing the list, and any other flag reports failure without showing
			// anything.
			if (communityList.getFlag().equals("success")) {
				fragment.handleLoadResult(false);
				fragment.showCommunityList(communityList);
			} else {
				fragment.handleLoadResult(true);
			}
        }
    }

	private final class ThumbUpSubscriber extends Subscriber {

		@Override
		public void onNext(Object o) {
			handleThumbUp((Flag) o);
		}

		@Override public void onCompleted() {
		}

		@Override public void onError(Throwable e) {
		}

		/**
		 * Success hands the flag to onLikeSuccess, and the duplicate-like flag shows a toast. A
		 * null Flag, any other flag value and errors give no feedback.
		 */
		public void handleThumbUp(Flag flag) {
			if (flag!= null && flag.getFlag().equals("success")) {
				fragment.onLikeSuccess(flag);
			} else if (flag != null && flag.getFlag().equals("重复点赞")) {
				fragment.showToast("您已经赞过了");
			}
		}
	}

	private final class CommentSubscriber extends Subscriber {

		@Override
		public void onNext(Object o) {
			handleComment((Flag) o);
		}

		@Override public void onCompleted() {
		}

		@Override public void onError(Throwable e) {
			fragment.showToast("评论失败");
		}

		/**
		 * A null Flag, a non-success flag and an error all show the same failure toast.
		 */
		public void handleComment(Flag flag) {
            if (flag!= null && flag.getFlag().equals("success")) {
                fragment.onCommentSuccess(flag);
            } else {
				fragment.showToast("评论失败");
			}
		}
	}

	private final class UserInfoSubscriber extends Subscriber {

		@Override
		public void onNext(Object o) {
			showUserInfo((UserInfo) o);
		}

		@Override public void onCompleted() {

		}

		/**
		 * Errors are only logged, so saveUserInfo runs only through onNext.
		 */
		@Override public void onError(Throwable e) {
			LogHelper.error(e.getMessage());
		}

		public void showUserInfo(UserInfo userInfo) {
			fragment.saveUserInfo(userInfo);
		}
	}
}
