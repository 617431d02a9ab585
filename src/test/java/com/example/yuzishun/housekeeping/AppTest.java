package com.example.yuzishun.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.MapsInitializer;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.BackendStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, which each test starts on a free
 * loopback port and points url.baseUrl at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected BackendStandIn server;
    protected final List<String> serverLog = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = BackendStandIn.start(0, serverLog::add);
        url.baseUrl = server.baseUrl();
        Constant.Token = "";
        // No network here: the map library is kept from reaching its own servers.
        MapsInitializer.setNetworkEnable(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs the seeded user in at the stand-in, as a finished login leaves the app: token in Constant and in the preferences. */
    protected void signIn() throws IOException {
        JsonObject data = post("user/login", "{\"phone\":\"13800138000\",\"password\":\"123456\"}").getAsJsonObject("data");
        Constant.Token = data.get("token").getAsString();
        new SpUtil(RuntimeEnvironment.getApplication(), "token").putString("token", Constant.Token);
    }

    /** Posts a JSON body to the stand-in with the current token, for setting up and checking its state. */
    protected JsonObject post(String path, String json) throws IOException {
        Request request = new Request.Builder().url(url.baseUrl + path).addHeader("access-key", Constant.Token)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Lets the main looper and the network threads run until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the stand-in has answered this many requests for the path since the log had the given size, then lets the answers reach the screens. */
    protected void answered(int logged, String path, int count) {
        waitFor(count + " answers to " + path, () -> serverLog.subList(logged, serverLog.size()).stream().filter(l -> l.contains(path)).count() >= count);
        long settled = System.currentTimeMillis() + 500;
        waitFor("the answers shown", () -> System.currentTimeMillis() > settled);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Waits until the activity starts another one and returns that intent. */
    protected static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the latest toast: ToastUtil's message, or a plain toast's text. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor("the toast " + text, () -> text.equals(toast()));
    }

    /** The code the stand-in wrote to its log for this phone and use, as a user reads it from the SMS. */
    protected String smsCode(String phone, int useType) {
        Pattern pattern = Pattern.compile("SMS phone=" + phone + " useType=" + useType + " code=(\\d+)");
        String[] code = new String[1];
        waitFor("an SMS code for " + phone, () -> {
            for (String line : serverLog) {
                Matcher m = pattern.matcher(line);
                if (m.find()) {
                    code[0] = m.group(1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("enabled " + activity.getResources().getResourceEntryName(id), view.isEnabled());
        view.performClick();
    }
}
