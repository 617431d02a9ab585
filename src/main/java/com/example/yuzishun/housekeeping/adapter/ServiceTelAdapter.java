/*
 * Binds a list of address entries to rows of recyclerview_item_tel, showing each entry's detail,
 * name and phone and marking the default entry. Taps go to one optional OnRecyclerViewListener
 * with the row position, a type code and the entry's id. The change button skips the listener and
 * opens AddTelActivity directly. The flag given at construction decides whether the first row
 * shows the check_c box, and the caller's list is held by reference, so its size is the row count.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.AddTelActivity;
import com.example.yuzishun.housekeeping.model.AddressListBean;
import com.example.yuzishun.housekeeping.model.CheckBean;

import java.util.List;

public class ServiceTelAdapter extends RecyclerView.Adapter<ServiceTelAdapter.ViewHolder> {
    private Context context;
    private List<AddressListBean.DataBean.ListBean> list;
    private List<CheckBean> mDatas;
    /**
     * Flag value 1 shows check_c on position 0 only. With 0, check_c keeps whatever visibility the
     * layout inflates it with.
     */
    private int flag = 0;

    public ServiceTelAdapter(Context context, List<AddressListBean.DataBean.ListBean> list, List<CheckBean> mDatas,int flag) {
        this.context = context;
        this.list = list;
        this.mDatas = mDatas;
        this.flag = flag;
    }

    /**
     * While this is null, every tap except the change button is ignored.
     */
    public ServiceTelAdapter.OnRecyclerViewListener mOnRecyclerViewListener;

    public void setOnRecyclerViewListener(ServiceTelAdapter.OnRecyclerViewListener mOnRecyclerViewListener) {
        this.mOnRecyclerViewListener = mOnRecyclerViewListener;
    }

    public ServiceTelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceTelAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_item_tel, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceTelAdapter.ViewHolder holder, final int position) {

        // isDefault 2 shows the default label and 1 hides it. Any other value leaves the
        // visibility a recycled holder had from its last binding.
        if(list.get(position).getIsDefault()==2){
            holder.default_text.setVisibility(View.VISIBLE);
        }else if(list.get(position).getIsDefault()==1){
            holder.default_text.setVisibility(View.GONE);
        }
        Log.e("YZS",""+flag);
        if(flag ==0){

        }else if(flag == 1) {
            // Holders are recycled, so both branches are needed. With flag 1 and three entries, a
            // holder first bound at position 0 and reused at position 2 would otherwise keep
            // check_c visible.
            if (position == 0) {
                holder.check_c.setVisibility(View.VISIBLE);
            } else {
                holder.check_c.setVisibility(View.GONE);
            }
        }
        holder.tel_text.setText(list.get(position).getAddressDetail());
        holder.tel_name.setText(list.get(position).getName());
        holder.tel_phone.setText(list.get(position).getPhone());

        // Type 0 means the checkbox was tapped and type 1 means the whole row was tapped. The
        // position is the final value captured when the row was bound.
        holder.checkBox_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewListener != null) {
                    mOnRecyclerViewListener.onItemClick(position, 0,list.get(position).get_id());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewListener != null) {

                    mOnRecyclerViewListener.onItemClick(position, 1,list.get(position).get_id());
                }
            }
        });
        holder.change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id extra carries the entry's id and the flag extra is 1. No new-task flag is
                // added, so context must be an Activity for startActivity to succeed.
                Intent intent = new Intent(context, AddTelActivity.class);
                intent.putExtra("id",list.get(position).get_id());
                intent.putExtra("flag",1);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox check_c;
        TextView change;
        TextView default_text;
        TextView tel_text;
        TextView text_tel;
        TextView tel_name;
        CheckBox checkBox_tel;
        TextView tel_phone;
        public ViewHolder(View itemView) {
            super(itemView);
            check_c = (CheckBox) itemView.findViewById(R.id.check_c);
            change = (TextView) itemView.findViewById(R.id.change);
            default_text = (TextView) itemView.findViewById(R.id.default_text);
            tel_text = (TextView) itemView.findViewById(R.id.tel_text);
            text_tel = (TextView) itemView.findViewById(R.id.text_tel);
            tel_name = (TextView) itemView.findViewById(R.id.tel_name);
            // The field checkBox_tel is looked up by the id check_tel, not by its own name.
            checkBox_tel = (CheckBox) itemView.findViewById(R.id.check_tel);
            tel_phone = (TextView) itemView.findViewById(R.id.tel_phone);
        }
    }

    public interface OnRecyclerViewListener {
        /**
         * The type parameter tells the two tap sources apart: 0 for checkBox_tel and 1 for the row
         * itself.
         */
        void onItemClick(int position, int type,String id);
    }
}
