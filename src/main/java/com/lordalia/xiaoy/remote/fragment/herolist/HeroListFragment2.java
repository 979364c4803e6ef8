/*
 * Shows a swipe-to-refresh player ranking with a banner header, filled from HeroListPresenter's
 * game-rank query. onCreateView builds the list and header first and then sends the query. The
 * result arrives in HeroRankDataCallback, which installs a fresh HeroRankAdapter and binds the
 * GameRankInfo. A swipe re-sends the query with a HeroRefreshCallback, which rebinds through
 * refreshRankData and stops the spinner. The adapter and each row's HeroRankItemListener read the
 * shared rankList at the moment they use it, and lifecycle and visibility hooks report page start,
 * resume, pause and end to XiaoyPageAgent, timed from the last onStart.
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
import com.lordalia.xiaoy.remote.model.HeroListInfo;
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

public class HeroListFragment2 extends Fragment {
    private HeroListPresenter presenter;
    /**
     * Package-visible so HeroRefreshCallback can stop the spinner after a refresh result is bound.
     */
    SwipeRefreshLayout refreshLayout;
    private ArrayList<HeroListInfo> heroList = new ArrayList<>();
    /**
     * Null until the first result is bound, then replaced wholesale on each bind. Package-visible
     * because HeroRankItemListener reads it on a tap.
     */
    ArrayList<GameRankInfo.DetailData> rankList;
    private HeroRankAdapter rankAdapter;
    private ListView listView;
    private ImageView bannerImage;
    private String bannerUrl;
    private Space bannerSpace;
    /**
     * pageNum and pageSize go unchanged to loadGameRank, both on the first load and on every swipe
     * refresh.
     */
    private int pageNum = 3;
    private int pageSize = 50;

    @Inject
    StatisticSpyImpl statSpy;
    /**
     * Stays 0 until the first onStart; the pause and end reports subtract it from the current
     * time.
     */
    private long pageStartTime;
    /**
     * getClass() gives the runtime class, so the page key in every statistics call here is
     * "HeroListFragment2".
     */
    private String pageName = this.getClass().getSimpleName();

    /**
     * 供同包的回调类更新数据
     */
    static void refreshRankData(HeroListFragment2 fragment, GameRankInfo gameRankInfo) {
        fragment.bindRankData(gameRankInfo);
    }

    public HeroListFragment2(HeroListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The system restores the fragment through this constructor. onCreateView then takes the
     * presenter and the injection from HeroListActivity.
     */
    public HeroListFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null presenter means the no-argument constructor ran. The host must then be a
        // HeroListActivity, or the cast throws ClassCastException.
        if (presenter == null) {
            HeroListActivity activity = (HeroListActivity) getActivity();
            presenter = activity.presenter;
            activity.getComponent().inject(this);
        }
        View view = View.inflate(getActivity(), R.layout.fragment_herolist, null);

        // initViews runs first, so listView and the header already exist when the request goes out
        // and the callback later uses them.
        initViews(view);
        loadData();

        return view;
    }

    /**
     * 加载数据，获取成功后回调HeroRankDataCallback。
     */
    private void loadData() {
        presenter.loadGameRank(pageNum, pageSize);
        // This page registers only on the game-rank listener; HeroListAltFragment registers on the
        // daily-rank one instead.
        presenter.setGameRankListener(new HeroRankDataCallback());
    }

    /**
     * 绑定数据至UI
     */
    private void bindRankData(GameRankInfo gameRankInfo) {
        // A refresh after a failed first load finds no adapter yet and sets one up here.
        if (rankAdapter == null) listView.setAdapter(rankAdapter = new HeroRankAdapter());
        ImageLoader.loadImageWithPlaceholder(getActivity(), gameRankInfo.imgUrl, bannerImage, R.drawable.banner4_herolist);
        // rankList must be replaced before notifyDataSetChanged, because getCount and getView read
        // it during the redraw; notifying first would redraw the old rows.
        rankList = gameRankInfo.data;
        bannerUrl = gameRankInfo.imgUrl;
        rankAdapter.notifyDataSetChanged();
        Logger.log("refreshDataList", "更新数据....tds");
    }

    private void initViews(View view) {
        //设置英雄排行
        listView = (ListView) view.findViewById(R.id.lv_herolist);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.container_listview);
        // Every swipe goes to HeroRefreshListener, which re-sends the same query with a refresh
        // callback.
        refreshLayout.setOnRefreshListener(new HeroRefreshListener());
        // The header is added before any adapter is set; older ListView versions reject
        // addHeaderView after setAdapter. The ListView wraps the adapter, so adapter position 0 is
        // the first rank row.
        View headerView = View.inflate(getActivity(), R.layout.layout_banner_herolist, null);
        bannerSpace = (Space) headerView.findViewById(R.id.space);
        hideBannerSpace();   //5.0 以下隐藏该覆盖空间.
        bannerImage = (ImageView) headerView.findViewById(R.id.iv_banner_herolist);
        ImageView ivBack = (ImageView) headerView.findViewById(R.id.iv_back);
        listView.addHeaderView(headerView);
        ivBack.setOnClickListener(new HeroListBackListener(this));
    }

    /**
     * 5.0以下隐藏bannerSpace
     */
    private void hideBannerSpace() {
        if (Build.VERSION.SDK_INT < 21) { //Build.VERSION_CODES.LOLLIPOP
            // GONE removes the space from the header's layout; on API 21 and later it stays as the
            // layout defines it.
            bannerSpace.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it reports a resume and logs the herolistWujin event
        // through MobclickAgent.
        if (isVisibleToUser) {
            XiaoyPageAgent.onPageResume(statSpy, pageName, null);
            MobclickAgent.onEvent(getActivity(), EventNames.herolistWujin);
        } else if (pageStartTime != 0) {
            long now = System.currentTimeMillis();
            XiaoyPageAgent.onPagePause(statSpy, pageName, now - pageStartTime, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on every onStart, so after a stop and a restart, pause and end durations count
        // from the latest start.
        pageStartTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(statSpy, pageName, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        long now = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long now = System.currentTimeMillis();
        // Reports the time from the last onStart to destruction as the page's end.
        XiaoyPageAgent.onPageEnd(statSpy, pageName, now - pageStartTime, null);
    }

    /**
     * 查询排行数据回调
     */
    public class HeroRankDataCallback implements HeroListPresenter.RankListener {
        @Override
        public void onRankLoaded(GameRankInfo gameRankInfo) {
            Logger.log("jack", "getGamRankInfo...tds");
            //设置游戏排行 adapter
            rankAdapter = new HeroRankAdapter();
            // Each first-load result sets a brand-new adapter, which rebuilds the list from its
            // top; bindRankData then finds rankAdapter set and skips its own setup.
            listView.setAdapter(rankAdapter);
            bindRankData(gameRankInfo);
        }
    }

    /**
     * 滚动刷新监听.
     */
    class HeroRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Read by HeroRefreshCallback, a separate class in this package, to reach the fragment.
         */
        final HeroListFragment2 owner = HeroListFragment2.this;

        @Override
        public void onRefresh() {
            presenter.loadGameRank(pageNum, pageSize);
            // A new refresh callback is registered after each swipe request, so the result that
            // follows rebinds the list and also stops the spinner.
            presenter.setGameRankListener(new HeroRefreshCallback(this));
        }
    }

    /**
     * listView内容
     */
    class HeroRankAdapter extends BaseAdapter {
        /**
         * Read by HeroRankItemListener to reach the fragment's activity and rankList.
         */
        final HeroListFragment2 owner = HeroListFragment2.this;

        @Override
        public int getCount() {
            // With no data yet the list shows only the header.
            return rankList != null ? rankList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // With no data this returns 0 boxed as an Integer, not a DetailData.
            return rankList != null ? rankList.get(position) : 0;
        }

        @Override
        public long getItemId(int position) {
            // Once data exists, each row's id is simply its position.
            return rankList != null ? position : 0;
        }

        /**
         * 1.拿到控件展示数据2添加监听事件
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeroRankViewHolder rankViewHolder;
            // Rows are inflated once and then recycled; the holder kept in the tag spares the
            // findViewById calls on reuse.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_herolist, null);
                rankViewHolder = new HeroRankViewHolder();
                rankViewHolder.rankText = (TextView) convertView.findViewById(R.id.tv_ranking); //排名
                rankViewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_rolename_player);//昵称
                rankViewHolder.areaText = (TextView) convertView.findViewById(R.id.tv_area_player);//所在区
                rankViewHolder.valueText = (TextView) convertView.findViewById(R.id.tv_value_battle);//战力值
                rankViewHolder.championIcon = (ImageView) convertView.findViewById(R.id.iv_champion);//冠军头标
                rankViewHolder.headIcon = (CircleImageView) convertView.findViewById(R.id.iv_icon_player);//头像
                rankViewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_effectiveness_battle);//进度条
                convertView.setTag(rankViewHolder);
            } else {
                rankViewHolder = (HeroRankViewHolder) convertView.getTag();
            }

            // A new listener is set on every bind because a recycled row may now stand for another
            // position.
            convertView.setOnClickListener(new HeroRankItemListener(this, position));
            int rankValue = 0;
            // The first entry's value is the 100 percent mark for every bar. getView runs only
            // when getCount is positive, so entry 0 exists.
            int maxNum = rankList.get(0).rankValue;
            float progress = 0;

            GameRankInfo.DetailData heroListInfo = rankList.get(position);
            int p1 = position + 1;
            // Ranks 1 to 9 get a leading tab: position 8 shows a tab and then "9.", while position
            // 9 shows "10.".
            if (position < 9) {
                rankViewHolder.rankText.setText("\t" + p1 + ".");
            } else {
                rankViewHolder.rankText.setText("" + p1 + ".");
            }
            ImageLoader.loadImage(getActivity(), heroListInfo.headIcon, rankViewHolder.headIcon);
            rankViewHolder.nameText.setText(UrlDecodeUtil.decodeUrl(heroListInfo.nickName));
            rankValue = heroListInfo.rankValue;
            rankViewHolder.areaText.setText(heroListInfo.area);
            rankViewHolder.valueText.setText("战力" + rankValue);
            // The float cast keeps the division from truncating: 300 of 1200 gives 25.0, where int
            // division would give 0.
            progress = (float) rankValue / maxNum * 100.0F;
            Log.e("progress", "rankValue:" + rankValue);
            Log.e("progress", "progress:" + progress);

            // The int cast truncates: 799 of 800 gives 99.875, which the bar shows as 99.
            rankViewHolder.progressBar.setProgress((int) progress);
            // Both branches set the icon, the color and the weight, since a recycled row may still
            // carry the first row's styling.
            if (position == 0) {//冠军头标和字体
                int highestScore = heroListInfo.rankValue;
                rankViewHolder.championIcon.setVisibility(View.VISIBLE);
                rankViewHolder.rankText.setTextColor(getResources().getColor(R.color.green_text));
                rankViewHolder.rankText.getPaint().setFakeBoldText(true);//加粗TextView显示的文本
            } else {
                rankViewHolder.championIcon.setVisibility(View.INVISIBLE);
                rankViewHolder.rankText.setTextColor(getResources().getColor(R.color.dark_gray));
                rankViewHolder.rankText.getPaint().setFakeBoldText(false);//取消加粗
            }

            return convertView;
        }
    }

    /**
     * Caches one row's views; getView stores it as the row view's tag.
     */
    class HeroRankViewHolder {
        public TextView rankText; //排名
        public TextView nameText; //昵称
        public TextView areaText; //所在区
        public TextView valueText;//战力
        public ImageView championIcon;//头标
        public CircleImageView headIcon;//头像
        public ProgressBar progressBar;//进度
    }
}
