/*
 * List adapter for remark rows. getView inflates item_news_comment for new rows and caches its
 * children in a ViewHolder stored in the view tag. It then fills avatar, name, decoded content,
 * relative time and like state from the RemarkInfo at that position. Every bind attaches a new
 * LikeClickListener. Likes go through the NewsDetailPresenter, which receives this adapter in the
 * constructor. Results come back through LikeCallback, which updates the row and calls
 * playLikeAnimation.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkInfo;
import com.lordalia.xiaoy.remote.presenter.NewsDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.RemarkPresenter;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.TimeAgoUtil;
import com.lordalia.xiaoy.remote.utils.UrlDecodeUtil;

import java.util.List;

public class RemarkAdapter extends BaseAdapter {

    Context context;
    /**
     * The list may be null; getCount, getItem, getItemId and getView each check for that.
     */
    public List<RemarkInfo> remarks;

    //显示评论模式
    public int displayMode = 0;

    private RemarkPresenter presenter;
    private LayoutInflater inflater;
    NewsDetailPresenter likePresenter;

    public RemarkAdapter(Context context, List<RemarkInfo> adapterData, RemarkPresenter presenter,NewsDetailPresenter likePresenter) {
        this.context = context;
        this.remarks = adapterData;
        this.presenter = presenter;
        this.likePresenter = likePresenter;
        this.inflater = LayoutInflater.from(context);
        // Registers this adapter with the like presenter, so likePresenter must not be null.
        likePresenter.setAdapter(this);
    }

    @Override
    public int getCount() {

        Logger.log("getCount","getCount:i="+displayMode);
        int i;
        Logger.log("remarkList","remarkList.size():"+(remarks != null ? remarks.size() : 0));
        // Example: with displayMode 0 and 25 remarks the list shows 10. With any other mode it
        // shows all 25. With 4 remarks either mode shows 4, and a null list gives 0.
        if (displayMode == 0 && remarks != null && remarks.size() >= 10) {
            i = 10;
            Logger.log("getCount","...............1");
        }

        else if(remarks != null){
            i = remarks.size();
            Logger.log("getCount","...............2");
        }
        else{
            i = 0;
            Logger.log("getCount","...............3");
        }
        
        return i;
    }

    @Override
    public Object getItem(int position) {
        // When the list is null this returns a boxed 0 rather than null.
        return remarks == null ? 0 : remarks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return remarks == null ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params declared on the item's root are not
            // applied.
            convertView = inflater.inflate(R.layout.item_news_comment, null);
            holder = new ViewHolder();
            holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.id_ll_like);
            holder.likeIcon = (ImageView) convertView.findViewById(R.id.id_iv_like);
            holder.likeCount = (TextView) convertView.findViewById(R.id.tv_num_remarklike);
            holder.userIcon = (ImageView) convertView.findViewById(R.id.iv_icon_user);
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_name_user);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_content_remark);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time_remark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (remarks != null) {
            final RemarkInfo remark = remarks.get(position);
            // A remark liked in this session shows the server count plus one. For example,
            // getLikesCount 4 with isClicked set shows 5, matching the bump made in LikeCallback.
            holder.likeCount.setText(remark.isClicked ? remark.getLikesCount() + 1 + "" : remark.getLikesCount() + "");
            ImageLoader.loadImage(Yremote2Application.getApp(),remark.getHeadImg(),holder.userIcon);
            holder.nameText.setText(remark.getNickName());
            holder.contentText.setText(UrlDecodeUtil.decodeUrl(remark.getContent()));
            holder.likeIcon.setImageResource(remark.isClicked ? R.drawable.icon_like : R.drawable.icon_unlike);
            String timesToNow = TimeAgoUtil.formatRelativeTime(remark.getCreateTime());
            Logger.log("timesToNow","timesToNow:"+timesToNow);
            holder.timeText.setText(timesToNow);



            // A new listener is created on each bind, so a recycled row never keeps the previous
            // remark.
            holder.likeLayout.setOnClickListener(new LikeClickListener(this,remark,holder));
        }
        return convertView;
    }


    public void playLikeAnimation(View view){
        // Scales from 1x to 1.8x on both axes around the view's own center over 300 ms. Without
        // fillAfter the view returns to normal size when it ends.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f,1.8f,1,1.8f, Animation.RELATIVE_TO_SELF,0.5f
        ,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(300);
        view.startAnimation(scaleAnimation);
    }

    /**
     * Cached child views of one item row, built only in getView.
     */
    class ViewHolder{
        public LinearLayout likeLayout;
        public ImageView likeIcon;
        public ImageView userIcon;
        public TextView likeCount;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;

        private ViewHolder() {}
    }
}
