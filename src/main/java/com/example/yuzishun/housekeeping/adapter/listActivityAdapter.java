/*
 * Shows product entries as rows of listview_item, each with a name, an image loaded through Glide
 * and a price. The product's buy status decides whether the price appears. A row tap is passed to
 * the optional listener with the position, the product name and the product id.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.model.ProductBean;

import java.util.List;

public class listActivityAdapter extends RecyclerView.Adapter<listActivityAdapter.ViewHolder> {
    private Context context;
    private List<ProductBean.DataBean.ListBean> list;

    public listActivityAdapter(Context context, List<ProductBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * While this is null, row taps do nothing.
     */
    public OnRecyclerViewListener mOnRecyclerViewListener;

    public void setOnRecyclerViewListener(listActivityAdapter.OnRecyclerViewListener mOnRecyclerViewListener) {
        this.mOnRecyclerViewListener = mOnRecyclerViewListener;
    }

    public listActivityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new listActivityAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.listview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(listActivityAdapter.ViewHolder holder, final int position) {

        holder.Servicename.setText(list.get(position).getName());
        // Glide first shows a thumbnail at 10% size and fits the image inside the view. It caches
        // on disk and in memory, shows the result without animation, and falls back to sodexobig
        // if loading fails.
        Glide.with(context).load(list.get(position).getProductImgUrl()).
                thumbnail(0.1f).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().skipMemoryCache(false).error(R.mipmap.sodexobig).into(holder.image_service);
        // The price is suffixed with 元, so a price of 50 displays as "50元".
        holder.money.setText(list.get(position).getPrice()+"元");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewListener != null) {
                    mOnRecyclerViewListener.onItemClick(position,list.get(position).getName(),list.get(position).get_id());
                }
            }
        });
        // "-1" hides the price and "1" shows it. Other values keep the visibility from the
        // holder's previous binding. equals is called on the returned status, so it must not be
        // null.
        if(list.get(position).getBuyStatus().equals("-1")){
            holder.money.setVisibility(View.GONE);
        }else if(list.get(position).getBuyStatus().equals("1")){
            holder.money.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView money;
        TextView Servicename;
        ImageView image_service;
        public ViewHolder(View itemView) {
            super(itemView);
            money = (TextView) itemView.findViewById(R.id.money);
            Servicename = (TextView) itemView.findViewById(R.id.service_name);
            image_service = (ImageView) itemView.findViewById(R.id.image_service);
        }
    }

    public interface OnRecyclerViewListener {
        /**
         * The title is the product name, and productId is the value of get_id for the tapped row.
         */
        void onItemClick(int position,String title,String productId);
    }
}
