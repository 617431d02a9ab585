package com.example.yuzishun.housekeeping;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.yuzishun.housekeeping.activity.ChooseCityActivity;
import com.example.yuzishun.housekeeping.activity.PayModeActivity;
import com.example.yuzishun.housekeeping.activity.PayResultswaterActivity;
import com.example.yuzishun.housekeeping.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list that shows this name. */
    private static void tap(ListView list, String name) {
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @After
    public void clearConstants() {
        Constant.city = "";
        Constant.buy_money = "";
        Constant.buy_type = "";
    }

    @Test
    public void billTabEntriesAndCityChoice() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.rb_money);
        waitFor("the bill tab", () -> main.findViewById(R.id.water_money) != null);
        for (int id : new int[]{R.id.water_money, R.id.electric_money, R.id.coal_money, R.id.layout_zhanghu, R.id.layout_jiao}) {
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals(main.getResources().getResourceEntryName(id), "敬请期待", toast());
        }
        click(main, R.id.sweep_id);
        ChooseCityActivity choose = launch(ChooseCityActivity.class, started(main));
        ListView list = choose.findViewById(R.id.lv_city);
        tap(list, "浙江省");
        tap(list, "宁波市");
        assertEquals("宁波市", Constant.city);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void billAlipayAnswersNotPaid() throws Exception {
        PayModeActivity mode = launch(PayModeActivity.class);
        assertEquals("生活缴费", text(mode, R.id.title_text));
        // Its onClick is empty, so nothing in the app calls Alipay: its result handler gets the real
        // SDK's answer as a pay thread would hand it on. Robolectric's clock starts near 0, which the
        // SDK takes for a repeat of a call just made, so let a few seconds pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Object[] answer = new Object[1];
        new Thread(() -> answer[0] = new PayTask(mode).payV2("app_id=2016000000000000&biz_content=%7B%22total_amount%22%3A%22129.00%22%7D", true)).start();
        waitFor("Alipay's answer", () -> answer[0] != null);
        Field field = PayModeActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        ((Handler) field.get(mode)).obtainMessage(0, (Map<?, ?>) answer[0]).sendToTarget();
        waitForToast("支付失败");
        assertNull(shadowOf(mode).getNextStartedActivity());
    }

    @Test
    public void paidBillResultShowsAmountAndWay() {
        // Started as PayModeActivity starts it, without extras: amount and way are where the pay
        // screens leave them.
        Constant.buy_money = "129.00";
        Constant.buy_type = "2";
        PayResultswaterActivity result = launch(PayResultswaterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PayResultswaterActivity.class));
        assertEquals("缴费结果", text(result, R.id.title_text));
        assertEquals("支付宝", text(result, R.id.pay_type));
        assertEquals("129.00", text(result, R.id.pay_money));
        click(result, R.id.finish);
        assertTrue(result.isFinishing());
    }
}
