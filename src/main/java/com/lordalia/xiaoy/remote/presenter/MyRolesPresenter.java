/*
 * Lists, binds and deletes the user's game roles for MyRolesActivity, which setView must supply
 * before any call. Each action stores its parameters on its own injected use case and executes it
 * with a matching subscriber. Bind and delete first show a loading dialog, and every subscriber
 * dismisses the dialog on completion or error. Results flagged "success" go to the activity's
 * success callbacks; other results produce a message or the load-error state.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.domain.interactor.TwoKeyFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UserFlagUseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class MyRolesPresenter {
    private MyRolesActivity activity;
    private GetUserGameRoles roleListUseCase;
    private TwoKeyFlagUseCase boundRoleUseCase;
    private UserFlagUseCase deleteRoleUseCase;

    public void setView(MyRolesActivity activity) {
        this.activity = activity;
    }

    @Inject
    public MyRolesPresenter(@Named("roleList") UseCase roleListUseCase, @Named("boundRole") UseCase
            boundRoleUseCase, @Named("deleteRole") UseCase deleteRoleUseCase) {
        // The three named bindings must be GetUserGameRoles, TwoKeyFlagUseCase and
        // UserFlagUseCase, or these casts throw ClassCastException.
        this.roleListUseCase = (GetUserGameRoles) roleListUseCase;
        this.boundRoleUseCase = (TwoKeyFlagUseCase) boundRoleUseCase;
        this.deleteRoleUseCase = (UserFlagUseCase) deleteRoleUseCase;
    }

    /**
     * Unlike bind and delete, this method does not open the loading dialog, though
     * UserRolesSubscriber still dismisses it when the call ends.
     */
    public void loadUserRoles(String currentPage, String pageSize) {
        roleListUseCase.setAppId("");
        roleListUseCase.setCurrentPage(currentPage);
        roleListUseCase.setPageSize(pageSize);
        roleListUseCase.execute(new UserRolesSubscriber());
    }

    public void bindRole(String id, String serverId) {
        activity.showLoading("加载中");
        // The role id becomes the target id, and the server id becomes the flag value, of the
        // two-key use case.
        boundRoleUseCase.setTargetId(id);
        boundRoleUseCase.setFlagValue(serverId);
        boundRoleUseCase.execute(new RoleBindSubscriber());
    }


    public void deleteRole(String userId) {
        activity.showLoading("加载中");
        deleteRoleUseCase.setUserId(userId);
        deleteRoleUseCase.execute(new RoleDeleteSubscriber());
    }

    private final class RoleDeleteSubscriber extends Subscriber {


        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onNext(Object o) {
            handleDeleteResult((Flag) o);
        }

        public void handleDeleteResult(Flag flag) {
            // Any other flag counts as failure and shows a generic retry message, whatever the
            // server sent.
            if (flag.getFlag().equals("success")) {
                activity.onDeleteSuccess(flag);
            } else {
                activity.showMessage("删除失败，请重试");
            }
        }
    }

    private final class RoleBindSubscriber extends Subscriber {


        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();

        }

        @Override
        public void onNext(Object o) {
            handleBindResult((Flag) o);
        }

        public void handleBindResult(Flag flag) {
            if (flag.getFlag().equals("success")) {
                activity.onBindSuccess(flag);
            } else if (flag.getMsg() != null) {
                activity.showMessage(flag.getMsg());
            }
        }
    }

    private final class UserRolesSubscriber extends Subscriber {

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
            activity.showLoadError(true);
        }

        @Override
        public void onNext(Object o) {
            showUserRoles((UserGameRoles) o);
        }

        public void showUserRoles(UserGameRoles roles) {
            // Errors and non-success flags both switch the activity to its load-error state; a
            // success clears that state before the roles are shown.
            if (roles.getFlag().equals("success")) {
                activity.showLoadError(false);
                activity.showRoles(roles);
            } else {
                activity.showLoadError(true);
            }
        }
    }
}
