/*
 * Publishes a community post. publish sets the text body as the upload target, the topic id as the
 * upload type and the file list on the injected upload use case, then runs it. The result flag
 * goes unchanged to the activity, which must be set through setActivity first.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.CommunityPublishActivity;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.interactor.FileUploadUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import java.io.File;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class CommunityPublishPresenter {

	private FileUploadUseCase useCase;
	private CommunityPublishActivity activity;

	public void setActivity(CommunityPublishActivity activity) {
		this.activity = activity;
	}

	@Inject public CommunityPublishPresenter(@Named("communityPublish") UseCase useCase) {
		this.useCase = (FileUploadUseCase) useCase;
	}

	public void publish(String body, String topicId, List<File> files) {
		useCase.setUploadTarget(body);
		useCase.setUploadType(topicId);
		useCase.setFiles(files);
		useCase.execute(new PublishSubscriber());
	}

	private final class PublishSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            handlePublish((Flag) o);
        }

        @Override public void onCompleted() {
        }

        /**
         * On error only the loading indicator is dismissed. onPublishResult is reached only
         * through onNext.
         */
        @Override public void onError(Throwable e) {
            activity.dismissLoading();
        }

        public void handlePublish(Flag flag) {
            activity.onPublishResult(flag);
        }
    }
}
