/*
 * Runs the shopping paths end to end: launcher to home list, businesses, tag tabs and product
 * details, then ordering, picking an address and paying, plus the screens WeChat's payment return
 * leads to. Most steps follow one pattern: click a view, take the intent it started, check its
 * target with assertScreen, then launch that class with the same intent and continue. Backend
 * state such as balance, orders and the default address is read back by posting directly.
 * noAddressChosen empties the static Constant.telid before each test, and the WeChat test sets
 * Constant.buy_Type for each case, because these static fields steer the screens under test.
 */
package com.example.yuzishun.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.ClassificationActivity;
import com.example.yuzishun.housekeeping.activity.HouseServiceActivity;
import com.example.yuzishun.housekeeping.activity.OrderDeiltsActivity;
import com.example.yuzishun.housekeeping.activity.PayActivity;
import com.example.yuzishun.housekeeping.activity.PayFinishActivity;
import com.example.yuzishun.housekeeping.activity.PayModeActivity;
import com.example.yuzishun.housekeeping.activity.PayResultsActivity;
import com.example.yuzishun.housekeeping.activity.PayResultswaterActivity;
import com.example.yuzishun.housekeeping.activity.ServiceTelActivity;
import com.example.yuzishun.housekeeping.activity.SaturdayActivity;
import com.example.yuzishun.housekeeping.activity.ServiceDeiltsActivity;
import com.example.yuzishun.housekeeping.activity.SplachActivity;
import com.example.yuzishun.housekeeping.activity.VegetablesfinishActivity;
import com.example.yuzishun.housekeeping.activity.WebViewActivity;
import com.example.yuzishun.housekeeping.fragment.ContentFragment;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShoppingTest extends AppTest {

    @Before
    public void noAddressChosen() {
        // Constant.telid is static, so it is reset here to keep an address id stored by an earlier
        // test from carrying over.
        Constant.telid = "";
    }

    /** The seeded user signed in, through the launcher as the app starts with a stored token. */
    private MainActivity home() throws Exception {
        signIn();
        // With the token stored by signIn, the launcher must go straight to MainActivity. That
        // same intent is then used to launch it.
        Intent main = started(launch(SplachActivity.class));
        assertScreen(MainActivity.class, main);
        return launch(MainActivity.class, main);
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The item view at an adapter position, once the list has laid it out. */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // A view holder exists only after the list has laid out that position, so the lookup is
        // retried until it is found.
        waitFor("item " + position, () -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the window's decor view, which covers everything the activity shows.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Clicks the view and returns the intent of the activity it starts. */
    private static Intent open(Activity from, View view) {
        view.performClick();
        return started(from);
    }

    /** The product list of a tab, once the user has selected the tab. */
    private static RecyclerView products(ClassificationActivity tags, int tab) {
        TabLayout tabs = tags.findViewById(R.id.tab_orther);
        // The tabs appear only once the tags have loaded, so the wait is for more than tab tabs
        // before selecting one.
        waitFor("the tags", () -> tabs.getTabCount() > tab);
        tabs.getTabAt(tab).select();
        Fragment[] page = new Fragment[1];
        waitFor("the page of tab " + tab, () -> (page[0] = tags.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_orther + ":" + tab)) != null && page[0].getView() != null);
        return page[0].getView().findViewById(R.id.RecyclerView);
    }

    private static void waitForText(Activity activity, int id, String text) {
        waitFor(text, () -> text.equals(text(activity, id)));
    }

    /** A hot product's _id, as the stand-in lists it. */
    private String productId(String name) throws Exception {
        // Scans every section of the hot list and returns the first product whose name matches
        // exactly.
        for (Map.Entry<String, JsonElement> section : post("product/getHotProductList", "{}").getAsJsonObject("data").entrySet()) {
            for (JsonElement p : section.getValue().getAsJsonArray()) {
                if (p.getAsJsonObject().get("name").getAsString().equals(name)) return p.getAsJsonObject().get("_id").getAsString();
            }
        }
        // A name that is not listed fails the test, with the name as the message.
        throw new AssertionError(name);
    }

    private String balance() throws Exception {
        return post("user/info", "{}").getAsJsonObject("data").get("balance").getAsString();
    }

    /** The intent WeChat sends back to the app after a payment: a PayResp's extras through the SDK's channel. */
    private static Intent weChatPayReturn(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        // toBundle writes the response fields, including errCode, into the extras that travel with
        // the intent.
        resp.toBundle(extras);
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + Constant.WECHAT_APPID;
        args.bundle = extras;
        // send must succeed, and it starts WXPayEntryActivity in this app's package. The started
        // intent is then taken from the application's shadow and returned.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListsHotProductsAndOpensThem() throws Exception {
        MainActivity main = home();
        RecyclerView rows = main.findViewById(R.id.Recyclervie_home);
        View housekeeping = item(rows, 0);
        assertEquals("热门家政", text(housekeeping, R.id.name));
        // Row 0 is the hot housekeeping section; its nested list's first product is the 88元 daily
        // cleaning.
        View product = item((RecyclerView) housekeeping.findViewById(R.id.RecyClerView_home_two), 0);
        assertEquals("日常保洁2小时", text(product, R.id.name));
        assertEquals("88元", text(product, R.id.money));
        Intent details = open(main, product);
        assertScreen(ServiceDeiltsActivity.class, details);
        waitForText(launch(ServiceDeiltsActivity.class, details), R.id.money, "88元");

        // Row 3 is the education section, whose first product opens a web page rather than a
        // details screen.
        View education = item((RecyclerView) item(rows, 3).findViewById(R.id.RecyClerView_home_two), 0);
        assertEquals("周六亲子自然课", text(education, R.id.name));
        Intent page = open(main, education);
        assertScreen(WebViewActivity.class, page);
        // The link is built from the base URL with "ald/v2/" replaced by "page/education/". For
        // example, a base ending in /ald/v2/ gives a link starting with /page/education/.
        assertTrue(page.getStringExtra("link").startsWith(server.baseUrl().replace("ald/v2/", "page/education/")));
        WebView web = launch(WebViewActivity.class, page).findViewById(R.id.webview);
        assertEquals(page.getStringExtra("link"), web.getUrl());
    }

    @Test
    public void homeEntriesOpenTheSections() throws Exception {
        MainActivity main = home();
        int[] ids = {R.id.HouseService, R.id.Relate_Life, R.id.Relate_oldhappy};
        for (int i = 0; i < 3; i++) {
            Intent section = open(main, main.findViewById(ids[i]));
            assertScreen(HouseServiceActivity.class, section);
            // The three entries pass type 4 − i, so HouseService gets 4, Relate_Life gets 3 and
            // Relate_oldhappy gets 2.
            assertEquals(4 - i, section.getIntExtra("type", 0));
        }
        Intent saturday = open(main, main.findViewById(R.id.Relate_Parenting));
        assertScreen(SaturdayActivity.class, saturday);
        WebView web = launch(SaturdayActivity.class, saturday).findViewById(R.id.WebView);
        // The Saturday page is the base URL with "ald/v2/" replaced by "page/xingqiliu".
        assertEquals(server.baseUrl().replace("ald/v2/", "page/xingqiliu"), web.getUrl());
    }

    @Test
    public void browseBusinessesTagsAndProducts() throws Exception {
        MainActivity main = home();
        HouseServiceActivity businesses = launch(HouseServiceActivity.class, open(main, main.findViewById(R.id.HouseService)));
        RecyclerView list = businesses.findViewById(R.id.Ordeinary_RecyclerView);
        assertEquals("阿姨到家", text(item(list, 0), R.id.service_name));
        ClassificationActivity tags = launch(ClassificationActivity.class, open(businesses, item(list, 0)));
        // The second tab, index 1, of the first business's tags reads 深度保洁.
        assertEquals("深度保洁", ((TabLayout) tags.findViewById(R.id.tab_orther)).getTabAt(1).getText().toString());
        View product = item(products(tags, 0), 0);
        assertEquals("日常保洁2小时", text(product, R.id.service_name));
        Intent open = open(tags, product);
        ServiceDeiltsActivity details = launch(ServiceDeiltsActivity.class, open);
        waitForText(details, R.id.money, "88元");
        // A product with a price shows the layout_v buy bar.
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_v).getVisibility());
        android.webkit.WebView page = details.findViewById(R.id.webView);
        // The description page is page/product/ followed by the product id carried in the intent.
        assertEquals(server.baseUrl().replace("ald/v2/", "page/product/") + open.getStringExtra("id"), shadowOf(page).getLastLoadedUrl());

        // 家电清洗中心's 油烟机清洗 can't be bought: no price in the list, no buy bar
        ClassificationActivity other = launch(ClassificationActivity.class, open(businesses, item(list, 1)));
        View hidden = item(products(other, 1), 0);
        // The list row hides the price, yet the details below still load 150元 for the same
        // product.
        assertEquals(View.GONE, hidden.findViewById(R.id.money).getVisibility());
        ServiceDeiltsActivity noBuy = launch(ServiceDeiltsActivity.class, open(other, hidden));
        waitForText(noBuy, R.id.money, "150元");
        assertEquals(View.GONE, noBuy.findViewById(R.id.layout_v).getVisibility());

        // Business type 1 has no entries, so the empty layout is shown.
        HouseServiceActivity none = launch(HouseServiceActivity.class, new Intent().putExtra("type", 1));
        waitFor("the empty layout", () -> none.findViewById(R.id.layout_empt).getVisibility() == View.VISIBLE);
    }

    @Test
    public void orderToTheDefaultAddressAndPayFromTheBalance() throws Exception {
        signIn();
        // The details screen is launched directly with a name and id, skipping the home screen.
        Intent product = new Intent().putExtra("name", "日常保洁2小时").putExtra("id", productId("日常保洁2小时"));
        ServiceDeiltsActivity details = launch(ServiceDeiltsActivity.class, product);
        waitForText(details, R.id.money, "88元");
        OrderDeiltsActivity order = launch(OrderDeiltsActivity.class, open(details, details.findViewById(R.id.SubmitOrder)));
        // The order screen fills in the seeded default address and its contact 张三.
        waitForText(order, R.id.tel_text, "上海市 上海市 闵行区莲花路100号");
        assertEquals("张三", text(order, R.id.name_text));
        assertEquals("88元", text(order, R.id.money_zong));
        PayActivity pay = launch(PayActivity.class, open(order, order.findViewById(R.id.SubmitOrder)));
        assertEquals("88元", text(pay, R.id.money));
        click(pay, R.id.sodexo_layout);
        Intent result = open(pay, pay.findViewById(R.id.surepay));
        assertScreen(PayResultsActivity.class, result);
        // The toast is read right after the click, without waiting.
        assertEquals("支付成功", toast());
        // Paying 88 from the seeded 500 leaves 412.00.
        assertEquals("412.00", balance());
        PayResultsActivity paid = launch(PayResultsActivity.class, result);
        assertEquals("余额", text(paid, R.id.pay_));
        assertEquals("88元", text(paid, R.id.mone));
        SaturdayActivity.intentsat = null; // as in a run that never opened that screen
        click(paid, R.id.finish);
        // Finishing the result screen also closes the pay screen.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void orderToAnAddressPickedFromTheList() throws Exception {
        signIn();
        post("address/add", "{\"name\":\"李四\",\"phone\":\"13900139000\",\"address\":[\"上海市\",\"上海市\",\"徐汇区\"],"
                + "\"houseNumber\":\"漕溪路1号\",\"addressDetail\":\"上海市 上海市 徐汇区漕溪路1号\",\"isDefault\":1}");
        ActivityController<OrderDeiltsActivity> screen = Robolectric.buildActivity(OrderDeiltsActivity.class,
                new Intent().putExtra("id", productId("日常保洁2小时")).putExtra("money", "88元")).setup();
        OrderDeiltsActivity order = screen.get();
        // The screen is first allowed to show the default 张三, so the later change to 李四 can only
        // come from picking.
        waitForText(order, R.id.name_text, "张三");
        Intent choose = open(order, order.findViewById(R.id.layout_choosetel));
        // The order screen is paused before the list opens and resumed after the list finishes.
        // This mirrors leaving and coming back, and the picked address shows up only after coming
        // back.
        screen.pause();
        ServiceTelActivity addresses = launch(ServiceTelActivity.class, choose);
        View second = item(addresses.findViewById(R.id.tel_recyclerView), 1);
        assertEquals("李四", text(second, R.id.tel_name));
        second.performClick();
        waitFor("the address list to close", addresses::isFinishing);
        screen.resume();
        waitForText(order, R.id.name_text, "李四");
        PayActivity pay = launch(PayActivity.class, open(order, order.findViewById(R.id.SubmitOrder)));
        click(pay, R.id.sodexo_layout);
        open(pay, pay.findViewById(R.id.surepay));
        JsonObject paid = post("order/list", "{}").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // The only order so far must carry the picked address, not the default.
        assertEquals("李四", paid.getAsJsonObject("serviceInfo").getAsJsonObject("service_address").get("name").getAsString());

        // the next order starts from the default address: shown and ordered alike, whichever answer comes last
        int logged = serverLog.size();
        OrderDeiltsActivity next = launch(OrderDeiltsActivity.class, new Intent().putExtra("id", productId("日常保洁2小时")).putExtra("money", "88元"));
        // Waits for two answers to address requests before checking, so whichever arrives last has
        // already been applied.
        answered(logged, "/address/", 2);
        waitForText(next, R.id.name_text, "张三");
        // Constant.telid ends up as the default address id, so what is shown and what would be
        // ordered agree.
        assertEquals(post("address/getDefaultAddr", "{}").getAsJsonObject("data").get("_id").getAsString(), Constant.telid);
    }

    @Test
    public void productsThatCannotBeLoadedAreToldSo() throws Exception {
        signIn();
        // The product id is fetched before the server stops, since later requests will fail.
        String id = productId("日常保洁2小时");
        server.stop();
        ServiceDeiltsActivity details = launch(ServiceDeiltsActivity.class, new Intent().putExtra("name", "日常保洁2小时").putExtra("id", id));
        waitForToast("请求失败，请稍后重试");
        assertEquals(View.GONE, details.findViewById(R.id.layout_v).getVisibility());

        ClassificationActivity tags = launch(ClassificationActivity.class, new Intent().putExtra("name", "阿姨到家").putExtra("type", 4));
        // ContentFragment is added by hand with commitNow so that it loads at once, while the
        // server is already down.
        tags.getSupportFragmentManager().beginTransaction().add(ContentFragment.newInstance("日常保洁", ""), "page").commitNow();
        waitForToast("加载失败");
    }

    @Test
    public void paymentsThatCannotBeMadeAreToldSo() throws Exception {
        signIn();
        // The default address id goes into Constant.telid and is also used as service_address for
        // the order created below.
        Constant.telid = post("address/getDefaultAddr", "{}").getAsJsonObject("data").get("_id").getAsString();
        String deepClean = productId("全屋深度保洁"); // 398, of the balance 500
        // Creating this order takes 398 from the balance of 500, leaving 102 for the attempts that
        // follow.
        post("order/create", "{\"product_id\":\"" + deepClean + "\",\"order_type\":\"3\",\"order_note\":{\"service_address\":\"" + Constant.telid + "\"}}");
        PayActivity pay = launch(PayActivity.class, new Intent().putExtra("id", deepClean).putExtra("flag", 1).putExtra("money", "398元"));
        click(pay, R.id.sodexo_layout);
        click(pay, R.id.surepay);
        // A second balance payment of 398 is more than the remaining 102, so it is refused.
        waitForToast("余额不足");
        click(pay, R.id.weixin_layout);
        click(pay, R.id.surepay);
        // The WeChat toast is read without waiting, so it has to appear during the click.
        assertEquals("您未安装微信，不能支付", toast());
        click(pay, R.id.zhifu_layout);
        click(pay, R.id.surepay);
        waitForToast("支付失败");
        // None of the three failed attempts changes the 102.00 left after the order.
        assertEquals("102.00", balance());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void weChatPayReturnOpensTheResultOfWhatWasBought() {
        // Indexed by buy_Type − 1: type 1 opens PayFinishActivity, type 2 PayResultsActivity, type
        // 3 VegetablesfinishActivity and type 4 PayResultswaterActivity.
        Class<?>[] results = {PayFinishActivity.class, PayResultsActivity.class, VegetablesfinishActivity.class,
                PayResultswaterActivity.class};
        // PayModeActivity is launched first so the test can check below that a successful payment
        // closes it.
        PayModeActivity bill = launch(PayModeActivity.class);
        for (int type = 1; type <= 4; type++) {
            Constant.buy_Type = type;
            WXPayEntryActivity entry = launch(WXPayEntryActivity.class, weChatPayReturn(0));
            assertScreen(results[type - 1], started(entry));
            assertEquals("支付成功", toast());
            // Each return screen finishes itself after sending the user to the result screen.
            assertTrue(entry.isFinishing());
        }
        assertTrue(bill.isFinishing());
        // errCode −1 is the failure case. It must show the failure toast and start nothing.
        WXPayEntryActivity failed = launch(WXPayEntryActivity.class, weChatPayReturn(-1));
        assertEquals("支付失败", toast());
        assertNull(shadowOf(failed).getNextStartedActivity());
    }

    @Test
    public void shareFromThePayResultTellsThatWeChatIsMissing() {
        ActivityController<PayResultsActivity> screen = Robolectric.buildActivity(PayResultsActivity.class).setup();
        PayResultsActivity paid = screen.get();
        click(paid, R.id.share_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat).performClick();
        assertEquals("您还未安装微信客户端,不能分享", toast());
        // The full lifecycle is driven to destroy, after which the screen must no longer be
        // registered with the default EventBus.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(paid));
    }
}
