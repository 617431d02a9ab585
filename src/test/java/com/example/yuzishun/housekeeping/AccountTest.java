/*
 * Robolectric tests that drive the account screens through their views and then check the server's
 * state with direct post calls. They cover start-up routing by stored token, registration, login,
 * password reset, profile changes, WeChat login with phone binding, the user agreement page and
 * logout. enter and tap first assert that the view is shown, opens checks which activity was
 * started, and next launches it, so each test walks the screen chain a user would. The assertions
 * rely on an existing account 13800138000 with password 123456 and nickname 用户13800138000.
 */
package com.example.yuzishun.housekeeping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.yuzishun.housekeeping.activity.BingPhoneActivity;
import com.example.yuzishun.housekeeping.activity.ForgetPassWordActivity;
import com.example.yuzishun.housekeeping.activity.LoginActivity;
import com.example.yuzishun.housekeeping.activity.PerfectinformationActivity;
import com.example.yuzishun.housekeeping.activity.PersonalinformationActivity;
import com.example.yuzishun.housekeeping.activity.SetPassWordActivity;
import com.example.yuzishun.housekeeping.activity.SittingActivity;
import com.example.yuzishun.housekeeping.activity.SplachActivity;
import com.example.yuzishun.housekeeping.activity.UserXIeActivity;
import com.example.yuzishun.housekeeping.activity.changeActivity;
import com.example.yuzishun.housekeeping.net.url;
import com.example.yuzishun.housekeeping.utils.Constant;
import com.example.yuzishun.housekeeping.utils.SpUtil;
import com.example.yuzishun.housekeeping.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTest {

    /** The intent of the activity the given one started, checked to open the given class. */
    private static Intent opens(Activity from, Class<? extends Activity> type) {
        // An intent without an explicit component has a null getComponent() and fails here with an
        // exception.
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Goes on to the activity the given one started, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(type, opens(from, type));
    }

    /** Types into a field the user can see. */
    private static void enter(Activity screen, int id, String text) {
        // Asserting isShown means a test cannot pass by filling in a field the user could not
        // reach on the current screen.
        assertTrue("shown " + screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        type(screen, id, text);
    }

    /** Taps a view the user can see. */
    private static void tap(Activity screen, int id) {
        assertTrue("shown " + screen.getResources().getResourceEntryName(id), screen.findViewById(id).isShown());
        click(screen, id);
    }

    private String info(String key) throws IOException {
        // Reads one field of the current user's profile from the server, apart from anything the
        // screens show.
        return post("user/info", "{}").getAsJsonObject("data").get(key).getAsString();
    }

    /** Types the phone, asks for the SMS code and types the code the stand-in logged. */
    private void askCode(Activity screen, String phone, int use) {
        enter(screen, R.id.resign_phone, phone);
        tap(screen, R.id.Hou_Code);
        // Waiting for the toast means the code request has finished before smsCode reads the code;
        // use is 1 for registration, 2 for reset and 3 for binding in these tests.
        waitForToast("验证码已发送");
        enter(screen, R.id.resign_code, smsCode(phone, use));
    }

    private void logIn(LoginActivity login, String phone, String password) {
        enter(login, R.id.login_phone, phone);
        enter(login, R.id.login_password, password);
        tap(login, R.id.button_login);
    }

    @Test
    public void startOpensMainForAKnownTokenAndLoginForAnUnknownOne() throws IOException {
        signIn();
        // The token is cleared in memory only, so reaching MainActivity with the same token shows
        // that the start screen reads it back from storage.
        String token = Constant.Token;
        Constant.Token = "";
        opens(launch(SplachActivity.class), MainActivity.class);
        assertEquals(token, Constant.Token);
        // A stored token the server does not accept sends the start to login.
        new SpUtil(RuntimeEnvironment.getApplication(), "token").putString("token", "0123456789abcdef");
        next(launch(SplachActivity.class), LoginActivity.class);
        // an empty error page instead of the user's data: login too, as for a failed request
        url.baseUrl = server.baseUrl().replace("ald/v2/", "missing/");
        next(launch(SplachActivity.class), LoginActivity.class);
    }

    @Test
    public void registerWithSmsCodeAndPassword() throws IOException {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.resign_t);
        enter(login, R.id.resign_phone, "13800138000");
        tap(login, R.id.Hou_Code);
        // The phone number already registered is refused before any code is sent.
        waitForToast("该号码已注册");

        askCode(login, "13900139000", 1);
        // The agreement box starts checked: one tap unchecks it and disables button_resign, and
        // the second tap checks it again.
        tap(login, R.id.check_tel);
        assertFalse("register without agreeing", login.findViewById(R.id.button_resign).isEnabled());
        tap(login, R.id.check_tel);
        tap(login, R.id.button_resign);
        SetPassWordActivity setPassword = next(login, SetPassWordActivity.class);
        enter(setPassword, R.id.SetPassword, "abc12345");
        tap(setPassword, R.id.Next_one);
        PerfectinformationActivity perfect = next(setPassword, PerfectinformationActivity.class);
        tap(perfect, R.id.button_sure);
        opens(perfect, MainActivity.class);
        assertEquals("13900139000", info("phone"));
        // Confirming the profile step without changes gives the new account the nickname 用户
        // followed by its phone number.
        assertEquals("用户13900139000", info("nickname"));
    }

    @Test
    public void logInTellsUnknownPhoneAndWrongPassword() {
        LoginActivity login = launch(LoginActivity.class);
        logIn(login, "13700137000", "123456");
        waitForToast("该号码未注册");
        logIn(login, "13800138000", "654321");
        waitForToast("密码错误");
        logIn(login, "13800138000", "123456");
        waitForToast("登录成功");
        opens(login, MainActivity.class);
        // After login the token is also kept in the token preferences file, the same file the
        // start test writes to.
        assertEquals(Constant.Token, new SpUtil(login, "token").getString("token", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.wang_id);
        ForgetPassWordActivity forget = next(login, ForgetPassWordActivity.class);
        askCode(forget, "13800138000", 2);
        tap(forget, R.id.Reseat_password);
        SetPassWordActivity setPassword = next(forget, SetPassWordActivity.class);
        enter(setPassword, R.id.SetPassword, "newpass1");
        tap(setPassword, R.id.Next_one);
        // Resetting the password leads back to a new LoginActivity, where the new password must
        // work.
        LoginActivity again = next(setPassword, LoginActivity.class);
        waitForToast("保存成功");
        logIn(again, "13800138000", "newpass1");
        opens(again, MainActivity.class);
    }

    @Test
    public void changeNicknameAndPasswordFromPersonalInformation() throws IOException {
        signIn();
        PersonalinformationActivity personal = launch(PersonalinformationActivity.class);
        // The profile loads asynchronously, so the test waits for the nickname text instead of
        // reading it at once.
        waitFor("the nickname", () -> "用户13800138000".equals(
                ((TextView) personal.findViewById(R.id.name_text)).getText().toString()));

        tap(personal, R.id.layout_name);
        changeActivity nickname = next(personal, changeActivity.class);
        enter(nickname, R.id.change_password, "小王");
        tap(nickname, R.id.button_next);
        // The change screen finishing marks the save as done before the server is asked.
        waitFor("the nickname saved", nickname::isFinishing);
        assertEquals("小王", info("nickname"));

        tap(personal, R.id.password);
        changeActivity password = next(personal, changeActivity.class);
        enter(password, R.id.change_password_yuan, "000000");
        enter(password, R.id.new_password_one, "654321");
        enter(password, R.id.new_password_two, "654321");
        tap(password, R.id.button_sure);
        // A wrong old password only shows a toast; the screen stays open, so the next entry is
        // retried on the same screen.
        waitForToast("原密码错误");
        enter(password, R.id.change_password_yuan, "123456");
        tap(password, R.id.button_sure);
        waitFor("the password saved", password::isFinishing);
        // Logging in with the new password through user/login must return code 1.
        assertEquals(1, post("user/login", "{\"phone\":\"13800138000\",\"password\":\"654321\"}").get("code").getAsInt());
    }

    @Test
    public void weChatLoginBindsAPhoneToANewAccountThatThenSetsAPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        tap(login, R.id.WecChat_login);
        // Without WeChat installed the button only shows a toast; the test then delivers the
        // WeChat answer itself.
        waitForToast("您还未安装微信客户端,不能登录");

        // WeChat's part: it answers the SendAuth request by starting WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-code-1";
        resp.state = "diandi_wx_login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The intent carries the response bundle plus the token, package, SDK version and checksum
        // extras named in ConstantsAPI, as a message from com.tencent.mm would.
        Intent intent = new Intent().putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        launch(WXEntryActivity.class, intent);
        waitForToast("微信登录成功");

        // Built through a controller kept in binding, so the screen can later be paused, stopped
        // and destroyed in order.
        ActivityController<BingPhoneActivity> binding = Robolectric.buildActivity(BingPhoneActivity.class, opens(login, BingPhoneActivity.class)).setup();
        BingPhoneActivity bind = binding.get();
        askCode(bind, "13600136000", 3);
        tap(bind, R.id.button_resign);
        waitForToast("绑定成功");
        opens(bind, MainActivity.class);
        assertEquals("13600136000", info("phone"));
        // the closed bind screen keeps the bound account's token: the next start opens the main screen
        binding.pause().stop().destroy();
        opens(launch(SplachActivity.class), MainActivity.class);

        // The account has no password yet: 登录密码 sets one instead of asking for the old one.
        PersonalinformationActivity personal = launch(PersonalinformationActivity.class);
        waitFor("the phone", () -> "13600136000".equals(
                ((TextView) personal.findViewById(R.id.phone_text)).getText().toString()));
        tap(personal, R.id.password);
        changeActivity set = next(personal, changeActivity.class);
        // The title 设置密码 shows that the screen opened in set mode, because the account has no
        // password yet.
        assertEquals("设置密码", ((TextView) set.findViewById(R.id.title_text)).getText().toString());
        enter(set, R.id.change_password_zhen, "wx123456");
        tap(set, R.id.button_next_zhen);
        waitForToast("设置成功");
        LoginActivity again = launch(LoginActivity.class);
        logIn(again, "13600136000", "wx123456");
        opens(again, MainActivity.class);
    }

    @Test
    public void userAgreementShowsTheAddressLoadedAtStart() throws IOException {
        Constant.urlUserXieyi = "";
        LoginActivity login = next(launch(SplachActivity.class), LoginActivity.class);
        // The start screen fetches the page addresses asynchronously, so the link is followed only
        // once Constant.urlUserXieyi is filled.
        waitFor("the page addresses", () -> !Constant.urlUserXieyi.isEmpty());
        tap(login, R.id.resign_t);
        tap(login, R.id.xieyi);
        UserXIeActivity agreement = next(login, UserXIeActivity.class);
        // The expected page comes from the same index/getModuleUrl call under yonghuxieyi, so no
        // address is hard-coded.
        JsonObject urls = post("index/getModuleUrl", "{\"type\":\"\"}").getAsJsonObject("data");
        assertEquals(urls.get("yonghuxieyi").getAsString(),
                shadowOf((WebView) agreement.findViewById(R.id.WebView)).getLastLoadedUrl());
    }

    @Test
    public void logOutClearsTheTokenAndTheNextStartOpensLogin() throws IOException {
        signIn();
        SittingActivity sitting = launch(SittingActivity.class);
        tap(sitting, R.id.button_Cancel_login);
        opens(sitting, LoginActivity.class);
        // Logout clears the token in memory; the next start shows the stored copy is gone as well.
        assertEquals("", Constant.Token);
        next(launch(SplachActivity.class), LoginActivity.class);
    }
}
