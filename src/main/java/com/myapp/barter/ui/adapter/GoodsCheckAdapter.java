/*
 * Displays a list of goods, each row showing an image, name, brief text, a price prefixed with ¥
 * and a check icon. A single int marks the selected position, which is drawn with the alternate
 * icon, so at most one row looks checked. Taps on a row's layout go to the registered listener
 * with that row's position. The adapter never changes the selection itself, so the caller calls
 * setSelect and then refreshes the list for the icon to move. addItem and clear change the
 * caller's own list in place and redraw every row.
 */
package com.myapp.barter.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.myapp.barter.R;
import com.myapp.barter.core.base.BaseApplication;
import com.myapp.barter.core.helper.GlideHelper;
import com.myapp.barter.ui.bean.PublishListBean;

import java.util.List;

public class GoodsCheckAdapter extends RecyclerView.Adapter<GoodsCheckAdapter.MyHolder> {

    private Context context;

    /**
     * The list passed in by the caller is kept by reference, so addItem and clear also change the
     * caller's list.
     */
    private List<PublishListBean.ListBean> datas;

    private OnItemClickListener onClickListener;

    /**
     * Selected row position; -1 matches no row, so nothing starts checked.
     */
    private int select = -1;

    public GoodsCheckAdapter(Context context, List<PublishListBean.ListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void addItem(List<PublishListBean.ListBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(BaseApplication.getContext()).inflate(R.layout.layout_goods_check_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Every bind sets the icon in both cases, so a recycled holder never keeps a checked state
        // left over from another row.
        if (position == getSelect()) {
            holder.mCheckBox.setBackgroundResource(R.mipmap.protocol_icon_02);
        } else {
            holder.mCheckBox.setBackgroundResource(R.mipmap.protocol_icon_01);
        }

        GlideHelper.loadImageView(context, datas.get(position).getImage_url(), holder.image_goods);
        holder.tv_goods_description.setText(datas.get(position).getName());
        holder.tv_intention.setText(datas.get(position).getBrief());
        holder.tv_price.setText("¥" + datas.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout rt_goods_item;
        public ImageView mCheckBox;
        public ImageView image_goods;
        public TextView tv_goods_description;
        public TextView tv_intention;
        public TextView tv_price;

        public MyHolder(View itemView) {
            super(itemView);
            rt_goods_item = itemView.findViewById(R.id.rt_goods_item);

            mCheckBox = itemView.findViewById(R.id.check_view);
            image_goods = itemView.findViewById(R.id.image_goods);
            tv_goods_description = itemView.findViewById(R.id.tv_goods_description);
            tv_intention = itemView.findViewById(R.id.tv_intention);
            tv_price = itemView.findViewById(R.id.tv_price);

            rt_goods_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onClickListener.onItemClick(v, getPosition());
        }
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public int getSelect() {
        return select;
    }

    /**
     * Only stores the position; nothing is redrawn until the caller notifies the adapter.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
