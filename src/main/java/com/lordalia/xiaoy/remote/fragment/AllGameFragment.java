/*
 * Screen listing all games as a pull-to-refresh list, with a rolling recommendation banner as its
 * header. initViews injects the presenter and starts the first load. showContent and showNetError
 * take the load result and switch between the list and a retry fragment. showContent fills the
 * banner and the shared games list, then starts InsertDownloadTask, which registers a download
 * record for each installed game that has none and broadcasts how many were added. A double tap on
 * the title bar scrolls back to the top.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.services.DatabaseUtil;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.broadcast.IntentBroadcaster;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.domain.entity.game.GameItem;
import com.lordalia.xiaoy.remote.domain.entity.game.GameList;
import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;
import com.lordalia.xiaoy.remote.domain.entity.game.RecommendItem;
import com.lordalia.xiaoy.remote.presenter.AllGamePresenter;
import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.utils.AppInfoUtil;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;
import com.lordalia.xiaoy.remote.widget.DownloadTaskWidget;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.lordalia.xiaoy.remote.widget.RollViewPager;
import com.lordalia.xiaoy.remote.widget.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 全部游戏
 */

public class AllGameFragment extends BaseFragment implements NetErrorFragment.RetryListener,
        RollViewPager.OnItemClickListener {

    /**
     * Filled by the generated view binder during ButterKnife.bind in onCreateView, and null before
     * that.
     */
    @Bind(R.id.rv_games)
    LRecyclerView lRecyclerView;
    @Bind(R.id.ll_title_bar)
    RelativeLayout ll_title_bar;
    @Bind(R.id.fl_net_error_container)
    FrameLayout fl_net_error_container;

    /**
     * Child manager, so the error fragment lives inside this fragment's own container.
     */
    private FragmentManager fragmentManager;
    private RollViewPager bannerPager;
    private View bannerView;
    private LinearLayout dotsLayout;
    private List<ImageView> dotViews;
    private NetErrorFragment netErrorFragment;

    @Inject
    AllGamePresenter presenter;

    /**
     * Same order as bannerUrls, so a banner page index is also an index into this list.
     */
    private List<RecommendItem> recommendItems;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Also read by showNetError: any banner URL or game means content is already on screen.
     */
    private List<String> bannerUrls = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getChildFragmentManager();
    }

    /**
     * Binding must come before initViews, which uses the bound views right away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_recommend_games, null);
        ButterKnife.bind(this, rootView);
        initViews(rootView);
        initTitleBar();
        return rootView;
    }

    private void initTitleBar() {
        ll_title_bar.setOnClickListener(titleBarClickListener);
    }

    /**
     * Stays true until the first non-empty game list, so the divider decoration is added once even
     * though showContent runs on every refresh.
     */
    boolean initialFlag = true;
    /**
     * Double tap scrolls to item 0; before the first game list arrives layoutManager is null and
     * the tap does nothing.
     */
    SingleAndDoubleClick titleBarClickListener = new SingleAndDoubleClick() {
        @Override
        final void onSingleClick() {
            Logger.log(pageName, "singleClick");
        }

        @Override
        final void onDoubleClick() {
            Logger.log(pageName, "doubleClick");
            if (layoutManager != null) {
                smoothScrollToItem(layoutManager, lRecyclerView, 0);
            }
        }
    };

    /**
     * Picks a scroll method by where the target sits. If it is at or above the first visible item,
     * or below the last, smoothScrollToPosition brings it into view. If it is visible, the list
     * scrolls by its child's top offset. Example: with first visible 3, last 8 and target 5, child
     * 2 is read and the list scrolls by its top, moving item 5 to the top edge.
     */
    public void smoothScrollToItem(LinearLayoutManager llm, RecyclerView rv, int position) {
        int firstItem = llm.findFirstVisibleItemPosition();
        int lastItem = llm.findLastVisibleItemPosition();
        if (position <= firstItem) {
            rv.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int top = rv.getChildAt(position - firstItem).getTop();
            rv.smoothScrollBy(0, top);
        } else {
            rv.smoothScrollToPosition(position);
        }
    }

    /**
     * Order matters: the wrapper adapter with the banner header is set before loading, and
     * injection must happen before the presenter is used below.
     */
    private void initViews(ViewGroup view) {
        adjustTitleBarHeight(ll_title_bar);
        lRecyclerView.setRefreshHeader(new GapView(getContext()));

        GameAdapter adapter = new GameAdapter();
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        bannerView = LayoutInflater.from(getContext()).inflate(R.layout.view_game_recommend_banner, null, false);
        wrapperAdapter.addHeaderView(bannerView);
        lRecyclerView.setAdapter(wrapperAdapter);
        lRecyclerView.setPullRefreshEnabled(true);
        lRecyclerView.setBackgroundColor(Color.parseColor("#ffffff"));

        getHostComponent(ActivityComponent.class).inject(this);

        showLoading("加载中...");
        presenter.setFragment(this);
        presenter.loadGames();
    }

    private List<GameItem> games = new ArrayList<>();

    public void showContent(GameRecommend gameRecommend, GameList gameList) {

        if (netErrorFragment != null) {
            netErrorFragment.onDismiss();
            fragmentManager.beginTransaction().hide(netErrorFragment).commit();
            lRecyclerView.setVisibility(View.VISIBLE);
        }

        lRecyclerView.refreshComplete(200);

        // An empty or missing recommendation keeps the previous banner and only shows a toast.
        if (gameRecommend != null && gameRecommend.getItems() != null && gameRecommend.getItems().size() > 0) {
            recommendItems = gameRecommend.getItems();
            bannerUrls.clear();
            for (RecommendItem item : gameRecommend.getItems()) {
                bannerUrls.add(item.getRecommendPicUrl());
            }
            dotsLayout = (LinearLayout) bannerView.findViewById(R.id.llDots);
            bannerPager = (RollViewPager) bannerView.findViewById(R.id.rpBanner);
            bannerPager.setOnItemClickListener(this);
            bannerPager.setImageUrls(bannerUrls);
            // Runs after dotsLayout and bannerPager are looked up, since the dots go into the one
            // and the dot list is handed to the other.
            showBannerDots(bannerUrls);
            bannerPager.setDefaultResourceId(Color.GRAY);
            bannerPager.startRolling();
        } else {
            showToast("没有推荐游戏~");
        }


        // The list is cleared and refilled in place because GameAdapter and the insert task read
        // this same list object.
        if (gameList != null && gameList.getItems() != null && gameList.getItems().size() > 0) {
            games.clear();
            games.addAll(gameList.getItems());
            // A new layout manager is set on every load; the title-bar double tap reads this
            // field.
            layoutManager = new LinearLayoutManager(getContext());
            lRecyclerView.setLayoutManager(layoutManager);

            if (initialFlag) {
                initialFlag = false;
                lRecyclerView.addItemDecoration(new DividerItemDecoration(
                        getContext(), R.drawable.information_item_divider));
            }

            lRecyclerView.setOnRefreshListener(refreshListener);
            lRecyclerView.setOnLoadMoreListener(loadMoreListener);
            // Marks the list as having no further pages after each load.
            lRecyclerView.setNoMore(true);

            new InsertDownloadTask(games).execute(new Void[0]);
        } else {
            showToast("没有推荐游戏~");
        }

        if (isLoadingShowing()) {
            dismissLoading();
        }
    }

    /**
     * Below API 21 the title bar is forced to 40 dp, converted through DensityUtils.dp2px; from
     * API 21 on, the layout's own height is kept.
     */
    private void adjustTitleBarHeight(RelativeLayout titleBar) {
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams params = titleBar.getLayoutParams();
            params.height = DensityUtils.dp2px(getActivity(), 40.0F);
            titleBar.setLayoutParams(params);
        }
    }

    // 为已安装但还没有下载记录的游戏补充下载任务
    private class InsertDownloadTask extends AsyncTask {

        /**
         * The fragment's games list itself, not a copy, read by the loop off the UI thread.
         */
        private List<GameItem> items;

        public InsertDownloadTask(List<GameItem> items) {
            this.items = items;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return insertDownloadTasks((Void[]) params);
        }

        @Override
        protected void onPostExecute(Object aVoid) {
            showInsertedNotice((Void) aVoid);
        }

        /**
         * Written in the background loop and read in showInsertedNotice after onPostExecute;
         * AsyncTask makes the background writes visible there.
         */
        private int insertedCount = 0;

        /**
         * For each non-null item whose package is installed, builds a FileDownloadModel with
         * status -3 that points at the shared save path. The id comes from the download URL and
         * save path, so a game maps to the same id each time. isTaskExist skips games already
         * recorded, so repeated refreshes add no duplicates.
         */
        protected Void insertDownloadTasks(Void... params) {
            for (int i = 0; i < items.size(); i++) {
                GameItem itemBean = items.get(i);
                if (itemBean == null) {
                    continue;
                }
                if (AppInfoUtil.isPackageInstalled(context, itemBean.getPackageName())) {
                    FileDownloadModel model = new FileDownloadModel();

                    model.setGameName(itemBean.getPackageName());
                    model.setGameLogoPath(itemBean.getSmallLogoUrl());
                    model.setStatus((byte) -3);
                    // Replaces the package name set a few lines up, so the stored game name is the
                    // display name.
                    model.setGameName(itemBean.getName());
                    model.setId(FileDownloadUtils.generateId(itemBean.getDownloadUrl(), StoragePaths.savePath, true));
                    model.setPath(StoragePaths.savePath, true);
                    model.setUrl(itemBean.getDownloadUrl());

                    model.setPackageName(itemBean.getPackageName());
                    model.setFilename(FileDownloadUtils.generateFileName(itemBean.getDownloadUrl()));
                    model.setSizeLong(itemBean.getSizeLong());
                    model.setGid(itemBean.getId());

                    if (!FileDownloader.getImpl().isTaskExist(model.getId())) {

                        // New records go both into the database and into the in-memory download
                        // list, and each one counts toward the broadcast.
                        DatabaseUtil.getInstance().insertDownloadTask(model);
                        DownloadTask task = new DownloadTask(itemBean.getDownloadUrl());
                        task.setFileDownloadModel(model);
                        FileDownloadList.getImpl().add(task);
                        insertedCount++;
                    }

                }
            }
            return null;
        }

        /**
         * Sends nothing when no record was added; otherwise broadcasts the count under the extra
         * key, which receivers must read exactly as written.
         */
        protected void showInsertedNotice(Void s) {
            super.onPostExecute(s);
            if (insertedCount == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("action_download_task_insert_installed");
            intent.putExtra("downlaod_task_params", insertedCount);
            IntentBroadcaster.sendIntent(intent);
        }
    }

    /**
     * Pull-to-refresh reruns the same presenter load as the first start.
     */
    private OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.loadGames();
        }
    };

    private boolean loading = false;

    /**
     * Load-more never fetches: unless a load is flagged in progress, it just marks the list as
     * finished again.
     */
    private OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loading) {
                return;
            }
            lRecyclerView.setNoMore(true);
        }
    };

    /**
     * Holds the swipe container, with swiping turned off, and the download widget that is given
     * one game's data.
     */
    class GameViewHolder extends RecyclerView.ViewHolder {
        private SwipeMenuLayout swipeLayout;
        private DownloadTaskWidget downloadWidget;

        public GameViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipeLayout);
            downloadWidget = (DownloadTaskWidget) itemView.findViewById(R.id.downloadwidget);
            swipeLayout.setSwipeEnable(false);
        }
    }

    /**
     * Reads the shared games list; LRecyclerViewAdapter wraps it and adds the banner header.
     */
    class GameAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGameViewHolder((GameViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createGameViewHolder(parent, viewType);
        }

        public GameViewHolder createGameViewHolder(ViewGroup parent, int viewType) {
            return new GameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game_list_swipe, parent, false));
        }

        public void bindGameViewHolder(GameViewHolder holder, int position) {
            GameItem item = games.get(position);
            holder.downloadWidget.setGameData(item);
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }

    /**
     * The banner page position indexes recommendItems, which lines up because bannerUrls was built
     * from the same list in order; the target id goes to the detail screen.
     */
    @Override
    public void onItemClick(int position) {
        if (recommendItems == null || recommendItems.size() == 0) {
            return;
        }
        Intent intent = new Intent(context, GameDetailInfoActivity.class);
        intent.putExtra("KEY_PAGE_PARAMS_ID", recommendItems.get(position).getTargetId());
        context.startActivity(intent);
    }

    /**
     * A failed load with content already on screen only stops the refresh header and keeps the old
     * data. With nothing shown, the list is hidden and the error fragment is added once and reused
     * by later failures.
     */
    public void showNetError() {

        if (isLoadingShowing()) {
            dismissLoading();
        }

        if (bannerUrls.size() != 0 || games.size() != 0) {
            lRecyclerView.refreshComplete(200);
            return;
        }

        fl_net_error_container.setVisibility(View.VISIBLE);
        lRecyclerView.setVisibility(View.GONE);

        if (netErrorFragment == null) {
            netErrorFragment = NetErrorFragment.newInstance();
            netErrorFragment.setRetryListener(this);
            fragmentManager.beginTransaction().add(R.id.fl_net_error_container, netErrorFragment).commit();
        }
    }

    /**
     * Rebuilds one dot per banner URL, the first one focused, and gives the dot list to the pager.
     * The left margin of 20 is in pixels, so spacing varies with screen density.
     */
    private void showBannerDots(List<String> bannerUrls) {
        dotViews = new ArrayList<>();
        dotsLayout.removeAllViews();
        for (int i = 0; i < bannerUrls.size(); i++) {
            ImageView dot = new ImageView(context);
            if (i == 0) {
                dot.setBackgroundResource(R.drawable.dot_focus);
            } else {
                dot.setBackgroundResource(R.drawable.dot_normal);
            }
            dotViews.add(dot);
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParams.leftMargin = 20;
            dotsLayout.addView(dot, mParams);
        }
        bannerPager.setTopNewsPoints(dotViews);
    }

    /**
     * Debounces retries: the first tap shows loading and schedules a load 1000 ms later. Taps
     * while that load is pending only bring back the loading dialog if it was closed.
     */
    @Override
    public void onRetryClick(View view) {
        if (retrying) {
            if (!isLoadingShowing()) {
                displayLoadingDialog();
            }
            return;
        }
        displayLoadingDialog();
        retrying = true;
        lRecyclerView.postDelayed(retryRunnable, 1000);
    }

    /**
     * Cleared by the runnable just before it loads, so a tap during the load itself schedules
     * another retry.
     */
    private boolean retrying = false;
    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            retrying = false;
            presenter.loadGames();
        }
    };

    /**
     * Passes destruction on to the presenter; the null check covers a fragment destroyed before
     * initViews injected it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}
