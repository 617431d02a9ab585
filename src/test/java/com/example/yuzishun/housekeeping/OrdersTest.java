package com.example.yuzishun.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.EvaluateActivity;
import com.example.yuzishun.housekeeping.activity.MyOrderActivity;
import com.example.yuzishun.housekeeping.activity.OrderMessageActivity;
import com.example.yuzishun.housekeeping.utils.TimeUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

public class OrdersTest extends AppTest {

    /** Orders the hot product 日常保洁2小时 (88) to the seeded address: type 3 pays from the balance, 2 (Alipay) stays unpaid. */
    private JsonObject order(String orderType) throws IOException {
        String product = post("product/getHotProductList", "{}").getAsJsonObject("data")
                .getAsJsonArray("communityHousekeeping").get(0).getAsJsonObject().get("_id").getAsString();
        String address = post("address/list", "{}").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("_id").getAsString();
        // The service time is "0", and the created order's order_info is returned, so its id and
        // creation time can be matched against the rows.
        return post("order/create", "{\"product_id\":\"" + product + "\",\"order_type\":\"" + orderType
                + "\",\"order_note\":{\"service_time\":\"0\",\"service_address\":\"" + address + "\"}}")
                .getAsJsonObject("data").getAsJsonObject("order_info");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.Current_recyclerView);
        // The list fills only after its request returns, so this waits for an adapter and enough
        // child views before reading a row.
        waitFor("order row " + position, () -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    @Test
    public void listsOrdersAndOpensOneToAccept() throws IOException {
        signIn();
        JsonObject paid = order("3");
        JsonObject unpaid = order("2");
        MyOrderActivity activity = launch(MyOrderActivity.class);
        View first = row(activity, 0), second = row(activity, 1);
        // createTime is in seconds and the formatter takes milliseconds, so it is multiplied by
        // 1000 before being compared with the row's time text.
        String time = TimeUtils.milliseconds2String(paid.get("createTime").getAsLong() * 1000);
        for (View row : new View[]{first, second}) {
            assertEquals("日常保洁2小时", text(row, R.id.service_name));
            assertEquals("88.00", text(row, R.id.Order_PayMoney));
            assertEquals("上海市 上海市 闵行区莲花路100号", text(row, R.id.Text_tel));
        }
        // The order of the rows is not assumed: the paid row is found by matching its id, and the
        // other row is the unpaid one.
        View paidRow = text(first, R.id.Order_id).equals(paid.get("_id").getAsString()) ? first : second;
        View unpaidRow = paidRow == first ? second : first;
        assertEquals("已支付", text(paidRow, R.id.service_state));
        assertEquals("未支付", text(unpaidRow, R.id.service_state));
        assertEquals(unpaid.get("_id").getAsString(), text(unpaidRow, R.id.Order_id));
        assertEquals(time, text(paidRow, R.id.Text_time));
        // With rows present, the empty layout must stay hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_empt).getVisibility());

        paidRow.performClick();
        OrderMessageActivity message = launch(OrderMessageActivity.class, started(activity));
        // The details load asynchronously, so this waits until the order number shows the paid
        // order's id before checking the other fields.
        waitFor("the order's details", () -> text(message.getWindow().getDecorView(), R.id.Order_sn)
                .equals("订单编号：" + paid.get("_id").getAsString()));
        assertEquals("已支付", text(message.getWindow().getDecorView(), R.id.text_state));
        assertEquals("张三", text(message.getWindow().getDecorView(), R.id.username));
        assertEquals("88.00", text(message.getWindow().getDecorView(), R.id.Text_money));
        // The acceptance area appears for this paid order, and its button leads to the evaluation
        // screen.
        assertEquals(View.VISIBLE, message.findViewById(R.id.layout_yanshou).getVisibility());
        click(message, R.id.button_shou);
        Intent next = started(message);
        assertEquals(EvaluateActivity.class.getName(), next.getComponent().getClassName());
        // Launching the evaluation screen with the intent it was given checks that it sets up from
        // that intent.
        launch(EvaluateActivity.class, next);
    }

    @Test
    public void noOrdersShowsEmptyLayout() throws IOException {
        signIn();
        MyOrderActivity activity = launch(MyOrderActivity.class);
        View empty = activity.findViewById(R.id.layout_empt);
        // The empty layout appears only once the empty answer arrives, so the test waits for it.
        // It then checks that layout_yin stays hidden.
        waitFor("the empty layout", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_yin).getVisibility());
    }
}
