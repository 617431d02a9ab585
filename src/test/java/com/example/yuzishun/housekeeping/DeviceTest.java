package com.example.yuzishun.housekeeping;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.AddTelActivity;
import com.example.yuzishun.housekeeping.activity.MyOrderActivity;
import com.example.yuzishun.housekeeping.activity.PayResultsActivity;
import com.example.yuzishun.housekeeping.activity.PerfectinformationActivity;
import com.example.yuzishun.housekeeping.activity.SweepPayActivity;
import com.example.yuzishun.housekeeping.google.zxing.activity.CaptureActivity;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.loctionUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location and scan-to-pay, with Robolectric's location and camera shadows as the device. */
@Config(shadows = DeviceTest.ShadowPlaces.class)
public class DeviceTest extends AppTest {

    /** The geocoding service: one set of places for every Geocoder (Robolectric's keeps them per object). */
    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Static and shared by every Geocoder, so it survives between tests; device() clears it
         * and adds the three places again.
         */
        static final List<Address> places = new ArrayList<>();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            List<Address> near = new ArrayList<>(places);
            // Places are ranked by plain coordinate distance to the fix. For a fix at 31.151,
            // 121.401, HOME at 31.15, 121.40 is about 0.0014 away, SOUTH about 0.023 and OFFICE
            // about 0.055, so HOME comes first.
            near.sort(Comparator.comparingDouble(a -> Math.hypot(a.getLatitude() - latitude, a.getLongitude() - longitude)));
            // Capping with the list size keeps a max larger than the three places from throwing.
            return near.subList(0, Math.min(max, near.size()));
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            for (Address a : places) {
                // A place matches when its first address line contains the name. The size check
                // stops at max matches and keeps them in insertion order.
                if (a.getAddressLine(0).contains(name) && found.size() < max) {
                    found.add(a);
                }
            }
            return found;
        }
    }

    private static final String HOME = "上海市闵行区莲花路100号", OFFICE = "上海市徐汇区漕溪北路1号", SOUTH = "上海市闵行区莲花南路8号";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() {
        ShadowPlaces.places.clear();
        ShadowPlaces.places.addAll(Arrays.asList(place(HOME, 31.15, 121.40), place(OFFICE, 31.19, 121.44), place(SOUTH, 31.13, 121.41)));
        // Location is switched on for every test; the test that needs it off switches it off
        // itself.
        shadowOf(locationManager()).setLocationEnabled(true);
        // The position fields in Constant are static, so they are reset here; otherwise a fix from
        // an earlier test could satisfy this test's assertions.
        Constant.loction = "";
        Constant.latitude = null;
        Constant.longitude = null;
    }

    private static Address place(String line, double latitude, double longitude) {
        Address a = new Address(Locale.CHINA);
        a.setAddressLine(0, line);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        return a;
    }

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    private void moveTo(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current wall-clock time, as a real GPS fix would be.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String productId() throws Exception {
        return post("product/getHotProductList", "{}").getAsJsonObject("data").getAsJsonArray("communityHousekeeping")
                .get(0).getAsJsonObject().get("_id").getAsString();
    }

    private String balance() throws Exception {
        return post("user/info", "{}").getAsJsonObject("data").get("balance").getAsString();
    }

    @Test
    public void homeAsksForLocationShowsTheAddressAndTheToggleSwapsMapAndList() throws Exception {
        signIn();
        MainActivity main = launch(MainActivity.class);
        // MainActivity asks for location permission on launch. The test grants what was asked and
        // then delivers the result itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        grant(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        moveTo(31.151, 121.401);
        waitFor("the address", () -> HOME.equals(text(main.getWindow().getDecorView(), R.id.loction_text)));
        assertEquals(HOME, Constant.loction);
        // Constant.latitude is a boxed Double, so a still-null value fails here with an exception
        // instead of a mismatch.
        assertEquals(31.151, Constant.latitude, 1e-9);
        assertEquals(121.401, Constant.longitude, 1e-9);

        View map = main.findViewById(R.id.layout_map), list = main.findViewById(R.id.layut_zhi);
        // check_tel shows the map and hides the list, and tapping the address text reverses this,
        // so both directions of the toggle are covered.
        click(main, R.id.check_tel);
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        click(main, R.id.loction_text);
        assertEquals(View.GONE, map.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void closingHomeStopsLocating() throws Exception {
        signIn();
        // Permissions are granted before launch, so the screen starts listening for location
        // without asking.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
        // Running the whole lifecycle down to destroy must leave the location manager with no
        // registered listeners.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void homeWithLocationOffOffersTheSystemSettings() throws Exception {
        // Turned off before launch, so MainActivity finds location disabled as soon as it starts.
        shadowOf(locationManager()).setLocationEnabled(false);
        signIn();
        MainActivity main = launch(MainActivity.class);
        assertEquals("请开启手机中的GPS定位功能", toast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's button must both open the system location settings and dismiss the dialog.
        dialog.findViewById(R.id.begin_id).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(main).getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void perfectinformationShowsThePositionListsFoundAddressesAndGoesOn() {
        // No sign-in: this screen works from the position alone.
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        PerfectinformationActivity activity = launch(PerfectinformationActivity.class);
        View root = activity.getWindow().getDecorView();
        moveTo(31.19, 121.44);
        waitFor("the address", () -> OFFICE.equals(text(root, R.id.loction_text)));

        type(activity, R.id.seach_id, "莲花");
        ListView found = activity.findViewById(R.id.lv_address);
        // Typing triggers a name lookup through ShadowPlaces. HOME and SOUTH contain the text
        // while OFFICE does not, so 2 rows appear in the list's order, HOME first.
        waitFor("the addresses found", () -> found.getAdapter().getCount() == 2);
        assertEquals(HOME, found.getAdapter().getItem(0));
        // Position 1 is SOUTH. Picking it replaces the shown address and Constant's address and
        // latitude with SOUTH's values.
        found.performItemClick(null, 1, 1);
        assertEquals(SOUTH, text(root, R.id.loction_text));
        assertEquals(SOUTH, Constant.loction);
        assertEquals(31.13, Constant.latitude, 1e-9);

        click(activity, R.id.button_sure);
        assertEquals(MainActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void aNewAddressAndAnOrderWithoutAddressUseThePosition() throws Exception {
        signIn();
        Address home = place(HOME, 31.15, 121.4);
        home.setAdminArea("上海市");
        home.setLocality("上海市");
        home.setSubLocality("闵行区");
        // choose is called directly with a prepared Address, so the position is already set when
        // the add-address screen opens and fills in its district field.
        new loctionUtils(app, new TextView(app)).choose(home);
        AddTelActivity add = launch(AddTelActivity.class, new Intent().putExtra("id", "").putExtra("flag", 0));
        assertEquals(HOME, text(add.getWindow().getDecorView(), R.id.Edit_qu));
        type(add, R.id.Edit_name, "李四");
        type(add, R.id.Edit_phone, "13900139000");
        type(add, R.id.Edit_ju, "3号楼");
        click(add, R.id.sure);
        waitForToast("添加成功");
        JsonArray addresses = post("address/list", "{}").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject saved = null;
        for (int i = 0; i < addresses.size(); i++) {
            if ("李四".equals(addresses.get(i).getAsJsonObject().get("name").getAsString())) {
                saved = addresses.get(i).getAsJsonObject();
            }
        }
        // The saved detail joins the position's address line with the typed building text.
        assertEquals(HOME + "3号楼", saved.get("addressDetail").getAsString());
        // The saved coordinates are those of the chosen Address, 31.15 and 121.4.
        assertEquals("[31.15,121.4]", saved.get("latLongItude").toString());
        // Province, city and area come from the Address's admin area, locality and sub-locality.
        assertEquals("上海市 上海市 闵行区", saved.get("province").getAsString() + " " + saved.get("city").getAsString() + " " + saved.get("area").getAsString());

        // This order's note has no service address, so the order list has to show the position's
        // address, HOME, in its row.
        post("order/create", "{\"product_id\":\"" + productId() + "\",\"order_type\":\"3\",\"order_money\":\"1\",\"order_note\":{\"qcode_id\":\"q1\"}}");
        MyOrderActivity orders = launch(MyOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.Current_recyclerView);
        waitFor("the order", () -> list.getChildCount() == 1);
        assertEquals(HOME, text(list.getChildAt(0), R.id.Text_tel));
    }

    /** A preview frame in NV21 whose luminance holds the QR code of the text. */
    private static byte[] frame(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        // NV21 stores a full-size luminance plane followed by interleaved chroma at a quarter of
        // the pixels. A 640 by 480 frame, for example, needs 307200 plus 153600 bytes, 460800 in
        // all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the chroma half carries no colour and only the luminance plane
        // written below matters.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Dark modules become luminance 0 and light ones 255, so the code has full
                // contrast for the decoder.
                nv21[y * width + x] = code.get(x, y) ? (byte) 0 : (byte) 255;
            }
        }
        return nv21;
    }

    /** Taps HomeFragment's scan button with the camera permission granted and returns the scanner's intent. */
    private static Intent scan(MainActivity main) {
        // started waits for the intent the scan button sends, which requires the camera permission
        // to be granted already.
        click(main, R.id.sweep_image);
        return started(main);
    }

    private static Intent scanned(String text) {
        // Builds the result intent the scanner itself would return, so a test can feed any text to
        // the main screen without decoding a frame.
        return new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, text);
    }

    private String payCode(String money) throws Exception {
        // A pay code is JSON whose orderParams carry the amount, the first hot product's id and
        // service info.
        return "{\"orderParams\":{\"money\":\"" + money + "\",\"productId\":\"" + productId() + "\",\"serviceInfo\":{\"qcode_id\":\"q1\"}}}";
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    @Test
    public void aScannedPayCodeIsPaidByBalance() throws Exception {
        signIn();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.sweep_image);
        // The first scan tap asks for the camera permission only, because location was granted
        // beforehand.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Drops the started activity left by the permission request, so the next started call
        // returns the scanner intent.
        shadowOf(main).getNextStartedActivity(); // the permission dialog
        grant(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent scan = started(main);

        CaptureActivity capture = launch(CaptureActivity.class, scan);
        // The camera is read from CaptureActivity's private field, and its preview size is used so
        // the frame has exactly the dimensions the scanner expects.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(payCode("12.5"), size.width, size.height));
        // Decoding the frame must finish the scanner at once with RESULT_OK.
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Robolectric does not route the scanner's result back on its own, so the main screen
        // receives it here as if the scanner had returned.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        SweepPayActivity pay = launch(SweepPayActivity.class, started(main));
        // The code's amount "12.5" is shown with two decimals as ¥12.50.
        assertEquals("¥12.50", text(pay.getWindow().getDecorView(), R.id.moeny));
        click(pay, R.id.sodexo_layout);
        click(pay, R.id.surepay);
        PayResultsActivity result = launch(PayResultsActivity.class, started(pay));
        assertEquals("余额", text(result.getWindow().getDecorView(), R.id.pay_));
        assertEquals("12.5", text(result.getWindow().getDecorView(), R.id.mone));
        // 500.00 less 12.50 leaves 487.50.
        assertEquals("487.50", balance());
    }

    @Test
    public void aPayCodeIsNotPaidWithTooLittleBalanceNorByAlipayOrWechatHere() throws Exception {
        signIn();
        // The pay screen is opened directly with the code under the "scanResult" extra, skipping
        // the scanner.
        SweepPayActivity pay = launch(SweepPayActivity.class, new Intent().putExtra("scanResult", payCode("600")));
        int[] ways = {R.id.sodexo_layout, R.id.zhifu_layout, R.id.weixin_layout};
        // 600 is more than the 500.00 balance, Alipay fails here, and the WeChat client is not
        // installed, giving these three toasts in order.
        String[] answers = {"余额不足", "支付失败", "您未安装微信，不能支付"};
        for (int i = 0; i < ways.length; i++) {
            click(pay, ways[i]);
            click(pay, R.id.surepay);
            waitForToast(answers[i]);
        }
        assertNull(shadowOf(pay).getNextStartedActivity());
        // None of the three attempts may change the balance.
        assertEquals("500.00", balance());
    }

    @Test
    public void aScannedTextThatIsNoPayCodeOpensNothing() throws Exception {
        signIn();
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class);
        for (String text : new String[]{"http://example.com/shop", "{\"shop\":\"1\"}"}) {
            // A URL and JSON without orderParams must both be ignored. Each pass runs a fresh scan
            // so the main screen has a pending request to answer.
            shadowOf(main).receiveResult(scan(main), Activity.RESULT_OK, scanned(text));
            // Runs the work the result posted to the main looper before checking that nothing was
            // started.
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(text, shadowOf(main).getNextStartedActivity());
        }
    }
}
