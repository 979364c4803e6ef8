/*
 * Runs the game-control screen: touches on a GamePadView go to a PointPresenter built on the
 * application's GameSocket, while a ChatPresenter supplies a message list and receives recorded
 * voice clips. onCreate creates both presenters and registers closeReceiver for CLOSE_ACTION.
 * onCreateView binds the views, and setupViews, which reads messagePresenter, wires the pad, the
 * list and the voice panel. onDestroy unregisters the receiver and detaches the chat presenter.
 * The fragment also serves as OperatingGameView and ChatView; those callbacks log a lost
 * connection, redraw the message list, or hide and show the message and voice panels.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.adapter.MessageAdapter;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.voice.VoiceSender;
import com.lordalia.xiaoy.remote.presenter.ChatPresenter;
import com.lordalia.xiaoy.remote.presenter.PointPresenter;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.view.ChatView;
import com.lordalia.xiaoy.remote.view.OperatingGameView;
import com.lordalia.xiaoy.remote.widget.GamePadView;
import com.lordalia.xiaoy.remote.widget.SlideView;
import com.tbruyelle.rxpermissions.RxPermissions;

public class OperatingGameFragment extends BaseFragment implements View.OnClickListener, OperatingGameView, ChatView
{
    /**
     * Broadcast action that closeReceiver listens for while the fragment exists.
     */
    public static String CLOSE_ACTION = "close_operate_fragment";
    PointPresenter presenter;
    ChatPresenter messagePresenter;

    @Bind(R.id.v_operating_game)
    GamePadView v_operating_game;
    @Bind(R.id.rl_voice_panel)
    RelativeLayout rl_voice_panel;
    @Bind(R.id.rv_messages)
    RecyclerView rv_messages;
    @Bind(R.id.ib_back)
    ImageButton ib_back;
    @Bind(R.id.btn_operation_hint_toggle)
    Button btnToggle;
    @Bind(R.id.rl_messages)
    RelativeLayout rl_messages;

    private GamePadView.TouchMotionConvertListener touchListener = new GamePadPointListener(this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SlideView rootView = (SlideView) inflater.inflate(R.layout.fragment_operating_game, null);
        ButterKnife.bind(this, rootView);
        setupViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is cast to Activity to reach the application, so the fragment must be hosted by
        // an Activity whose application is a Yremote2Application.
        GameSocket socket = ((Yremote2Application) ((Activity) context).getApplication()).getGameSocket();
        presenter = new PointPresenter(socket);
        presenter.setView(this);
        messagePresenter = new ChatPresenter();
        messagePresenter.attachView(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(CLOSE_ACTION);
        // Registered on context and unregistered in onDestroy, so the receiver lives from creation
        // to destruction rather than with the view.
        context.registerReceiver(closeReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(closeReceiver);
        messagePresenter.detach();
    }

    private void setupViews(SlideView rootView) {

        // The hint background is shown by default; the toggle button stores the user's choice
        // under the same key.
        if(PreferenceUtil.getInstance(context).getValue("is_show_operation_hint", true)) {
            v_operating_game.setBackgroundResource(R.drawable.bg_operation_hint);
        }
        ib_back.setOnClickListener(this);
        btnToggle.setOnClickListener(this);
        v_operating_game.setTouchMotionConvertListener(touchListener);
        rootView.setVoicePanelListener(new VoicePanelListener());
        // The adapter shares the presenter's message list, so refreshMessages only needs to notify
        // it.
        MessageAdapter adapter = new MessageAdapter(context, messagePresenter.getMessages());
        rv_messages.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_messages.setAdapter(adapter);
        rv_messages.addItemDecoration(new OperatingItemDecoration(this));
        rv_messages.addOnChildAttachStateChangeListener(new VoiceAnimAttachListener(this));
        // The message list and voice panel are made visible here only when the application reports
        // isPending and voice is enabled. showMessagesIfAllowed and hideMessages change them
        // later.
        if(Yremote2Application.isPending() && PreferenceUtil.isVoiceEnabled(getActivityContext())){
            rl_messages.setVisibility(View.VISIBLE);
            rl_voice_panel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Context getActivityContext() {
        return context;
    }

    public static OperatingGameFragment newInstance() {
        return new OperatingGameFragment();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.btn_operation_hint_toggle:
                // Whether a background is present serves as the hint's on/off state. Each switch
                // also saves the new state for the next setupViews.
                if (v_operating_game.getBackground() != null) {
                    // setBackground exists only from Jelly Bean on; older versions have only
                    // setBackgroundDrawable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                        v_operating_game.setBackground(null);
                    } else {
                        v_operating_game.setBackgroundDrawable(null);
                    }
                    PreferenceUtil.getInstance(context).put("is_show_operation_hint", false);
                } else {
                    v_operating_game.setBackgroundResource(R.drawable.bg_operation_hint);
                    PreferenceUtil.getInstance(context).put("is_show_operation_hint", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showConnectionLost() {
        DebugLog.error("链接断掉");
    }

    @Override
    public void refreshMessages() {
        rv_messages.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void hideMessages() {
        rl_messages.setVisibility(View.GONE);
        rl_voice_panel.setVisibility(View.GONE);
    }

    @Override
    public void showMessagesIfAllowed() {
        if(PreferenceUtil.isVoiceEnabled(getActivityContext())) {
            rl_messages.setVisibility(View.VISIBLE);
            rl_voice_panel.setVisibility(View.VISIBLE);
        }
    }

    BroadcastReceiver closeReceiver = new DisconnectReceiver(this);

    /**
     * Handles the voice panel's press, hide and cancel events. The recorder is created on the
     * first press and kept across recordings until a cancel drops it.
     */
    class VoicePanelListener implements SlideView.VoicePanelListener {
        VoiceSender recorder;
        long recordStartTime;

        private VoicePanelListener() {}

        @Override
        public void onVoiceRecordStart() {
            if (recorder == null) {
                recorder = VoiceSender.create(messagePresenter, getContext());
            }
            // Recording needs both microphone and storage permissions. If either is missing, this
            // press only requests them and records nothing, leaving the result to
            // ConnectResultAction.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new ConnectResultAction(this));
            } else {
                recorder.startRecording();
                // The start time is stored for the duration check in onVoicePanelHidden.
                recordStartTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onVoicePanelHidden() {
            if (recorder != null) {
                // Recordings of 1000 ms or less are stopped too: VoiceSender cancels them unsent.
                if (System.currentTimeMillis() - recordStartTime <= 1000) {
                    DebugLog.error("录音时常必须大于一秒");
                }
                recorder.stopRecording();
            }

        }

        @Override
        public void onRecordCanceled() {
            if (recorder != null) {
                recorder.cancelRecording();
                // Dropping the recorder makes the next press create a fresh VoiceSender.
                recorder = null;
            }
        }
    }

}
