/*
 * Shows a network-error page with a retry button whose clicks are forwarded to a RetryListener set
 * by the host. ButterKnife binds btn_retry during onCreateView, and only after that does bindClick
 * attach this fragment as its click handler.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;

public class NetErrorFragment extends BaseFragment implements View.OnClickListener{
    private View rootView;

    @Bind(R.id.btn_retry)
    Button btn_retry;

    public static NetErrorFragment newInstance() {
        NetErrorFragment fragment = new NetErrorFragment();
        return fragment;
    }

    private RetryListener retryListener;

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view. ButterKnife needs this root to find btn_retry before
        // bindClick uses it.
        rootView = inflater.inflate(R.layout.fragment_net_error, null);
        ButterKnife.bind(this, rootView);

        bindClick();

        return rootView;
    }

    private void bindClick(){
        btn_retry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        // Clicks that arrive before setRetryListener, or while the listener is null, are ignored.
        if (retryListener != null){
           retryListener.onRetryClick(v);
        }
    }

    public void onDismiss(){

    }

    public interface RetryListener{
        void onRetryClick(View v);
    }

}
