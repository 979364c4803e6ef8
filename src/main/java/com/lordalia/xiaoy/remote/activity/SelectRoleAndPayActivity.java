/*
 * Lists game roles for a shop item and starts an order for the role the user taps. onCreate reads
 * the game and shop item ids from the intent and injects two presenters. initViews then asks
 * payPresenter for roles and rolePresenter for the game list, and showRoles and showGames take the
 * loaded data. Tapping a row calls payPresenter.createOrder unless an order is already being
 * created. A receiver registered for the three WXPayEntryActivity pay actions hears the outcome,
 * and the bind dialog adds a role ID for a chosen game, after which onBindSuccess reloads the
 * list.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.GameItem;
import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.SelectRoleAndPayPresenter;
import com.lordalia.xiaoy.remote.swipemenulist.BaseSwipeAdapter;
import com.lordalia.xiaoy.remote.swipemenulist.SwipeItem;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.view.BaseView;
import com.lordalia.xiaoy.remote.widget.nicespinner.NiceSpinner;
import com.lordalia.xiaoy.remote.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity for selecting a role to purchase item for.
 */
public class SelectRoleAndPayActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, BaseView {
    /**
     * Intent extra keys read in onCreate; whoever starts this activity must put the game id and
     * shop item id under these exact names.
     */
    private static final String KEY_GAME_ID = "gameId";
    private static final String KEY_SHOP_ITEM_ID = "shopItemId";

    /**
     * Null until getComponent().inject(this) in onCreate fills it through
     * SelectRoleAndPayActivity_MembersInjector, so injection must precede setView and any load
     * call.
     */
    @Inject
    public GameListPresenter rolePresenter;
    @Inject
    public SelectRoleAndPayPresenter payPresenter;

    /**
     * Null when the starting intent lacks the extra; gameId goes to every loadRoles call and
     * shopItemId to every createOrder call.
     */
    String gameId;
    String shopItemId;

    /**
     * Backing list for RoleAdapter, which reads this field on every call; showRoles replaces it
     * wholesale rather than adding to it.
     */
    private List<PhoneUserGameInfo> roles;

    private RoleAdapter adapter;

    /**
     * Reload panel shown by setErrorVisible(true); its button posts a retry from onClick.
     */
    private LinearLayout reloadView;
    private Button reloadButton;
    private TextView reloadText;

    private ImageView backImage;
    private TextView backText;
    private TextView addIdView;
    private TextView emptyWarning;
    private ListView roleList;

    /**
     * State of the bind dialog: gameSpinner exists only after showBindDialog has built the dialog,
     * and selectedGame becomes the first game whenever a non-empty list is loaded into the
     * spinner.
     */
    NiceSpinner gameSpinner;
    List<GameItem> games;
    GameItem selectedGame;
    /**
     * Built on the first showBindDialog call and reused on later calls.
     */
    Dialog bindDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ActivityUtils.setup runs before setContentView, and inject runs before setView and
        // attachView because both presenters are null until then.
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_select_role_and_pay);
        getComponent().inject(this);
        rolePresenter.setView(this);
        payPresenter.attachView(this);

        // Extras are read before initViews because initViews passes gameId to loadRoles straight
        // away.
        gameId = getIntent().getStringExtra(KEY_GAME_ID);
        shopItemId = getIntent().getStringExtra(KEY_SHOP_ITEM_ID);

        initViews();
        registerPayReceiver();
    }

    /**
     * Registers payReceiver for the failed, success and cancel pay actions; onDestroy unregisters
     * it.
     */
    private void registerPayReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WXPayEntryActivity.ACTION_PAY_FAILED);
        intentFilter.addAction(WXPayEntryActivity.ACTION_PAY_SUCCESS);
        intentFilter.addAction(WXPayEntryActivity.ACTION_PAY_CANCEL);
        registerReceiver(payReceiver, intentFilter);

    }

    /**
     * Field initializers run before onCreate, so the receiver already exists when
     * registerPayReceiver registers it.
     */
    private BroadcastReceiver payReceiver = new PayResultReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rolePresenter.detachView();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the empty catch lets onDestroy finish in that case.
        try {
            unregisterReceiver(payReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * roles is set to an empty list before the adapter is created, so getCount returns 0 until
     * showRoles supplies data; both loads are started before the views are looked up.
     */
    private void initViews() {
        roles = new ArrayList<>();
        showLoading("加载中");
        // Same call and arguments that onBindSuccess uses to refresh the list.
        payPresenter.loadRoles(gameId, "1", "99");
        rolePresenter.loadGameList();

        backImage = (ImageView) findViewById(R.id.img_back);
        backText = (TextView) findViewById(R.id.tv_back);
        addIdView = (TextView) findViewById(R.id.add_id);
        roleList = (ListView) findViewById(R.id.my_role_list);
        emptyWarning = (TextView) findViewById(R.id.empty_warning);

        reloadView = (LinearLayout) findViewById(R.id.role_reload_view);
        reloadButton = (Button) findViewById(R.id.btnReload);
        reloadText = (TextView) findViewById(R.id.tvReload);

        backImage.setOnClickListener(this);
        backText.setOnClickListener(this);
        addIdView.setOnClickListener(this);
        reloadButton.setOnClickListener(this);

        adapter = new RoleAdapter();
        roleList.setAdapter(adapter);
        roleList.setOnItemClickListener(this);
    }

    /**
     * Back image and back text both finish the activity, add_id opens the bind dialog, and
     * btnReload retries.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.tv_back:
                finish();
                break;
            case R.id.add_id:
                showBindDialog(this);
                break;
            case R.id.btnReload:
                showLoading("加载中");
                // After showLoading, the retry task is posted on the reload button with a 500 ms
                // delay.
                reloadButton.postDelayed(new SelectRolePayTask(this), 500);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the message by network state: error_network when DeviceUtil reports no network,
     * error_data otherwise; false hides the panel.
     */
    public void setErrorVisible(boolean isVisible) {
        if (isVisible) {
            if (DeviceUtil.isNetworkAvailable(this)) {
                reloadText.setText(R.string.error_data);
            } else {
                reloadText.setText(R.string.error_network);
            }
            reloadView.setVisibility(View.VISIBLE);
        } else {
            reloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGames(List<GameItem> gameItems) {
        games = gameItems;
        if (bindDialog != null && bindDialog.isShowing()) {
            gameSpinner.setItems(gameItems);
            // An empty list leaves selectedGame as it was.
            if (gameItems.size() > 0) {
                selectedGame = gameItems.get(0);
            }
            gameSpinner.setOnItemClickListener(new SelectRoleItemClickListener(this, gameItems));
        }
    }

    /**
     * Toggles the empty warning by count, so 0 roles shows it and 3 roles hides it;
     * notifyDataSetChanged makes RoleAdapter reread the new field.
     */
    public void showRoles(UserGameRoles gameRoles) {
        this.roles = gameRoles.getPhoneUserGameInfo();
        if (this.roles.size() > 0) {
            emptyWarning.setVisibility(View.GONE);
        } else {
            emptyWarning.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads roles with the same arguments as initViews so the newly bound role appears in the
     * list.
     */
    public void onBindSuccess(Flag flag) {
        showMessage("绑定成功");
        payPresenter.loadRoles(gameId, "1", "99");
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The first call builds the dialog from the exchange-gift layout with its bag code row hidden,
     * relabels the confirm button and hint for binding, pins it to the bottom at full screen width
     * and shows it. Later calls only show the existing dialog if it is hidden.
     */
    public void showBindDialog(Context context) {
        if (bindDialog == null) {
            bindDialog = new Dialog(context, R.style.Dialog_Style);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_gift, null);
            LinearLayout bgLinearLayout = (LinearLayout) layout.findViewById(R.id.ll_bag_code);
            bgLinearLayout.setVisibility(View.GONE);
            gameSpinner = (NiceSpinner) layout.findViewById(R.id.sp_game);
            EditText roleIdText = (EditText) layout.findViewById(R.id.role_id);
            TextView cancelText = (TextView) layout.findViewById(R.id.tv_cancel);
            TextView confirmText = (TextView) layout.findViewById(R.id.tv_exchange);

            confirmText.setText("立即绑定");
            roleIdText.setHint("请输入角色ID");

            cancelText.setOnClickListener(new SelectRoleDismissListener(this));
            confirmText.setOnClickListener(new SelectRolePayConfirmListener(this, roleIdText));
            bindDialog.setContentView(layout);
            bindDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            bindDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            bindDialog.getWindow().setGravity(Gravity.BOTTOM);
            int screenWidth = dm.widthPixels;

            // games is null when the game list has not arrived yet; showGames fills the spinner
            // later if the dialog is open by then.
            if (games != null) {
                gameSpinner.setItems(games);
                if (games.size() > 0) {
                    selectedGame = games.get(0);
                }
                gameSpinner.setOnItemClickListener(new SelectRoleSpinnerItemListener(this));
            }

            // Width is dm.widthPixels, for example 1080 on a 1080-pixel-wide display, and height
            // wraps the content.
            bindDialog.getWindow().setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            bindDialog.setCancelable(true);
            bindDialog.show();
        } else {
            if (!bindDialog.isShowing()) {
                bindDialog.show();
            }
        }
    }

    /**
     * Taps at positions past the end of roles are ignored. While payPresenter reports an order in
     * progress, a tap only shows a wait message; otherwise createOrder gets the shop item id and
     * the tapped role's id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < roles.size()) {
            PhoneUserGameInfo item = roles.get(position);
            if (item != null && payPresenter != null) {
                if (payPresenter.isCreatingOrder()) {
                    showMessage("订单生成中,请稍等~");
                    return;
                }
                payPresenter.createOrder(shopItemId, item.getRoleId());
            }
        }
    }

    /**
     * Handles a cancelled payment by asking payPresenter to query the order's state; it does
     * nothing if the presenter is null.
     */
    final void cancelPayment() {
        if (payPresenter != null) {
            payPresenter.queryOrder();
        }
    }

    /**
     * Row views cached as the row's tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        ImageView icon;
        TextView name;
        TextView roleId;
        TextView location;
    }

    /**
     * Every method reads the activity's current roles field, so replacing roles and calling
     * notifyDataSetChanged is enough to refresh; each item id is its position.
     */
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
            // The row layout is inflated only when no view is passed in to recycle; a recycled
            // view brings its ViewHolder back through getTag.
            final PhoneUserGameInfo item = roles.get(position);
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.item_my_roles, null);

                holder.icon = (ImageView) convertView.findViewById(R.id.game_img);
                holder.name = (TextView) convertView.findViewById(R.id.game_name);
                holder.roleId = (TextView) convertView.findViewById(R.id.role_id);
                holder.location = (TextView) convertView.findViewById(R.id.location);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null item leaves the recycled row showing its previous content.
            if (item != null) {
                if (!TextUtils.isEmpty(item.getImg())) {
                    ImageLoader.loadImageWithPlaceholder(SelectRoleAndPayActivity.this, item.getImg(), holder.icon, R.mipmap.icon_wanzhe);
                } else {
                    // A load still running for the recycled row would put its icon back.
                    Glide.clear(holder.icon);
                    holder.icon.setImageResource(R.mipmap.icon_wanzhe);
                }
                // Game name and role id get fixed label prefixes before the values.
                holder.name.setText("游戏名称：" + item.getAppName());
                holder.roleId.setText("角色ID：" + item.getRoleId());

                // Only roles of app "1" show their server area.
                if (item.getAppId().equals("1")) {
                    holder.location.setVisibility(View.VISIBLE);
                    holder.location.setText("所在大区：" + item.getAreaName());
                } else {
                    holder.location.setVisibility(View.GONE);
                }
            }

            return new SwipeItem(convertView, true);
        }
    }
}
