/*
 * Builds and shows a role selection dialog from a list of game role records. All of its state
 * lives in static fields shared by the adapter and by the separate click listener classes.
 * showRoleDialog stores the list and context, then wires up the list, the bind button and the
 * confirm button. A row click marks one record as checked and remembers it, and confirm hands that
 * record to the listener. A listener must be set through an instance before any callback reaches
 * it, and each call to showRoleDialog replaces the shared list, adapter and dialog.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;

import java.util.ArrayList;
import java.util.List;

public class RoleChooseDialog
{
    /**
     * Shared by every dialog shown; it is set through the instance setter but read statically by
     * the bind and confirm handlers.
     */
    static RoleChooseListener listener;
    public static Dialog dialog;
    private static Context context;
    static RoleAdapter adapter;
    /**
     * Set by row clicks; confirm also checks this record's checked flag before passing it on.
     */
    static PhoneUserGameInfo selectedInfo;
    /**
     * Starts empty and is then replaced by the list passed to showRoleDialog; that list is
     * assigned by reference, so row clicks change the caller's records.
     */
    static List<PhoneUserGameInfo> infos = new ArrayList<>();

    public void setListener(RoleChooseListener roleChooseListener)
    {
        listener = roleChooseListener;
    }

    public static void showRoleDialog(Context mcontext, List<PhoneUserGameInfo> list)
    {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.dialog_choose_role, null);
        TextView tv_empty_warning = (TextView) view.findViewById(R.id.empty_warning);
        infos = list;
        context = mcontext;
        // An empty list shows the warning here, and the confirm button is disabled below.
        if(list.size() < 1) {
            tv_empty_warning.setVisibility(View.VISIBLE);
        }else {
            tv_empty_warning.setVisibility(View.GONE);
        }
        dialog = null;
        dialog = new Dialog(mcontext, R.style.Dialog_Style);
        ListView listview = (ListView) view.findViewById(R.id.role_list);
        // A new adapter is made each time, because row clicks notify whichever adapter the static
        // field holds.
        adapter = new RoleAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new RoleItemClickListener());
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        if (infos.size() < 1) {
            tv_confirm.setEnabled(false);
            tv_confirm.setBackgroundResource(R.drawable.shape_main_color_border_button_selected);
        }else {
            tv_confirm.setEnabled(true);
            tv_confirm.setBackgroundResource(R.drawable.selector_main_color_border_button);
        }
        TextView tv_bind = (TextView) view.findViewById(R.id.tv_bound);
        tv_bind.setOnClickListener(new RoleBindClickListener(mcontext));
        tv_confirm.setOnClickListener(new RoleConfirmClickListener(mcontext));
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The window is six sevenths of the screen width and three fifths of its height; e.g. 1080
        // by 1920 gives 925 by 1152.
        dialog.getWindow().setLayout(screenWidth * 6 / 7, screenHeight * 3 / 5);
        dialog.setCancelable(true);
        dialog.show();
    }

    private static class RoleViewHolder
    {
        TextView roleIdText;
        TextView areaText;
        ImageView checkIcon;
    }

    static class RoleAdapter extends BaseAdapter
    {
        private RoleAdapter()
        {
        }

        @Override
        public int getCount() {
            return infos.size();
        }

        @Override
        public Object getItem(int position) {
            return infos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PhoneUserGameInfo info = infos.get(position);
            RoleViewHolder holder = null;
            if (convertView == null) {
                holder = new RoleViewHolder();
                // Rows are inflated with the context stored by the most recent showRoleDialog
                // call.
                convertView = LayoutInflater.from(RoleChooseDialog.context).inflate(R.layout.item_choose_role, null);
                holder.checkIcon = (ImageView) convertView.findViewById(R.id.img_check);
                holder.roleIdText = (TextView) convertView.findViewById(R.id.role_id);
                holder.areaText = (TextView) convertView.findViewById(R.id.role_location);
                convertView.setTag(holder);
            } else {
                holder = (RoleViewHolder) convertView.getTag();
            }
            // The icon follows each record's checked flag, which a row click sets on the clicked
            // record and clears on all the others.
            if (info.isChecked()) {
                holder.checkIcon.setImageResource(R.drawable.role_selected);
            } else {
                holder.checkIcon.setImageResource(R.drawable.role_default);
            }
            if (info != null) {
                holder.roleIdText.setText("角色ID：" + info.getRoleId());
                // The area line is shown only for records whose app id is the string "1"; all
                // other rows hide it.
                if (info.getAppId().equals("1")) {
                    holder.areaText.setVisibility(View.VISIBLE);
                    holder.areaText.setText("所在大区：" + info.getAreaName());
                } else {
                    holder.areaText.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    public interface RoleChooseListener
    {
        void onBindRole(Context context);

        void onRoleConfirmed(PhoneUserGameInfo phoneUserGameInfo);
    }

}
