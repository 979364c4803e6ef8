/*
 * A Dialog that shows the content_loading_wait_dialog layout, using the LoadingWaitDialog style
 * unless a theme is passed in. The layout is inflated in onCreate, so the content view exists only
 * once the dialog has been created.
 */
package com.lordalia.xiaoy.remote.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.lordalia.xiaoy.remote.R;

public class LoadingWaitDialog extends Dialog {
    Context context;

    public LoadingWaitDialog(Context context) {
        this(context, R.style.LoadingWaitDialog);
        this.context = context;
    }

    public LoadingWaitDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the root element's layout params from the XML are not
        // resolved against any parent.
        View view = LayoutInflater.from(this.context).inflate(R.layout.content_loading_wait_dialog, null);
        this.setContentView(view);
    }
}
