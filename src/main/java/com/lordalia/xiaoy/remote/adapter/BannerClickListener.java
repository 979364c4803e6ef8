/*
 * Turns a tap on a home-banner page into navigation. The listener holds the adapter that created
 * it and the RecommendItem behind the page. On click it switches on the item's banner type and
 * starts the matching activity through the adapter's context. Types 1 to 3 open a web view with
 * the banner parameter as URL, while types 5 and 6 pass the same parameter as a game or article
 * id. Types 8 and 10 first consult the adapter's login check, and send users who are not logged in
 * to the login screen instead. Types 7, 9 and 11 start a screen with no extras, and type 4 or any
 * unlisted type does nothing.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.FeedbackActivity;
import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.activity.HomePageWebViewActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.activity.PayActivity;
import com.lordalia.xiaoy.remote.activity.RobGiftBagActivity;
import com.lordalia.xiaoy.remote.activity.SigninActivity;
import com.lordalia.xiaoy.remote.domain.entity.home.RecommendItem;

class BannerClickListener implements View.OnClickListener {
    /**
     * Supplies the Context for every startActivity call and for the login check; package-private
     * access to the adapter's context field is what lets this listener use it.
     */
    final BannerPagerAdapter adapter;
    final RecommendItem item;

    BannerClickListener(BannerPagerAdapter adapter, RecommendItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        //1-3:网页 5:游戏详情 6:文章 7:支付 8:签到 9:礼包列表 10:抽奖 11:反馈
        switch (item.getBannerType()) {
            case 1:
            case 2:
            case 3: {
                Intent i = new Intent(adapter.context, HomePageWebViewActivity.class);
                i.putExtra("linkUrl", item.getBannerParameter());
                adapter.context.startActivity(i);
            }
            break;
            // One banner parameter string means different things by type: a game id here, an
            // article id for type 6 and a URL for types 1 to 3.
            case 5: {
                Intent intent = new Intent(adapter.context, GameDetailInfoActivity.class);
                intent.putExtra("KEY_PAGE_PARAMS_ID", item.getBannerParameter());
                adapter.context.startActivity(intent);
                break;
            }
            case 6: {
                Intent intent = new Intent(adapter.context, NewsDetailActivity.class);
                intent.putExtra("articleId", item.getBannerParameter());
                // The banner's picture URL goes along with the article id, so the article screen
                // receives the same image the banner showed.
                intent.putExtra("imgPath", item.getPicUrl());
                adapter.context.startActivity(intent);
                break;
            }
            case 7: {
                Intent intent = new Intent(adapter.context, PayActivity.class);
                adapter.context.startActivity(intent);
                break;
            }
            case 8: {
                // Login state comes from the adapter's stored preference flag; when it is false
                // only the login screen starts, and this listener does not open the sign-in page
                // afterwards.
                if (adapter.isUserLoggedIn()) {
                    Intent intent = new Intent(adapter.context, SigninActivity.class);
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(adapter.context, LoginActivity.class);
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 9: {
                Intent intent = new Intent(adapter.context, RobGiftBagActivity.class);
                adapter.context.startActivity(intent);
                break;
            }
            case 10: {
                if (adapter.isUserLoggedIn()) {
                    Intent intent = new Intent(adapter.context, LotteryActivity.class);
                    adapter.context.startActivity(intent);
                } else {
                    Intent intent = new Intent(adapter.context, LoginActivity.class);
                    adapter.context.startActivity(intent);
                }
                break;
            }
            case 11: {
                Intent intent = new Intent(adapter.context, FeedbackActivity.class);
                adapter.context.startActivity(intent);
                break;
            }
            // Type 4 and unknown types end up here and do nothing; for type 0 the adapter never
            // attaches this listener at all.
            default:
                break;
        }
    }
}
