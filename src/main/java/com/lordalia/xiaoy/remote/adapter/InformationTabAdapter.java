/*
 * Supplies tab views and fragment pages for an indicator-linked pager built from the MainInfo
 * information list. Each tab is a TextView widened to fit its title. Each page is an
 * InformationFragment for the matching Information. Fragments are registered with the activity as
 * information listener and attached view when instantiated, and removed and detached when
 * destroyed. This keeps the activity's registrations in step with the pages that exist.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.domain.entity.home.Information;
import com.lordalia.xiaoy.remote.domain.entity.home.MainInfo;
import com.lordalia.xiaoy.remote.fragment.InformationFragment;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.widget.indicator.view.indicator.IndicatorViewPagerLinker;

import java.util.List;

public class InformationTabAdapter extends IndicatorViewPagerLinker.IndicatorFragmentAdapter {

    private MainInfo mainInfo;
    private MainActivity activity;
    private LayoutInflater inflater;

    public InformationTabAdapter(FragmentManager fragmentManager, MainActivity activity, MainInfo mainInfo) {
        super(fragmentManager);
        this.activity = activity;
        this.mainInfo = mainInfo;
    }

    @Override
    public int getCount() {
        // Unlike getTabView, this assumes mainInfo and its list are both non-null.
        return mainInfo.getInfo().size();
    }

    private LayoutInflater getInflater() {
        // The inflater is created lazily from the activity on the first tab and reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(activity);
        }
        return inflater;
    }

    @Override
    public View getTabView(int position, View convertView, ViewGroup container) {
        TextView textView = null;
        // A passed view is reused. Otherwise tab_top is inflated, and its root must be a TextView
        // for the cast below.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.tab_top, container, false);
        }
        textView = (TextView) convertView;

        // Each missing piece falls back to the same placeholder title: null info, a list shorter
        // than position, a null entry, or an empty title.
        if (mainInfo != null) {
            List<Information> informList = mainInfo.getInfo();
            if (informList != null && informList.size() > position) {
                Information information = informList.get(position);

                if (information != null) {
                    String title = information.getTitle();
                    textView.setText(TextUtils.isEmpty(title) ? "无标题" : title);
                } else {
                    textView.setText("无标题");
                }
            } else {
                textView.setText("无标题");
            }
        } else {
            textView.setText("无标题");
        }

        // 重新定义一个宽度值 (标签内容宽度 + 侧边留空16 X 2)
        final int expandWidth = measureTextWidth(textView) + DensityUtils.dp2px(activity, 32);
        // Example: if the title measures 120 px and 32 dp converts to 64 px, the tab is set to 184
        // px wide.
        textView.setWidth(expandWidth);

        return convertView;
    }

    private int measureTextWidth(TextView textView) {
        int textWidth = 0;
        if (textView != null) {
            Rect rect = new Rect();
            String matchStr = textView.getText().toString();

            Paint matchPaint = textView.getPaint();
            // getTextBounds gives the tight box around the drawn glyphs. rect.left plus width
            // equals rect.right, so any left offset of the first glyph is included.
            matchPaint.getTextBounds(matchStr, 0, matchStr.length(), rect);
            textWidth = rect.left + rect.width();
        }
        return textWidth;
    }

    @Override
    public Fragment getItem(int position) {
        // There are no null or range checks here, so position must be valid for the info list. A
        // new fragment is built per call.
        Information information = mainInfo.getInfo().get(position);
        return InformationFragment.newInstance(information);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed, so pages are recreated after
        // a data-set change.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public void onDestroyItem(ViewGroup container, int position, Object object) {
        // Only InformationFragment pages are unregistered; other objects are ignored.
        if (object instanceof InformationFragment) {
            InformationFragment informationfragment = (InformationFragment) object;
            activity.removeInformationListener(informationfragment);
            activity.detachInformationView(informationfragment);
        }
    }

    @Override
    public void onFragmentInstantiated(Fragment fragment) {
        // This mirrors onDestroyItem, so every registered fragment is later removed when its page
        // is destroyed.
        if (fragment instanceof InformationFragment) {
            InformationFragment informationfragment = (InformationFragment) fragment;
            activity.addInformationListener(informationfragment);
            activity.attachInformationView(informationfragment);
        }
    }
}
