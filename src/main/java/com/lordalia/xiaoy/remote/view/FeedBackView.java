package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.domain.entity.feedback.FeedBack;

import java.util.List;

/**
 * The feedback screen driven by FeedBackPresenter.
 */
public interface FeedBackView {
    /** The whole list, and how many items the last page added. */
    void showFeedbacks(List<FeedBack> feedBacks, int count);

    void refreshContent();

    void showErrorMessage(String message);

    void showToast(String message);

    Context getContext();
}
