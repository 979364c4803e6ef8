/*
 * Opens NewsDetailActivity for a tapped news item, passing its articleId and imgPath as extras.
 * Null items and items with an empty article id are ignored. Before the launch, the item is marked
 * read, the list is redrawn, and an analytics event keyed by the article id is recorded.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.adapter.InformationAdapter;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.home.InformationItem;
import com.umeng.analytics.MobclickAgent;

 class InformationItemClickListener implements InformationAdapter.OnInformationClickListener {
     final InformationFragment fragment;

     InformationItemClickListener(InformationFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onItemClick(View view, InformationItem informationItem) {
//                表示item点击事件
         if (informationItem != null && !TextUtils.isEmpty(informationItem.getArticleId())) {
             Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
//                    将当前状态改成已读
             informationItem.setRead(true);
             // Redrawing before startActivity means the read mark is already shown when the user
             // comes back. The null check skips the redraw when no adapter is set.
             if (fragment.adapter != null) {
                 fragment.adapter.notifyDataSetChanged();
             }
             intent.putExtra("articleId", informationItem.getArticleId());
             intent.putExtra("imgPath", informationItem.getImgPath());
//                    统计资讯点击量
             MobclickAgent.onEvent(fragment.getActivity(), EventNames.newsDetails, informationItem.getArticleId());
             fragment.startActivity(intent);
         }
     }
 }
