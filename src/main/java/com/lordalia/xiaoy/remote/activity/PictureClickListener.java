/*
 * Opens the full-screen picture pager for one screenshot on the game detail screen, but only when
 * the network is available; otherwise it shows a no-network message. All image paths, plus this
 * listener's index into them, are packed into a TagObj sent under the tag extra.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.domain.entity.TagObj;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;

class PictureClickListener implements View.OnClickListener {
  final GameDetailInfoActivity activity;
  final int index;

  PictureClickListener(GameDetailInfoActivity activity, int index) {
    this.activity = activity;
    // This is the position of the clicked picture within the activity's imagePaths list.
    this.index = index;
  }

  @Override public void onClick(View view) {
    if (DeviceUtil.isNetworkAvailable(activity)) {
      TagObj tagObj = new TagObj();
      tagObj.setImageUrls(activity.imagePaths);
      tagObj.setFileIndex(index);
      Intent intent = new Intent(activity, PictureViewPagerActivity.class);
      intent.putExtra("tag", tagObj);
      activity.startActivity(intent);
    } else {
      activity.showMessage("没有网络无法查看大图");
    }
  }
}
