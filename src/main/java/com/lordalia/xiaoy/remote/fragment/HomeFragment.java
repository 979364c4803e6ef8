/*
 * Inflates the home layout and reports this page's lifecycle to XiaoyPageAgent through the
 * injected statisticSpy. pageStartTime is set on each onStart, so the durations sent on pause and
 * destroy both count from the latest start.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.ystatistic.StatisticSpyImpl;
import com.valrevo.statistic.XiaoyPageAgent;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment {
    @Inject
    StatisticSpyImpl statisticSpy;
    private long pageStartTime;
    /**
     * The page name is the runtime class's simple name, so a subclass reports under its own name.
     */
    private String pageName2 = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflateView(getContext(), container);
    }

    private ViewGroup inflateView(@NonNull Context context, ViewGroup container) {
        // Inflated with no parent, so container is not used here.
        return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A start at 1000 ms followed by a pause at 4000 ms sends a duration of 3000.
        pageStartTime = System.currentTimeMillis();
        XiaoyPageAgent.onPageStart(statisticSpy, pageName2, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        XiaoyPageAgent.onPageResume(statisticSpy, pageName2, null);

    }

    @Override
    public void onPause() {
        super.onPause();
        long endTime = System.currentTimeMillis();
        XiaoyPageAgent.onPagePause(statisticSpy, pageName2, endTime - pageStartTime, null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        long endTime = System.currentTimeMillis();
        // Counted from the latest onStart, so this duration can include time spent paused or
        // stopped.
        XiaoyPageAgent.onPageEnd(statisticSpy, pageName2, endTime - pageStartTime, null);
    }
}
