/*
 * Screen that lists the game roles bound to the user in a swipe-menu list and lets the user bind a
 * new role through a bottom dialog. onCreate injects two presenters and registers the activity as
 * their view; initViews starts both loads, wires the clicks and attaches RoleAdapter, which reads
 * the shared roles field at call time. The presenters report back through showRoles, showGames,
 * showLoadError, onBindSuccess and onDeleteSuccess; the last two reload the role list with the
 * same arguments as the first load. The game list is cached in gameList so the dialog, built on
 * first open, can fill its spinner.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.GameItem;
import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.MyRolesPresenter;
import com.lordalia.xiaoy.remote.swipemenulist.BaseSwipeAdapter;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeItem;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeMenuListView;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.view.BaseView;
import com.lordalia.xiaoy.remote.widget.nicespinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * "我的角色"界面类
 */

public class MyRolesActivity extends BaseActivity implements View.OnClickListener,BaseView{

    private ImageView backImage;
    private TextView backText;
    private SwipeMenuListView roleList;
    private TextView addIdText;
    /**
     * Built on first use by showExchangeDialog and kept for later opens; showGames checks it to
     * decide whether the spinner needs refreshing.
     */
    Dialog dialog;
    NiceSpinner gameSpinner;
    private TextView emptyWarning;
    private LinearLayout reloadView;
    private Button reloadButton;
    private TextView reloadText;
    private LinearLayout titleBar;
    private RoleAdapter adapter;
    private Space space;

    @Inject
    public GameListPresenter rolesPresenter;
    @Inject
    public MyRolesPresenter bindPresenter;


    /**
     * Read by RoleAdapter on every call, so showRoles can swap the list and then notify the
     * adapter.
     */
    List<PhoneUserGameInfo> roles;
    List<GameItem> gameList;
    /**
     * Set to the first game whenever the spinner is filled; an empty game list leaves it at its
     * previous value.
     */
    GameItem selectedGame;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_my_roles);
        // Injection must come before setView, which uses the injected presenters, and both before
        // initViews starts loading.
        getComponent().inject(this);
        rolesPresenter.setView(this);
        bindPresenter.setView(this);
        initViews();
    }


    private void initViews(){
        // An empty list here gives RoleAdapter a non-null list to count before the first role load
        // returns.
        roles = new ArrayList<>();
        showLoading("加载中");
        bindPresenter.loadUserRoles("1", "99");
        rolesPresenter.loadGameList();
        backImage = (ImageView) findViewById(R.id.img_back);
        backText = (TextView) findViewById(R.id.tv_back);
        addIdText = (TextView) findViewById(R.id.add_id);
        roleList = (SwipeMenuListView) findViewById(R.id.my_role_list);
        emptyWarning = (TextView) findViewById(R.id.empty_warning);
        reloadView = (LinearLayout) findViewById(R.id.role_reload_view);
        reloadButton = (Button) findViewById(R.id.btnReload);
        reloadText = (TextView) findViewById(R.id.tvReload);
        titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
        space = (Space) findViewById(R.id.space);
        // adjustTitleBar reads the space field, so it has to run after space is looked up.
        adjustTitleBar(titleBar);
        backImage.setOnClickListener(this);
        backText.setOnClickListener(this);
        addIdText.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        RoleSwipeMenuCreator creator = new RoleSwipeMenuCreator(this);
        roleList.setMenuCreator(creator);
        roleList.setOnMenuItemClickListener(new RoleMenuItemClickListener(this));
        adapter = new RoleAdapter();
        roleList.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        rolesPresenter.detachView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.add_id:
                showExchangeDialog(MyRolesActivity.this);
                break;
            case R.id.btnReload:
                showLoading("加载中");
                // The reload is posted 500 ms later on the button's message queue, so the loading
                // indicator appears first.
                reloadButton.postDelayed(new RoleDataLoader(this),500);
                break;
            default:
                break;
        }
    }



    public void showLoadError(boolean flag) {
        if(flag){
            // The retry text tells a data error apart from a missing network connection, checked
            // at the moment the error is shown.
            if(DeviceUtil.isNetworkAvailable(this))
                reloadText.setText(R.string.error_data);
            else
                reloadText.setText(R.string.error_network);
            reloadView.setVisibility(View.VISIBLE);
        }else {
            reloadView.setVisibility(View.GONE);
        }
    }


    @Override
    public void showGames(List<GameItem> games) {
        // The list is stored even when no dialog is open, so a later first-time build of the
        // dialog can use it; a dialog that exists but is hidden keeps its earlier items, because
        // showExchangeDialog fills the spinner only when it builds the dialog.
        this.gameList = games;
        if(dialog!=null && dialog.isShowing()){
            gameSpinner.setItems(games);
            if(games.size()>0) selectedGame = games.get(0);
            gameSpinner.setOnItemClickListener(new RoleGameSelectListener(this, games));
        }
    }


    public void showRoles(UserGameRoles rolesInfo) {
        roles = rolesInfo.getPhoneUserGameInfo();
        if(roles.size() >0)
            emptyWarning.setVisibility(View.GONE);
        else
            emptyWarning.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    public void onBindSuccess(Flag flag) {
        showMessage("绑定成功");
        // Reloads with the same arguments initViews used, so the list is refreshed the same way it
        // was first loaded.
        bindPresenter.loadUserRoles("1", "99");
    }

    public void onDeleteSuccess(Flag flag) {
        showMessage("删除成功");
        bindPresenter.loadUserRoles("1", "99");
    }


    @Override
    public Context getContext() {
        return this;
    }



    /**
     * Caches one row's child views in the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    private class RoleViewHolder{
        ImageView icon;
        TextView nameText;
        TextView roleIdText;
        TextView areaText;
    }

    private class RoleAdapter extends BaseSwipeAdapter {

        @Override
        public int getCount() {
            return roles.size();
        }

        @Override
        public Object getItem(int position) {
            return roles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public SwipeItem getSwipeItem(int position, View convertView, ViewGroup parent) {
            PhoneUserGameInfo phoneUserGameInfo = roles.get(position);
            RoleViewHolder holder;
            // A null convertView means a new row must be inflated; otherwise the holder stored in
            // its tag is reused.
            if(convertView == null){
                holder = new RoleViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_my_roles,null);
                holder.icon = (ImageView) convertView.findViewById(R.id.game_img);
                holder.nameText = (TextView) convertView.findViewById(R.id.game_name);
                holder.roleIdText = (TextView) convertView.findViewById(R.id.role_id);
                holder.areaText = (TextView) convertView.findViewById(R.id.location);
                convertView.setTag(holder);
            }else{
                holder = (RoleViewHolder) convertView.getTag();
            }
            // For a null entry nothing is set, so a recycled row keeps what it last showed.
            if(phoneUserGameInfo!=null){
                if(!TextUtils.isEmpty(phoneUserGameInfo.getImg())){
                    ImageLoader.loadImageWithPlaceholder(MyRolesActivity.this, phoneUserGameInfo.getImg(), holder.icon, R.mipmap.icon_wanzhe);
                }else {
                    // A load still running for the recycled row would put its icon back.
                    Glide.clear(holder.icon);
                    holder.icon.setImageResource(R.mipmap.icon_wanzhe);
                }
                holder.nameText.setText("游戏名称："+phoneUserGameInfo.getAppName());
                holder.roleIdText.setText("角色ID："+phoneUserGameInfo.getRoleId());
                // The area row appears only for entries whose appId is "1" and is hidden for every
                // other entry, so a recycled row with a non-null entry never keeps an old area.
                if(phoneUserGameInfo.getAppId().equals("1")){
                    holder.areaText.setVisibility(View.VISIBLE);
                    holder.areaText.setText("所在大区："+phoneUserGameInfo.getAreaName());
                }else {
                    holder.areaText.setVisibility(View.GONE);
                }
            }
            return new SwipeItem(convertView, true);
        }
    }






    public void showExchangeDialog(Context context){
        // The dialog is built once; later calls only re-show it if it is hidden, and a call while
        // it is showing does nothing.
        if(dialog == null){
            dialog = new Dialog(context, R.style.Dialog_Style);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_gift, null);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_bag_code);
            // The bag-code section of this layout is hidden and the button text and hint are
            // changed, leaving the game spinner and role-ID field for binding.
            layout.setVisibility(View.GONE);
            gameSpinner = (NiceSpinner) view.findViewById(R.id.sp_game);
            EditText accountId = (EditText) view.findViewById(R.id.role_id);
            TextView cancelExchange = (TextView) view.findViewById(R.id.tv_cancel);
            TextView exchange = (TextView) view.findViewById(R.id.tv_exchange);
            exchange.setText("立即绑定");
            accountId.setHint("请输入角色ID");
            cancelExchange.setOnClickListener(new RoleDialogDismissListener(this));
            exchange.setOnClickListener(new RoleRedeemClickListener(this, accountId));
            dialog.setContentView(view);
            //点击dialog外围区域关闭dialog
            dialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The dialog is stretched to the full display width and wraps its height; on a display
            // 1080 px wide it is laid out 1080 px wide by its content height, docked at the
            // bottom.
            int width = dm.widthPixels;
            // If the game list has not arrived yet, the spinner stays empty here and showGames
            // fills it once the list comes in while the dialog is showing.
            if(gameList!=null){
                gameSpinner.setItems(gameList);
                if(gameList.size()>0)
                    selectedGame = gameList.get(0);
                gameSpinner.setOnItemClickListener(new RoleGameListClickListener(this));
            }
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(true);
            dialog.show();
        }else if(!dialog.isShowing()){
            dialog.show();
        }

    }

    /**
     * Converts using the current display density and truncates toward zero: at density 2.75, 10 dp
     * gives 27.5, returned as 27.
     */
    int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void adjustTitleBar(LinearLayout ll){
        // Below API 21 the title bar is fixed at 40 dp and the space view is removed from layout;
        // on API 21 and above the XML sizes are kept.
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams layoutParams = ll.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(this, 40.0F);
            space.setVisibility(View.GONE);
            ll.setLayoutParams(layoutParams);
        }
    }
}
