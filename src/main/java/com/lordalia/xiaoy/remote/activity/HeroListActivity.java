/*
 * Shows four ranking tabs in a ViewPager kept in step with a RadioGroup, all driven by one
 * injected HeroListPresenter. onCreate injects the fields, hands the activity to the presenter,
 * builds the fragment list, binds the views to it, requests two rankings and opens tab 0. The
 * set...Rank methods copy the first entry's value of a ranking into the application-wide
 * maxValueInfo. Tab changes go both ways: a checked button or a swipe both end in selectTab, and
 * swipes also log a page-selected event. onStart and onDestroy bracket the page with start and end
 * statistics events.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.adapter.FragmentTabAdapter;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.fragment.NetErrorFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListAltFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment2;
import com.lordalia.xiaoy.remote.fragment.herolist.HeroListFragment3;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyEventAgent;
import com.valrevo.statistic.XiaoyPageAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

public class HeroListActivity extends BaseActivity implements ViewPager.OnPageChangeListener,RadioGroup.OnCheckedChangeListener {

    @Inject
    public HeroListPresenter presenter;

    @Inject
    StatisticSpyImpl statisticSpy;
    private String pageName =getClass().getSimpleName();
    /**
     * Shared with the FragmentTabAdapter, so insertion order fixes the tab positions; it must be
     * filled before initViews creates the adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    /**
     * Reset on every onStart, so the duration sent in onDestroy counts from the latest start, not
     * from creation.
     */
    private long startTime;
    private Timer refreshTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_herolist);
        // Must run before setActivity and before the fragments are built, since both use
        // presenter.
        getComponent().inject(this);
        presenter.setActivity(this);
        // Order matters: the fragment list must exist before initViews hands it to the adapter,
        // and selectTab(0) needs the views that initViews looks up.
        finishUnlessLogin();
        initViews();
        unregisterLoginReceiver();
        this.selectTab(0);
    }

    void unregisterLoginReceiver() {
        // Fires two ranking requests with fixed argument pairs; nothing here waits for them.
        presenter.loadGameRank(3,1);
        presenter.loadKuafuRank(6,1);
    }
    /**
     * Replaces this screen with a new instance started from the same intent, so onCreate runs
     * again and re-checks the network; the empty animations hide the swap.
     */
    final void restartActivity() {
        Intent intent = getIntent();
        this.finish();
        startActivity(intent);
        overridePendingTransition(R.anim.empty, R.anim.empty);
    }

    protected void finishUnlessLogin() {
        // Of the methods here, only setKuafuRank dismisses this dialog.
        showLoadingDialog();
        // Offline, the pager gets a single NetErrorFragment, and a one-shot HeroRefreshTask runs
        // 1000 ms later on the Timer's own thread.
        if (!DeviceUtil.isNetworkAvailable(HeroListActivity.this)) {
            NetErrorFragment mFragment = new NetErrorFragment();
            fragments.add(mFragment);
            mFragment.setRetryListener(new RetryClickListener(this));
            refreshTimer = new Timer();
            refreshTimer.schedule(new HeroRefreshTask(this), 1000);
        } else {
            // Insertion order gives tab 0 to HeroListFragment3, 1 to HeroListAltFragment, 2 to
            // HeroListFragment and 3 to HeroListFragment2, whatever their variable names.
            HeroListFragment3 frag3=new HeroListFragment3(presenter);
            HeroListAltFragment frag2 = new HeroListAltFragment(presenter);
            HeroListFragment frag0 = new HeroListFragment(presenter);
            HeroListFragment2 frag1=new HeroListFragment2(presenter);
            getComponent().inject(frag3);
            getComponent().inject(frag2);
            getComponent().inject(frag0);
            getComponent().inject(frag1);
            fragments.add(frag3);
            fragments.add(frag2);
            fragments.add(frag0);
            fragments.add(frag1);
        }

    }

    private void initViews() {
        radioGroup= (RadioGroup) findViewById(R.id.radioGroup);
        viewPager= (ViewPager) findViewById(R.id.viewPager);
        radioGroup.setOnCheckedChangeListener(this);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(fragmentTabAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Paints every button gray, then the chosen one black; position must be a valid child index.
     * Moving the pager and checking the button re-enter onPageSelected and onCheckedChanged, which
     * call back here; the chain stops once both widgets already show the requested tab.
     */
    private void selectTab(int position) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.gray_text));
        }
        viewPager.setCurrentItem(position, true);
        radioGroup.check(radioGroup.getChildAt(position).getId());
        ((RadioButton) radioGroup.getChildAt(position)).setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    public void onPageScrolled(int i, float v, int j) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        HashMap<String,String> map = new HashMap<String, String>();
        String selectedFragment=null;
        // Any position outside 0 to 3 stores a null label. E.g. position 2 sends
        // {selectedFragment=wujin} under the event "HeroListActivity_pageSelected".
        switch (position) {
            case 0:
                selectedFragment="quanzhanli";
                break;
            case 1:
                selectedFragment="tiaozhansai";
                break;
            case 2:
                selectedFragment="wujin";
                break;
            case 3:
                selectedFragment="zhandui";
                break;
            default:
                break;
        }
        map.put("selectedFragment", selectedFragment);
        XiaoyEventAgent.onMotion(statisticSpy, getClass().getSimpleName()+"_pageSelected",map);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Button ids not listed here are ignored.
        switch (i){
            case R.id.btn_zongzhanli:
               selectTab(0);
                break;
            case R.id.btn_tiaozhansai:
                selectTab(1);
                break;
            case R.id.btn_kuafu:
                selectTab(2);
                break;
            case R.id.btn_td_zdl:
                selectTab(3);
                break;
        }
    }

    public void setKuafuRank(GameRankInfo gameRankInfo) {
        // Treats the first entry as the maximum, so data needs at least one entry; an empty list
        // throws IndexOutOfBoundsException before the dialog is dismissed.
        int maxKuafu = gameRankInfo.data.get(0).rankValue;
        Yremote2Application.maxValueInfo.kuafu = maxKuafu;
        dismissLoadingDialog();
        Logger.log("dev","maxValue_kuafu:"+maxKuafu);
    }

    /**
     * Same first-entry rule as setKuafuRank, but this and the next two leave the loading dialog
     * open.
     */
    public void setTuanduiRank(GameRankInfo gameRankInfo){
        int maxTuandui = gameRankInfo.data.get(0).rankValue;
        Yremote2Application.maxValueInfo.tuandui = maxTuandui;
        Logger.log("dev","maxValue_tuandui:"+maxTuandui);

    }

    public void setZongzhanliRank(GameRankInfo gameRankInfo){
        int maxZongzhanli = gameRankInfo.data.get(0).rankValue;
        Yremote2Application.maxValueInfo.zongzhanli = maxZongzhanli;
        Logger.log("dev","maxValue_zzl:"+maxZongzhanli);

    }

    public void setTiaozhansaiRank(GameRankInfo gameRankInfo){
        int maxTiaozhansai = gameRankInfo.data.get(0).rankValue;
        Yremote2Application.maxValueInfo.tiaozhansai = maxTiaozhansai;
        Logger.log("dev","maxValue_tiaozhansai:"+maxTiaozhansai);
    }

    @Override
    protected void onStart() {
        super.onStart();
        startTime=System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(statisticSpy,pageName,null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        long duration = System.currentTimeMillis();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Timer.cancel drops tasks not yet run, so a pending HeroRefreshTask cannot fire after the
        // activity is destroyed.
        viewPager.removeOnPageChangeListener(this);
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroy();
        // E.g. startTime 10,000 and endTime 70,000 report 60,000 ms.
        long endTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageEnd(statisticSpy,pageName,endTime-startTime,null);
    }

}
