/*
 * Reacts to the comment dialog closing by having NewsDetailActivity restore its input text; the
 * listener holds no state beyond the activity.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.fragment.CommentDialogFragment;

class CommentRefreshListener implements CommentDialogFragment.OnDismissListener {

    final NewsDetailActivity activity;

    CommentRefreshListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {

        activity.restoreInputText();

    }
}
