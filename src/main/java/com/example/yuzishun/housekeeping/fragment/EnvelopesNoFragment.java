/*
 * Lists the user's red packets of one status. setUpView binds an adapter to a list this fragment
 * owns and sets the empty text. setUpData then requests the list from ApiMethods.getRedPackList
 * with the status. The response refills the same list and switches between the RecyclerView and
 * the empty layout. A code 403 sends the user to LoginActivity instead. Subclasses change only
 * status, stateText and emptyText.
 */
package com.example.yuzishun.housekeeping.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.yuzishun.housekeeping.MainActivity;
import com.example.yuzishun.housekeeping.R;
import com.example.yuzishun.housekeeping.activity.LoginActivity;
import com.example.yuzishun.housekeeping.base.Basefragment;
import com.example.yuzishun.housekeeping.model.RedPacketListBean;
import com.example.yuzishun.housekeeping.net.ApiMethods;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * EnvelopesActivity's tab 0: the user's unused red packets, from user/redPacket/list with
 * status "1" and no productId (every product). An empty list shows layout_empt.
 */
public class EnvelopesNoFragment extends Basefragment {
    @BindView(R.id.envelopes_recyclerView)
    RecyclerView envelopes_recyclerView;
    @BindView(R.id.layout_empt)
    LinearLayout layout_empt;
    @BindView(R.id.empt_text)
    TextView empt_text;

    /**
     * For EnvelopesYesFragment, getClass() gives that subclass's name, so its log lines carry its
     * own tag.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * 红包状态：1 未使用，2 已使用; EnvelopesYesFragment lists the used ones with its own texts.
     */
    String status = "1";
    /**
     * stateText and emptyText are read only in setUpView. That runs after the subclass constructor
     * has replaced them, so EnvelopesYesFragment's texts are the ones shown.
     */
    String stateText = "未使用";
    String emptyText = "暂无可用红包";
    /**
     * The adapter keeps this same list object, so clear and addAll here change what it shows; it
     * must never be replaced by another list.
     */
    private List<RedPacketListBean.DataBean.ListBean> list = new ArrayList<>();
    private EnvelopesAdapter envelopesAdapter;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_envelopes;
    }

    @Override
    protected void setUpView() {
        // The context is the host activity set in onAttach, which has already run by the time
        // onCreateView calls setUpView.
        envelopes_recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
        envelopesAdapter = new EnvelopesAdapter(getMContext(), list, stateText);
        envelopes_recyclerView.setAdapter(envelopesAdapter);
        empt_text.setText(emptyText);
    }

    @Override
    protected void setUpData() {
        RedPack();
    }

    /*
    红包列表
     */
    private void RedPack() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only status goes into the request. With no productId key, packets for all products are
        // listed.
        hashMap.put("status", status);
        Observer<RedPacketListBean> observer = new Observer<RedPacketListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RedPacketListBean redPacketListBean) {
                // Code 1 is success. The list is emptied first, so a repeated load does not
                // duplicate rows.
                if (redPacketListBean.getCode() == 1) {
                    list.clear();
                    list.addAll(redPacketListBean.getData().getList());
                    envelopesAdapter.notifyDataSetChanged();
                    // An empty success result hides the RecyclerView and shows layout_empt with
                    // emptyText.
                    if (list.size() > 0) {
                        envelopes_recyclerView.setVisibility(View.VISIBLE);
                        layout_empt.setVisibility(View.GONE);
                    } else {
                        envelopes_recyclerView.setVisibility(View.GONE);
                        layout_empt.setVisibility(View.VISIBLE);
                    }
                } else if (redPacketListBean.getCode() == 403) {
                    // On code 403 the login screen is started. Then both the activity
                    // MainActivity.intentsat holds and this fragment's host are finished.
                    startActivity(new Intent(getMContext(), LoginActivity.class));
                    MainActivity.intentsat.finish();
                    getActivity().finish();
                } else {
                    // Any other code shows the empty layout but leaves list and adapter as they
                    // were.
                    envelopes_recyclerView.setVisibility(View.GONE);
                    layout_empt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request is only logged; both views keep whatever visibility they
                // already had.
                Log.e(TAG, e.getMessage() + "");
            }

            @Override
            public void onComplete() {

            }
        };
        // The observer above receives the response. Its onNext updates views, so it expects to be
        // called on the main thread.
        ApiMethods.getRedPackList(observer, hashMap);
    }

    /**
     * One row per red packet: its discount, its name and the state of this tab.
     */
    static class EnvelopesAdapter extends RecyclerView.Adapter<EnvelopesAdapter.ViewHolder> {
        private Context context;
        private List<RedPacketListBean.DataBean.ListBean> list;
        private String state;

        /**
         * The list is shared with the fragment, not copied, which is why notifyDataSetChanged
         * after a refill is enough.
         */
        EnvelopesAdapter(Context context, List<RedPacketListBean.DataBean.ListBean> list, String state) {
            this.context = context;
            this.list = list;
            this.state = state;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_envelopes, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Only the packet's _id comes from the bean; the discount and name are fixed texts.
            RedPacketListBean.DataBean.ListBean bean = list.get(position);
            // The bean carries only the packet's _id; every red packet is the 9折 one the order
            // screens assume.
            holder.envelopes_discount.setText("9折");
            holder.envelopes_name.setText("红包");
            holder.envelopes_product.setText("红包编号：" + bean.get_id());
            // The state text is the same for every row of one tab: 未使用 here, 已使用 in
            // EnvelopesYesFragment.
            holder.envelopes_state.setText(state);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView envelopes_discount;
            TextView envelopes_name;
            TextView envelopes_product;
            TextView envelopes_state;

            ViewHolder(View itemView) {
                super(itemView);
                // The four rows of item_envelopes are looked up once per holder and reused when
                // the row is rebound.
                envelopes_discount = (TextView) itemView.findViewById(R.id.envelopes_discount);
                envelopes_name = (TextView) itemView.findViewById(R.id.envelopes_name);
                envelopes_product = (TextView) itemView.findViewById(R.id.envelopes_product);
                envelopes_state = (TextView) itemView.findViewById(R.id.envelopes_state);
            }
        }
    }
}
