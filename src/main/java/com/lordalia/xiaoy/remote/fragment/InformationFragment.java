/*
 * Displays the InformationItem list of an Information object, passed in through the fragment
 * arguments, in an LRecyclerView with a GapView pull-to-refresh header and load-more. onCreate
 * restores that Information, injects the presenter and hands it this fragment. onCreateView then
 * builds the adapter around the same Information object, so onCreate has to run first.
 * appendItems, replaceItems, showRefreshError and showNoMore change the shared item list or show a
 * message, then end the list's loading state. Refresh, load-more, item-click and network-error
 * events are handled by helper listener classes that are each given this fragment.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.adapter.InformationAdapter;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.domain.entity.home.Information;
import com.lordalia.xiaoy.remote.domain.entity.home.InformationItem;
import com.lordalia.xiaoy.remote.presenter.InformationPresenter;
import com.lordalia.xiaoy.remote.refresh.header.RefreshHeader;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.utils.ToastHelper;
import com.lordalia.xiaoy.remote.widget.GapView;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

public class InformationFragment extends BaseFragment
{
    @Inject
    InformationPresenter presenter;

    /**
     * Bundle key under which newInstance stores the Information and from which onCreate reads it
     * back.
     */
    static String argInfo = "arg_info";
    Information information = null;
    boolean loadEnabled = true;
    private ViewGroup rootView;
    LRecyclerView recyclerView;
    LRecyclerViewAdapter adapter;
    private Animation.AnimationListener enterListener = new InformationAnimationListener(this);

    private Animation.AnimationListener exitListener = new InfoAnimationListener(this);

    public Animation.AnimationListener getEnterListener(){
        return enterListener;
    }

    public Animation.AnimationListener getExitListener(){
        return exitListener;
    }

    /**
     * Does nothing until onCreateView has set rootView. After that it collapses the GapView
     * refresh header to zero height, looking the list up again only if the field is still unset.
     */
    public void hideRefreshGap()
    {
        if (rootView != null) {
            if (recyclerView == null) {
                recyclerView = (LRecyclerView) rootView.findViewById(R.id.list);
            }
            RefreshHeader header = recyclerView.getRefreshHeader();
            if (header != null && header.getHeaderView() instanceof GapView)
                ((GapView) header.getHeaderView()).setVisibleHeight(0);
        }
    }

    /**
     * The Information must be Serializable to go into the Bundle. Keeping it in the arguments
     * rather than only in a field lets onCreate read it back when the fragment is recreated.
     */
    public static InformationFragment newInstance(Information information) {
        Bundle args = new Bundle();
        args.putSerializable(argInfo, information);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void appendItems(List<InformationItem> list) {
        if (information != null && adapter != null) {
            information.getList().addAll(list);
            recyclerView.loadComplete(20);
        }
    }

    /**
     * Swaps in the new items only when the current list does not already contain all of them, so a
     * refresh that returns the same items skips the redraw. An empty list is always contained, so
     * it never clears the list. loadComplete runs in every case, so the refresh indicator ends
     * even when nothing changed.
     */
    public void replaceItems(List<InformationItem> list) {
        if (information != null && adapter != null && !information.getList().containsAll(list)) {
            information.getList().clear();
            information.getList().addAll(list);
            adapter.notifyDataSetChanged();
        }
        recyclerView.loadComplete(20);
    }

    public void showRefreshError() {
        Toast toast = Toast.makeText(context, "刷新数据失败", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, -20);
        toast.show();
        recyclerView.loadComplete(20);
    }

    /**
     * Uses recyclerView, so it must be called after onCreateView.
     */
    public void initNetErrorListener() {
        recyclerView.setOnNetWorkErrorListener(new InformationRefreshListener(this));
    }

    public void showNoMore() {
        ToastHelper.getInstance(getContext()).showToast("没有更多");
        recyclerView.setNoMore(true);
    }

    public void refreshList() {
        if (recyclerView != null) {
            recyclerView.refresh();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Injection has to come before setFragment, which uses the injected presenter. The
        // arguments are expected to have been set by newInstance; without them args is null.
        getHostComponent(ActivityComponent.class).inject(this);
        information = (Information) args.getSerializable(argInfo);
        presenter.setFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_information, null);
        initRecyclerView(rootView);
        return rootView;
    }

    void initRecyclerView(final ViewGroup view) {


        recyclerView = (LRecyclerView) view.findViewById(R.id.list);

        recyclerView.setRefreshHeader(new GapView(getActivity()));
        // Pull-to-refresh follows isHolderOpened on the host. This cast requires the host to be
        // a MainActivity.
        if (((MainActivity) getActivity()).isHolderOpened()) {
            recyclerView.setPullRefreshEnabled(true);
        } else {
            recyclerView.setPullRefreshEnabled(false);
        }
        InformationLayoutManager layoutManager = new InformationLayoutManager(this, getActivity(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads from the same Information object that appendItems and replaceItems
        // change. It is wrapped in an LRecyclerViewAdapter, and replaceItems notifies that wrapper
        // rather than this inner adapter.
        InformationAdapter mDataAdapter = new InformationAdapter(getActivity(), information);
        mDataAdapter.setListener(new InformationItemClickListener(this));

        adapter = new LRecyclerViewAdapter(mDataAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(new InformationLoadListener(this));
        recyclerView.setOnLoadMoreListener(new InformationPullListener(this));
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // reset the support library's private child fragment manager
        try {
            Field f = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            f.setAccessible(true);
            f.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
