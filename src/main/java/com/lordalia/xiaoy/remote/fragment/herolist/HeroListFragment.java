/*
 * Shows a ranking list with a banner header, using a presenter that loads rank data in pages.
 * onCreateView builds the views and starts the first load, and DataCallback shows the result. A
 * swipe refresh repeats the same request through RankDataCallback, which also stops the spinner.
 * RankAdapter binds dataList into rows and scales each row's progress bar against the first entry.
 * The visibility and lifecycle hooks report page start, resume, pause and end with elapsed times
 * to the statistics agents.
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

public class HeroListFragment extends Fragment {
    private HeroListPresenter presenter;
    /**
     * Set in onStart; while it is still 0, losing visibility reports no pause.
     */
    private long pageStartTime;
    /**
     * pageCount and pageSize are passed unchanged to every rank request, by both the first load
     * and refreshes.
     */
    private int pageCount = 6;
    private int pageSize = 50;
    private String pageName = getClass().getSimpleName();
    @Inject
    StatisticSpyImpl statisticSpy;
    private ListView listView;
    private String imageUrl;
    private ImageView bannerImage;
    private Space space;
    SwipeRefreshLayout refreshLayout;

    /**
     * Shared by the adapter and the item click listener; it is replaced as a whole on each load,
     * never appended to.
     */
    ArrayList<GameRankInfo.DetailData> dataList;
    private RankAdapter rankAdapter;


    /**
     * Lets the host hand in the presenter directly; onCreateView then skips the lookup through
     * HeroListActivity.
     */
    public HeroListFragment(HeroListPresenter presenter){
        this.presenter = presenter;
    }

    /**
     * The system restores the fragment through this constructor. onCreateView then takes the
     * presenter and the injection from HeroListActivity.
     */
    public HeroListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null presenter means the no-argument constructor was used, so the host must be a
        // HeroListActivity or the cast fails.
        if (presenter == null) {
            HeroListActivity activity = (HeroListActivity) getActivity();
            presenter = activity.presenter;
            activity.getComponent().inject(this);
        }
        View view = View.inflate(getActivity(), R.layout.fragment_herolist,null);


        initViews(view);
        loadData();
        return view;
    }

    /**
     * The first request and refreshes use the same paging values and differ only in the listener
     * that receives the result.
     */
    private void loadData() {
        presenter.loadKuafuRank(pageCount , pageSize);
        presenter.setKuafuRankListener(new DataCallback());
    }

    public class DataCallback implements HeroListPresenter.RankListener{

        @Override
        public void onRankLoaded(GameRankInfo gameRankInfo) {
            Logger.log("jack","getGamRankInfo...kfs");
            // Each first-load result gets a new adapter, so rows start empty before showRankInfo
            // fills dataList and notifies.
            rankAdapter = new RankAdapter();
            listView.setAdapter(rankAdapter);
            showRankInfo(gameRankInfo);

        }
    }

    /**
     * Loads the banner with a fallback drawable, swaps in the new rank list and URL, then redraws
     * the rows.
     */
    void showRankInfo(GameRankInfo gameRankInfo) {
        ImageLoader.loadImageWithPlaceholder(getActivity(), gameRankInfo.imgUrl, bannerImage,
                R.drawable.banner1_herolist);
        dataList = gameRankInfo.data;
        imageUrl = gameRankInfo.imgUrl;
        // A refresh after a failed first load finds no adapter yet and sets one up here.
        if (rankAdapter == null) listView.setAdapter(rankAdapter = new RankAdapter());
        rankAdapter.notifyDataSetChanged();
        Logger.log("refreshDataList","更新数据....kfs");
    }

    class ViewHolder {
        public TextView tvRanking;
        public CircleImageView ivIcon;
        public TextView tvPlayerName;
        public TextView tvArea;
        public TextView tvValue;
        public ProgressBar pbEffectiveness;
        public ImageView ivChampion;
    }

    /**
     * The header must be added before any adapter is set, because older ListView versions reject
     * addHeaderView after setAdapter. Here it is added during view creation, ahead of both load
     * callbacks.
     */
    private void initViews(View view) {
       listView  = (ListView) view.findViewById(R.id.lv_herolist);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.container_listview);
        refreshLayout.setOnRefreshListener(new RefreshListener());

        View headerView  = View.inflate(getActivity(), R.layout.layout_banner_herolist,null);
        space = (Space) headerView.findViewById(R.id.space);
        hideSpaceBelowLollipop();
        bannerImage = (ImageView) headerView.findViewById(R.id.iv_banner_herolist);
        ImageView backButton = (ImageView) headerView.findViewById(R.id.iv_back);
        listView.addHeaderView(headerView);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Build version 21 is Lollipop; below it the header's spacer is removed from the layout
     * entirely.
     */
    private void hideSpaceBelowLollipop() {
        if (Build.VERSION.SDK_INT < 21) {
            space.setVisibility(View.GONE);
        }
    }

    class RankAdapter extends BaseAdapter{
        // Outer fragment, read by the item click listener.
        final HeroListFragment fragment = HeroListFragment.this;

        @Override
        public int getCount() {
            // With no data yet the list shows only the header.
            return dataList != null? dataList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return dataList != null? dataList.get(i) : 0;
        }

        @Override
        public long getItemId(int i) {
            return  dataList != null? i : 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup parent) {
            final ViewHolder viewHolder;
            // A new row view is inflated and its holder stored as the tag; a recycled row reuses
            // the holder from its tag.
            if (view == null) {
                view = View.inflate(getActivity(), R.layout.item_herolist, null);
                viewHolder = new ViewHolder();
                viewHolder.tvRanking = (TextView) view.findViewById(R.id.tv_ranking);
                viewHolder.tvPlayerName =  (TextView) view.findViewById(R.id.tv_rolename_player );
                viewHolder.tvArea =  (TextView) view.findViewById(R.id.tv_area_player);
                viewHolder.tvValue =  (TextView) view.findViewById(R.id.tv_value_battle);
                viewHolder.ivChampion = (ImageView) view.findViewById(R.id.iv_champion);
                viewHolder.ivIcon =  (CircleImageView) view.findViewById(R.id.iv_icon_player);
                viewHolder.pbEffectiveness = (ProgressBar) view.findViewById(R.id.pb_effectiveness_battle);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // A new listener is attached on every bind, because a recycled view may now stand for
            // a different position.
            view.setOnClickListener(new RankItemClickListener(this ,i));

            // The first entry's value is the scale for every bar: with a top value of 80, a row
            // holding 20 gets progress 25.
            int rankValue = dataList.get(0).rankValue;
            final  GameRankInfo.DetailData data = dataList.get(i);
            // Ranks 1 to 9 get a leading tab so they line up with two-digit ranks; index 9 shows
            // "10." with no tab.
            viewHolder.tvRanking.setText(i<9?"\t"+(i+1)+".":(i+1)+".");
            ImageLoader.loadImage(getActivity(), data.headIcon, viewHolder.ivIcon);
            viewHolder.tvPlayerName.setText(UrlDecodeUtil.decodeUrl(data.nickName));


            final int rankValue1 = data.rankValue;

            viewHolder.tvArea.setText(data.area);
            viewHolder.tvValue.setText("层数" + rankValue1);
            float progress = (rankValue1 / (float) rankValue) * 100F;
            Log.e("progress", "rankValue:" + rankValue1);
            Log.e("progress", "progress:" + progress);
            viewHolder.pbEffectiveness.setProgress((int) progress);

            // Row 0 shows the champion icon with a bold green rank. Every other row resets icon,
            // colour and weight, so a recycled former first row does not keep them.
            if (i == 0) {
                int rankValue2 = data.rankValue;
                viewHolder.ivChampion.setVisibility(View.VISIBLE);
                viewHolder.tvRanking.setTextColor(getResources().getColor(R.color.green_text));
                viewHolder.tvRanking.getPaint().setFakeBoldText(true);
            } else {
                viewHolder.ivChampion.setVisibility(View.INVISIBLE);
                viewHolder.tvRanking.setTextColor(getResources().getColor(R.color.dark_gray));
                viewHolder.tvRanking.getPaint().setFakeBoldText(false);
            }
            return view;
        }
    }

    /**
     * A pull-to-refresh repeats the rank request with the same paging; RankDataCallback then shows
     * the data and stops the spinner.
     */
    class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{
        // Outer fragment, read by the refresh callback.
        final HeroListFragment fragment = HeroListFragment.this;

        @Override
        public void onRefresh() {
            presenter.loadKuafuRank(pageCount, pageSize);
            presenter.setKuafuRankListener(new RankDataCallback(this));
        }
    }

    /**
     * Becoming visible reports a page resume and a Umeng event. Becoming hidden reports a pause
     * with the time since the last onStart, but only once onStart has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            XiaoyPageAgent.onPageResume(statisticSpy, pageName, null);
            MobclickAgent.onEvent(getActivity(), EventNames.herolistZhandui);
        } else if (pageStartTime != 0) {
            long currentTimeMillis = System.currentTimeMillis();
            XiaoyPageAgent.onPagePause(statisticSpy, pageName,
                    currentTimeMillis - pageStartTime, null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
        long currentTimeMillis = System.currentTimeMillis();
    }

    /**
     * The reported duration is measured from the most recent onStart, not from the first one.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        long currentTimeMillis = System.currentTimeMillis();
        XiaoyPageAgent.onPageEnd(statisticSpy, pageName,
                currentTimeMillis - pageStartTime, null);
    }
}
