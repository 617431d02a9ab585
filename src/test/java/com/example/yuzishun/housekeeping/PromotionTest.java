/*
 * Tests the red-packet promotion purchase, which runs from EmptActivity through VegetablesActivity
 * to VegetablesfinishActivity, and also the community-life entry screens. The promotion product is
 * taken from the backend's seeded red packets. The payment test checks the discount shown, the
 * balance deducted and the packet used up on the backend. The WeChat and Alipay paths must end in
 * failure toasts with no next screen started.
 */
package com.example.yuzishun.housekeeping;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.yuzishun.housekeeping.activity.EmptActivity;
import com.example.yuzishun.housekeeping.activity.LifeActivity;
import com.example.yuzishun.housekeeping.activity.OldHappyActivity;
import com.example.yuzishun.housekeeping.activity.SodexWebViewActivity;
import com.example.yuzishun.housekeeping.activity.SongVegetablesActivity;
import com.example.yuzishun.housekeeping.activity.VegetablesActivity;
import com.example.yuzishun.housekeeping.activity.VegetablesfinishActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionTest extends AppTest {

    private static String text(android.app.Activity activity, int id) {
        // The cast requires the id to name a TextView on the activity's content.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject packets() throws Exception {
        return post("user/redPacket/list", "{}").getAsJsonObject("data");
    }

    /** The product the seeded red packets are for. */
    private String promoProduct() throws Exception {
        // Takes the productId of the first listed packet; an empty list makes get(0) throw.
        return packets().getAsJsonArray("list").get(0).getAsJsonObject().get("productId").getAsString();
    }

    @Test
    public void promotionPaysByBalanceWithRedPacket() throws Exception {
        signIn();
        // Records how many requests were logged before launch, so the answered check only counts
        // requests made by this screen.
        int logged = serverLog.size();
        EmptActivity empt = launch(EmptActivity.class, new Intent().putExtra("flag", 1).putExtra("id", promoProduct()));
        assertEquals("崇明送菜活动", text(empt, R.id.title_text));
        assertTrue(((SubsamplingScaleImageView) empt.findViewById(R.id.lenge_photo)).hasImage());
        // Waits for one redPacket/list answer before clicking. By then the screen knows how many
        // packets there are, and it passes that count on as the size extra.
        answered(logged, "redPacket/list", 1);
        click(empt, R.id.button_go);
        Intent next = started(empt);
        assertEquals(VegetablesActivity.class.getName(), next.getComponent().getClassName());
        // Both seeded packets are counted, so size is 2.
        assertEquals(2, next.getIntExtra("size", 0));

        VegetablesActivity pay = launch(VegetablesActivity.class, next);
        // Once the packets have loaded, the screen shows the 9折 discount, which is 90% of the
        // price.
        waitFor("the red packets", () -> "9折".equals(text(pay, R.id.zhekou)));
        // A lone "." is not a usable amount, so the pay button stays disabled.
        type(pay, R.id.money_edit, ".");
        assertFalse(pay.findViewById(R.id.Button_GoPay).isEnabled());
        click(pay, R.id.dialog);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.check_c2).getVisibility());
        // With two packets, the picker shows the check_c2 row and keeps check_c3 gone.
        assertEquals(View.GONE, picker.findViewById(R.id.check_c3).getVisibility());
        picker.dismiss();
        type(pay, R.id.money_edit, "0");
        click(pay, R.id.Button_GoPay);
        waitForToast("金额不能为0");
        type(pay, R.id.money_edit, "100");
        // The discount applied to 100 gives 100 × 0.9 = 90 to pay.
        assertEquals("90", text(pay, R.id.shifu_money));
        // sodexo_layout selects payment from the balance, which the finish screen then reports as
        // 余额.
        click(pay, R.id.sodexo_layout);
        click(pay, R.id.Button_GoPay);
        next = started(pay);
        assertEquals(VegetablesfinishActivity.class.getName(), next.getComponent().getClassName());

        VegetablesfinishActivity done = launch(VegetablesfinishActivity.class, next);
        assertEquals("余额", text(done, R.id.pay_type));
        // The finish screen shows the amount typed in, 100, while the balance drops only by the
        // discounted 90: 500 − 90 = 410.00.
        assertEquals("100", text(done, R.id.pay_money));
        assertEquals("410.00", post("user/info", "{}").getAsJsonObject("data").get("balance").getAsString());
        // The packet applied to this payment is gone from the list, which goes from two packets to
        // one.
        assertEquals(1, packets().getAsJsonArray("list").size());
        click(done, R.id.finish);
        assertTrue(pay.isFinishing() && done.isFinishing());
    }

    @Test
    public void promotionWeChatAndAlipayAreNotPaidHere() throws Exception {
        signIn();
        VegetablesActivity pay = launch(VegetablesActivity.class,
                new Intent().putExtra("flag", 1).putExtra("id", promoProduct()).putExtra("size", 0));
        waitFor("the red packets", () -> "9折".equals(text(pay, R.id.zhekou)));
        type(pay, R.id.money_edit, "100");
        click(pay, R.id.Button_GoPay);
        waitForToast("您未安装微信，不能支付");
        click(pay, R.id.zhifu_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // else Alipay sees a repeated call
        click(pay, R.id.Button_GoPay);
        waitForToast("支付失败");
        // Neither failed attempt starts a result screen.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void lifeServicesOpenTheirPages() {
        // These screens are opened without signing in.
        LifeActivity life = launch(LifeActivity.class);
        assertEquals("社区生活", text(life, R.id.title_text));
        click(life, R.id.layout_sodex);
        SodexWebViewActivity sodex = launch(SodexWebViewActivity.class, started(life));
        assertEquals("索迪斯", text(sodex, R.id.title_text));
        click(life, R.id.layout_song);
        SongVegetablesActivity song = launch(SongVegetablesActivity.class, started(life));
        assertEquals("送菜上门", text(song, R.id.title_text));

        OldHappyActivity old = launch(OldHappyActivity.class);
        assertEquals("老开心", text(old, R.id.title_text));
        // Opening OldHappyActivity raises a loading toast.
        assertEquals("正在加载", toast());
    }
}
