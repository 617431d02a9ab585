/*
 * Shows a list of orders, one row each, with the address, service name, update time, amount, order
 * id and a paid or unpaid label taken from pay_type. Taps go to the listener registered through
 * setOnRecyclerViewListener. It receives the row position, the status text shown in the row and
 * the order id, and with no listener set, taps do nothing.
 */
package com.example.yuzishun.housekeeping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.model.OrderBean;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.TimeUtils;

import java.util.List;

/***
 * Description:   订单
 */
public class Cuttent_Order_Adapter extends RecyclerView.Adapter<Cuttent_Order_Adapter.ViewHolder> {


    private Context context;

    private List<OrderBean> list;

    /**
     * Optional and may stay null, in which case clicks are ignored.
     */
    public OnRecyclerViewListener mOnRecyclerViewListener;

    public Cuttent_Order_Adapter(Context context, List<OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener l) {
        this.mOnRecyclerViewListener = l;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.current_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The layout_xiao block is hidden on every row.
        holder.layout_xiao.setVisibility(View.GONE);

        // Starts as Constant.loction. The order's address replaces it below, and this value stays
        // only if reading that address throws.
        holder.Text_tel.setText("" + Constant.loction);

        // pay_type 1 and 2 choose the status label. Any other value leaves the label from the
        // view's previous binding.
        if (list.get(position).getPay_type() == 1) {
            holder.service_state.setText("未支付");
        } else if (list.get(position).getPay_type() == 2) {
            holder.service_state.setText("已支付");
        }

        int update_time = list.get(position).getUpdateTime();

        // Widened to long before multiplying because seconds × 1000 overflows int past about
        // 2,147,483 seconds. For example, 1,500,000,000 s is 1,500,000,000,000 ms, which only fits
        // in a long.
        long update = update_time;

        String time = TimeUtils.milliseconds2String(update * 1000);

        holder.Text_time.setText(time);

        holder.service_name.setText(list.get(position).getName());

        holder.Order_id.setText(list.get(position).get_id());


        // Appending "" makes the amount a string, so setText never takes a number as a resource
        // id.
        holder.Order_PayMoney.setText(list.get(position).getMoney() + "");
        try {
            holder.Text_tel.setText(list.get(position).getAddressDetail());
        }catch (Exception e){
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRecyclerViewListener != null) {
                    // Passes the trimmed label text, so for an unmatched pay_type the listener
                    // gets whatever text the view last held.
                    mOnRecyclerViewListener.onItemClick(position, holder.service_state.getText().toString().trim(), list.get(position).get_id());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView Text_tel;

        TextView service_name;

        TextView Text_time;

        TextView Order_PayMoney;

        RelativeLayout layout_xiao;

        TextView Order_id;

        TextView service_state;

        public ViewHolder(View itemView) {
            super(itemView);

            Text_tel = (TextView) itemView.findViewById(R.id.Text_tel);
            service_name = (TextView) itemView.findViewById(R.id.service_name);
            Text_time = (TextView) itemView.findViewById(R.id.Text_time);
            Order_PayMoney = (TextView) itemView.findViewById(R.id.Order_PayMoney);
            layout_xiao = (RelativeLayout) itemView.findViewById(R.id.layout_xiao);
            Order_id = (TextView) itemView.findViewById(R.id.Order_id);
            service_state = (TextView) itemView.findViewById(R.id.service_state);


        }
    }

    /**
     * Callback for row taps, given the position, the status label shown and the order id.
     */
    public interface OnRecyclerViewListener {
        void onItemClick(int position, String state, String id);
    }
}
