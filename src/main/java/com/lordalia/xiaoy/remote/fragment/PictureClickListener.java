/*
 * A click listener that opens the full-size picture pager for the clicked picture. It does so only
 * when the device has a network connection and shows a toast otherwise.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.PictureViewPagerActivity;
import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;

class PictureClickListener implements View.OnClickListener {
    final CommunityListFragment fragment;

    PictureClickListener(CommunityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (DeviceUtil.isNetworkAvailable(fragment.context)) {
            // The clicked view must carry a TagObj as its tag; it is passed on under the extra key
            // "tag".
            TagObj tagObject = (TagObj) tag;
            Intent intent = new Intent(fragment.context, PictureViewPagerActivity.class);
            intent.putExtra("tag", tagObject);
            fragment.startActivity(intent);
        } else {
            fragment.showToast("没有网络无法查看大图");
        }
    }
}
