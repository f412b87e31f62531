/*
 * Drives the login, register, forgot-password, nickname and settings screens through Robolectric
 * against a local backend server, checking both what the screens show and what the backend holds
 * afterwards. Instead of an SMS, the verification code is read from the server's private code map.
 * Sign-in is proved by asking the backend for the details that belong to the user id and token the
 * app saved in its preferences. Flows that cross screens start each next activity from the intent
 * the previous click launched, so every step runs on the intent the app itself built.
 */
package com.lordevia.careplan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lordevia.careplan.BackendTest;
import com.lordevia.careplan.MyApplication;
import com.lordevia.careplan.R;
import com.lordevia.careplan.ui.main.MainActivity;
import com.lordevia.careplan.ui.mine.set.MineSetActivity;
import com.lordevia.careplan.utils.MySharePreference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

import backend.Server;

/** The account jobs of ui/login, from the login screen against the backend replacement. */
public class AccountJobsTest extends BackendTest {

    /**
     * Preference reads and new intents all go through the application context, so they see
     * whatever any screen saved.
     */
    private static Context app() {
        return MyApplication.getInstance();
    }

    /** The code the backend made for the phone (what the user would get by SMS). */
    @SuppressWarnings("unchecked")
    private static String sms(String phone) throws Exception {
        // The field is private to Server, so setAccessible is needed before reading the
        // phone-keyed map from the running server instance.
        Field f = Server.class.getDeclaredField("codes");
        f.setAccessible(true);
        String kept = ((Map<String, String>) f.get(server)).get(phone);
        // Null means no code has been issued for this phone yet, which sendCode polls for.
        // Otherwise only the first six characters of the stored entry are used as the code.
        return kept == null ? null : kept.substring(0, 6);
    }

    /**
     * A fresh install for each test: MySharePreference keeps its preferences in a static, and ButterKnife lets one
     * click through until a post on the main looper re-arms it, which a new test's looper drops.
     */
    private static void click(Activity a, int id) {
        // The main looper is idled right after the click, so work the click posted runs before the
        // test goes on.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) throws Exception {
        // Polls instead of asserting once, because the toast may follow a backend reply rather
        // than the click itself.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static LoginActivity loginScreen() {
        // A plain explicit intent with no extras, as a fresh launch of the login screen would
        // have.
        return start(LoginActivity.class, new Intent(app(), LoginActivity.class));
    }

    private static void sendCode(Activity a, String phone) throws Exception {
        // The phone must be typed before the send tap, since the request is made for what the
        // field holds.
        type(a, R.id.mLogin_number_Et, phone);
        click(a, R.id.mLogin_send_Tv);
        // A code appearing in the server's map proves the request reached the backend for exactly
        // this phone.
        waitFor(() -> sms(phone) != null);
    }

    /** Signs up through the backend as a user of the app (the code request as the register screen sends it). */
    private static void signUp(String phone, String password) throws Exception {
        // Type "0" is the code type the register screen asks for. Register then uses that code, so
        // the account exists with this password before any screen opens.
        post("/api/member/verification_code", "phone", phone, "type", "0");
        post("/api/member/register", "username", phone, "password", password, "code", sms(phone));
    }

    private static void assertSignedIn(String phone) throws Exception {
        // Signed in means two things: a non-empty saved token, and a backend that resolves that
        // token and the saved user id to this phone as username.
        String token = MySharePreference.getToken(app());
        assertFalse(token.isEmpty());
        assertEquals(phone, post("/api/member/details", "u_id", MySharePreference.getUserId(app()), "token", token)
                .getAsJsonObject("rs").get("username").getAsString());
    }

    @Test
    public void registerWithACodeLandsLoggedIn() throws Exception {
        click(loginScreen(), R.id.mLogin_register_Tv);
        // The register screen is driven from the intent the login screen's register tap launched,
        // not from a hand-built one.
        RegisterActivity reg = start(RegisterActivity.class, started(RegisterActivity.class));
        sendCode(reg, "13800000001");
        type(reg, R.id.mLogin_verify_Et, sms("13800000001"));
        type(reg, R.id.mLogin_passwrod_Et, "secret1");
        click(reg, R.id.mRegister_Rel);
        // A successful register moves on to the nickname screen, and by then a working token is
        // already saved.
        started(NickNameActivity.class);
        assertSignedIn("13800000001");
    }

    @Test
    public void loginWithPhoneAndPasswordOpensHome() throws Exception {
        // The account is made only through the backend, so the login screen alone must fetch and
        // save the token.
        signUp("13800000002", "secret2");
        LoginActivity login = loginScreen();
        type(login, R.id.mLogin_number_Et, "13800000002");
        type(login, R.id.mLogin_passwrod_Et, "secret2");
        click(login, R.id.mLogin_Rel);
        started(MainActivity.class);
        assertSignedIn("13800000002");
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        signUp("13800000003", "secret3");
        LoginActivity login = loginScreen();
        type(login, R.id.mLogin_number_Et, "13800000003");
        type(login, R.id.mLogin_passwrod_Et, "wrong33");
        click(login, R.id.mLogin_Rel);
        // The toast carries the backend's own error text, and a refused login must leave the token
        // empty.
        waitToast("用户名或密码错误");
        assertEquals("", MySharePreference.getToken(app()));
    }

    @Test
    public void forgotPasswordSetsOneTheNextLoginTakes() throws Exception {
        signUp("13800000004", "old4444");
        click(loginScreen(), R.id.mLogin_forget_Tv);
        ForgetActivity forget = start(ForgetActivity.class, started(ForgetActivity.class));
        sendCode(forget, "13800000004");
        type(forget, R.id.mLogin_verify_Et, sms("13800000004"));
        type(forget, R.id.mLogin_passwrod_Et, "new4444");
        click(forget, R.id.mforget_Rel);
        LoginActivity login = start(LoginActivity.class, started(LoginActivity.class));
        // Login is pressed without typing anything, so the login screen opened by the forgot flow
        // must already hold the phone and the new password.
        click(login, R.id.mLogin_Rel);
        started(MainActivity.class);
        assertSignedIn("13800000004");
        // The backend returning code 1 for the old password is what shows the reset replaced it.
        assertEquals(1, post("/api/member/login", "username", "13800000004", "password", "old4444").get("code").getAsInt());
    }

    @Test
    public void setANickname() throws Exception {
        signUp("13800000005", "secret5");
        loginAs("13800000005", "secret5");
        NickNameActivity nick = start(NickNameActivity.class, new Intent(app(), NickNameActivity.class));
        // Spaces around the name check that both the saved preference and the backend's nickname
        // hold it trimmed.
        type(nick, R.id.mNickName_name_Et, " Lan ");
        click(nick, R.id.mNickName_But);
        started(MainActivity.class);
        assertEquals("Lan", MySharePreference.getName(app()));
        assertEquals("Lan", post("/api/member/details", "u_id", MySharePreference.getUserId(app()),
                "token", MySharePreference.getToken(app())).getAsJsonObject("rs").get("nickname").getAsString());
    }

    @Test
    public void thirdPartySignInStandInReportsCancelled() throws Exception {
        LoginActivity login = loginScreen();
        // With neither client package installed, the tap only shows the download hint.
        click(login, R.id.mLogin_weixin);
        assertEquals("请下载客户端", ShadowToast.getTextOfLatestToast());
        for (String pkg : new String[]{"com.tencent.mm", "com.tencent.mobileqq"}) {
            PackageInfo p = new PackageInfo();
            p.packageName = pkg;
            // Installing both packages in the shadow package manager lets the buttons get past
            // that hint.
            shadowOf(app().getPackageManager()).installPackage(p);
        }
        // Cleared so that any toast seen afterwards can only come from the three taps below.
        ShadowToast.reset();
        for (int id : new int[]{R.id.mLogin_weixin, R.id.mLogin_qq, R.id.mLogin_weibo}) {
            click(login, id);
        }
        // All three taps end with no toast, no launched activity and no token.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        assertEquals("", MySharePreference.getToken(app()));
    }

    @Test
    public void logoutFromSettingsClearsTheToken() throws Exception {
        signUp("13800000006", "secret6");
        loginAs("13800000006", "secret6");
        MineSetActivity set = start(MineSetActivity.class, new Intent(app(), MineSetActivity.class));
        click(set, R.id.mSet_tuichu_btn);
        // Logout is confirmed through a dialog. Its positive button must return to login with the
        // phone in the "phone" extra and the token cleared.
        ShadowDialog.getLatestDialog().findViewById(R.id.alertdialog_pos).performClick();
        assertEquals("13800000006", started(LoginActivity.class).getStringExtra("phone"));
        assertEquals("", MySharePreference.getToken(app()));
    }

    // ---- the rules and error paths these jobs rest on

    @Test
    public void aFailedCodeRequestShowsItsMessage() throws Exception {
        // With no active network and a base URL on port 1 instead of the test server, the code
        // request fails. Both screens must then toast the app's offline string.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        String offline = app().getString(R.string.network_lian);
        System.setProperty("careplan.base_url", "http://127.0.0.1:1/");
        try {
            for (Class<? extends Activity> cls : new Class[]{RegisterActivity.class, ForgetActivity.class}) {
                // Both screens get the "login" extra set to "forget", the form ForgetActivity is
                // opened with in the other tests here, and each check starts from a reset toast.
                Activity a = start(cls, new Intent(app(), cls).putExtra("login", "forget"));
                ShadowToast.reset();
                type(a, R.id.mLogin_number_Et, "13800000007");
                click(a, R.id.mLogin_send_Tv);
                waitToast(offline);
            }
        } finally {
            // Points the base URL back at the running test server even when a toast never came, so
            // later tests reach the backend.
            System.setProperty("careplan.base_url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @Test
    public void refusedAccountRequestsShowTheBackendsMessage() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        sendCode(reg, "13800000008");
        // Types a code that cannot match the issued one: if the backend issued 000000, the test
        // types 111111, otherwise it types 000000.
        type(reg, R.id.mLogin_verify_Et, "000000".equals(sms("13800000008")) ? "111111" : "000000");
        type(reg, R.id.mLogin_passwrod_Et, "secret8");
        click(reg, R.id.mRegister_Rel);
        waitToast("验证码错误");

        ForgetActivity forget = start(ForgetActivity.class, new Intent(app(), ForgetActivity.class).putExtra("login", "forget"));
        // A code is issued for a phone that was never registered, so the password reset is refused
        // with the backend's message.
        sendCode(forget, "13800000009");
        type(forget, R.id.mLogin_verify_Et, sms("13800000009"));
        type(forget, R.id.mLogin_passwrod_Et, "secret9");
        click(forget, R.id.mforget_Rel);
        waitToast("该手机号未注册");
    }

    @Test
    public void registerWithoutTheCodeIsRefusedOnTheSpot() throws Exception {
        RegisterActivity reg = start(RegisterActivity.class, new Intent(app(), RegisterActivity.class));
        sendCode(reg, "13800000012");
        // The code is requested but never typed. The screen refuses on the spot, no nickname
        // screen starts, and a backend login still returns code 1, so no account was made.
        type(reg, R.id.mLogin_passwrod_Et, "secret12");
        click(reg, R.id.mRegister_Rel);
        assertEquals("信息不完成整", ShadowToast.getTextOfLatestToast());
        assertNull(startedIntent(NickNameActivity.class));
        assertEquals(1, post("/api/member/login", "username", "13800000012", "password", "secret12").get("code").getAsInt());
    }

    @Test
    public void loginAndNicknameRefuseBadInputWithoutAsking() throws Exception {
        LoginActivity login = loginScreen();
        // A five-digit phone, then a five-character password, are each refused with a local toast
        // before any request is sent.
        type(login, R.id.mLogin_number_Et, "12345");
        type(login, R.id.mLogin_passwrod_Et, "secret0");
        click(login, R.id.mLogin_Rel);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mLogin_number_Et, "13800000010");
        type(login, R.id.mLogin_passwrod_Et, "12345");
        click(login, R.id.mLogin_Rel);
        assertEquals("密码为6-16位", ShadowToast.getTextOfLatestToast());

        NickNameActivity nick = start(NickNameActivity.class, new Intent(app(), NickNameActivity.class));
        // A name of only spaces counts as empty, and no dialog of any kind has been shown.
        type(nick, R.id.mNickName_name_Et, "   ");
        click(nick, R.id.mNickName_But);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aStaleTokenSendsTheNicknameScreenBackToLogin() throws Exception {
        signUp("13800000011", "secret11");
        loginAs("13800000011", "secret11");
        // A second login made straight to the backend leaves the token the app saved as no longer
        // the current one.
        post("/api/member/login", "username", "13800000011", "password", "secret11");
        NickNameActivity nick = start(NickNameActivity.class, new Intent(app(), NickNameActivity.class));
        type(nick, R.id.mNickName_name_Et, "Mei");
        click(nick, R.id.mNickName_But);
        Intent again = started(LoginActivity.class);
        // After the nickname request is refused, login reopens with FLAG_ACTIVITY_CLEAR_TASK, so
        // no earlier screen stays in the task, and the saved token is cleared.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", MySharePreference.getToken(app()));
    }
}
