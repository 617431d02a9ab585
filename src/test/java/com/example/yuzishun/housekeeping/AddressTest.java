/*
 * Robolectric tests for the address screens: the list in ServiceTelActivity; adding, editing and
 * deleting in AddTelActivity; and the return to login on an expired token. Each test acts through
 * the views and then reads the server's list from address/list with direct post calls. As the edit
 * test shows, the signed-in account already has a default address for 张三 in 上海市上海市闵行区. In these
 * assertions isDefault 2 marks the default address, while addAddress posts 1 and gets a
 * non-default one.
 */
package com.example.yuzishun.housekeeping;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.AddTelActivity;
import com.example.yuzishun.housekeeping.activity.LoginActivity;
import com.example.yuzishun.housekeeping.activity.ServiceTelActivity;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends AppTest {

    private JsonArray addresses() throws IOException {
        // A page size of 100 returns every address of these short lists in one call.
        return post("address/list", "{\"page\":\"1\",\"size\":\"100\"}").getAsJsonObject("data").getAsJsonArray("list");
    }

    private String addAddress(String name) throws IOException {
        // Adds a full address straight to the server and returns its _id; it is listed after the
        // default one.
        return post("address/add", "{\"name\":\"" + name + "\",\"phone\":\"13900139000\",\"address\":[\"北京市\",\"北京市\",\"东城区\"],"
                + "\"houseNumber\":\"1号\",\"addressDetail\":\"北京市 北京市 东城区1号\",\"isDefault\":1}")
                .getAsJsonObject("data").get("_id").getAsString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.tel_recyclerView);
        // The list fills only after its request returns, so the row is awaited; getChildAt counts
        // attached views, not adapter positions.
        waitFor("address row " + position, () -> list.getAdapter() != null && list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static ListView find(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // Depth-first search of the dialog's view tree; the first ListView found is taken as the
        // region list.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the entry with this name in the region picker's list. */
    private static void pick(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each item view is built fresh with a null convertView so its text can be compared;
            // every item must be a TextView.
            View item = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) item).getText().toString())) {
                list.performItemClick(item, i, i);
                return;
            }
        }
        throw new AssertionError("no region " + name);
    }

    @Test
    public void listShowsAddressesAndSetsDefault() throws IOException {
        signIn();
        String other = addAddress("李四");
        ServiceTelActivity activity = launch(ServiceTelActivity.class);
        View second = row(activity, 1);
        assertEquals("李四", ((TextView) second.findViewById(R.id.tel_name)).getText().toString());
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.default_text).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.default_text).getVisibility());

        // Tapping 李四's check box makes that address the default, and the reloaded list puts it
        // first.
        second.findViewById(R.id.check_tel).performClick();
        waitFor("李四 listed first as default", () -> "李四".equals(((TextView) row(activity, 0).findViewById(R.id.tel_name)).getText().toString()));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.default_text).getVisibility());
        JsonObject first = addresses().get(0).getAsJsonObject();
        assertEquals(other, first.get("_id").getAsString());
        assertEquals(2, first.get("isDefault").getAsInt());
    }

    @Test
    public void addsAddressWithPickedRegion() throws IOException {
        signIn();
        AddTelActivity activity = launch(AddTelActivity.class, new Intent().putExtra("id", "").putExtra("flag", 0));
        View sure = activity.findViewById(R.id.sure);
        type(activity, R.id.Edit_name, "王五");
        type(activity, R.id.Edit_phone, "13700137000");
        // The save button is enabled only while name, phone and street are all filled; clearing
        // the phone disables it again.
        assertFalse(sure.isEnabled());
        type(activity, R.id.Edit_ju, "江川路8号");
        assertTrue(sure.isEnabled());
        type(activity, R.id.Edit_phone, "");
        assertFalse(sure.isEnabled());
        type(activity, R.id.Edit_phone, "13700137000");

        click(activity, R.id.Edit_qu);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView regions = find(dialog.getWindow().getDecorView());
        // Province, city, district and street are picked in order; each pick refills the same list
        // with the next level, and the last pick closes the dialog.
        for (String name : new String[]{"上海市", "上海市", "闵行区", "江川路街道"}) {
            pick(regions, name);
        }
        assertFalse(dialog.isShowing());
        assertEquals("上海市 上海市 闵行区 江川路街道", ((TextView) activity.findViewById(R.id.Edit_qu)).getText().toString().trim());
        ((SwitchButton) activity.findViewById(R.id.toogl_button)).toggle(false);

        click(activity, R.id.sure);
        waitForToast("添加成功");
        assertTrue(activity.isFinishing());
        JsonObject added = addresses().get(0).getAsJsonObject();
        assertEquals("王五", added.get("name").getAsString());
        assertEquals("闵行区", added.get("area").getAsString());
        // addressDetail is the picked region text followed directly by the street.
        assertEquals("上海市 上海市 闵行区 江川路街道江川路8号", added.get("addressDetail").getAsString());
        assertEquals(2, added.get("isDefault").getAsInt());
    }

    @Test
    public void editsAddressKeepingItsRegion() throws IOException {
        signIn();
        ServiceTelActivity list = launch(ServiceTelActivity.class);
        row(list, 0).findViewById(R.id.change).performClick();
        // Launched with the intent the row's change button started, so the id and flag come from
        // the list.
        AddTelActivity activity = launch(AddTelActivity.class, started(list));
        TextView name = activity.findViewById(R.id.Edit_name);
        waitFor("the address loaded", () -> "张三".equals(name.getText().toString()));
        // A loaded region shows without spaces, unlike one picked in the dialog.
        assertEquals("上海市上海市闵行区", ((TextView) activity.findViewById(R.id.Edit_qu)).getText().toString());
        assertTrue(((SwitchButton) activity.findViewById(R.id.toogl_button)).isChecked());

        type(activity, R.id.Edit_name, "张三丰");
        click(activity, R.id.sure);
        waitForToast("保存成功");
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("张三丰", saved.get("name").getAsString());
        // Changing only the name keeps the region and the default flag.
        assertEquals("闵行区", saved.get("area").getAsString());
        assertEquals(2, saved.get("isDefault").getAsInt());
    }

    @Test
    public void deletesAddress() throws IOException {
        signIn();
        String id = addAddress("李四");
        AddTelActivity activity = launch(AddTelActivity.class, new Intent().putExtra("id", id).putExtra("flag", 1));
        click(activity, R.id.delete);
        // The confirm dialog's button also has the id sure.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitForToast("删除成功");
        assertTrue(activity.isFinishing());
        // Only 张三's address is left after 李四's is deleted.
        assertEquals(1, addresses().size());
    }

    @Test
    public void expiredTokenReturnsToLogin() {
        Constant.Token = "expired";
        // The running main screen: the 403 rule finishes it too.
        MainActivity main = MainActivity.intentsat = Robolectric.buildActivity(MainActivity.class).get();
        ServiceTelActivity activity = launch(ServiceTelActivity.class);
        // The first request with the unknown token makes this screen start LoginActivity and
        // finish.
        assertEquals(LoginActivity.class.getName(), started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(main.isFinishing());
    }
}
