/*
 * Adapter that shows one row per Device with a name, an IP address and a connect button.
 * createDeviceViewHolder inflates item_tvdevice, lets the holder bind its views through
 * ButterKnife and attaches one DeviceClickListener per holder. bindDevice then restyles that
 * holder for whichever device sits at the position.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.model.Device;

import java.util.Collections;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter  {

    /**
     * Starts empty, so getItemCount is 0 before setDevices is called.
     */
    private List<Device> devices= Collections.emptyList();
    private Context context;
    public DevicesAdapter(Context context){
        this.context=context;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to call a
     * notify method for rows to change. A null list gives a count of 0.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
    OnDeviceClickListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDeviceViewHolder(parent, viewType);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDevice((RecyclerViewDeviceViewHolder) holder, position);
    }
    public RecyclerViewDeviceViewHolder createDeviceViewHolder(ViewGroup parent,int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tvdevice, parent, false);
        RecyclerViewDeviceViewHolder holder = new RecyclerViewDeviceViewHolder(view);
        // Attached once per holder rather than on every bind. The holder's device field is
        // reassigned on each bind, so it refers to the row currently shown.
        holder.buttonConnect.setOnClickListener(new DeviceClickListener(this, holder));
        return holder;
    }
    public void setOnDeviceClickListener(DevicesAdapter.OnDeviceClickListener listener){
        this.listener = listener;
    }
    public void bindDevice(RecyclerViewDeviceViewHolder holder, int position){
        holder.device=devices.get(position);
        // The connection styling comes first. The name check below runs after it, so its text
        // color replaces the one set here; in its else branch, the background, label and
        // clickability are replaced too.
        if (holder.device.isConnected()){
            holder.buttonConnect.setBackgroundResource(R.drawable.shape_btn_device_connected);
            holder.buttonConnect.setText("断开连接");
            holder.buttonConnect.setTextColor(Color.GRAY);
        }else{
            holder.buttonConnect.setBackgroundResource(R.drawable.shape_btn_device_un_connect);
            holder.buttonConnect.setText("现在连接");
            holder.buttonConnect.setTextColor(Color.parseColor("#45d0da"));
        }

        // A name containing the marker must also contain "(", because the shown name is the text
        // before the first one: "Living Room(可连接)" shows "Living Room". With no "(", indexOf
        // returns -1 and substring throws.
        if (holder.device.device_name.contains("可连接")){
            holder.tvDevicename.setText(devices.get(position).device_name.
                substring(0,devices.get(position).device_name.indexOf("(")));
                holder.buttonConnect.setClickable(true);
            holder.buttonConnect.setTextColor(Color.GRAY);
        }else{
            holder.buttonConnect.setBackgroundResource(R.drawable.shape_btn_device_cant_connect);
            holder.buttonConnect.setText("请打开游戏");
            holder.tvDevicename.setText("我的设备");
            holder.buttonConnect.setClickable(false);
            holder.buttonConnect.setTextColor(Color.GRAY);
        }

        holder.tvDeviceip.setText(devices.get(position).host.ipAddress);
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

     public interface OnDeviceClickListener{
        public void onDeviceClick(Device device);
    }
    public class RecyclerViewDeviceViewHolder extends RecyclerView.ViewHolder{

        public RecyclerViewDeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        Device device;
        @Bind(R.id.device_name) TextView tvDevicename;
        @Bind(R.id.device_ip) TextView tvDeviceip;
        @Bind(R.id.to_connect) Button buttonConnect;
        @Bind(R.id.rl_view) RelativeLayout relativeLayout;
    }
}
