package com.lordalia.xiaoy.remote.view;

import android.content.Context;

/**
 * An update view that UpdatePresenter can check against: it also gives its Context.
 */
public interface DownloadView extends UpdateView {
    Context getContext();
}
