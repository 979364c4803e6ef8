/*
 * Lists devices the user can connect to: the list and connection events come from the hosting
 * MainActivity, are shown in a pull-to-refresh LRecyclerView, and connectToDevice and
 * disconnectDevice drive a DeviceConnectionPresenter. Connection callbacks store or clear the
 * GameSocket and current Device on the Yremote2Application object, start OperatingGameActivity on
 * connect, and on a broken link clear the list and broadcast OperatingGameFragment.CLOSE_ACTION.
 * onCreate relies on context set by onAttach, and initViews expects devices to have been filled in
 * onCreate, which only happens when the host is a MainActivity.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.activity.OperatingGameActivity;
import com.lordalia.xiaoy.remote.adapter.DevicesAdapter;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.gamesocket.GameSocket;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.Device;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.presenter.ChatRoomPresenter;
import com.lordalia.xiaoy.remote.presenter.ChatRoomView;
import com.lordalia.xiaoy.remote.presenter.DeviceConnectionPresenter;
import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.view.ConnectionView;
import com.lordalia.xiaoy.remote.view.MainView;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DevicesFragment extends BaseFragment implements ChatRoomView, OnRefreshListener, ConnectionView {
    @Bind(R.id.recylerview_applist) LRecyclerView devicesView;
    @Inject ChatRoomPresenter devicesPresenter;
    MainView mainActivity;
    /**
     * Whatever list MainView.getDevices() returns; the adapter displays it and onConnectionBroken
     * clears it.
     */
    List<Device> devices;
    DevicesAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Created in onCreate only for a MainActivity host, with 8980 passed to its constructor; it
     * stays null otherwise, so connect and disconnect calls need that host.
     */
    private DeviceConnectionPresenter socketServerPresenter;
    /**
     * Held so onDestroy can unsubscribe the pending refresh timer.
     */
    private Subscription refreshSubscription;
    String lastConnectionIp;
    @Bind(R.id.rl_devices_hint) RelativeLayout rl_devices_hint;
    @Bind(R.id.ll_title_bar) RelativeLayout title_bar;
    final int firstRequestCode = 10001;
    final int secondRequestCode = 10002;
    boolean isFirstLoad = true;

    Handler handler = new DevicesHandler(this);


    /**
     * Registered with MainView in onCreate; onConnectionBroken calls its notifyAdapterChanged
     * after clearing the list.
     */
    private MainView.ConnectionListener connectionListener = new DeviceSearchListener(this);

    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, then ButterKnife fills the @Bind fields before initViews uses
        // them.
        View view = inflater.inflate(R.layout.fragment_scan_devices, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        adjustTitleBarHeight(title_bar);
        // The empty-list hint is shown when there are no devices at view creation.
        if (devices.size() == 0)
            rl_devices_hint.setVisibility(View.VISIBLE);
        devicesView.setRefreshHeader(new GapView(getContext()));
        adapter = new DevicesAdapter(context);
        adapter.setDevices(devices);
        // The device adapter is wrapped in LRecyclerViewAdapter, and the wrapper is what the
        // LRecyclerView receives.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        devicesView.setLayoutManager(new LinearLayoutManager(context));
        devicesView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        devicesView.setAdapter(wrapperAdapter);
        adapter.setOnDeviceClickListener(new DeviceItemClickListener(this));
        devicesView.setOnRefreshListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is already set here because onAttach runs before onCreate.
        lastConnectionIp = PreferenceUtil.getInstance(context).getValue("last_connection_ip", "");
        // Injection must come before setView, since devicesPresenter is filled by the
        // ActivityComponent.
        getHostComponent(ActivityComponent.class).inject(this);
        devicesPresenter.setView(this);
        if (context instanceof MainActivity) {
            mainActivity = (MainView) context;
            devices = mainActivity.getDevices();
            mainActivity.registerListener(connectionListener);
            socketServerPresenter = new DeviceConnectionPresenter(8980);
            socketServerPresenter.setView(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both are null-checked because the presenter exists only for a MainActivity host and the
        // subscription only after a refresh.
        if (socketServerPresenter != null) socketServerPresenter.disconnect();
        if (refreshSubscription != null) refreshSubscription.unsubscribe();
    }

    final void connectToDevice(Device device) {
        MobclickAgent.onEvent(context, EventNames.connectDevice);
        if (device != null) {
            // A null device is ignored, though the analytics event above is sent either way.
            socketServerPresenter.connect(device);
        }
    }

    final void disconnectDevice(Device device) {
        if (device != null) {
            socketServerPresenter.disconnectAndNotify(device);
        }
    }

    @Override
    public void onConnectionSuccess(GameSocket gameSocket) {
        Logger.getInstance().log("建立链接成功");
        final Yremote2Application application = (Yremote2Application) (((Activity) context).getApplication());
        // The socket is kept on the application object; onConnectionBroken and onDeviceDisconnect
        // set it back to null.
        application.setGameSocket(gameSocket);
    }

    @Override
    public void onConnectionBroken() {
        Logger.getInstance().log("连接断开");
        final Yremote2Application application = (Yremote2Application) (((Activity) context).getApplication());
        application.setGameSocket((GameSocket) null);
        // Empties the list, shows the hint and a toast, broadcasts CLOSE_ACTION through the host
        // context, and lastly has the connection listener refresh the adapter.
        devices.clear();
        rl_devices_hint.setVisibility(View.VISIBLE);
        showToast("与电视连接已经断开");
        Intent intent = new Intent();
        intent.setAction(OperatingGameFragment.CLOSE_ACTION);
        getHostContext().sendBroadcast(intent);
        connectionListener.notifyAdapterChanged();
    }

    @Override
    public void onDeviceDisconnect(Device device) {
        Logger.getInstance().log("断开链接");
        // Marks the device disconnected and clears both socket and device on the application
        // object before redrawing the list.
        device.setConnected(false);
        Yremote2Application yremote2Application = (Yremote2Application) (((Activity) context).getApplication());
        yremote2Application.setGameSocket((GameSocket) null);
        yremote2Application.setDevice((Device) null);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDeviceConnect(Device device) {
        Yremote2Application gl = (Yremote2Application) (((Activity) context).getApplication());
        gl.setDevice(device);
        // A fixed marker text is removed from the name and whitespace trimmed, so the analytics
        // event gets the bare device name.
        String deviceName = device.device_name.replace("(可连接)", "").trim();
        Map<String, String> map = new HashMap<String, String>();
        map.put("device_name", deviceName);
        MobclickAgent.onEvent(context, EventNames.connectedDeviceBrand, map);
        device.setConnected(true);
        Intent intent = new Intent(getActivity(), OperatingGameActivity.class);
        // Request code 4097 is matched in onActivityResult, where a RESULT_OK return disconnects
        // the device stored above.
        startActivityForResult(intent, 4097);
        MobclickAgent.onEvent(context, EventNames.gotoGameOperation);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            Logger.getInstance().log("onActivityResult to disconnect device");
            // The device is read back from the application object set in onDeviceConnect, so
            // nothing happens if it was cleared meanwhile.
            Device device = Yremote2Application.getApp().getDevice();
            if (device != null) {
                disconnectDevice(device);
            }
        }
    }

    @Override
    public void onChatRoomJoined() {

    }

    @Override
    public void connectRongIM() {
        // The chat room id depends on the user's type; any other type, or no user, joins no room.
        User user = Yremote2Application.getCurrentUser();
        DebugLog.error("user-->" + user);
        if (user instanceof MtUser) {
            DebugLog.error("onConnect2RongIMService(\"10001\");");
            devicesPresenter.joinChatRoom2("10001");
        } else if (user instanceof CangYiUser) {
            DebugLog.error("onConnect2RongIMService(\"20001\");");
            devicesPresenter.joinChatRoom2("20001");
        }
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.getInstance().log("onAttach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.getInstance().log("onDetach");
    }

    @Override
    public void onRefresh() {
        // Starts a 2400 ms timer and runs DeviceRefreshAction on the main thread when it fires;
        // each call replaces the stored subscription.
        refreshSubscription = Observable.timer(2400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceRefreshAction(this));
    }

    public void onLoadMore() {

    }

    private void adjustTitleBarHeight(RelativeLayout title_bar) {
        // Only below API 21 is the bar forced to 40dp, converted to pixels for the current screen
        // by DensityUtils.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams params = title_bar.getLayoutParams();
            params.height = DensityUtils.dp2px(getActivity(), 40.0f);
            title_bar.setLayoutParams(params);
        }
    }


}
