/*
 * Builds the home screen's fixed list of four section rows, each showing a title, a "more" text
 * with an arrow, and a nested horizontal strip of items. The row position alone chooses the
 * section. It sets the title, points both the text and the arrow at the same destination, and
 * stores the section index in flag. That index then goes, with the shared DataBean, to a new
 * Adapter_home_two that fills the strip. Rows 0–2 open HouseServiceActivity with a "type" extra of
 * 4, 3 and 2, and row 3 opens SaturdayActivity with no extras.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.HouseServiceActivity;
import com.example.yuzishun.housekeeping.activity.SaturdayActivity;
import com.example.yuzishun.housekeeping.model.HomeProuduct;

public class Adapter_home extends RecyclerView.Adapter<Adapter_home.ViewHolder> {


    /**
     * The whole home payload. It is not read here, only passed to each nested strip adapter, which
     * picks its own list out of it.
     */
    private HomeProuduct.DataBean list;
    private Context context;
    /**
     * Shared by every click listener. Each listener writes its own value just before it builds the
     * Intent, so the extra always carries the value for the row that was tapped.
     */
    private int type;
    /**
     * Section index for the row being bound. The switch sets it and the nested adapter is created
     * from it right after, so it only means something within one onBindViewHolder call.
     */
    private int flag;


    public Adapter_home(Context context, HomeProuduct.DataBean list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_adapter_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Position maps straight to section, and getItemCount limits positions to 0–3, so every
        // row reaches a case.
        switch (position) {
            case 0:
                holder.name.setText("热门家政");
                // The title text and the arrow do the same thing, so a change to this row's
                // destination has to be made in both listeners.
                holder.GengBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 4 for the first row. The next rows use 3 and 2, so the type value runs
                        // opposite to the row index.
                        type = 4;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type", type);
                        context.startActivity(intentHouseService);
                    }
                });

                holder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = 4;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type", type);
                        context.startActivity(intentHouseService);
                    }
                });
                flag=0;
                break;
            case 1:
                holder.name.setText("热门社区生活");
                holder.GengBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type=3;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type", type);
                        context.startActivity(intentHouseService);
                    }
                });
                holder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type=3;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type", type);
                        context.startActivity(intentHouseService);
                    }
                });
                flag=1;
                break;
            case 2:
                holder.name.setText("热门老开心活动");
                holder.GengBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                     type=2;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type",type);
                        context.startActivity(intentHouseService);
                    }
                });

                holder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                   type=2;
                        Intent intentHouseService = new Intent(context, HouseServiceActivity.class);
                        intentHouseService.putExtra("type",type);
                        context.startActivity(intentHouseService);
                    }
                });
                flag=2;
                break;
            case 3:
                // The last section opens a separate screen and sends no type extra.
                holder.name.setText("热门星期遛");
                holder.GengBig.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SaturdayActivity.class));
                    }
                });

                holder.go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SaturdayActivity.class));
                    }
                });
                flag=3;
                break;
        }


        // Horizontal manager with vertical scrolling turned off, so the nested strip never claims
        // vertical drags and leaves them to the outer list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // A new manager and adapter are made on every bind, so a recycled row always shows the
        // strip for its current position rather than the one it was last bound to.
        holder.RecyClerView_home_two.setLayoutManager(linearLayoutManager);

        // flag picks the list the strip shows: 0 for getCommunityHousekeeping, 1 for
        // getCommunityLife, 2 for getOldHappy and 3 for getEducationHot.
        Adapter_home_two adapter_home_two = new Adapter_home_two(context, list,flag);
        holder.RecyClerView_home_two.setAdapter(adapter_home_two);

    }

    @Override
    public int getItemCount() {
        // Fixed at four to match the four cases in onBindViewHolder. A new section needs a case
        // there and in Adapter_home_two as well.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView GengBig;
        ImageView go;
        RecyclerView RecyClerView_home_two;

        public ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            GengBig = (TextView) itemView.findViewById(R.id.GengBig);
            go = (ImageView) itemView.findViewById(R.id.go);
            RecyClerView_home_two = (RecyclerView) itemView.findViewById(R.id.RecyClerView_home_two);

        }
    }
}
