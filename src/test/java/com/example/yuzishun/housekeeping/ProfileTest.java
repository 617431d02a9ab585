/*
 * Drives MainActivity's profile tab and the screens it opens under Robolectric: recharge, red
 * packets, personal data, settings and sharing. Each test checks what the views show and also what
 * the backend holds, read back through post. Every test signs in first, so the screens load the
 * seeded user, who has a balance of 500 and the phone number 13800138000. Small helpers read text,
 * click and test visibility by view id, and myTab switches tabs and waits for the fragment's view.
 * After clicks, the tests mostly use waitFor or waitForToast, because the expected text only
 * appears once a screen has loaded its data.
 */
package com.example.yuzishun.housekeeping;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.EnvelopesActivity;
import com.example.yuzishun.housekeeping.activity.PersonalinformationActivity;
import com.example.yuzishun.housekeeping.activity.RechargeActivity;
import com.example.yuzishun.housekeeping.activity.SittingActivity;
import com.example.yuzishun.housekeeping.activity.changeActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    /**
     * Casts to TextView, so the id must name a text view inside root; any other view fails the
     * test with a ClassCastException rather than returning a value.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void tap(View root, int id) {
        root.findViewById(id).performClick();
    }

    /**
     * Looks only at the view's own visibility flag and ignores its parents. hasRow uses isShown
     * when the ancestors matter as well.
     */
    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Switches MainActivity to the 我的 tab and returns MyFragment's view. */
    private static View myTab(MainActivity main) {
        main.findViewById(R.id.rb_my).performClick();
        // Lambdas may only capture effectively final locals, so this one-element array lets the
        // predicate hand back the view it found on the pass where the wait succeeds.
        View[] view = new View[1];
        waitFor("the profile tab", () -> {
            Fragment my = main.getSupportFragmentManager().findFragmentByTag("my");
            // The fragment tagged "my" and its view can each still be null until the tab switch
            // has been handled, so both are checked before the wait ends.
            return my != null && (view[0] = my.getView()) != null;
        });
        return view[0];
    }

    private JsonArray list(String path, String json) throws IOException {
        // Unwraps data.list from the response. If either key is missing, the call throws and fails
        // the test.
        return post(path, json).getAsJsonObject("data").getAsJsonArray("list");
    }

    private String someProduct() throws IOException {
        // Any product the backend accepts for an order will do, so this takes the first entry of
        // the communityHousekeeping section.
        return post("product/getHotProductList", "{}").getAsJsonObject("data")
                .getAsJsonArray("communityHousekeeping").get(0).getAsJsonObject().get("_id").getAsString();
    }

    @Test
    public void profileShowsUserFlipsCardDialsAndOpensScreens() throws IOException {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View my = myTab(main);
        // Only the balance is waited for. Points and name are then asserted at once, so they must
        // already be filled in by the time 500 is shown.
        waitFor("the balance", () -> "500".equals(text(my, R.id.SurplusMoney)));
        assertEquals("100", text(my, R.id.postine));
        assertEquals("用户13800138000", text(my, R.id.name));
        // The stand-in's avatar is a 1x1 image; the layout's placeholder is larger.
        waitFor("the avatar", () -> ((BitmapDrawable) ((ImageView) my.findViewById(R.id.icon)).getDrawable()).getBitmap().getWidth() == 1);

        tap(my, R.id.Relation_zheng);
        // Each face must be shown and the other hidden, so a state where both faces are visible
        // does not count as flipped.
        waitFor("the back of the card", () -> shown(my, R.id.iamge_fan) && !shown(my, R.id.Relation_zheng));
        tap(my, R.id.iamge_fan);
        waitFor("the front of the card", () -> shown(my, R.id.Relation_zheng) && !shown(my, R.id.iamge_fan));

        tap(my, R.id.layout_call);
        Dialog call = ShadowDialog.getLatestDialog();
        // The call dialog shows the number, and confirming it must start ACTION_DIAL with the same
        // number as a tel: URI.
        assertEquals("021-00000000", ((TextView) call.findViewById(R.id.text_wen)).getText().toString());
        call.findViewById(R.id.sure).performClick();
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-00000000", dial.getData().toString());

        // rows and screens are parallel arrays: tapping rows[i] must start the activity
        // screens[i]. This is checked by comparing the class name in the started intent's
        // component.
        int[] rows = {R.id.Recharge_id, R.id.Envelopes_layout, R.id.layout_data, R.id.Sitting_layout};
        Class<?>[] screens = {RechargeActivity.class, EnvelopesActivity.class, PersonalinformationActivity.class, SittingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            tap(my, rows[i]);
            assertEquals(screens[i].getName(), started(main).getComponent().getClassName());
        }

        // Spend the whole balance, come back to the tab: none shows as 0.00.
        post("order/create", "{\"product_id\":\"" + someProduct() + "\",\"order_type\":\"3\",\"order_money\":\"500\"}");
        // Pausing and resuming the same activity is what makes the tab show the new balance. The
        // view returned by myTab is reused, so the fragment must keep that view through the cycle.
        controller.pause().resume();
        // 500 minus the 500 spent leaves 0, shown with two decimals as "0.00".
        waitFor("the empty balance", () -> "0.00".equals(text(my, R.id.SurplusMoney)));
    }

    @Test
    public void rechargeCreatesRechargeOrderAlipayNotPaidWeChatMissing() throws IOException {
        signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        type(recharge, R.id.money_edit, "50");
        click(recharge, R.id.Button_GoPay); // WeChat is the default choice
        waitForToast("您未安装微信，不能支付");
        // The WeChat attempt stops before anything is sent, so the backend still lists no orders.
        assertEquals(0, list("order/list", "{}").size());

        // Selecting zhifu_layout makes the next attempt go through Alipay. The order is created
        // before payment and stays after the payment fails.
        click(recharge, R.id.zhifu_layout);
        click(recharge, R.id.Button_GoPay);
        waitForToast("支付失败");
        JsonArray orders = list("order/list", "{}");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(BackendStandIn.RECHARGE_PRODUCT_ID, order.getAsJsonObject("productId").get("_id").getAsString());
        // order_type 2 marks a recharge; the service orders in these tests use 3. pay_type 1 is
        // what this Alipay attempt records, and the 50 typed in comes back as "50.00".
        assertEquals(2, order.get("order_type").getAsInt());
        assertEquals("50.00", order.get("money").getAsString());
        assertEquals(1, order.get("pay_type").getAsInt());
        // The recharge was never paid, so the balance stays at its seeded 500.00.
        assertEquals("500.00", post("user/info", "{}").getAsJsonObject("data").get("balance").getAsString());
    }

    @Test
    public void rechargeRefusesZero() throws IOException {
        signIn();
        RechargeActivity recharge = launch(RechargeActivity.class);
        type(recharge, R.id.money_edit, "0");
        // A first entry of 0 leaves the pay button disabled.
        assertFalse(recharge.findViewById(R.id.Button_GoPay).isEnabled());
        type(recharge, R.id.money_edit, "10");
        // Going through 10 enables the button, and typing 0 afterwards leaves it clickable. The
        // click below therefore reaches the zero check that raises the toast.
        type(recharge, R.id.money_edit, "0");
        click(recharge, R.id.Button_GoPay);
        waitForToast("金额不能为0");
        assertEquals(0, list("order/list", "{}").size());
    }

    @Test
    public void redPacketsListUnusedAndUsed() throws IOException {
        signIn();
        // The first listed packet is used in an order for its own product, passing its id as
        // redpacket_id, so the backend counts it as used.
        JsonObject used = list("user/redPacket/list", "{}").get(0).getAsJsonObject();
        String usedId = used.get("_id").getAsString();
        post("order/create", "{\"product_id\":\"" + used.get("productId").getAsString()
                + "\",\"order_type\":\"3\",\"order_money\":\"39.9\",\"redpacket_id\":\"" + usedId + "\"}");
        // Once that packet is used, the head of the list is a different packet that is still
        // unused.
        String unusedId = list("user/redPacket/list", "{}").get(0).getAsJsonObject().get("_id").getAsString();

        // flag_Envelopes 0 opens the screen on the unused tab.
        EnvelopesActivity envelopes = launch(EnvelopesActivity.class, new Intent().putExtra("flag_Envelopes", 0));
        View content = envelopes.findViewById(R.id.Content_envelopes);
        waitFor("the unused red packet", () -> hasRow(content, "红包编号：" + unusedId, "未使用"));
        // The used packet must not show up as unused in any visible row.
        assertFalse(hasRow(content, "红包编号：" + usedId, "未使用"));
        click(envelopes, R.id.YesEnvelopes);
        waitFor("the used red packet", () -> hasRow(content, "红包编号：" + usedId, "已使用"));
        assertTrue(((RadioButton) envelopes.findViewById(R.id.YesEnvelopes)).isChecked());
    }

    /** True when a shown row of a shown tab reads the packet's number and state. */
    private static boolean hasRow(View content, String number, String state) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects every view in content whose text contains number.
        content.findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // The matched text view's grandparent is taken as the row that holds envelopes_state.
            View row = (View) v.getParent().getParent();
            // isShown is false when any ancestor is hidden, so rows on the tab that is not
            // selected are skipped.
            if (v.isShown() && state.equals(text(row, R.id.envelopes_state))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void personalDataShowsUserSetsSexAndOpensChange() throws IOException {
        signIn();
        PersonalinformationActivity info = launch(PersonalinformationActivity.class);
        View root = info.getWindow().getDecorView();
        // Only the phone is waited for; name and sex are then expected to be filled in already,
        // with the seeded sex reading 未设置.
        waitFor("the user", () -> "13800138000".equals(text(root, R.id.phone_text)));
        assertEquals("用户13800138000", text(root, R.id.name_text));
        assertEquals("未设置", text(root, R.id.Sex_text));

        click(info, R.id.sex_layout);
        Dialog sex = ShadowDialog.getLatestDialog();
        // In the sex dialog, the button_photo button is the 女 option, and clicking it saves that
        // choice.
        assertEquals("女", ((TextView) sex.findViewById(R.id.button_photo)).getText().toString());
        sex.findViewById(R.id.button_photo).performClick();
        waitForToast("修改成功");
        assertEquals("女", text(root, R.id.Sex_text));
        // The new sex is read back from user/info, so it must have been saved on the backend and
        // not only shown on screen.
        assertEquals("女", post("user/info", "{}").getAsJsonObject("data").get("sex").getAsString());

        click(info, R.id.layout_name);
        // The intent started from the name row is launched as changeActivity, which shows a
        // nickname title with the current nickname filled in.
        changeActivity name = launch(changeActivity.class, started(info));
        assertEquals("修改昵称", ((TextView) name.findViewById(R.id.title_text)).getText().toString());
        assertEquals("用户13800138000", ((TextView) name.findViewById(R.id.change_password)).getText().toString());
        click(info, R.id.password);
        changeActivity password = launch(changeActivity.class, started(info));
        // The same activity, opened from the password row, shows a different title.
        assertEquals("修改密码", ((TextView) password.findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void settingsShowVersionName() throws IOException {
        signIn();
        SittingActivity sitting = launch(SittingActivity.class);
        // The settings screen shows the app's version name.
        assertEquals("1.0", ((TextView) sitting.findViewById(R.id.visitname)).getText().toString());
    }

    @Test
    public void shareTellsWeChatIsNotInstalled() throws IOException {
        signIn();
        View my = myTab(launch(MainActivity.class));
        tap(my, R.id.Share_layout);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.layout_wechat).performClick();
        waitForToast("您还未安装微信客户端,不能分享");
        // Tapping WeChat in the share dialog both shows the not-installed toast and dismisses the
        // dialog.
        assertFalse(share.isShowing());
    }
}
