/*
 * Lists businesses as rows of a logo and a name, loading each logo through Glide. A listener set
 * with setOnRecyclerViewListener gets the row position, the item's _id and its name on each tap.
 * Until one is set, taps are ignored.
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
import com.example.yuzishun.housekeeping.model.BusinessListBean;

import java.util.List;

/***
 * Description:    数据适配器
 */
public class OrdinaryAdapter extends RecyclerView.Adapter<OrdinaryAdapter.ViewHolder> {
    private Context context;

    private List<BusinessListBean.DataBean.ListBean> list;

    /**
     * Optional and may stay null, in which case row clicks do nothing.
     */
    public OnRecyclerViewListener mOnRecyclerViewListener;

    public OrdinaryAdapter(Context context, List<BusinessListBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener l) {
        this.mOnRecyclerViewListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ordinary_recyclerview_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.Servicename.setText(list.get(position).getName());


        // thumbnail(0.1f) first shows the logo at 10% size while the full image loads.
        // DiskCacheStrategy.ALL keeps both the source and the resized image in the disk cache.
        Glide.with(context).load(list.get(position).getLogoUrl())
                .thumbnail( 0.1f )
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .skipMemoryCache(false)
                .into(holder.image_service);

        // Uses the position captured at bind time and reads the list on click, so the callback
        // reports the entry at that index when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewListener != null) {
                    mOnRecyclerViewListener.onItemClick(position, list.get(position).get_id(), list.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image_service;
        TextView Servicename;
        public ViewHolder(View itemView) {
            super(itemView);
            Servicename=(TextView)itemView.findViewById(R.id.service_name);
            image_service=(ImageView)itemView.findViewById(R.id.image_service);

        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position, String _id, String name);
    }
}
