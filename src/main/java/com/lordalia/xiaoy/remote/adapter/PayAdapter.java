/*
 * Shows a purchase list in a RecyclerView as one header row followed by one row per PayItem from a
 * PayListInfo. Position 0 is always the header, so item rows sit at position minus one in the shop
 * item list. The item count is one more than that list's size. Binding fills the icon, name,
 * struck-through description, daily limit and formatted price, and attaches a buy listener per
 * row. The OnItemClickListener stored through setItemClickListener is held in a package-visible
 * field.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayItem;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class PayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnItemClickListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    private PayListInfo payInfo;
    /**
     * Locale-default number format, limited to two fraction digits in the constructor for prices
     * in yuan.
     */
    private DecimalFormat priceFormat = (DecimalFormat) DecimalFormat.getInstance();

    public PayAdapter( Context context,PayListInfo payInfo) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.payInfo = payInfo;

        //设置小数位数
        priceFormat.setMaximumFractionDigits(2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        // Any type other than HEADER gets an item row, so only position 0 inflates the header.
        if(viewType == ItemType.HEADER.ordinal()) {
            View headerView = inflater.inflate(R.layout.item_pay_header,null);
            holder = new HeaderHolder(headerView);
        } else {
            View itemView = inflater.inflate(R.layout.item_pay, null);
            holder = new PayHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof PayHolder ) {
            List<PayItem> itemList = payInfo.getShopItemList();
            // With the header taking position 0, the last item sits at position size. For example,
            // with 3 items the rows are 1 to 3, and only row 3 hides its divider.
            if(position == itemList.size()){//最后一个item隐藏下划线
                ((PayHolder)holder).v_line.setVisibility(View.INVISIBLE);
            }else{
                ((PayHolder)holder).v_line.setVisibility(View.VISIBLE);
            }

            // Rejects the header position and anything past the list, so get below always receives
            // 0 to size-1.
            if(!(position - 1 >= 0 && position - 1 < itemList.size())){//确保index的正确性
                return;
            }

            // Shifts the adapter position back by one for the header, e.g. position 1 reads item
            // 0.
            PayItem item = itemList.get(position-1 < 0 ? 0 : position-1);//注意相对于header加了1，这里要减去
            holder.itemView.setTag(item);

            String imgUrl = item.getImg();

            // The icon is reset to the placeholder unless its tag is a String equal to this item's
            // URL. This keeps a recycled row from briefly showing another item's image.
            if(((PayHolder)holder).iv_icon.getTag() != null
                    && ((PayHolder)holder).iv_icon.getTag() instanceof String){
                String url = (String)((PayHolder)holder).iv_icon.getTag();
                if(!url.equals(imgUrl)){//图片url不一样时清除重新加载
                    ((PayHolder)holder).iv_icon.setImageResource(R.drawable.bg_default_round_corner_image);

                }
            }else{
                ((PayHolder)holder).iv_icon.setImageResource(R.drawable.bg_default_round_corner_image);
            }

            // An empty or null URL skips loading, leaving the placeholder in place.
            if(!TextUtils.isEmpty(imgUrl)){//加载
                ImageLoader.loadImageWithFallbackTarget(context, imgUrl,
                        ((PayHolder) holder).iv_icon,
                        R.drawable.bg_default_round_corner_image,
                        R.drawable.bg_default_round_corner_image);

            }


            ((PayHolder)holder).tv_title.setText(item.getName());
            ((PayHolder)holder).tv_desc.setText(item.getDesc());
            ((PayHolder)holder).tv_desc.setPaintFlags(((PayHolder)holder).tv_desc.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
            ((PayHolder)holder).tv_remaining.setText("每天只能购买" + item.getRemaining() + "次");
            // The price is divided by 100 to get yuan, e.g. 1999 becomes 19.99 and shows as
            // "19.99元". Under the two-digit format, 1000 shows as "10元".
            float price = item.getPrice() / 100.0f;
            String priceText = priceFormat.format(price);
            ((PayHolder)holder).btn_buy.setText(priceText+"元");

            ((PayHolder)holder).btn_buy.setOnClickListener(new PayItemClickListener(this,position,item,holder));//设置购买点击事件
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; every other position is a content item.
        int itemType = position==0? ItemType.HEADER.ordinal() : ItemType.CONTENT_ITEM.ordinal();
        return itemType;
    }

    @Override
    public int getItemCount() {
        // A null PayListInfo or null item list yields 0 rows, not just the header.
        return  (payInfo != null && payInfo.getShopItemList() != null) ? payInfo.getShopItemList().size() + 1: 0;//+1是头部占一个位置
    }

    public void setItemClickListener(OnItemClickListener l){
        itemClickListener = l;
    }

    public interface OnItemClickListener{
        void onItemClick(PayItem item, View v);
    }

    /**
     * The header row has no bound data; it only keeps its root view.
     */
    class HeaderHolder extends RecyclerView.ViewHolder {

        View rootView;

        public HeaderHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
        }
    }

    class PayHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView iv_icon;
        @Bind(R.id.tv_title)
        TextView tv_title;
        @Bind(R.id.tv_desc)
        TextView tv_desc;
        @Bind(R.id.tv_remaining)
        TextView tv_remaining;
        @Bind(R.id.btn_buy)
        Button btn_buy;
        @Bind(R.id.v_line)
        View v_line;
        public View rootView;

        PayHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }

    /**
     * Ordinals double as view-type ints, so HEADER must remain the constant that position 0 maps
     * to.
     */
    enum  ItemType {
        HEADER,
        CONTENT_ITEM
    }
}
