/*
 * Shows the items of one Information object as RecyclerView rows with an image, a title whose
 * colour marks read items, and the first tag. The adapter itself is the click listener of every
 * row. Binding stores the row's InformationItem as the row view's tag, and onClick reads it back
 * and passes it to the OnInformationClickListener set through setListener. The Information is
 * fixed in the constructor, and its list is read afresh on every count and bind.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.home.Information;
import com.lordalia.xiaoy.remote.domain.entity.home.InformationItem;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private LayoutInflater inflater;
    private Context context;
    private Information information;

    public InformationAdapter(Context context,Information information){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.information = information;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInformationHolder((InformationHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createInformationHolder(parent, viewType);
    }

    public InformationHolder createInformationHolder(ViewGroup parent,int viewType) {
        View view = inflater.inflate(R.layout.item_infomation,null);
        InformationHolder holder = new InformationHolder(view);
        return holder;
    }

    public void bindInformationHolder(InformationHolder holder, int position) {
        List<InformationItem> list = information.getList();
        // A null list or a null entry returns before touching the holder, so a recycled row keeps
        // whatever it showed before.
        if (list == null) {
            return;
        }
        InformationItem item = list.get(position);
        if (item == null) {
            return;
        }
        // Read items get the lighter grey and unread ones the darker grey.
        if (item.isRead()) {
            holder.name.setTextColor(Color.parseColor("#ababab"));
        } else {
            holder.name.setTextColor(Color.parseColor("#757575"));
        }
        // onClick later hands this tag to the listener, so it is refreshed on every bind to match
        // the row's current item.
        holder.rootView.setTag(item);
        String newUrl = item.getImgPath();
        // The default image is shown first unless the image view's tag is a String equal to the
        // new URL; a missing or non-String tag always resets the image.
        if (holder.img.getTag() == null || !(holder.img.getTag() instanceof String)){
            holder.img.setImageResource(R.drawable.bg_default_image);
        }else if (!((String)holder.img.getTag()).equals(newUrl)){
            holder.img.setImageResource(R.drawable.bg_default_image);
        }
        // An empty or null URL starts no load, so the row keeps whatever image the reset above
        // left in place.
        if (!TextUtils.isEmpty(newUrl)) {
            ImageLoader.loadImageWithPlaceholderAndError(context, newUrl, holder.img,
                    R.drawable.bg_default_image, R.drawable.bg_default_image);
        }
        holder.name.setText(item.getTitle());
        List<String> tags = item.getTags();
        // Only the first tag is shown. INVISIBLE, unlike GONE, keeps the tag's space, so rows
        // without tags keep the same layout.
        if (tags != null && tags.size() > 0){
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(tags.get(0));
        }else holder.tag.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null Information, or a null or empty list, logs a message and reports no rows.
        if (information == null){
            Logger.getInstance().log("information is null");
            return 0;
        }else if (information.getList() == null || information.getList().size() == 0){
            Logger.getInstance().log("information list is null or size = 0");
            return 0;
        } else {
            return information.getList().size();
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped until setListener is called, and a view whose tag is not an
        // InformationItem is reported with null data.
        if (listener != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof InformationItem) {
                listener.onItemClick(view, (InformationItem) tag);
            } else {
                listener.onItemClick(view, null);
            }
        }
    }
    class InformationHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.sdv_img)
        ImageView img;
        @Bind(R.id.tv_name)
        TextView name;
        @Bind(R.id.tv_tag)
        TextView tag;
        View rootView;

        /**
         * rootView is the view the adapter tags during bind and the one whose clicks reach
         * onClick.
         */
        public InformationHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            itemView.setClickable(true);
            ButterKnife.bind(this, itemView);
            itemView.setClickable(true);
            itemView.setFocusable(true);
            itemView.setOnClickListener(InformationAdapter.this);

        }
    }

    public void setListener(OnInformationClickListener listener) {
        this.listener = listener;
    }

    OnInformationClickListener listener;
    public interface OnInformationClickListener{
        void onItemClick(View clickedView, InformationItem data);
    }
}
