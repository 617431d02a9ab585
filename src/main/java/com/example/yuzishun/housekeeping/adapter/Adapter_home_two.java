/*
 * Binds each item of one section's strip: an image through Glide, a name, a price and a click
 * target. Sections 0–2 have the same shape. They take the image from getProductImgUrl and the
 * price from getPrice, use the buy status to show or hide the price, and open
 * ServiceDeiltsActivity with "name" and "id" extras. Section 3 reads getAttrUrl and getShowPrice
 * instead and opens WebViewActivity with "name" and "link". getItemCount goes through item(),
 * which sizes the strip from the same list that binding indexes, so positions stay inside that
 * list.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.ServiceDeiltsActivity;
import com.example.yuzishun.housekeeping.activity.WebViewActivity;
import com.example.yuzishun.housekeeping.model.HomeProuduct;

/**
 * Horizontal item strip for one home section. The whole DataBean is passed in, and section decides
 * which of its four lists is shown.
 */
public class Adapter_home_two extends RecyclerView.Adapter<Adapter_home_two.ViewHolder> {

    private HomeProuduct.DataBean list;
    private Context context;
    /**
     * Set once in the constructor and never reassigned, so the item count and the binding always
     * read the same list.
     */
    private int section;


    public Adapter_home_two(Context context, HomeProuduct.DataBean list, int flag) {
        this.context = context;
        this.list = list;
        this.section = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_two_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any exception during binding is caught and dropped. A null list or field then leaves the
        // row with whatever was set before the failure, including values left in a recycled
        // holder.
        try{
        switch (section) {
            case 0:

                // skipMemoryCache(false) keeps Glide's memory cache in use, and dontAnimate shows
                // the bitmap without a fade-in.
                Glide.with(context).load(list.getCommunityHousekeeping().get(position).getProductImgUrl())
                        .asBitmap().dontAnimate().skipMemoryCache(false).into(holder.icon);

                holder.name.setText(list.getCommunityHousekeeping().get(position).getName());
                // This section adds no currency sign, unlike the others. A price of 50 shows as
                // "50元" here and as "¥50元" in sections 1–3.
                holder.money.setText(list.getCommunityHousekeeping().get(position).getPrice() + "元");

                // The listener captures the position at bind time and reads the list again on
                // click, so it sends whatever entry is at that index when tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ServiceDeiltsActivity.class);
                        // Concatenating with "" turns the values into strings. A null name or id
                        // becomes the text "null" rather than a null extra.
                        intent.putExtra("name", ""+list.getCommunityHousekeeping().get(position).getName());
                        intent.putExtra("id",""+ list.getCommunityHousekeeping().get(position).get_id());
                        context.startActivity(intent);

                    }
                });

                // A status of -1 hides the price and 1 shows it. Any other status leaves
                // visibility as it was, which for a reused holder is the previous item's state.
                if (list.getCommunityHousekeeping().get(position).getBuyStatus()==-1) {
                    holder.money.setVisibility(View.GONE);

                } else if (list.getCommunityHousekeeping().get(position).getBuyStatus()==1) {
                    holder.money.setVisibility(View.VISIBLE);
                }

                break;
            case 1:

                Glide.with(context).load(list.getCommunityLife().get(position).getProductImgUrl())
                        .asBitmap().dontAnimate().skipMemoryCache(false).into(holder.icon);

                holder.name.setText(list.getCommunityLife().get(position).getName());
                holder.money.setText("¥"+list.getCommunityLife().get(position).getPrice() + "元");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ServiceDeiltsActivity.class);
                        intent.putExtra("name", ""+list.getCommunityLife().get(position).getName());
                        intent.putExtra("id", ""+list.getCommunityLife().get(position).get_id());
                        context.startActivity(intent);

                    }
                });
                // Same rule as section 0: -1 hides the price, 1 shows it, and other values keep
                // the holder's last visibility.
                if (list.getCommunityLife().get(position).getBuyStatus()==-1) {
                    holder.money.setVisibility(View.GONE);

                } else if (list.getCommunityLife().get(position).getBuyStatus()==1) {
                    holder.money.setVisibility(View.VISIBLE);
                }

                break;
            case 2:

                Glide.with(context).load(list.getOldHappy().get(position).getProductImgUrl())
                        .asBitmap().dontAnimate().skipMemoryCache(false).into(holder.icon);

                holder.name.setText(list.getOldHappy().get(position).getName());
                holder.money.setText("¥"+list.getOldHappy().get(position).getPrice() + "元");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, ServiceDeiltsActivity.class);
                        intent.putExtra("name", ""+list.getOldHappy().get(position).getName());
                        intent.putExtra("id", ""+list.getOldHappy().get(position).get_id());
                        context.startActivity(intent);

                    }
                });
                if (list.getOldHappy().get(position).getBuyStatus()==-1) {
                    holder.money.setVisibility(View.GONE);

                } else if (list.getOldHappy().get(position).getBuyStatus()==1) {
                    holder.money.setVisibility(View.VISIBLE); }

                break;
            case 3:

                // Education entries use other fields: the image comes from getAttrUrl and the
                // price from getShowPrice.
                Glide.with(context).load(list.getEducationHot().get(position).getAttrUrl())
                        .asBitmap().dontAnimate().skipMemoryCache(false).into(holder.icon);

                holder.name.setText(list.getEducationHot().get(position).getName());
                holder.money.setText("¥"+list.getEducationHot().get(position).getShowPrice() + "元");
                // Opens a web page with the entry's link instead of the detail screen. This
                // section never changes the price's visibility.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("name", ""+list.getEducationHot().get(position).getName());
                        intent.putExtra("link", ""+list.getEducationHot().get(position).getLink());
                        context.startActivity(intent);

                    }
                });
                break;
        }

    }catch (Exception e){}}

    @Override
    public int getItemCount() {
        return item(section);
    }

    /**
     * Turns a section index into the size of its list: 0 for getCommunityHousekeeping, 1 for
     * getCommunityLife, 2 for getOldHappy and 3 for getEducationHot.
     */
    public int item(int ii) {

        switch (ii) {
            case 0:

                ii = list.getCommunityHousekeeping().size();
                break;
            case 1:

                ii = list.getCommunityLife().size();
                break;
            case 2:

                ii = list.getOldHappy().size();

                break;
            case 3:

                ii = list.getEducationHot().size();

                break;
        }

        return ii;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.name);
            money = (TextView) itemView.findViewById(R.id.money);

        }
    }
}
