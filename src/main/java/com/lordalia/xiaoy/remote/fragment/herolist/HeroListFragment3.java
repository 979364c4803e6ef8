/*
 * Shows a weekly ranking list with a banner header, pull-to-refresh and page statistics.
 * onCreateView asks the presenter for one page of ranks and registers RankLoadCallback, which
 * installs a fresh HeroAdapter and calls showRankInfo. A swipe repeats the same request with
 * RefreshCallback, which keeps the adapter and stops the spinner. showRankInfo replaces the shared
 * rankList, loads the banner image and notifies the adapter, and HeroAdapter, ItemClickListener
 * and RefreshCallback read that list and this fragment's fields directly. Page timing starts in
 * onStart and is reported when visibility changes and in onDestroy.
 */
package com.lordalia.xiaoy.remote.fragment.herolist;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.HeroListActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.herolist.GameRankInfo;
import com.lordalia.xiaoy.remote.presenter.HeroListPresenter;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.UrlDecodeUtil;
import com.lordalia.xiaoy.remote.widget.CircleImageView;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyPageAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import javax.inject.Inject;

public class HeroListFragment3 extends Fragment {

    private View rootView;
    private ListView listView;
    private HeroAdapter adapter;
    private Space bannerSpace;
    private ImageView bannerImage;
    private HeroListPresenter presenter;
    SwipeRefreshLayout refreshLayout;
    /**
     * Both values go unchanged to every load and refresh, because nothing in the fragment assigns
     * them.
     */
    private int pageIndex = 4;
    private int pageSize = 50;

    /**
     * Shared with HeroAdapter and ItemClickListener, and null until the first result arrives;
     * while it is null the adapter reports zero rows.
     */
    ArrayList<GameRankInfo.DetailData> rankList;

    /**
     * Set in onStart, so zero means onStart has not run yet, and setUserVisibleHint then skips the
     * pause report.
     */
    private long pageStartTime;
    /**
     * The simple class name, here HeroListFragment3, is used as the page key in every
     * XiaoyPageAgent call.
     */
    private String pageName=getClass().getSimpleName();
    @Inject
    StatisticSpyImpl statisticSpy;

    /**
     * When the presenter is given here, onCreateView skips both the activity lookup and the inject
     * call, so this class does not set statisticSpy.
     */
    public HeroListFragment3(HeroListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The system restores the fragment through this constructor. onCreateView then takes the
     * presenter and the injection from HeroListActivity.
     */
    public HeroListFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null presenter means the empty constructor was used; the host must then be a
        // HeroListActivity, or the cast throws ClassCastException.
        if (presenter == null) {
            HeroListActivity activity = (HeroListActivity) getActivity();
            presenter = activity.presenter;
            activity.getComponent().inject(this);
        }
        // Inflated with no parent; the fragment manager attaches the returned view.
        rootView = View.inflate(getActivity(), R.layout.fragment_herolist, null);
        // The request is made before initViews; both rank callbacks use listView, which initViews
        // assigns on the next line.
        loadData();
        initViews(rootView);
        return rootView;
    }

    private void loadData() {
        presenter.loadWeeklyRank(pageIndex, pageSize);
        presenter.setWeeklyRankListener(new RankLoadCallback());
    }

    private void initViews(View rootView) {
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.container_listview);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        listView = (ListView) rootView.findViewById(R.id.lv_herolist);
        listView.requestDisallowInterceptTouchEvent(true);
        View bannerView = View.inflate(getActivity(), R.layout.layout_banner_herolist, null);
        bannerSpace = (Space) bannerView.findViewById(R.id.space);
        // Runs before the banner is added as a header; adjustBannerSpace needs bannerSpace, which
        // was found just above.
        adjustBannerSpace();

        bannerImage = (ImageView) bannerView.findViewById(R.id.iv_banner_herolist);
        // As a list header the banner scrolls with the rows, and the ListView maps positions so
        // that HeroAdapter still sees its first row as position 0.
        listView.addHeaderView(bannerView);

        ImageView ivBack = (ImageView) bannerView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new BackClickListener2(this));


    }


    /**
     * Below Lollipop (API 21) the spacer is set to GONE, so it takes no room in the banner layout.
     */
    private void adjustBannerSpace() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bannerSpace.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh after a failed first load finds no adapter yet and sets one up here.
     */
    void showRankInfo(GameRankInfo result) {
        if (adapter == null) listView.setAdapter(adapter = new HeroAdapter(this));
        ImageLoader.loadImageWithPlaceholder(getActivity(), result.imgUrl, bannerImage, R.drawable.banner2_herolist);
        // Replaces the list the adapter reads; the notify call that follows makes the ListView
        // query getCount and getView again.
        rankList = result.data;
        adapter.notifyDataSetChanged();
        Logger.log("refreshDataList", "更新数据....xyz");
    }

    /**
     * Handles the first load by always installing a new adapter, so showRankInfo finds one and
     * only swaps the data.
     */
    public class RankLoadCallback implements HeroListPresenter.RankListener {
        @Override
        public void onRankLoaded(GameRankInfo result) {

            Logger.log("devuser", "getGamRankInfo...xyz");

            adapter = new HeroAdapter(HeroListFragment3.this);
            listView.setAdapter(adapter);

            showRankInfo(result);


        }
    }


    /**
     * Holds no copy of the data and reads the fragment's rankList on every call, so each
     * showRankInfo changes what it shows.
     */
    class HeroAdapter extends BaseAdapter {

        final HeroListFragment3 fragment;

        HeroAdapter(HeroListFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getCount() {
            // Zero rows before the first result keeps getView from reading a null list.
            return rankList != null ? rankList.size() : 0;
        }

        @Override
        public Object getItem(int position) {

            return rankList != null ? rankList.get(position) : 0;

        }

        @Override
        public long getItemId(int position) {
            return rankList != null ? position : 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            if (convertView == null) {

                convertView = View.inflate(getActivity(), R.layout.item_herolist, null);
                holder = new ViewHolder();

                holder.rankText = (TextView) convertView.findViewById(R.id.tv_ranking);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_rolename_player);
                holder.areaText = (TextView) convertView.findViewById(R.id.tv_area_player);
                holder.powerText = (TextView) convertView.findViewById(R.id.tv_value_battle);

                holder.crownView = (ImageView) convertView.findViewById(R.id.iv_champion);
                holder.avatarView = (CircleImageView) convertView.findViewById(R.id.iv_icon_player);

                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_effectiveness_battle);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Rebuilt on every bind, because a recycled row comes back with a new position.
            convertView.setOnClickListener(new ItemClickListener(this, position));


            // The first entry holds the highest value; progress is relative to it.
            int maxNum = rankList.get(0).rankValue;
            // The ListView calls getView only while getCount is above zero, so entry 0, read above
            // for maxNum, exists here.
            GameRankInfo.DetailData rankInfo = rankList.get(position);
            String displayIndex = (position + 1) + ".";
            // Positions 0 to 8 (ranks 1 to 9) get a leading tab: position 0 shows a tab then "1.",
            // and position 9 shows "10." with no tab.
            if (position < 9) {
                displayIndex = "\t" + displayIndex;
            }

            holder.rankText.setText(displayIndex);


            ImageLoader.loadImage(getActivity(), rankInfo.headIcon, holder.avatarView);


            holder.nameText.setText(UrlDecodeUtil.decodeUrl(rankInfo.nickName));

            int rankValue = rankInfo.rankValue;

            holder.areaText.setText(rankInfo.area);
            holder.powerText.setText("战力" + rankValue);

            // The float cast keeps the fraction: a top value of 2000 and a row value of 500 give
            // 25.0, which is set as 25; the top row gives 100 when its value is non-zero.
            float progress = (float) rankValue / maxNum * 100;


            Log.e("progress", "rankValue:" + rankValue);
            Log.e("progress", "progress:" + progress);
            holder.progressBar.setProgress((int) progress);

            // Both branches set the crown, the colour and the bold flag, because a recycled row
            // may have been styled as the first entry before.
            if (position == 0) {
                holder.crownView.setVisibility(View.VISIBLE);
                holder.rankText.setTextColor(getResources().getColor(R.color.green_text));
                holder.rankText.getPaint().setFakeBoldText(true);
                Logger.log("devuser", "....设置粗体..." + position);

            } else {
                holder.crownView.setVisibility(View.INVISIBLE);
                holder.rankText.setTextColor(getResources().getColor(R.color.dark_gray));
                holder.rankText.getPaint().setFakeBoldText(false);
                Logger.log("devuser", "....设置不同字体..." + position);
            }


            return convertView;
        }
    }


    /**
     * Swipe handler that sends the same request as loadData but registers RefreshCallback, which
     * keeps the current adapter.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        final HeroListFragment3 fragment;

        RefreshListener(HeroListFragment3 fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            presenter.loadWeeklyRank(pageIndex, pageSize);
            presenter.setWeeklyRankListener(new RefreshCallback(this));
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // When shown, it reports a page resume and logs an analytics event. When hidden, it
        // reports a pause with the milliseconds since onStart, but only after onStart has set
        // pageStartTime.
        if (isVisibleToUser) {
            XiaoyPageAgent.onPageResume(statisticSpy, pageName, null);
            MobclickAgent.onEvent(getActivity(),EventNames.herolistQuanzhanli);
        } else if (pageStartTime != 0) {
            long endTime = System.currentTimeMillis();
            XiaoyPageAgent.onPagePause(statisticSpy, pageName, endTime - pageStartTime, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every start, so the pause and end reports that follow measure from the latest
        // onStart.
        pageStartTime = System.currentTimeMillis();

        XiaoyPageAgent.onPageStart(statisticSpy, pageName, null);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long endTime = System.currentTimeMillis();
        // The duration counts from the latest onStart: a start at 1000 ms and a destroy at 61000
        // ms report 60000.
        XiaoyPageAgent.onPageEnd(statisticSpy, pageName, endTime - pageStartTime, null);
    }

    /**
     * Each row keeps this in its tag, so findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        public TextView rankText;

        public CircleImageView avatarView;

        public TextView nameText;

        public TextView powerText;

        public TextView areaText;

        public ImageView crownView;

        public ProgressBar progressBar;
    }


}
