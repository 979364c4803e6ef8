/*
 * Shows the current month's sign-in calendar and handles the result of a sign request. onCreate
 * injects the presenter, binds the views and asks the presenter to load history. showSignHistory
 * stores the list and attaches a SignDayAdapter that draws one grid cell per day from it, while
 * showReloadError reveals a retry panel instead. onSignResult updates the stored list, the
 * remembered cell views and the sign button from the server's flag and message, then shows a
 * reusable dialog. Whether today is signed is cached in PreferenceUtil under DateUtil.today(), and
 * alreadySigned mirrors that cache while the screen is open.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.sign.SignHistory;
import com.lordalia.xiaoy.remote.domain.entity.sign.UserSign;
import com.lordalia.xiaoy.remote.presenter.SigninPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.widget.TitleBarWdiget;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SigninActivity extends BaseActivity {

    @Inject SigninPresenter presenter;

    private TitleBarWdiget titleBar;
    private GridView signGrid;
    Button signButton;
    private SignDayAdapter adapter;
    private LinearLayout titleBarLayout;
    private Space statusSpace;
    /**
     * Cell of the past day whose make-up sign request is outstanding. onSignResult restyles it as
     * signed on success, and re-enables and forgets it on failure.
     */
    View previousDayView;
    /**
     * Day of month the outstanding sign request is for. It is compared with today's DAY_OF_MONTH
     * and used as index pendingDay - 1 into signHistory. 0 means none, and it is reset to 0 only
     * after a success flag.
     */
    int pendingDay;
    private TextView dialogContent;

    /**
     * Set by getView each time today's unsigned cell is bound, so onSignResult can restyle it
     * without rebinding the grid. It stays null if that cell was never drawn or if today was
     * already signed when binding.
     */
    private View todayView;
    public LinearLayout reloadLayout;
    public TextView reloadText;
    Button reloadButton;

    private LayoutInflater inflater;
    /**
     * Holds one entry per day of the month, in day order. Grid position p reads entry p and shows
     * day p + 1, so the list must hold at least DateUtil.daysInMonth() entries.
     */
    List<SignHistory> signHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first because it fills presenter, which the next line uses.
        getComponent().inject(this);
        presenter.setActivity(this);
        ActivityUtils.setup(this);
        // initViews looks up views in this layout, so it has to follow setContentView.
        setContentView(R.layout.activity_signin);
        initViews();
        presenter.loadHistory();
    }

    private void initViews() {

        inflater = getLayoutInflater();

        titleBar = (TitleBarWdiget) findViewById(R.id.titleBar);
        signGrid = (GridView) findViewById(R.id.gridView);
        signButton = (Button) findViewById(R.id.btnSign);
        titleBarLayout = (LinearLayout) findViewById(R.id.ll_title_bar);
        statusSpace = (Space) findViewById(R.id.space);
        adjustTitleBar(titleBarLayout);

        titleBar.setTvTitle(DateUtil.monthSignText());

       // The cache key is today's date, so a flag stored on an earlier day never matches; an
       // absent key reads as false.
       Boolean alreadySigned = (Boolean) PreferenceUtil.getInstance(this).get(DateUtil.today(), false);
        this.alreadySigned = alreadySigned;

        // The sign listener is attached only while today is unsigned; otherwise the button is just
        // drawn in its disabled signed style.
        if (!alreadySigned){
            signButton.setOnClickListener(new SigninClickListener(this));
        }else{
            unregisterLoginReceiver();
        }

        reloadLayout = (LinearLayout) findViewById(R.id.llReload);
        reloadText = (TextView) findViewById(R.id.tvReload);
        reloadButton = (Button) findViewById(R.id.btnReload);

        reloadButton.setOnClickListener(new SigninLoadClickListener(this));

    }


    public void showSignHistory(List<SignHistory> signHistory) {
        this.signHistory = signHistory;

        // The error panel is hidden only when a non-empty list arrives; an empty or null list
        // leaves it as it was.
        if (reloadLayout.getVisibility() == View.VISIBLE && signHistory != null && signHistory.size() != 0){
            reloadLayout.setVisibility(View.GONE);
        }


        // A fresh adapter per call rereads daysInMonth and rebinds every cell from the new list.
        adapter = new SignDayAdapter();
        signGrid.setAdapter(adapter);
        signGrid.setOnItemClickListener(new SigninItemClickListener(this));

    }



    Dialog signDialog;
    /**
     * Read by getView: once true, today's cell is drawn from its stored status instead of the
     * highlighted today style.
     */
    private boolean alreadySigned;

    /**
     * Shows the message in the retry panel; the grid keeps whatever adapter it already had.
     */
    public void showReloadError(String errorMessage) {
        reloadText.setText(errorMessage);
        reloadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Today's grid entry counts as signed, so a rebind of its cell keeps the signed style.
     */
    private void markTodaySigned(int today) {
        alreadySigned = true;
        // Guarded so a list shorter than today's day number is left alone. For example, on the
        // 5th, entry 4 is marked only when the list has at least 5 entries.
        if (signHistory != null && signHistory.size() >= today){
            signHistory.get(today - 1).setSignStatu("1");
        }
    }

    public void onSignResult(UserSign userSign) {
        // A success flag marks a day as signed in the list and in the remembered cell view. That
        // day is today when pendingDay equals the current day of month, otherwise a past make-up
        // day. For today it also updates the preference cache and the button.
        if (userSign.getFlag().equals("success")){
            // 签到成功
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            if (pendingDay == today){
                PreferenceUtil.getInstance(this).put(DateUtil.today(), true);
                unregisterLoginReceiver();
                markTodaySigned(today);

                if (todayView != null){
                    todayView.setBackgroundResource(R.drawable.selector_signstatus_sign);
                    todayView.setEnabled(false);
                    DaySignViewHolder viewHolder = (DaySignViewHolder) todayView.getTag();
                    viewHolder.statusText.setTextColor(Color.parseColor("#9e9e9e"));
                    viewHolder.dayText.setTextColor(Color.parseColor("#9e9e9e"));
                    viewHolder.statusText.setText("");
                    viewHolder.statusText.setBackgroundResource(R.drawable.ic_sign_flag);

                }


            }else if (pendingDay != 0){
                // Updating the list as well as the view keeps the signed style when the grid
                // rebinds this cell later.
                signHistory.get(pendingDay - 1 ).setSignStatu("1");
                if (previousDayView != null){
                    previousDayView.setBackgroundResource(R.drawable.selector_signstatus_sign);
                    previousDayView.setEnabled(false);
                    DaySignViewHolder viewHolder = (DaySignViewHolder) previousDayView.getTag();
                    viewHolder.statusText.setTextColor(Color.parseColor("#9e9e9e"));
                    viewHolder.dayText.setTextColor(Color.parseColor("#9e9e9e"));
                    viewHolder.statusText.setText("");
                    viewHolder.statusText.setBackgroundResource(R.drawable.ic_sign_flag);

                }
            }

            // Cleared only here; a fail result leaves pendingDay as it was.
            pendingDay = 0;

        }else if (userSign.getFlag().equals("fail")){
            // 签到失败
            int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

            if (pendingDay == today){
                // 签到
                if (userSign.getMsg().equals("今天已经签过了哦,明天再来签到吧")){
                    PreferenceUtil.getInstance(this).put(DateUtil.today(), true);
                    unregisterLoginReceiver();
                    markTodaySigned(today);

                    if (todayView != null){
                        todayView.setBackgroundResource(R.drawable.selector_signstatus_sign);
                        todayView.setEnabled(false);
                        DaySignViewHolder viewHolder = (DaySignViewHolder) todayView.getTag();
                        viewHolder.statusText.setTextColor(Color.parseColor("#9e9e9e"));
                        viewHolder.dayText.setTextColor(Color.parseColor("#9e9e9e"));
                        viewHolder.statusText.setText("");
                        viewHolder.statusText.setBackgroundResource(R.drawable.ic_sign_flag);

                    }
                }else{
                    signButton.setEnabled(true);
                }

            }else{
                // 补签
                if (previousDayView != null){
                    previousDayView.setEnabled(true);
                    previousDayView= null;
                }

            }


        }

        // Every result, whatever its flag, ends in this dialog. It is built once and reused; later
        // results only replace its text, and only when it is not already on screen, so a message
        // arriving while it shows is not displayed.
        if (signDialog == null) {
            signDialog = new Dialog(this, R.style.Dialog_Style);
            View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_exchange_success, null);
            TextView dialogTitle = (TextView) dialogContent.findViewById(R.id.dialog_title);
            ImageView dialogImg = (ImageView) dialogContent.findViewById(R.id.dialog_gift_img);
            dialogImg.setVisibility(View.GONE);

            TextView dialogText = (TextView) dialogContent.findViewById(R.id.i_know);
            dialogText.setOnClickListener(new SigninDismissListener(this));

            this.dialogContent = (TextView) dialogContent.findViewById(R.id.dialog_content);
            dialogTitle.setText("签到");
            this.dialogContent.setText(userSign.getMsg());

            signDialog.setContentView(dialogContent);
            signDialog.setCanceledOnTouchOutside(false);

            DisplayMetrics dm = new DisplayMetrics();
            signDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int displayWidth = dm.widthPixels;

            // Width is six sevenths of the screen in integer pixels, for example 1080 * 6 / 7 =
            // 925. The height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            signDialog.getWindow().setLayout(displayWidth * 6 / 7, -2);
            // With back and outside touches disabled, the dialog is closed from the i_know view's
            // listener.
            signDialog.setCancelable(false);

            signDialog.show();
        }else{
            if (!signDialog.isShowing()){
                dialogContent.setText(userSign.getMsg());

                signDialog.show();
            }

        }

    }

    /**
     * Only restyles the sign button as disabled and already signed; it is called whenever today is
     * known to be signed.
     */
    private void unregisterLoginReceiver() {
        signButton.setText("已签到");
        signButton.setEnabled(false);
        signButton.setTextColor(Color.parseColor("#9e9e9e"));
        signButton.setBackgroundResource(R.drawable.selector_sign_btn_alreadysign);
    }

    /**
     * Stored as each cell's tag, so getView and onSignResult reach the two text views without
     * another lookup.
     */
    private static class DaySignViewHolder {
        public TextView dayText;
        public TextView statusText;
    }

    private class SignDayAdapter extends BaseAdapter {

        /**
         * Captured once at construction, so the cell count follows the month as it was when
         * showSignHistory ran.
         */
        int dayCount;

        public SignDayAdapter() {
            dayCount = DateUtil.daysInMonth();
        }

        @Override
        public int getCount() {
            return dayCount;
        }

        @Override
        public Object getItem(int position) {
            // Items are just positions; cell data comes from signHistory instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DaySignViewHolder viewHolder;
            // Recycled cells come back with their old look, so the branches below reset
            // background, enabled state, colours and text on each bind.
            if (convertView == null){
                convertView = inflater.inflate(R.layout.view_signin_widget, parent, false);
                viewHolder = new DaySignViewHolder();
                viewHolder.dayText = (TextView) convertView.findViewById(R.id.tvDay);
                viewHolder.statusText = (TextView) convertView.findViewById(R.id.tvSign);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (DaySignViewHolder )convertView.getTag();
            }

            SignHistory signHistory = SigninActivity.this.signHistory.get(position);
            // The status string must parse as an integer; -1, 0 and 1 are the values styled below.
            int statu = Integer.parseInt(signHistory.getSignStatu());

            String dayText = String.valueOf(position + 1);
            viewHolder.dayText.setText(dayText);

            // Checked before the status, so today's cell shows the highlighted, disabled today
            // style until today is signed. After that it is drawn from its status like any other
            // day.
            if (!alreadySigned && signHistory.getDate().equals(DateUtil.today())){
                convertView.setBackgroundResource(R.drawable.selector_sign_status_today);
                convertView.setEnabled(false);
                viewHolder.statusText.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.dayText.setTextColor(Color.parseColor("#ffffff"));
                viewHolder.statusText.setText("今日");
                todayView = convertView;
            }else if (statu == -1){
                convertView.setBackgroundResource(R.drawable.selector_signstatus_misssign);
                convertView.setEnabled(true);
                viewHolder.statusText.setTextColor(Color.parseColor("#08e4ad"));
                viewHolder.dayText.setTextColor(Color.parseColor("#08e4ad"));
                viewHolder.statusText.setText("补签");
            }else if (statu == 0){
                convertView.setBackgroundResource(R.drawable.selector_signstatus_unsign);
                convertView.setEnabled(false);
                viewHolder.statusText.setTextColor(Color.parseColor("#9e9e9e"));
                viewHolder.dayText.setTextColor(Color.parseColor("#9e9e9e"));
                viewHolder.statusText.setText("");
            }else if (statu == 1){
                convertView.setBackgroundResource(R.drawable.selector_signstatus_sign);
                convertView.setEnabled(false);
                viewHolder.statusText.setTextColor(Color.parseColor("#45d0da"));
                viewHolder.dayText.setTextColor(Color.parseColor("#45d0da"));
                viewHolder.statusText.setText("");
                viewHolder.statusText.setBackgroundResource(R.drawable.ic_sign_flag);
            }


            return convertView;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    // Below API 21 the status bar spacer is hidden and the title bar is shrunk
    private void adjustTitleBar(LinearLayout titleBar) {
        if (Build.VERSION.SDK_INT < 21){
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            // 40dp is converted to pixels for this screen's density.
            params.height = DensityUtils.dp2px(this, 40.0F);
            titleBar.setLayoutParams(params);
            statusSpace.setVisibility(View.GONE);
        }
    }
}
