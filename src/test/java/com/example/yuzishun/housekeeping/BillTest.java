package com.example.yuzishun.housekeeping;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.ChooseCityActivity;
import com.example.yuzishun.housekeeping.activity.PayModeActivity;
import com.example.yuzishun.housekeeping.activity.PayResultswaterActivity;
import com.example.yuzishun.housekeeping.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BillTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row of the list that shows this name. */
    private static void tap(ListView list, String name) {
        // Items are compared with equals against the name, so a row is found only if the adapter's
        // item at that position is the string itself.
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(list.getItemAtPosition(i))) {
                // A fresh row view is built from the adapter so the click carries a real view;
                // position and id are both passed as i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Constant's fields are static and outlive the activities, so a city or amount left by one
     * test would leak into the next.
     */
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
            // Each entry's toast is checked on its own; without the reset, an earlier entry's
            // toast would satisfy the assertion for a later one.
            ShadowToast.reset();
            main.findViewById(id).performClick();
            assertEquals(main.getResources().getResourceEntryName(id), "敬请期待", toast());
        }
        click(main, R.id.sweep_id);
        ChooseCityActivity choose = launch(ChooseCityActivity.class, started(main));
        ListView list = choose.findViewById(R.id.lv_city);
        // The chooser is two-level: the province row must be tapped first so that the list then
        // offers its cities.
        tap(list, "浙江省");
        tap(list, "宁波市");
        assertEquals("宁波市", Constant.city);
        assertTrue(choose.isFinishing());
    }

    @Test
    public void billPaysByAlipayAndBalance() throws Exception {
        signIn();
        PayModeActivity mode = launch(PayModeActivity.class);
        assertEquals("生活缴费", text(mode, R.id.title_text));
        // Robolectric's clock starts near 0, which Alipay's SDK takes for a repeat of a call just
        // made, so let a few seconds pass first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        click(mode, R.id.zhifu_layout);
        // Tapping the Alipay row must leave the WeChat box unchecked, so the choice is exclusive.
        assertFalse(((CheckBox) mode.findViewById(R.id.weixin_check)).isChecked());
        click(mode, R.id.sure);
        waitForToast("支付失败");
        // A failed payment must not move on to the result screen.
        assertNull(shadowOf(mode).getNextStartedActivity());
        click(mode, R.id.sodexo_check);
        click(mode, R.id.sure);
        PayResultswaterActivity result = launch(PayResultswaterActivity.class, started(mode));
        assertTrue(mode.isFinishing());
        assertEquals("余额", text(result, R.id.pay_type));
        assertEquals("129.00", text(result, R.id.pay_money));
        // 129.00 paid leaves 371.00, which fits the 500.00 starting balance that DeviceTest
        // asserts stays untouched.
        assertEquals("371.00", post("user/info", "{}").getAsJsonObject("data").get("balance").getAsString());
        click(result, R.id.finish);
        assertTrue(result.isFinishing());
    }
}
