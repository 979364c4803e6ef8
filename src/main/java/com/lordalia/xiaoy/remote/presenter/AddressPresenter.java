/*
 * Sends an edited address to the server through the injected SendFlagData use case and reports the
 * result to an EditAddressActivity. updateUserInfo hands the parameter map to the use case, logs
 * an analytics event and subscribes an inner subscriber that keeps the same map. On a "success"
 * flag, that map goes back to the activity through onUserUpdated. On error, the message is shown
 * as a toast and logged. setActivity must be called before updateUserInfo, because the activity is
 * used for the event and in every callback.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.widget.Toast;

import com.lordalia.xiaoy.remote.activity.EditAddressActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.interactor.SendFlagData;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

public class AddressPresenter {
    private SendFlagData updateUserInfoUseCase;
    private EditAddressActivity activity;

    @Inject
    AddressPresenter(@Named("updatePhoneUserInfo") UseCase useCase) {
        // The named binding is cast, so injection throws ClassCastException if a use case of
        // another type is bound under "updatePhoneUserInfo".
        this.updateUserInfoUseCase = (SendFlagData) useCase;
    }

    public void setActivity(EditAddressActivity activity) {
        this.activity = activity;
    }


    public void updateUserInfo(HashMap<String, String> params) {
        updateUserInfoUseCase.setParams(params);
        MobclickAgent.onEvent(activity, EventNames.requestChangeAddress);
        UpdateSubscriber subscriber = new UpdateSubscriber(params);
        updateUserInfoUseCase.execute(subscriber);
    }

    private final class UpdateSubscriber extends rx.Subscriber<Object> {
        /**
         * This is the map that was sent, so the activity gets back exactly the values the server
         * accepted.
         */
        private HashMap<String, String> params;

        public UpdateSubscriber(HashMap<String, String> params) {
            this.params = params;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            handleFlag((Flag) o);
        }

        public void handleFlag(Flag flag) {
            // Only the exact flag "success" reaches the activity; any other flag is ignored
            // without a message.
            if (flag.getFlag().equals("success")) {
                MobclickAgent.onEvent(activity, EventNames.changeAddressSuccess);
                activity.onUserUpdated(params);
            }
        }
    }
}
