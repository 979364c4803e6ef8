/*
 * Runs the personal center's server calls: loading the profile and the default avatar list,
 * changing the password or bound phone details, choosing a default avatar, uploading a custom one
 * and renaming. Each public method fills an injected use case and executes it with an inner
 * subscriber; most also log an analytics event. On success the subscribers update the fragment,
 * copy the change into the PhoneUser held by Yremote2Application and push that user to the RongIM
 * cache. setFragment must run first, since the fragment is used both before executing and in every
 * callback.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.DefaultHeadImgUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.FlagMapUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetFlagByKey;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagData;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagParams;
import com.lordalia.xiaoy.remote.domain.interactor.UploadFiles;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.PersonalCenterFragment;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class PersonalCenterPresenter {
    /**
     * Each use case field is cast from its named binding in the constructor, so a binding of
     * another type fails at construction; this one, bound as registerAccount, is driven by
     * resetPassword.
     */
    private GetFlagByKey registerAccountUseCase;
    private FlagMapUseCase boundPhoneUseCase;
    private GetUserInfo infoUseCase;
    private DefaultHeadImgUseCase defaultHeadImgUseCase;
    private SendFlagData updatePhoneUserInfoUseCase;
    private SendFlagParams updateHeadFromDefaultUseCase;
    private UploadFiles updateHeadUseCase;
    private ThreadExecutor appConfig;
    private PersonalCenterFragment fragment;

    @Inject
    PersonalCenterPresenter(
            @Named("getInfo") UseCase getInfoCase,
            @Named("registerAccount") UseCase registerAccountCase,
            @Named("boundPhoneAccount") UseCase boundPhoneCase,
            @Named("getDefaultHeadImg") UseCase getDefaultHeadImgCase,
            @Named("updatePhoneUserInfo") UseCase updatePhoneUserInfoCase,
            @Named("updatePhoneUserHeadFromDefault") UseCase updatePhoneUserHeadFromDefaultCase,
            @Named("updatePhoneUserHead") UseCase updatePhoneUserHeadCase,
            ThreadExecutor threadExecutor
    ) {
        this.registerAccountUseCase = (GetFlagByKey) registerAccountCase;
        this.boundPhoneUseCase = (FlagMapUseCase) boundPhoneCase;
        this.infoUseCase = (GetUserInfo) getInfoCase;
        this.defaultHeadImgUseCase = (DefaultHeadImgUseCase) getDefaultHeadImgCase;
        this.updatePhoneUserInfoUseCase = (SendFlagData) updatePhoneUserInfoCase;
        this.updateHeadFromDefaultUseCase = (SendFlagParams) updatePhoneUserHeadFromDefaultCase;
        this.updateHeadUseCase = (UploadFiles) updatePhoneUserHeadCase;
        this.appConfig = threadExecutor;
    }

    public void setFragment(PersonalCenterFragment _fragment) {
        fragment = _fragment;
    }

    public void updateContactInfo(HashMap<String, String> params) {
        boundPhoneUseCase.setParams(params);
        MobclickAgent.onEvent(fragment.getContext(), EventNames.requestChangePassword);
        // UpdateResultSubscriber is shared with resetPassword, so success here shows the same
        // toast, clears the password fields and records changePasswordSuccess.
        boundPhoneUseCase.execute(new UpdateResultSubscriber());
    }

    /**
     * Sets a new password for the phone account; params carry phone, SMS code, zone and passwd.
     */
    public void resetPassword(HashMap<String, String> params) {
        // The params map is passed on unchanged; the caller supplies its keys.
        registerAccountUseCase.setParams(params);
        registerAccountUseCase.execute(new UpdateResultSubscriber());
    }

    public void loadUserInfo() {
        // UserInfoSubscriber dismisses this loading indicator on completion or on error.
        fragment.showLoading("正在获取个人信息，请等待");
        infoUseCase.execute(new UserInfoSubscriber());
    }

    public void loadDefaultHeadImgs() {
        // No loading indicator is shown here, yet DefaultHeadImgSubscriber still calls
        // dismissLoading when it ends.
        defaultHeadImgUseCase.execute(new DefaultHeadImgSubscriber());
    }

    public void updateHeadFromDefault(int index) {
        HashMap<String, String> map = new HashMap<>();
        // The index travels as a decimal string, e.g. 3 becomes "3"; the subscriber keeps the int
        // to pick the item to select on success.
        map.put("headImgIndex", String.valueOf(index));
        updateHeadFromDefaultUseCase.setParams(map);
        MobclickAgent.onEvent(fragment.getContext(), EventNames.sendChangeAvatar);
        updateHeadFromDefaultUseCase.execute(new HeadImgIndexSubscriber(index));
    }

    public void uploadHead(String path) {
        HashMap<String, File> files = new HashMap<>();
        // HeadImgSubscriber keeps the local path so the fragment can show the picked file, while
        // the stored PhoneUser takes the head image the server returns.
        files.put("headImg", new File(path));
        updateHeadUseCase.setFiles(files);
        MobclickAgent.onEvent(fragment.getContext(), EventNames.sendChangeAvatar);
        updateHeadUseCase.execute(new HeadImgSubscriber(path));
    }

    public void updateNickname(String nickName) {
        HashMap<String, String> map = new HashMap<>();
        // The subscriber keeps the new name and applies it locally only after a success reply.
        map.put("nickName", nickName);
        updatePhoneUserInfoUseCase.setParams(map);
        MobclickAgent.onEvent(fragment.getContext(), EventNames.requestChangeNickname);
        updatePhoneUserInfoUseCase.execute(new NicknameSubscriber(nickName));
    }

    public void cancelRequests() {
        // Only the profile and nickname requests are unsubscribed here; the other use cases are
        // not cancelled.
        infoUseCase.unsubscribe();
        updatePhoneUserInfoUseCase.unsubscribe();
    }

    private void refreshRongUserInfo() {
        // Needs a PhoneUser already stored in the application, as a successful profile load does.
        // Its id, nickname and parsed head image URI replace RongIM's cached entry.
        PhoneUser phoneUser = Yremote2Application.getApp().getPhoneUser();
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(phoneUser.getId(), phoneUser.getNickName(), Uri.parse(phoneUser.getHeadImg())));
        com.lordalia.xiaoy.remote.data.utils.LogHelper.error("更新 融云Im 用户信息");
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取服务器默认头像返回对象
    ///////////////////////////////////////////////////////////////////////////

    private final class DefaultHeadImgSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            // The whole DefaultHeadImg goes to the fragment, without any flag check.
            showDefaultHeadImgs((DefaultHeadImg) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
        }

        /**
         * 设置默认头像
         */
        public void showDefaultHeadImgs(DefaultHeadImg defaultHeadImgs) {
            fragment.setDefaultHeadImg(defaultHeadImgs);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 获取用户信息返回对象
    ///////////////////////////////////////////////////////////////////////////

    final class UserInfoSubscriber extends Subscriber {

        private UserInfoSubscriber() {
        }

        @Override
        public void onNext(Object o) {
            // Casts to the personal-center UserInfo entity, not the RongIM UserInfo imported
            // above.
            handleUserInfo((com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
            LogHelper.error(e.getMessage());
            //网络错误对象
            String err;
            err = e.getMessage();
            // Only the exact no-network text is shown as it is. Any other message, and a null or
            // empty one such as a parse failure gives, becomes the generic server-error text.
            if (!TextUtils.isEmpty(err)) {
                if (!(err.equals("没有网络连接,请检查网络")))
                    err = "服务器异常，请稍后再试";
            } else {
                //处理未知错误例如解析错误等
                err = "服务器异常，请稍后再试";
            }
            // Duration 0 is Snackbar.LENGTH_LONG, and avatarView anchors the Snackbar. The action
            // uses ServerErrorClickListener, whose click does nothing.
            Snackbar.make(fragment.avatarView, err, 0).setAction(R.string.i_know, new ServerErrorClickListener(this)).show();
        }

        /**
         * 获取信息回调
         * 具体UserInfo
         */
        public void handleUserInfo(com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo userInfo) {
            // A reply without a success flag is ignored, so the screen and the stored user stay
            // unchanged.
            if (userInfo.getFlag().equals("success")) {
                PhoneUser phoneUser = userInfo.getPhoneUser();
                fragment.updateUserInfo(phoneUser);
                //      将用户信息 保存一份到内存
                Yremote2Application.getApp().setPhoneUser(phoneUser);
                // Hides the reload layout once data has arrived; the visibility check skips the
                // call when it is already hidden.
                if (fragment.reloadLayout.getVisibility() == View.VISIBLE) {
                    fragment.reloadLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更新手机 号码、密码返回对象
    ///////////////////////////////////////////////////////////////////////////
    private final class UpdateResultSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            handleUpdateResult((Flag) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
            LogHelper.error(e.getMessage());
        }

        /**
         * 忘记密码/修改密码回调
         *
         * @param code
         */
        public void handleUpdateResult(Flag code) {
            // Any flag other than success shows a retry toast and leaves the password fields as
            // they are.
            if (code.getFlag().equals("success")) {
                MobclickAgent.onEvent(fragment.getContext(), EventNames.changePasswordSuccess);
                Toast.makeText(fragment.getActivity(), "成功", Toast.LENGTH_SHORT).show();
                fragment.clearPsd();
            } else {
                Toast.makeText(fragment.getActivity(), "修改失败，请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 上传用户文件返回类对象
    // 上传用户头像
    ///////////////////////////////////////////////////////////////////////////

    private final class HeadImgSubscriber extends Subscriber {
        /**
         * Local file path of the chosen picture; on success the fragment shows this file.
         */
        private String headImgPath;

        public HeadImgSubscriber(String path) {
            headImgPath = path;
        }

        @Override
        public void onNext(Object o) {
            handleHeadImgResult((Flag) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
            LogHelper.error(e.getMessage());
        }

        /**
         * 上传头像后服务器返回
         *
         * @param headImg
         */
        public void handleHeadImgResult(Flag headImg) {
            // On success the fragment shows the local file, the stored PhoneUser takes the
            // server-returned head image and RongIM is refreshed. Any other flag changes nothing.
            if (headImg.getFlag().equals("success")) {
                MobclickAgent.onEvent(fragment.getContext(), EventNames.changeAvatarSuccess);
                //成功)
                fragment.showUploadedAvatar(headImgPath);
                //更新当前
                Yremote2Application.getApp().getPhoneUser().setHeadImg(headImg.getHeadImg());
                refreshRongUserInfo();
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 更改用户昵称 返回类对象
    ///////////////////////////////////////////////////////////////////////////

    final class NicknameSubscriber extends Subscriber {
        private String nickName;

        public NicknameSubscriber(String nickName) {
            this.nickName = nickName;
        }

        @Override
        public void onNext(Object o) {
            handleNicknameResult((Flag) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
            LogHelper.error(e.getMessage());
            // Only the exact no-network message gets a Snackbar; any other error is only logged.
            if("没有网络连接,请检查网络".equals(e.getMessage()))
            Snackbar.make(fragment.avatarView,"没有网络连接,请检查网络",0).setAction(R.string.i_know,new NetworkErrorClickListener(this)).show();
        }

        /**
         * 修改昵称后服务器回调
         *
         * @param code
         */
        public void handleNicknameResult(Flag code) {
            // On failure the Flag itself goes to the fragment to display.
            if (code.getFlag().equals("success")) {
                MobclickAgent.onEvent(fragment.getContext(), EventNames.changeNicknameSuccess);
                fragment.updateNickName(nickName);
                Yremote2Application.getApp().getPhoneUser().setNickName(nickName);
                refreshRongUserInfo();
            } else {
                fragment.showFlagMessage(code);
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 使用默认头像 返回类对象
    ///////////////////////////////////////////////////////////////////////////

    private final class HeadImgIndexSubscriber extends Subscriber {
        /**
         * Index the caller chose, kept for the success handler.
         */
        int headImgIndex;

        public HeadImgIndexSubscriber(int headImgIndex) {
            this.headImgIndex = headImgIndex;
        }

        @Override
        public void onNext(Object o) {
            handleHeadImgIndexResult((Flag) o);
        }

        @Override
        public void onCompleted() {
            fragment.dismissLoading();
        }

        @Override
        public void onError(Throwable e) {
            fragment.dismissLoading();
            LogHelper.error(e.getMessage());
        }

        /**
         * 更换默认头像回调
         *
         * @param headImgIndex
         */
        public void handleHeadImgIndexResult(Flag headImgIndex) {
            // The parameter shadows the field: headImgIndex here is the Flag reply, while
            // this.headImgIndex is the chosen index. On success the fragment selects position
            // index minus one, e.g. index 3 selects position 2.
            if (headImgIndex.getFlag().equals("success")) {
                MobclickAgent.onEvent(fragment.getContext(), EventNames.changeAvatarSuccess);
                //成功=>切换头像
                fragment.selectDefaultHead(this.headImgIndex - 1);
                Yremote2Application.getApp().getPhoneUser().setHeadImg(headImgIndex.getHeadImg());
                refreshRongUserInfo();
            }
        }
    }
}
